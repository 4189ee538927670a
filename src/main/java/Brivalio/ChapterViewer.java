/*
 * Shows a chooser for one lesson or section and hands the chosen variant (1, 3 or 5) to
 * RouteScreen. Both methods draw the same frame: a title band at the top, a band with two labels
 * at the bottom and a menu area between them. They then poll keys in an endless loop that sleeps
 * maxValue milliseconds on each pass. When autoWeekday is 1, neither method draws anything and
 * iWkday is passed on directly.
 */
package Brivalio;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;

/**
 * Menus for one lesson or section, read from line i onward of the file labelOne + spareB + ".txt".
 */
public final class ChapterViewer extends GameCanvasBase{

	/**
	 * With autoWeekday 1 the menu is skipped and iWkday picks the variant, so it must already hold
	 * 1, 3 or 5 from MainScreen.initWeekday.
	 */
	public static void openLesson(int i) {
		if (autoWeekday == 1) {
			RouteScreen.runRoute(i, iWkday);
		} else {

			// Alignment 1 is used while the two bands are drawn and is set back to 0 before the
			// items are added.
			TextMenu.setAlignment(1);
			TextResource.clear();
			TextResource.load(labelOne + spareB + ".txt");

			TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
			TextMenu.drawCenteredText(TextResource.getLine(i), 0, 0, screenWidth, menuBandHeight, 0);

			TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
			TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
			TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

			TextMenu.setAlignment(0);
			TextMenu.clearItems();
			// The menu area fits between the bands. With menuBandHeight 20 and menuTop 300, it
			// starts at y 20 and is 260 high, and the bottom band starts at 280.
			TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - menuBandHeight * 2);

			// The switch below tests item ids, not positions. Id 0 runs variant 1, id 1 runs
			// variant 3 and id 5 runs variant 5, so file lines i+1, i+3 and i+5 label the same
			// variants that initWeekday produces.
			TextMenu.addTextItem(TextResource.getLine(i + 1), 0);
			TextMenu.addTextItem(TextResource.getLine(i + 3), 1);
			TextMenu.addTextItem(TextResource.getLine(i + 5), 5);
			TextMenu.addTextItem(Language.strings.get("21"), 2);

			TextMenu.addTextItem(Language.strings.get("22"), 4);
			TextMenu.addTextItem(Language.strings.get("10"), 3);
			TextMenu.setSelectedIndex(0);

			// Clearing keyAction before the loop stops a confirm key left over from the previous
			// screen from picking an item at once.
			keyAction = 0;
			TextMenu.draw();
			instance.repaint();

			while (true) {
				// drawSelected gives the highlighted position, and getItemId turns it into that
				// item's id.
				spareA = TextMenu.getItemId(spareA = TextMenu.drawSelected());

				if (keyHeld == 6) {
					TextMenu.moveDown();
					TextMenu.draw();
					instance.repaint();
				}

				if (keyHeld == 1) {
					TextMenu.moveUp();
					TextMenu.draw();
					instance.repaint();
				}

				// Because this uses the non-short-circuit |, wasClicked runs on every pass,
				// whatever key is set.
				if (keyAction == 8 | keyAction == 42 | TextMenu.wasClicked() == 1) {
					switch (spareA) {
					case 0:
						RouteScreen.runRoute(i, 1);
						break;
					case 1:
						RouteScreen.runRoute(i, 3);
						break;
					case 2:// cau hinh
						MenuScreen2.showOptionsMenu();
						break;
					case 3:// Main Menu
						MenuScreen2.showMainMenu();
						break;
					case 4:// Level
						LevelScreen2.showLevel();
						break;
					case 5:
						RouteScreen.runRoute(i, 5);
						break;
					}

				}

				if (keyAction == 35) {
					MenuScreen2.showMainMenu();
				}

				if (GameScreen.pointerHeld == 1) {
					GameScreen.processInput();
				}

				// The delay chosen in MainScreen also sets how fast this menu polls. At maxValue
				// 80, that is about 12 passes a second.
				try {
					Thread.sleep(maxValue);
				}
				catch (InterruptedException e) {
				}
			}
		}
	}

	public static void openSection(int i) {
		if (autoWeekday == 1) {
			RouteScreen.runLevel(i, iWkday);
		} else {

			TextMenu.setAlignment(1);
			TextResource.clear();
			TextResource.load(labelOne + spareB + ".txt");

			TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
			TextMenu.drawCenteredText(TextResource.getLine(i), 0, 0, screenWidth, menuBandHeight, 0);

			TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
			TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
			TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

			TextMenu.setAlignment(0);
			TextMenu.clearItems();
			TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - menuBandHeight * 2);

			TextMenu.addTextItem(TextResource.getLine(i + 1), 0);
			TextMenu.addTextItem(TextResource.getLine(i + 3), 1);
			// The ids differ from openLesson. Here id 3 runs variant 5 and id 2 returns to the
			// level menu for i.
			TextMenu.addTextItem(TextResource.getLine(i + 5), 3);
			TextMenu.addTextItem(Language.strings.get("10"), 2);

			TextMenu.setSelectedIndex(0);

			keyAction = 0;
			TextMenu.draw();
			instance.repaint();

			while (true) {
				spareA = TextMenu.getItemId(spareA = TextMenu.drawSelected());

				if (keyHeld == 6) {
					TextMenu.moveDown();
					TextMenu.draw();
					instance.repaint();
				}

				if (keyHeld == 1) {
					TextMenu.moveUp();
					TextMenu.draw();
					instance.repaint();
				}

				if (keyAction == 8 | keyAction == 42 | TextMenu.wasClicked() == 1) {
					switch (spareA) {
					case 0:
						RouteScreen.runLevel(i, 1);
						break;
					case 1:
						RouteScreen.runLevel(i, 3);
						break;
					case 2:
						LevelScreen.runLevelMenu(i);//Back to Level
						break;
					case 3:
						RouteScreen.runLevel(i, 5);
						break;
					}
				}

				// Key action 35 returns to the level menu for the same i, just as item id 2 does.
				if (keyAction == 35) {
					LevelScreen.runLevelMenu(i);
				}

				if (GameScreen.pointerHeld == 1) {
					GameScreen.processInput();
				}

				try {
					Thread.sleep(maxValue);
				}
				catch (InterruptedException e) {
				}
			}
		}
	}

}
