/*
 * Starts the MIDlet on an empty store and checks the records it seeds and the fields read from
 * them. It also checks that the strings are the Russian ones and which weekday variant is picked.
 */
package Brivalio;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import java.util.Calendar;

import org.junit.Test;

import unnamed.GameCanvasBase;
import unnamed.Language;
import unnamed.TextMenu;

public class StartTest {

    @Test
    public void firstStartSeedsTheStoreAndOpensTheMainMenuWithItsSettings() throws Exception {
        start();

        // Record 1 is the outline colour, 128, 172 and 255 as 3-digit parts.
        assertEquals("128172255", record(1));
        assertEquals("pysto", record(2));
        assertEquals("pysto", record(3));
        // MicroEmulator's default device has pointer events, so the font size defaults to 16.
        assertEquals("1090160", record(4));
        assertEquals(128, TextMenu.outlineRed);
        assertEquals(172, TextMenu.outlineGreen);
        assertEquals(255, TextMenu.outlineBlue);
        assertEquals(1, GameCanvasBase.autoWeekday);
        assertEquals(90, GameCanvasBase.maxValue);
        assertEquals(16, GameCanvasBase.fontSize);
        assertEquals(16, GameCanvasBase.bufferGraphics.getFont().getSize());
        assertEquals("Городской транспорт", Language.strings.get("0"));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Automatic weekday picks variant 3 on Saturday, 5 on Sunday and 1 on any other day.
        assertEquals(day == Calendar.SATURDAY ? 3 : day == Calendar.SUNDAY ? 5 : 1, GameCanvasBase.iWkday);
    }
}
