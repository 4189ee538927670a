/*
 * Opens the about item from the main menu and checks the about text's fixed start and end against
 * the first wrapped line on screen. Pound then brings back the main menu.
 */
package Brivalio;

import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;
import unnamed.TextMenu;

public class AboutTest {

    @Test
    public void aboutShowsTheVersionTextAndBackReturns() {
        start();
        choose(6);
        waitFor("the about text", () -> GameCanvasBase.labelTwo != null);
        String text = GameCanvasBase.labelTwo;
        assertTrue(text, text.startsWith("Городской транспорт версия 0.4.9#"));
        assertTrue(text, text.endsWith("#Расписание для примера: город и остановки вымышлены."));
        // The first wrapped line on screen must be a prefix of the whole text.
        assertTrue(TextMenu.wrappedLines[0], text.startsWith(TextMenu.wrappedLines[0]));

        press(POUND);
        waitFor("the main menu", () -> ids().equals("0,1,7,2,8,4,5,6"));
    }
}
