/*
 * Shows a help text and polls input until the user leaves. It draws a title band with string "31"
 * and a bottom band with "10" in its right third, joins the lines of /Base/taxi.txt into one
 * '#'-separated text drawn between the bands, then loops forever, scrolling on keyHeld 6 and 1.
 * keyAction 35 leaves by calling Launcher.runMenuLoop from inside this loop rather than by
 * returning.
 */
package Brivalio;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;

public final class HelpScreen extends GameCanvasBase {

	public static void showHelp() {
		TextMenu.setAlignment(1);
		TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
		TextMenu.drawCenteredText(Language.strings.get("31"), 0, 0, screenWidth, menuBandHeight, 0);
		TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
		TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop
                - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

		TextResource.clear();
		TextResource.load("/Base/taxi.txt");
		// labelTwo is shared static text; starting from "" keeps an earlier screen's text out of
		// the help.
		labelTwo = "";

		// Lines 1 to getLineCount() are joined, each ending in '#'.
		for (spareA = 1; spareA <= TextResource.getLineCount(); spareA++) {
			labelTwo = new StringBuffer().append(labelTwo).append(TextResource.getLine(spareA))
					.append("#").toString();
		}

		TextMenu.drawTextBox(labelTwo, 0, menuBandHeight, screenWidth, menuTop - 2
                * menuBandHeight);

		keyAction = 0;
		instance.repaint();
		for (;;) {
			if (keyHeld == 6) {
				TextMenu.scrollTextDown();

				instance.repaint();
			}
			if (keyHeld == 1) {
				TextMenu.scrollTextUp();

				instance.repaint();
			}
			if (keyAction == 35) {
				TextMenu.setInactive(false);

				Launcher.runMenuLoop();
			}
			if (GameScreen.pointerHeld == 1) {
				GameScreen.processMenuInput();
			}
			try {
				// The poll interval maxValue is the millisecond value read from record 4 at
				// start-up.
				Thread.sleep(maxValue);
			} catch (InterruptedException localInterruptedException) {
			}
		}
	}
}
