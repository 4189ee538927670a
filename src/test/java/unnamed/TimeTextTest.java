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
    }

    @Test
    public void shiftAddsTheMinutesToEachSlotAndCarriesIntoTheHour() {
        assertEquals("08:15; 09:00; 10:02; ", TimeText.shiftTimes("08.05, 08.50, 09.52, ", 10));
    }
}
