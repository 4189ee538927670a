/*
 * Opens bus route 0's first direction and checks today's times. The star jump menu then switches
 * to the second direction and then to another day of it, and pound returns to the route menu.
 */
package Brivalio;

import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;

public class TimetableTest {

    private static void shows(int title, int day) throws Exception {
        String text = line("/Base/avtob0.txt", title + day) + "#" + line("/Base/avtob0.txt", title + day + 1);
        waitFor("lines " + (title + day) + " and " + (title + day + 1), () -> text.equals(GameCanvasBase.labelTwo));
    }

    @Test
    public void aDirectionShowsTodaysTimesAndTheJumpMenuOtherDaysAndDirection() throws Exception {
        start();
        openBusRoute(0);

        // Automatic weekday is on at first, so today's variant (1, 3 or 5) opens at once.
        int today = GameCanvasBase.iWkday;
        choose(0);
        shows(1, today);

        press(STAR);
        waitFor("the jump menu", () -> ids().equals("0,1,2,3,4,5"));
        choose(2);
        shows(8, today);

        press(STAR);
        waitFor("the jump menu", () -> ids().equals("0,1,2,3,4,5"));
        choose(0);
        shows(8, today == 1 ? 3 : 1);

        press(POUND);
        waitFor("the route menu", () -> ids().equals("0,1,2,3,4"));
    }
}
