/*
 * Takes bus route 0's first direction to its five stops and picks the third stop. Each arrival
 * shown, less the 7 minutes to reach that stop, must be a departure in today's timetable line. The
 * first arrival must fall in the hour of now less 7 minutes. With the clock moved to 2 at night,
 * the same stop shows that nothing was found.
 */
package Brivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

import unnamed.GameCanvasBase;

public class ArrivalsTest {

    /** Sets the default time zone so that the local hour is the one given. */
    private static void localHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Java's % keeps the sign, so adding 36 before the second % makes the remainder
        // non-negative, and subtracting 12 keeps the offset within -12 to 11 hours. For example,
        // wanted 12 with UTC at 15 gives (-3 + 36) % 24 - 12 = -3 hours.
        TimeZone.setDefault(new SimpleTimeZone((((hour - utcHour) % 24 + 36) % 24 - 12) * 3600000, "test"));
    }

    private static int hourMinutesAgo(int minutes) {
        Calendar then = Calendar.getInstance();
        then.add(Calendar.MINUTE, -minutes);
        return then.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void aStopShowsTheNextDeparturesShiftedByTheMinutesToIt() throws Exception {
        localHour(12);
        start();
        openBusRoute(0);
        choose(2);
        waitFor("the directions", () -> ids().equals("0,1,2,3"));
        choose(0);
        waitFor("the five stops", () -> ids().equals("0,1,2,3,4,50"));
        assertEquals(line("/Base/avtob0.txt", 15).split("#")[2], label(2));

        // The hour is taken before and after the arrivals appear, so the first-arrival check still
        // holds if the hour turns during the wait.
        int before = hourMinutesAgo(7);
        choose(2);
        waitFor("the arrivals", () -> GameCanvasBase.labelTwo.matches("(\\d\\d:\\d\\d; )+"));
        int after = hourMinutesAgo(7);

        // /avtob1.txt line 1 is "0003040605": the third stop is 0 + 3 + 4 minutes from the first.
        assertEquals("000304", line("/avtob1.txt", 1).substring(0, 6));
        String departures = line("/Base/avtob0.txt", 2 + GameCanvasBase.iWkday);
        String[] shown = GameCanvasBase.labelTwo.split("; ");
        for (String time : shown) {
            // Each shown time is taken back 7 minutes and written as hh.mm, the timetable's form.
            // For example, 12:17 is 737 minutes, less 7 is 730, which gives 12.10.
            int minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) - 7;
            assertTrue(time, departures.contains(String.format("%02d.%02d", minutes / 60, minutes % 60)));
        }
        int first = Integer.parseInt(shown[0].substring(0, 2)) * 60 + Integer.parseInt(shown[0].substring(3)) - 7;
        assertTrue(shown[0], first / 60 == before || first / 60 == after);

        localHour(2);
        press(POUND);
        waitFor("the five stops", () -> ids().equals("0,1,2,3,4,50"));
        press(FIRE);
        waitFor("no departures at night", () -> "не найдено".equals(GameCanvasBase.labelTwo));
    }
}
