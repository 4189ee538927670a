package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeTextTest {

    private static final String TIMES = "07.40, 07.55, 08.05, 08.20, 08.35, 09.00, 09.30, 10.00, ";

    @Test
    public void cropStartsAtTheTargetHoursTensOfMinutesAfterTheOffsetIsTakenOff() {
        // 08:10 less 15 minutes borrows an hour: 07:55, so the text starts at "07.5".
        assertEquals(TIMES.substring(7), TimeText.cropAroundTime(TIMES, "08:10", 15));
        assertEquals(TIMES.substring(28), TimeText.cropAroundTime(TIMES, "08:33", 0));
        // No "08.5": the hour's first time starts it. The crop reaches the end and keeps its last slot.
        assertEquals(TIMES.substring(14), TimeText.cropAroundTime(TIMES, "08:55", 0));
        assertEquals("08:10; 08:25; 08:40; 09:05; 09:35; 10:05; ", TimeText.shiftTimes(TimeText.cropAroundTime(TIMES, "08:55", 0), 5));
        // 11:55 has no hour in the text.
        assertEquals("", TimeText.cropAroundTime(TIMES, "12:00", 5));
        // Nor has a text whose last character, after a space, is the hour's first digit.
        assertEquals("", TimeText.cropAroundTime("07.40, 0", "08:10", 0));
        // Later in a long text the crop is the same window: 76 characters from the match.
        String day = "06.00, 06.30, 07.00, 07.30, 08.00, 08.30, 09.00, 09.30, 10.00, 10.30, "
                + "11.00, 11.30, 12.00, 12.30, 13.00, 13.30, 14.00, 14.30, 15.00, 15.30, ";
        assertEquals(day.substring(35, 111), TimeText.cropAroundTime(day, "08:30", 0));
    }

    @Test
    public void shiftAddsTheMinutesToEachSlotAndCarriesIntoTheHour() {
        assertEquals("08:15; 09:00; 10:02; ", TimeText.shiftTimes("08.05, 08.50, 09.52, ", 10));
    }
}
