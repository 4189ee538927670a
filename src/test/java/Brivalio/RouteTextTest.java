package Brivalio;

import static org.junit.Assert.assertArrayEquals;
import static unnamed.Phone.*;

import java.util.Arrays;

import org.junit.Test;

import unnamed.GameCanvasBase;
import unnamed.TextMenu;

public class RouteTextTest {

    private static void showsStops(String stops) {
        String[] lines = stops.split("#");
        // Only as many wrapped lines as the text has are compared, so further rows on screen don't
        // matter.
        assertArrayEquals(lines, Arrays.copyOf(TextMenu.wrappedLines, lines.length));
    }

    @Test
    public void theRouteTextShowsLine15AndItsMenuHidesAgain() throws Exception {
        start();
        openBusRoute(0);
        choose(3);
        String stops = line("/Base/avtob0.txt", 15);
        showsStops(stops);

        press(STAR);
        waitFor("the route text's menu", () -> ids().equals("0,1,2,3"));
        press(POUND);
        showsStops(stops);

        // A route taxi's route text leads to its times instead.
        press(POUND);
        waitFor("the route menu", () -> ids().equals("0,1,2,3,4"));
        press(POUND);
        waitFor("the bus routes", () -> ids().equals("0,1,50"));
        openRouteTaxi();
        choose(1);
        showsStops(line("/Base/marsh0.txt", 15));
        press(STAR);
        int today = GameCanvasBase.iWkday;
        // Route taxi times are the lines at 1 + iWkday and 2 + iWkday of its file, joined by '#'.
        String times = line("/Base/marsh0.txt", 1 + today) + "#" + line("/Base/marsh0.txt", 2 + today);
        waitFor("today's times", () -> times.equals(GameCanvasBase.labelTwo));
    }
}
