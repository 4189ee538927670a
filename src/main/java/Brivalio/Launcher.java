/*
 * Starts the program and runs its top menu. run reads the screen size, seeds four default records
 * into a fresh record store, passes record 1 to TextMenu.setColors, and reads the poll interval,
 * font size and language slot from record 4 into shared static fields. After a 300 ms splash it
 * sizes the bands from the font height and enters runMenuLoop. runMenuLoop polls keys every
 * maxValue ms and opens each screen by calling it from inside the loop.
 */
package Brivalio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.RecordStoreHelper;
import unnamed.TextMenu;

public final class Launcher extends GameCanvasBase implements Runnable {

	public final void run() {
		try {

			screenWidth = getWidth();
			screenHeight = getHeight();

			TextMenu.initialize();

			MainScreen.recordStore = RecordStoreHelper.openStore("yargortra");

			// A next record id of 1 marks a fresh store and selects the seeding below; spareA
			// holds it only until then.
			spareA = RecordStoreHelper.nextRecordId(MainScreen.recordStore);

			menuTop = screenHeight;

			GameScreen.startGame();

			// With pointer motion the font becomes Font.SIZE_LARGE and the layout ends a quarter
			// of the width above the bottom: 240 by 320 gives menuTop 260.
			if (GameScreen.pointerMotionSupported == 1) {
				fontSize = Font.SIZE_LARGE;
				menuTop = screenHeight - screenWidth / 4;
			}

			if (spareA == 1) {

				// Seeds records 1 to 4 in order: record 1 is the value later cut into three
				// setColors arguments, and records 2 and 3 get a fixed string.
				spareB = RecordStoreHelper.addRecord(MainScreen.recordStore, "128172255");

				spareB = RecordStoreHelper.addRecord(MainScreen.recordStore, "pysto");

				spareB = RecordStoreHelper.addRecord(MainScreen.recordStore, "pysto");

				// Pads fontSize to two digits so the record stays 7 characters for the fixed
				// slices below. 16 gives "1090160" and 8 gives "1090080".
				if (fontSize < 10) {

					labelOne = new StringBuffer().append("10900").append(fontSize)
							.append("0").toString();
				} else {
					labelOne = new StringBuffer().append("1090").append(fontSize)
							.append("0").toString();
				}

				spareB = RecordStoreHelper.addRecord(MainScreen.recordStore, labelOne);
			}

			TextMenu.wrappedLines[1] = RecordStoreHelper.readRecord(MainScreen.recordStore, 1);

			TextMenu.wrappedLines[4] = RecordStoreHelper.readRecord(MainScreen.recordStore, 4);

			// The three 3-character slices need at least 9 characters, so a shorter record 1 is
			// reset to the default and read back before slicing.
			if (TextMenu.wrappedLines[1].length() < 9) {

				RecordStoreHelper.updateRecord(MainScreen.recordStore, "128172255", 1);

				TextMenu.wrappedLines[1] = RecordStoreHelper.readRecord(MainScreen.recordStore, 1);
			}

			TextMenu.setColors(TextMenu.wrappedLines[1].substring(0, 3),
					TextMenu.wrappedLines[1].substring(3, 6),
					TextMenu.wrappedLines[1].substring(6, 9));

			RecordStoreHelper.closeStore(MainScreen.recordStore);

			TextMenu.drawGradient(0, 0, screenWidth, screenHeight);

			Image image = Image.createImage("/Snake.png");
			bufferGraphics.drawImage(image, screenWidth / 2, screenHeight / 2, 3);

			instance.repaint();

			Thread.sleep(300L);

			keyAction = 0;
			keyHeld = 0;
			spareC = 0;
			spareB = 0;
			spareA = 0;
			try {
				Thread.sleep(50L);
			} catch (Exception e) {
			}

			// Fixed-width: char 0 is autoWeekday (hex), 1-3 the sleep in ms, 4-5 the font size,
			// 6 the language slot. "1090160" gives 1, 90, 16, 0.
			autoWeekday = Integer.parseInt(TextMenu.wrappedLines[4].substring(0, 1), 16);

			maxValue = Integer.parseInt(TextMenu.wrappedLines[4].substring(1, 4));

			fontSize = Integer.parseInt(TextMenu.wrappedLines[4].substring(4, 6));

			MainScreen.selectedSlot = Integer.parseInt(TextMenu.wrappedLines[4].substring(6, 7));

			Language.setLanguage(MainScreen.selectedSlot);

			// Font.getFont accepts only the Font size constants 0, 8 and 16; a bad size here, or a
			// short or non-numeric record 4 above, ends run in the empty catch.
			bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, fontSize));

			// fontHeight is the line height of the chosen font and sizes every band and list below.
			fontHeight = bufferGraphics.getFont().getHeight();

			// Touch layouts pad each band by 20 pixels and others by 2: font height 16 gives 36 or
			// 18.
			if (GameScreen.pointerMotionSupported == 1) {
				menuBandHeight = fontHeight + 20;
			} else {
				menuBandHeight = fontHeight + 2;
			}

			MainScreen.initWeekday();

