package Brivalio;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.TextMenu;

public class TouchTest {

    private static final String MAIN_MENU = "0,1,7,2,8,4,5,6";

    @Test
    public void stripButtonsMoveAndSwitchARowTappedTwiceIsChosenAndTheBandsAreSoftKeys() throws Exception {
        start();
        // MicroEmulator's default device: 176 x 220, the button strip below menuTop 176, each
        // button 44 wide, and the soft-key band 37 high above it. One list row at y 75 to 112.
        assertEquals(1, GameScreen.pointerMotionSupported);
        int strip = 200, band = 160, row = 90;

        touch(150, strip, "the down button", () -> TextMenu.drawSelected() == 1);
        touch(150, strip, "the down button", () -> TextMenu.drawSelected() == 2);
        tap(50, row);
        tap(50, row);
        waitFor("the tram routes", () -> "/Base/tram".equals(GameCanvasBase.labelOne) && ids().equals("0,50"));

        touch(60, strip, "the left button", () -> GameCanvasBase.transportMode == 3);
        waitFor("the route taxis", () -> "/Base/marsh".equals(GameCanvasBase.labelOne) && ids().equals("0,50"));

        touch(160, band, "the right soft key", () -> GameCanvasBase.keyAction == 35);
        waitFor("the main menu", () -> ids().equals(MAIN_MENU));
        touch(20, band, "the left soft key", () -> GameCanvasBase.keyAction == 42);
        waitFor("the bus routes", () -> "/Base/avtob".equals(GameCanvasBase.labelOne) && ids().equals("0,1,50"));

        // Text screens take the bands too.
        press(POUND);
        waitFor("the main menu", () -> ids().equals(MAIN_MENU));
        choose(4);
        touch(160, band, "the right soft key", () -> GameCanvasBase.keyAction == 35);
        // Help keeps the main menu's items, so the key cleared shows that the menu was built again.
        waitFor("the main menu", () -> ids().equals(MAIN_MENU) && GameCanvasBase.keyAction == 0);

        // The second item, one row below the first page, is the one chosen by taps on it.
        move(DOWN);
        tap(50, row);
        tap(50, row);
        waitFor("the trolleybus routes", () -> "/Base/trol".equals(GameCanvasBase.labelOne) && ids().equals("0,50"));

        // So is the last item of a longer list: the stops' back row.
        press(POUND);
        waitFor("the main menu", () -> ids().equals(MAIN_MENU));
        openBusRoute(0);
        choose(2);
        waitFor("the directions", () -> ids().equals("0,1,2,3"));
        choose(0);
        waitFor("the stops", () -> ids().equals("0,1,2,3,4,50"));
        while (TextMenu.drawSelected() != 5) {
            move(DOWN);
        }
        tap(50, row);
        tap(50, row);
        waitFor("the directions", () -> ids().equals("0,1,2,3"));
    }
}
