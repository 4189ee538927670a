/*
 * Opens the route list and checks that left steps through the four transport modes, each with its
 * resource prefix and list ids. Left wraps from mode 3 back to 0, right steps back from 0 to 3,
 * and pound returns to the main menu.
 */
package Brivalio;

import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;

public class RouteListTest {

    /**
     * Waits until transportMode, the prefix held in labelOne and the list ids all match at once.
     */
    private static void showsMode(int mode, String prefix, String ids) {
        waitFor("the routes of " + prefix, () -> GameCanvasBase.transportMode == mode
                && prefix.equals(GameCanvasBase.labelOne) && ids().equals(ids));
    }

    @Test
    public void eachModeListsItsRoutesAndLeftRightSwitchTheMode() {
        start();

        choose(0);
        showsMode(0, "/Base/avtob", "0,1,50");
        press(LEFT);
        showsMode(1, "/Base/trol", "0,50");
        press(LEFT);
        showsMode(2, "/Base/tram", "0,50");
        press(LEFT);
        showsMode(3, "/Base/marsh", "0,50");
        press(LEFT);
        showsMode(0, "/Base/avtob", "0,1,50");
        press(RIGHT);
        showsMode(3, "/Base/marsh", "0,50");

        press(POUND);
        waitFor("the main menu", () -> ids().equals("0,1,7,2,8,4,5,6"));
    }
}
