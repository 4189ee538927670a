package Brivalio;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;

public final class MenuScreen2 extends GameCanvasBase {
    
    /**
     * Menu used when transportMode is 3. Its ids start at 2, so the switch has no case 0 or 1.
     */
    private static void showSpecialMenu() {
        // Each menu reloads the file because other screens, such as the help screen, load their
        // own text into TextResource, and getLine would otherwise return that text.
        TextMenu.clearItems();
        TextMenu.setAlignment(1);

        TextResource.clear();
        TextResource.load(labelOne + spareB + ".txt");

        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(TextResource.getLine(1), 0, 0, screenWidth, menuBandHeight, 0);
        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"),
                screenWidth - screenWidth / 3, menuTop - menuBandHeight,
                screenWidth / 3, menuBandHeight, 0);
        TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight,
                screenWidth / 3, menuBandHeight, 0);

        // Alignment switches to 0 only after the bands are drawn, so the bands keep alignment 1
        // and the list rows use 0.
        TextMenu.setAlignment(0);

        // The list fills the space between the two bands: band 36 and menuTop 260 give y 36 and
        // height 188.
        TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
        TextMenu.addTextItem(Language.strings.get("30"), 2);
        TextMenu.addTextItem(Language.strings.get("22"), 3);
        // Ids 3 and 4 act as in showMainMenu; id 2 opens lesson 1 where showMainMenu opens the
        // options.
        TextMenu.addTextItem(Language.strings.get("10"), 4);
        TextMenu.setSelectedIndex(0);
        keyAction = 0;
        TextMenu.draw();
        instance.repaint();

        // Each pass reads the selected row, maps it to its id, handles keyHeld 6 and 1, select,
        // back and pointer input, then sleeps maxValue ms.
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
            // Using | rather than || evaluates wasClicked() on every pass.
            if ((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked() == 1)) {
                switch (spareA) {
                    case 2:
                        ChapterViewer.openLesson(1);
                        break;
                    case 3:
                        LevelScreen2.showLevel();
                        break;
                    case 4:
                        MenuScreen.runMainMenu();
                }
            }
            // In the special menu, keyAction 35 and the "10" row both go to
            // MenuScreen.runMainMenu.
            if (keyAction == 35) {
                MenuScreen.runMainMenu();
            }
            if (GameScreen.pointerHeld == 1) {
                GameScreen.processInput();
            }
            try {
                Thread.sleep(maxValue);
            } catch (InterruptedException localInterruptedException) {
            }
        }

    }

    /**
     * When transportMode is 3 the special menu takes over; since its loop never returns, nothing
     * below runs.
     */
    public static void showMainMenu() {
        if (transportMode == 3) {
            showSpecialMenu();
        }
        TextMenu.clearItems();
        TextMenu.setAlignment(1);

        TextResource.clear();
        TextResource.load(labelOne + spareB + ".txt");

        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(TextResource.getLine(1), 0, 0, screenWidth, menuBandHeight, 0);
        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"),
                screenWidth - screenWidth / 3, menuTop - menuBandHeight,
                screenWidth / 3, menuBandHeight, 0);

        TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight,
                screenWidth / 3, menuBandHeight, 0);

        TextMenu.setAlignment(0);

        TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
        TextMenu.addTextItem(TextResource.getLine(1), 0);
        TextMenu.addTextItem(TextResource.getLine(8), 1);
        TextMenu.addTextItem(Language.strings.get("21"), 2);
        TextMenu.addTextItem(Language.strings.get("22"), 3);
        TextMenu.addTextItem(Language.strings.get("10"), 4);
        TextMenu.setSelectedIndex(0);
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
            if ((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked() == 1)) {
                // Ids follow addTextItem order 0 to 4 in this method only; showOptionsMenu gives
                // "22" and "10" ids 2 and 3 instead.
                switch (spareA) {
                    case 0:
                        ChapterViewer.openLesson(1);
                        break;
                    case 1:
                        ChapterViewer.openLesson(8);
                        break;
                    case 2:
                        showOptionsMenu();
                        break;
                    case 3:
                        LevelScreen2.showLevel();
                        break;
                    case 4:
                        MenuScreen.runMainMenu();

                }
            }
            // keyAction 35 and the "10" row both leave to MenuScreen.runMainMenu.
            if (keyAction == 35) {
                MenuScreen.runMainMenu();

            }
            // List pointer input goes to processInput.
            if (GameScreen.pointerHeld == 1) {
                GameScreen.processInput();
            }
            try {
                Thread.sleep(maxValue);
            } catch (InterruptedException localInterruptedException) {
            }
        }

    }

    public static void showOptionsMenu() {
        // In mode 3 the special menu replaces this one too, and its loop never returns.
        if (transportMode == 3) {
            showSpecialMenu();
        }
        TextMenu.clearItems();
        TextMenu.setAlignment(1);

        TextResource.clear();
        TextResource.load(labelOne + spareB + ".txt");

        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(TextResource.getLine(1), 0, 0, screenWidth, menuBandHeight, 0);
        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"),
                screenWidth - screenWidth / 3, menuTop - menuBandHeight,
                screenWidth / 3, menuBandHeight, 0);

        TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight,
                screenWidth / 3, menuBandHeight, 0);

        TextMenu.setAlignment(0);

        TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
        TextMenu.addTextItem(TextResource.getLine(1), 0);
        TextMenu.addTextItem(TextResource.getLine(8), 1);
        TextMenu.addTextItem(Language.strings.get("22"), 2);
        TextMenu.addTextItem(Language.strings.get("10"), 3);
        TextMenu.setSelectedIndex(0);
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
            if ((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked() == 1)) {
                switch (spareA) {
                    case 0:
                        // runLevelMenu gets the same numbers 1 and 8 that showMainMenu passes to
                        // openLesson for these rows.
                        LevelScreen.runLevelMenu(1);
                        break;
                    case 1:
                        LevelScreen.runLevelMenu(8);
                        break;
                    case 2:
                        LevelScreen2.showLevel();
                        break;
                    case 3:
                        // The "10" row here goes back to showMainMenu, not to MenuScreen as in the
                        // other two lists.
                        showMainMenu();
                }
            }
            // Back reopens showMainMenu, which goes to the special menu again when transportMode is
            // 3.
            if (keyAction == 35) {
                showMainMenu();
            }
            if (GameScreen.pointerHeld == 1) {
                GameScreen.processInput();
            }
            try {
                Thread.sleep(maxValue);
            } catch (InterruptedException localInterruptedException) {
            }
        }

    }

}
