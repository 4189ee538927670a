package Brivalio;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.TextMenu;

public class MainMenuTest {

    @Test
    public void selectionWrapsBothWaysAndTheExitItemEndsTheMidlet() {
        start();

        // The default device shows one row of the eight, so each move scrolls the list.
        move(DOWN);
        assertEquals(1, TextMenu.drawSelected());
        move(UP);
        move(UP);
        assertEquals(7, TextMenu.drawSelected());
        move(DOWN);
        assertEquals(0, TextMenu.drawSelected());
        move(UP);
        assertEquals(6, TextMenu.getItemId(TextMenu.drawSelected()));

        press(FIRE);
        waitFor("the MIDlet to be destroyed", () -> Midlet.midlet == null);
    }
}
