/*
 * Turns automatic weekday off in the settings. A direction of bus route 0 then asks for a day
 * first, with the day labels read from the route file. Choosing the third day shows its title and
 * times. The route text's menu must lead to the same day menu.
 */
package Brivalio;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;

public class DayMenuTest {

    @Test
    public void withoutAutomaticWeekdayADirectionAsksForTheDayFirst() throws Exception {
        start();
        choose(5);
        waitFor("the settings", () -> ids().equals("0,3,4,2,5,1"));
        choose(3);
        // Fire on the fourth settings item turns automatic weekday from its first-start value of 1
        // to 0.
        assertEquals(0, GameCanvasBase.autoWeekday);
        press(POUND);
        openBusRoute(0);

        choose(1);
        waitFor("the days", () -> ids().equals("0,1,5,2,4,3"));
        assertEquals(line("/Base/avtob0.txt", 9), label(0));
        assertEquals(line("/Base/avtob0.txt", 11), label(1));
        assertEquals(line("/Base/avtob0.txt", 13), label(2));
        choose(2);
        // A day's text is its title line and the next resource line, joined by '#'.
        String sunday = line("/Base/avtob0.txt", 13) + "#" + line("/Base/avtob0.txt", 14);
        waitFor("Sunday's times", () -> sunday.equals(GameCanvasBase.labelTwo));

        // The route text's menu opens a direction the same way.
        press(POUND);
        waitFor("the route menu", () -> ids().equals("0,1,2,3,4"));
        choose(3);
        press(STAR);
        waitFor("the route text's menu", () -> ids().equals("0,1,2,3"));
        choose(0);
        waitFor("the days", () -> ids().equals("0,1,5,2,4,3"));
    }
}
