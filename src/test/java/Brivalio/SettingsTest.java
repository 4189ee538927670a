/*
 * Changes each setting through the menus with a file record store under a temporary home. Checks
 * the shared fields and the stored records, then restarts the MIDlet and checks the same state is
 * read back from the store.
 */
package Brivalio;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import java.util.Calendar;

import javax.microedition.lcdui.Font;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.GameCanvasBase;
import unnamed.Language;
import unnamed.TextMenu;

public class SettingsTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    /**
     * The settings list's item ids; waiting on them shows the settings screen is back.
     */
    private static final String SETTINGS = "0,3,4,2,5,1";

    /**
     * The state expected after the changes: the fourth colour, delay 100, medium font, automatic
     * weekday off with iWkday equal to Calendar's own day of week, and English strings.
     */
    private static void chosenSettingsHold() {
        assertEquals(255, TextMenu.outlineRed);
        assertEquals(153, TextMenu.outlineGreen);
        assertEquals(0, TextMenu.outlineBlue);
        assertEquals(100, GameCanvasBase.maxValue);
        assertEquals(Font.SIZE_MEDIUM, GameCanvasBase.fontSize);
        assertEquals(Font.SIZE_MEDIUM, GameCanvasBase.bufferGraphics.getFont().getSize());
        assertEquals(0, GameCanvasBase.autoWeekday);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), GameCanvasBase.iWkday);
        assertEquals("City transport", Language.strings.get("0"));
    }

    @Test
    public void eachSettingIsAppliedSavedAndReadAgainOnTheNextStart() throws Exception {
        // A file record store, so that it outlives the MIDlet and the next start reads it.
        System.setProperty("user.home", home.getRoot().getPath());
        start("--rms", "file");
        choose(5);
        waitFor("the settings", () -> ids().equals(SETTINGS));

        choose(0);
        waitFor("the colours", () -> ids().equals("0,1,2,3"));
        choose(3);
        waitFor("the settings", () -> ids().equals(SETTINGS));
        // Record 1 stores the chosen outline colour as three 3-digit parts, 255, 153 and 000.
        assertEquals("255153000", record(1));

        move(DOWN);
        press(LEFT);
        // Left on the second item moves the delay from the first start's 90 to 100.
        assertEquals(100, GameCanvasBase.maxValue);

        // Two rows show at a time, so from here on the list is scrolled.
        move(DOWN);
        press(RIGHT);
        assertEquals(Font.SIZE_MEDIUM, GameCanvasBase.fontSize);
        assertEquals(100, GameCanvasBase.maxValue);

        move(DOWN);
        press(FIRE);
        assertEquals(0, GameCanvasBase.autoWeekday);
        assertEquals(100, GameCanvasBase.maxValue);

        // The language item shares no id with the delay, so right on it leaves the delay.
        move(DOWN);
        press(RIGHT);
        assertEquals(100, GameCanvasBase.maxValue);
        choose(4);
        waitFor("the languages", () -> ids().equals("0,1,50"));
        choose(1);
        waitFor("the settings", () -> ids().equals(SETTINGS));
        press(POUND);
        waitFor("the main menu", () -> ids().equals("0,1,7,2,8,4,5,6"));
        // Record 4 begins with the automatic weekday flag and then the delay in three digits, 0
        // and 100 here against 1 and 090 on a first start.
        assertEquals("0100001", record(4));
        assertEquals("Buses", label(0));
        chosenSettingsHold();

        press(POUND);
        waitFor("the MIDlet to be destroyed", () -> Midlet.midlet == null);
        // The second start reads the file store the first one wrote, so the state holds without
        // touching the menus.
        start("--rms", "file");
        chosenSettingsHold();
    }
}