			runMenuLoop();
			return;
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the top menu and polls it: a title band twice the band height, bottom labels "1" on
	 * the right and "2" on the left, and an eight-row list. Screens come back by calling it again,
	 * which rebuilds everything.
	 */
	public static void runMenuLoop() {
		try {
			TextMenu.clearItems();

			TextMenu.setAlignment(1);

			TextMenu.drawGradient(0, 0, screenWidth, 2 * menuBandHeight);
			TextMenu.drawCenteredText(Language.strings.get("0"), 0, 0, screenWidth, 2 * menuBandHeight, 0);

			TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
			TextMenu.drawCenteredText(Language.strings.get("1"), screenWidth - screenWidth / 3,
					menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
			TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight,
					screenWidth / 3, menuBandHeight, 0);

			// Band 36 and menuTop 260 put the list at y 72 with height 152, between the double
			// title and the bottom band.
			TextMenu.setArea(0, 2 * menuBandHeight, screenWidth, menuTop - 3 * menuBandHeight);
			TextMenu.addTextItem(Language.strings.get("3"), 0);
			TextMenu.addTextItem(Language.strings.get("4"), 1);
			// Ids don't follow row order: rows 1 to 4 carry ids 0, 1, 7 and 2, which the switch
			// turns into transportMode 0, 1, 2 and 3.
			TextMenu.addTextItem(Language.strings.get("5"), 7);
			TextMenu.addTextItem(Language.strings.get("6"), 2);
			TextMenu.addTextItem(Language.strings.get("31"), 8);
			TextMenu.addTextItem(Language.strings.get("8"), 4);
			TextMenu.addTextItem(Language.strings.get("9"), 5);
			TextMenu.addTextItem(Language.strings.get("1"), 6);
			TextMenu.setSelectedIndex(0);

			spareC = 0;
			keyAction = 0;

			TextMenu.draw();

			instance.repaint();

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
				// Bitwise | evaluates wasClicked() on every pass, whatever keyAction holds.
				if ((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked() == 1)) {
					switch (spareA) {
					case 0:
						transportMode = 0;

						MenuScreen.runMainMenu();

						break;
					case 1:
						transportMode = 1;

						MenuScreen.runMainMenu();

						break;
					case 2:
						transportMode = 3;

						MenuScreen.runMainMenu();

						break;
					case 4:
						MainScreen.showMainMenu();

						break;
					case 5:
						// Case 5 draws an about screen in place: title "9", back label "10", and a
						// text made of strings 25 and 26, a fixed version, fixed '#'-separated
						// lines and string 27. The InfoScreen fields here are the same inherited
						// statics used elsewhere.
						TextMenu.setAlignment(1);

						TextMenu.drawGradient(0, 0, InfoScreen.screenWidth,
								InfoScreen.menuBandHeight);

						TextMenu.drawCenteredText(Language.strings.get("9"), 0, 0,
								InfoScreen.screenWidth, InfoScreen.menuBandHeight, 0);

						TextMenu.drawGradient(0, InfoScreen.menuTop - InfoScreen.menuBandHeight,
								InfoScreen.screenWidth, InfoScreen.menuBandHeight);

						TextMenu.drawCenteredText(Language.strings.get("10"), InfoScreen.screenWidth
								- InfoScreen.screenWidth / 3, InfoScreen.menuTop
								- InfoScreen.menuBandHeight, InfoScreen.screenWidth / 3,
								InfoScreen.menuBandHeight, 0);

						InfoScreen.labelTwo = new StringBuffer()
								.append(Language.strings.get("25"))
								.append(" ")
								.append(Language.strings.get("26"))
								.append(" ")
								.append("0.4.9")
								.append("#\u0410\u0432\u0442\u043e\u0440: \u041f\u0435\u0442\u0440\u043e\u0432 \u0418\u0432\u0430\u043d#\u0421\u0430\u0439\u0442: http://author-site.example")
								.toString();

						InfoScreen.labelTwo = new StringBuffer().append(InfoScreen.labelTwo)
								.append(Language.strings.get("27")).toString();

						TextMenu.drawTextBox(InfoScreen.labelTwo, 0, InfoScreen.menuBandHeight,
								InfoScreen.screenWidth, InfoScreen.menuTop
										- 2 * InfoScreen.menuBandHeight);

						keyAction = 0;

						InfoScreen.instance.repaint();
						for (;;) {
							if (keyHeld == 6) {
								TextMenu.scrollTextDown();

								InfoScreen.instance.repaint();
							}
							if (keyHeld == 1) {
								TextMenu.scrollTextUp();

								InfoScreen.instance.repaint();
							}
							// keyAction 35 leaves the about text by restarting runMenuLoop, which
							// rebuilds the list.
							if (keyAction == 35) {
								runMenuLoop();
							}
							if (GameScreen.pointerHeld == 1) {
								GameScreen.processMenuInput();
							}
							try {
								Thread.sleep(InfoScreen.maxValue);
							} catch (InterruptedException localInterruptedException) {
							}
						}

					case 6:
						// destroyApp is followed by a join on the current thread, which waits
						// forever, so this loop never runs again.
						Midlet.midlet.destroyApp(true);
						Thread.currentThread().join();

						break;
					case 7:
						transportMode = 2;

						MenuScreen.runMainMenu();

						break;
					case 8:
						HelpScreen.showHelp();
					}
				}
				if (keyAction == 35) {
					Midlet.midlet.destroyApp(true);
					Thread.currentThread().join();
				}

				// List screens send pointer input to processInput; text screens use
				// processMenuInput.
				if (GameScreen.pointerHeld == 1) {
					GameScreen.processInput();
				}
				try {
					Thread.sleep(maxValue);
				} catch (InterruptedException localInterruptedException1) {
				}
			}
		} catch (Throwable localThrowable) {
			// runMenuLoop declares no checked exceptions, yet Thread.join can throw
			// InterruptedException; sneakyThrow rethrows it unchanged.
			throw sneakyThrow(localThrowable);
		}
	}

	// Rethrows any exception, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
