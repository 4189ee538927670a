/*
 * Runs the top-level list, in which a selector row chooses among four modes and the body lists
 * that mode's entries. The mode index lives in the inherited transportMode and picks both the list
 * file and the labelOne path prefix. The chosen entry's id goes into spareB, so later screens load
 * labelOne + spareB + ".txt"; for example "/Base/trol" and id 4 give "/Base/trol4.txt". mode 0
 * rebuilds the list and is then set to 1, so later passes only handle input until the selector
 * changes. spareC keeps the highlighted row across rebuilds.
 */
package Brivalio;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;

public final class MenuScreen extends GameCanvasBase {
    /**
     * The loop has no exit; leaving happens by calling Launcher or MenuScreen2 from inside it.
     */
    public static void runMainMenu() {
        TextMenu.setArea(0, menuBandHeight, screenWidth,
                            menuTop - 2 * menuBandHeight);

        int mode = 0;
        while (true) {
            switch (mode) {
            case 0:
                TextMenu.clearSubItems();
                TextMenu.setSubArea(0, 0, screenWidth);
                TextMenu.addSubItem(Language.strings.get("3"), 0);
                TextMenu.addSubItem(Language.strings.get("4"), 1);
                TextMenu.addSubItem(Language.strings.get("5"), 2);
                TextMenu.addSubItem(Language.strings.get("6"), 3);
                // Sub item ids 0 to 3 line up with transportMode values, so the selector opens on
                // the current mode.
                TextMenu.setSubIndex(transportMode);
                TextMenu.drawSubItem();
                switch (transportMode) {
                case 0:
                    TextMenu.clearItems();
                    TextResource.clear();
                    TextResource.load("/avtob.txt");
                    // Each resource line becomes an item whose id is its 0-based index, read from
                    // line index + 1.
                    for (int index0 = 0; index0 < TextResource.getLineCount(); index0++) {
                        TextMenu.addTextItem(
                          TextResource.getLine(index0 + 1), index0);
                    }
                    labelOne = "/Base/avtob";
                    break;
                case 1:
                    TextMenu.clearItems();
                    TextResource.clear();
                    TextResource.load("/trol.txt");
                    for (int index1 = 0; index1 < TextResource.getLineCount(); index1++) {
                        TextMenu.addTextItem(
                          TextResource.getLine(index1 + 1), index1);
                    }
                    labelOne = "/Base/trol";
                    break;
                case 2:
                    TextMenu.clearItems();
                    TextResource.clear();
                    TextResource.load("/tram.txt");
                    for (int index2 = 0; index2 < TextResource.getLineCount(); index2++) {
                        TextMenu.addTextItem(
                          TextResource.getLine(index2 + 1), index2);
                    }
                    labelOne = "/Base/tram";
                    break;
                case 3:
                    TextMenu.clearItems();
                    TextResource.clear();
                    TextResource.load("/marsh.txt");
                    for (int index3 = 0; index3 < TextResource.getLineCount(); index3++) {
                        TextMenu.addTextItem(
                          TextResource.getLine(index3 + 1), index3);
                    }
                    labelOne = "/Base/marsh";
                    break;
                }
                // Id 50 marks the exit row, which is checked after confirmation below.
                TextMenu.addTextItem(Language.strings.get("10"), 50);
                TextMenu.setAlignment(0);
                TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth,
                                      menuBandHeight);
                TextMenu.drawCenteredText(
                  Language.strings.get("10"),
                  screenWidth - screenWidth / 3,
                  menuTop - menuBandHeight,
                  screenWidth / 3, menuBandHeight, 0);
                TextMenu.drawCenteredText(Language.strings.get("2"), 0,
                                          menuTop - menuBandHeight,
                                          screenWidth / 3, menuBandHeight,
                                          0);

                // Restores the previously highlighted row; it is reset to 0 whenever the mode
                // changes.
                TextMenu.setSelectedIndex(spareC);
                keyAction = 0;
                TextMenu.draw();
                instance.repaint();
                mode = 1;
                break;
            default:
                break;
            }
            // drawSelected yields the row position. spareC keeps it for the next rebuild, and then
            // spareB is replaced by the item id at that row.
            spareB = TextMenu.drawSelected();
            spareC = spareB;

            spareB = TextMenu.getItemId(spareB);
            // keyAction is cleared so the same value is not seen again in this pass or the next.
            // mode 0 makes the next pass reload the list for the new transportMode.
            if (keyAction == 2) {
                keyAction = 0;
                TextMenu.nextSubItem();
                TextMenu.drawSubItem();
                spareC = 0;
                mode = 0;
                transportMode = TextMenu.getSubIndex();
                instance.repaint();
            }
            if (keyAction == 5) {
                keyAction = 0;
                TextMenu.prevSubItem();
                TextMenu.drawSubItem();
                spareC = 0;
                mode = 0;
                transportMode = TextMenu.getSubIndex();
                instance.repaint();
            }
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

            // | calls wasClicked() on every pass. The selector items are cleared before control
            // passes to the next screen.
            if (((keyAction == 8) | (keyAction == 42)
                    | (TextMenu.wasClicked() == 1))) {
                TextMenu.clearSubItems();
                if (spareB == 50) {
                    Launcher.runMenuLoop();
                } else {
                    MenuScreen2.showMainMenu();
                }
            }
            // keyAction 35 returns to Launcher whatever row is highlighted.
            if (keyAction == 35) {
                TextMenu.clearSubItems();
                Launcher.runMenuLoop();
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
