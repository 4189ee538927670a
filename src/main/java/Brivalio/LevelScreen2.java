package Brivalio;

import unnamed.Clock;
import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;

public final class LevelScreen2 extends GameCanvasBase {

	public static void showLevel() {

		TextMenu.setAlignment(1);

		TextResource.clear();

		TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt")
				.toString());

		TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
		TextMenu.drawCenteredText(TextResource.getLine(1), 0, 0, screenWidth, menuBandHeight, 0);
		TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
		TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop
                - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

		// transportMode 3 changes this label, what 42 does, and where 35 leads.
		if (transportMode != 3) {
			TextMenu.drawCenteredText(Language.strings.get("23"), 0, menuTop - menuBandHeight,
					screenWidth / 3, menuBandHeight, 0);
		} else {
			TextMenu.drawCenteredText(Language.strings.get("30"), 0, menuTop - menuBandHeight,
					screenWidth / 3, menuBandHeight, 0);
		}

		// The body is kept in labelTwo so that it can be redrawn when the pop-up list closes.
		TextMenu.drawTextBox(labelTwo = TextResource.getLine(15), 0, menuBandHeight, screenWidth, menuTop - 2
                * menuBandHeight);

		keyAction = 0;
		instance.repaint();
		// Each pass polls keys and the pointer, then sleeps maxValue ms.
		for (;;) {
			if (keyHeld == 6) {
				TextMenu.scrollTextDown();

				instance.repaint();
			}
			if (keyHeld == 1) {
				TextMenu.scrollTextUp();

				instance.repaint();
			}

			if (transportMode != 3) {
				if (keyAction == 42) {
					TextMenu.setAlignment(1);

					TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);

					// The clock fills the middle third only on wider screens: width 240 places it
					// at x 80 with width 80, and a width of 170 or less omits it.
					if (screenWidth > 170) {
						Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight,
                                screenWidth / 3, menuBandHeight, 0);
					}

					TextMenu.drawCenteredText(Language.strings.get("24"), screenWidth - screenWidth / 3,
                            menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

					TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight,
							screenWidth / 3, menuBandHeight, 0);

					TextMenu.setAlignment(0);
					TextMenu.clearItems();

					// A four-row list in the left half, above the bottom band. With fontHeight 16,
					// band 36 and menuTop 260 it starts at y 158.
					TextMenu.setArea(0, menuTop - menuBandHeight - 4 * fontHeight - 2, screenWidth / 2,
							4 * fontHeight);

					TextMenu.addTextItem(TextResource.getLine(1), 0);
					TextMenu.addTextItem(TextResource.getLine(8), 1);
					TextMenu.addTextItem(Language.strings.get("21"), 2);
					TextMenu.addTextItem(Language.strings.get("10"), 3);
					// A row count of 4 matches the area height of 4 * fontHeight.
					TextMenu.setRowCount(4);
					TextMenu.setSelectedIndex(0);
					keyAction = 0;
					TextMenu.setInactive(false);
					TextMenu.draw();
					instance.repaint();

					if (!TextMenu.isInactive()) {
						for (;;) {
							spareA = TextMenu.drawSelected();
							spareA = TextMenu.getItemId(spareA);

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
							if ((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked() == 1)) {
								switch (spareA) {
								case 0:
									ChapterViewer.openLesson(1);

									break;
								case 1:
									ChapterViewer.openLesson(8);

									break;
								case 2:
									MenuScreen2.showOptionsMenu();

									break;
								case 3:
									MenuScreen2.showMainMenu();
								}
							}
							// keyAction 35 closes the list: it restores the bottom band and text
							// and marks TextMenu inactive. keyAction is cleared before break so
							// that the outer check doesn't also treat this 35 as leaving the
							// screen.
							if (keyAction == 35) {
								TextMenu.setAlignment(1);

								TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth,
	                                    menuBandHeight);

								if (screenWidth > 170) {
									Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight,
	                                        screenWidth / 3, menuBandHeight, 0);
								}

								TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth
										/ 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

								TextMenu.drawCenteredText(Language.strings.get("23"), 0, menuTop - menuBandHeight,
	                                    screenWidth / 3, menuBandHeight, 0);

								TextMenu.setInactive(true);

								TextMenu.drawTextBox(labelTwo, 0, menuBandHeight, screenWidth, menuTop - 2
	                                    * menuBandHeight);

								keyAction = 0;

								instance.repaint();

								break;
							}
							if (GameScreen.pointerHeld == 1) {
								GameScreen.processInput();
							}
							try {
								Thread.sleep(maxValue);
							} catch (InterruptedException localInterruptedException1) {
							}
						}
					}
				}
			} else if (keyAction == 42) {
				ChapterViewer.openLesson(1);
			}
			// Both exits clear the inactive mark that closing the pop-up list leaves behind.
			if (keyAction == 35) {
				if (transportMode == 3) {
					TextMenu.setInactive(false);

					MenuScreen.runMainMenu();

				} else {
					TextMenu.setInactive(false);

					MenuScreen2.showMainMenu();
				}
			}
			// Outside the pop-up, pointer input goes to processMenuInput, as on the other text
			// screens.
			if (GameScreen.pointerHeld == 1) {
				GameScreen.processMenuInput();
			}
			try {
				Thread.sleep(maxValue);
			} catch (InterruptedException e) {
			}
		}
	}
}
