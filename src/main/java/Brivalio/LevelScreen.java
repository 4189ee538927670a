/*
 * Shows a list of entries read from a per-route resource file, and builds the time-filtered text
 * that a chosen entry leads to. runLevelMenu runs the list. It stores the highlighted row in
 * selectedIndex and the chosen item id in the inherited spareA, then hands control to
 * ChapterViewer or MenuScreen2. lookupText later uses that saved row to sum offsets from a
 * mode-specific file. It then crops one route-file line around the current time and shifts it by
 * that sum. Both methods name the route file from labelOne and spareB, which MenuScreen sets.
 */
package Brivalio;

import unnamed.Clock;
import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.TextMenu;
import unnamed.TextResource;
import unnamed.TimeText;

public final class LevelScreen extends GameCanvasBase {
    private static int itemCount = 0;
    private static String fileText = null;
    /**
     * Kept between calls, so reopening the list restores the last highlighted row; lookupText also
     * reads it as the last entry to sum.
     */
    private static int selectedIndex = 0;

    /**
     * The loop has no exit: leaving the list happens by calling another screen from inside it.
     * Only sectionOffset 1 and 8 refresh itemCount and labelTwo; any other value reuses whatever
     * they last held.
     */
    public static void runLevelMenu(int sectionOffset) {
        TextMenu.clearItems();
        TextMenu.setAlignment(1);
        TextResource.clear();
        TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt").toString());
        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(TextResource.getLine(1), 0, 0, screenWidth, menuBandHeight, 0);
        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        TextMenu.setAlignment(0);
        if (sectionOffset == 1) {
            itemCount = readCountFirst();
            labelTwo = TextResource.getLine(15);
        }
        if (sectionOffset == 8) {
            itemCount = readCountSecond();
            labelTwo = TextResource.getLine(16);
        }
        TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - 2 * menuBandHeight);
        TextMenu.wrapText(labelTwo, screenWidth + screenWidth);
        // Each of the first itemCount wrapped lines becomes an item whose id is its index, so the
        // id later stored in spareA indexes wrappedLines again in RouteScreen.runLevel.
        for (int index0 = 0; index0 < itemCount; index0++) {
            TextMenu.addTextItem(TextMenu.wrappedLines[index0], index0);
        }
        // Id 50 marks the exit row; it stays distinct from entry ids 0 to itemCount-1 while
        // itemCount is at most 50.
        TextMenu.addTextItem(Language.strings.get("10"), 50);
        TextMenu.setSelectedIndex(selectedIndex);
        // Clears any pending action so the key that opened this screen does not confirm an item on
        // the first pass.
        keyAction = 0;
        TextMenu.draw();
        instance.repaint();
        while (true) {
            LevelScreen.selectedIndex = TextMenu.drawSelected();
            spareA = TextMenu.getItemId(LevelScreen.selectedIndex);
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
            // The non-short-circuit | evaluates all three operands, so wasClicked() runs on every
            // pass even when a key already confirmed.
            if (((keyAction == 8) | (keyAction == 42)
                    | (TextMenu.wasClicked() == 1))) {
                if (spareA == 50) {
                    MenuScreen2.showOptionsMenu();
                } else {
                    ChapterViewer.openSection(sectionOffset);
                }
            }
            if (keyAction == 35) {
                MenuScreen2.showOptionsMenu();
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

    private static int readCountFirst() {
        TextResource.clear();
        TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt").toString());
        labelTwo = TextResource.getLine(17);
        return Integer.parseInt(labelTwo);
    }

    private static int readCountSecond() {
        TextResource.clear();
        TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt").toString());
        labelTwo = TextResource.getLine(18);
        return Integer.parseInt(labelTwo);
    }

    /**
     * The result depends on shared state: transportMode picks the offsets file, spareB picks its
     * line, and selectedIndex sets how many offsets are summed. The result is also left in
     * labelTwo.
     */
    public static String lookupText(int sectionOffset, int routeOffset) {
        fileText = Clock.currentTimeText();
        // Keeps the first five characters; substring throws if the clock text is shorter.
        fileText = fileText.substring(0, 5);
        String dateCode = null;
        int sectionIndex = sectionOffset;
        TextResource.clear();
        // Only modes 0 to 2 load an offsets file; for any other mode nothing is loaded after the
        // clear, and spareA keeps its old value.
        switch (transportMode) {
        case 0:
            if (sectionIndex == 8) {
                spareA = readCountSecond();
                TextResource.load("/avtob2.txt");
            } else {
                spareA = readCountFirst();
                TextResource.load("/avtob1.txt");
            }
            break;

        case 1:
            if (sectionIndex == 8) {
                spareA = readCountSecond();
                TextResource.load("/trol2.txt");
            } else {
                spareA = readCountFirst();
                TextResource.load("/trol1.txt");
            }
            break;

        case 2:
            if (sectionIndex == 8) {
                spareA = readCountSecond();
                TextResource.load("/tram2.txt");
            } else {
                spareA = readCountFirst();
                TextResource.load("/tram1.txt");
            }
            break;

        }
        // Item id spareB reads line spareB + 1, matching how MenuScreen numbered its items.
        labelTwo = TextResource.getLine(spareB + 1);
        itemCount = 0;
        // the line holds two-digit numbers; add them up through the selected entry
        for (int index1 = 0; index1 < selectedIndex + 1; index1++) {
            // Example: line "051230" with selectedIndex 1 reads "05" and "12", giving 17. The line
            // needs at least 2 * (selectedIndex + 1) characters, or substring throws.
            int index2 = index1 * 2;
            dateCode = labelTwo.substring(index2, index2 + 2);
            int segmentNumber = Integer.parseInt(dateCode);
            itemCount += segmentNumber;
        }
        int itemCountCopy = itemCount;
        TextResource.clear();
        TextResource.load(new StringBuffer().append(labelOne).append(spareB).append(".txt").toString());
        labelTwo = TextResource.getLine(sectionOffset + routeOffset);
        fileText = TimeText.cropAroundTime(labelTwo, fileText, itemCountCopy);
        // An empty crop yields a fixed message instead of shifted times.
        if (fileText.length() == 0) {
            labelTwo = "не найдено";
        } else {
            labelTwo = TimeText.shiftTimes(fileText, itemCountCopy);
        }
        return labelTwo;

    }
}
