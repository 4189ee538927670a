/*
 * Shows the text for one pair of route lines plus a pop-up list of related choices, in two
 * variants. runRoute reads its title and body directly from the route file named by labelOne +
 * spareB. runLevel takes its title from the wrapped line picked in LevelScreen.runLevelMenu and
 * its body from LevelScreen.lookupText. In both, keyAction 42 opens a pop-up offering the other
 * two offsets among 1, 3 and 5, the same offset in the sibling section (1 and 8 swap) and links to
 * other screens; keyAction 35 closes it again. Every move to another screen, including picking an
 * alternative, is a nested call from inside an endless loop.
 */
package Brivalio;

import unnamed.Clock;
import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;

public final class RouteScreen extends GameCanvasBase {
    /**
     * sectionOffset is the title line and routeOffset the distance to the first body line; the
     * body is that line and the next. Any transportMode except 3 gets the pop-up, while mode 3
     * sends keyAction 42 straight to LevelScreen2.
     */
    public static void runRoute(int sectionOffset, int routeOffset) {
        TextMenu.setAlignment(1);
        TextResource.clear();
        // The pop-up items later read lines from this loaded file without reloading it.
        TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt").toString());
        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(TextResource.getLine(sectionOffset), 0, 0, screenWidth, menuBandHeight, 0);
        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        if (transportMode == 3) {
            TextMenu.drawCenteredText(Language.strings.get("22"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        } else {
            TextMenu.drawCenteredText(Language.strings.get("23"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        }
        // The clock fills the middle third of the bottom band only when screenWidth exceeds 170; x
        // = screenWidth/2 - screenWidth/6 centres a width of screenWidth/3, e.g. 240 gives x 80
        // and width 80.
        if (screenWidth > 170) {
            Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        }
        labelTwo = new StringBuffer().append(TextResource.getLine(sectionOffset + routeOffset)).append("#").append(TextResource.getLine(sectionOffset + routeOffset + 1)).toString();
        TextMenu.drawTextBox(labelTwo, 0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
        keyAction = 0;
        instance.repaint();

        while (true) {
            if (transportMode != 3) {
                if (keyAction == 42) {
                    TextMenu.setAlignment(1);
                    // Swaps the bottom band to the pop-up labels, keys "24" and "2"; alignment
                    // goes back to 0 for the list items.
                    TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
                    if (screenWidth > 170) {
                        Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                    }
                    TextMenu.drawCenteredText(Language.strings.get("24"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                    TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                    TextMenu.setAlignment(0);
                    TextMenu.clearItems();
                    // Top edge: 6 * fontHeight + 2 above the bottom band, one fontHeight per item
                    // added below. runLevel uses 5 for its five items.
                    TextMenu.setArea(0, menuTop - menuBandHeight - 6 * fontHeight - 2, screenWidth / 2, 10);
                    int altForward = 1;
                    int lastTime = 5;
                    int altRoute = 0;
                    // Picks the two offsets other than the current one: 1 gives 3 and 5, 3 gives 1
                    // and 5, and 5 gives 1 and 3. Any other value keeps the defaults 1 and 5.
                    switch (routeOffset) {
                    case 1:
                        altForward = 3;
                        lastTime = 5;
                        break;
                    case 3:
                        altForward = 1;
                        lastTime = 5;
                        break;
                    case 5:
                        altForward = 1;
                        lastTime = 3;
                        break;
                    }
                    // altRoute becomes the new sectionOffset for item 2, toggling between 1 and 8;
                    // any sectionOffset other than 1 maps to 1. Its own line labels that item.
                    if (sectionOffset == 1) {
                        altRoute = 8;
                    } else {
                        altRoute = 1;
                    }
                    TextMenu.addTextItem(TextResource.getLine(sectionOffset + altForward), 0);
                    TextMenu.addTextItem(TextResource.getLine(sectionOffset + lastTime), 1);
                    TextMenu.addTextItem(TextResource.getLine(altRoute), 2);
                    TextMenu.addTextItem(Language.strings.get("21"), 3);
                    TextMenu.addTextItem(Language.strings.get("22"), 4);
                    TextMenu.addTextItem(Language.strings.get("10"), 5);
                    TextMenu.setRowCount(6);
                    TextMenu.setSelectedIndex(0);
                    // Clears the 42 that opened the pop-up, so the inner loop does not treat it as
                    // a confirmation on its first pass.
                    keyAction = 0;
                    TextMenu.setInactive(false);
                    TextMenu.draw();
                    instance.repaint();
                    if (!TextMenu.isInactive()) {
                        // The inner loop owns input while the pop-up is open; its only break is
                        // keyAction 35, which returns to the text view.
                        while (true) {
                            spareA = TextMenu.drawSelected();
                            // spareA first holds the row position, then the item id at that row.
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
                            // | calls wasClicked() on every pass. A second keyAction 42 while the
                            // pop-up is open confirms the highlighted item.
                            if (((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked()
                                    == 1))) {
                                switch (spareA) {
                                case 0:
                                    // Picking an alternative enters runRoute again as a nested
                                    // call rather than returning.
                                    RouteScreen.runRoute(sectionOffset, altForward);
                                    break;
                                case 1:
                                    RouteScreen.runRoute(sectionOffset, lastTime);
                                    break;
                                case 2:
                                    // Item 2 keeps routeOffset but swaps section; for example, 1
                                    // with 3 becomes runRoute(8, 3).
                                    RouteScreen.runRoute(altRoute, routeOffset);
                                    break;
                                case 3:
                                    MenuScreen2.showOptionsMenu();
                                    break;
                                case 4:
                                    LevelScreen2.showLevel();
                                    break;
                                case 5:
                                    MenuScreen2.showMainMenu();
                                    break;
                                default :
                                }
                            }
                            // Closing restores the text view's bottom band and body and marks the
                            // menu inactive. It also resets keyAction, so the outer check for 35
                            // below does not fire too and jump to the main menu.
                            if (keyAction == 35) {
                                TextMenu.setAlignment(1);
                                TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
                                if (screenWidth > 170) {
                                    Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                                }
                                TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                                TextMenu.drawCenteredText(Language.strings.get("23"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                                TextMenu.setInactive(true);
                                keyAction = 0;
                                TextMenu.drawTextBox(new StringBuffer().append(TextResource.getLine(sectionOffset + routeOffset)).append("#").append(TextResource.getLine(sectionOffset + routeOffset + 1)).toString(), 0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
                                instance.repaint();
                                break;
                            }
                            // While the pop-up is open, pointer input goes to processInput; the
                            // text view uses processMenuInput.
                            if (GameScreen.pointerHeld == 1) {
                                GameScreen.processInput();
                            }
                            try {
                                Thread.sleep(maxValue);

                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            } else {
                // Mode 3 has no pop-up; keyAction 42 opens LevelScreen2 directly.
                if (keyAction == 42) {
                    LevelScreen2.showLevel();
                }
            }
            // Outside the pop-up, keyAction 35 leaves for the main menu after clearing the
            // inactive flag set when the pop-up closed.
            if (keyAction == 35) {
                TextMenu.setInactive(false);
                MenuScreen2.showMainMenu();
            }
            // In the text view, keyHeld 6 and 1 scroll the text box instead of moving a selection.
            if (keyHeld == 6) {
                TextMenu.scrollTextDown();
                instance.repaint();
            }
            if (keyHeld == 1) {
                TextMenu.scrollTextUp();
                instance.repaint();
            }
            if (GameScreen.pointerHeld == 1) {
                GameScreen.processMenuInput();
            }

            // maxValue sets the polling interval, in milliseconds, of this loop.
            try {
                Thread.sleep(maxValue);
            } catch (InterruptedException e) {
            }
        }
    }
    /**
     * Same layout and pop-up as runRoute, but the title comes from TextMenu.wrappedLines[spareA],
     * so spareA must still hold the item id chosen in LevelScreen.runLevelMenu. The body is the
     * output of LevelScreen.lookupText.
     */
    public static void runLevel(int sectionOffset, int routeOffset) {
        int altForward = 1;
        int lastTime = 5;
        int altRoute = 0;
        int customRows = 5;

        TextMenu.setAlignment(1);
        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(TextMenu.wrappedLines[spareA], 0, 0, screenWidth, menuBandHeight, 0);
        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        TextMenu.drawCenteredText(Language.strings.get("23"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        if (screenWidth > 170) {
            Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        }
        labelTwo = LevelScreen.lookupText(sectionOffset, routeOffset + 1);
        TextMenu.drawTextBox(labelTwo, 0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
        keyAction = 0;
        instance.repaint();
        while (true) {
            if (keyAction == 42) {
                TextMenu.setAlignment(1);
                TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
                if (screenWidth > 170) {
                    Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                }
                TextMenu.drawCenteredText(Language.strings.get("24"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                TextMenu.setAlignment(0);
                TextMenu.clearItems();
                TextMenu.setArea(0, menuTop - menuBandHeight - 5 * fontHeight - 2, screenWidth / 2, 4 * fontHeight);
                // The offsets are reset on each opening and then chosen as in runRoute; for
                // example, routeOffset 5 gives 1 and 3.
                altForward = 1;
                lastTime = 5;
                altRoute = 0;
                switch (routeOffset) {
                case 1:
                    altForward = 3;
                    lastTime = 5;
                    break;
                case 3:
                    altForward = 1;
                    lastTime = 5;
                    break;
                case 5:
                    altForward = 1;
                    lastTime = 3;
                    break;
                }
                if (sectionOffset == 1) {
                    altRoute = 8;
                } else {
                    altRoute = 1;
                }
                // Reloads the route file, so the item lines below come from it whatever lookupText
                // or an earlier pass left loaded.
                TextResource.clear();
                TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt").toString());
                TextMenu.addTextItem(TextResource.getLine(sectionOffset + altForward), 0);
                TextMenu.addTextItem(TextResource.getLine(sectionOffset + lastTime), 1);
                TextMenu.addTextItem(TextResource.getLine(altRoute), 2);
                // There is no item for key "21" here, so ids 3 and 4 map to LevelScreen2 and the
                // main menu, where runRoute uses ids 4 and 5.
                TextMenu.addTextItem(Language.strings.get("22"), 3);
                TextMenu.addTextItem(Language.strings.get("10"), 4);
                TextMenu.setRowCount(customRows);
                TextMenu.setSelectedIndex(0);
                keyAction = 0;
                TextMenu.setInactive(false);
                TextMenu.draw();
                instance.repaint();
                if (!TextMenu.isInactive()) {
                    while (true) {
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
                        if (((keyAction == 8) | (keyAction == 42) | (TextMenu.wasClicked()
                                == 1))) {
                            switch (spareA) {
                            case 0:
                                RouteScreen.runRoute(sectionOffset, altForward);
                                break;
                            case 1:
                                RouteScreen.runRoute(sectionOffset, lastTime);
                                break;
                            case 2:
                                RouteScreen.runRoute(altRoute, routeOffset);
                                break;
                            case 3:
                                LevelScreen2.showLevel();
                                break;
                            case 4:
                                MenuScreen2.showMainMenu();
                                break;
                            default :
                            }
                        }
                        if (keyAction == 35) {
                            TextMenu.setAlignment(1);
                            TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
                            if (screenWidth > 170) {
                                Clock.drawClock(screenWidth / 2 - screenWidth / 6, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                            }
                            TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                            TextMenu.drawCenteredText(Language.strings.get("23"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
                            TextMenu.setInactive(true);
                            keyAction = 0;
                            // Redraws the labelTwo computed on entry; the times are not recomputed
                            // on close.
                            TextMenu.drawTextBox(labelTwo, 0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
                            instance.repaint();
                            break;
                        }
                        if (GameScreen.pointerHeld == 1) {
                            GameScreen.processInput();
                        }
                        try {
                            Thread.sleep(maxValue);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }
            // Outside the pop-up, keyAction 35 goes back to the entry list for this section, where
            // runRoute goes to the main menu.
            if (keyAction == 35) {
                TextMenu.setInactive(false);
                LevelScreen.runLevelMenu(sectionOffset);
            }
            if (keyHeld == 6) {
                TextMenu.scrollTextDown();
                instance.repaint();
            }
            if (keyHeld == 1) {
                TextMenu.scrollTextUp();
                instance.repaint();
            }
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
