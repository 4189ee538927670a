package unnamed;

/**
 * Handles time manipulation for schedule text.
 * Crops text around a target time, shifts times by minutes.
 */
public final class TimeText {
    /**
     * Shared scratch fields reused by both methods, so calls must not overlap.
     */
    private static int lastIndex;
    private static int start;
    private static int end;
    private static String[] times;
    private static int[] offsets;

    static {
        lastIndex = 0;
        times = new String[20];
        offsets = new int[20];
    }

    /**
     * Crop the text to the part around the desired time.
     * targetTime format starts with "HH:MM".
     * minuteOffset: minutes before target to start from.
     */
    public static String cropAroundTime(String text, String targetTime, int minuteOffset) {
        String result = "";
        lastIndex = text.length() - 1;

        // Text exactly 19 characters long skips the search and yields an empty string.
        if (lastIndex != 18) {
            // subtract offset from target time
            int hour = Integer.parseInt(targetTime.substring(0, 2));
            // Borrows one hour: target 08:10 with offset 15 gives 10+60-15=55, so 07:55, while
            // 08:30 gives 75, so 08:15, and 00:10 gives 23:55. Assumes an offset from 0 to 60.
            int minute = Integer.parseInt(targetTime.substring(3, 5)) + 60 - minuteOffset;

            if (minute < 60) {
                hour = (hour + 23) % 24;
            } else {
                minute -= 60;
            }

            // format hour
            if (hour < 10) {
                targetTime = "0" + hour;
            } else {
                targetTime = "" + hour;
            }

            // format time string
            if (minute < 10) {
                targetTime += ":0" + minute;
            } else {
                targetTime += ":" + minute;
            }

            // separator between hour and minute in the text
            start = 0;
            times[0] = ".";

            // find target time in text
            boolean found = false;
            for (int i = 0; i <= lastIndex; i++) {
                // A match must start the text or follow a space, and is checked on the hour digits
                // only.
                if (i == 0 || text.charAt(i - 1) == ' ') {
                    if (i < lastIndex && text.charAt(i) == targetTime.charAt(0) &&
                        text.charAt(i + 1) == targetTime.charAt(1)) {
                        // got it
                        start = i;
                        // if near end, don't go past end
                        end = start + 140;
                        if (end > lastIndex + 1) {
                            end = lastIndex + 1;
                        }
                        int next = start + 3;
                        // look for the target hour followed by '.' and the first minute digit
                        while (next < lastIndex) {
                            // Narrows to the first 'HH.M' pattern, matching one minute digit:
                            // 07:55 matches '07.5'.
                            if (text.charAt(next - 3) == targetTime.charAt(0) &&
                                text.charAt(next - 2) == targetTime.charAt(1) &&
                                text.charAt(next - 1) == times[0].charAt(0) &&
                                text.charAt(next) == targetTime.charAt(3)) {
                                // found it
                                start = next - 3;
                                // if near end, don't go past end
                                end = next + 73;
                                if (end > lastIndex + 1) {
                                    end = lastIndex + 1;
                                }
                                break;
                            }
                            next++;
                        }
                        result = text.substring(start, end);
                        found = true;
                        break;
                    }
                }
                // Reaching the last character without a match yields an empty result, so text
                // comes back whole only when the loop never runs.
                if (i == lastIndex) {
                    result = "";
                    found = true;
                }
            }
            if (!found) {
                // empty text, nothing to search
                result = text;
            }
        }
        return result;
    }

    /**
     * Shift all times in text by minuteOffset minutes.
     */
    public static String shiftTimes(String text, int minuteOffset) {
        String result = "";
        // Entries are fixed 7-character slots: two hour digits, a separator, two minute digits and
        // two more characters. 21 characters give 3 entries, at most 19.
        start = text.length() / 7;
        end = 0;
        if (start >= 20) {
            start = 19;
        }
        for (int i = 0; i < start; i++) {
            times[i] = text.substring(end + 3, end + 5);
            // Assumes the shifted minute stays below 120 so one carry is enough: 08:50 plus 15
            // gives 65, printed as 09:05.
            offsets[i] = Integer.parseInt(times[i]) + minuteOffset;
            times[i] = text.substring(end, end + 2);
            end += 7;
        }
        for (int i = 0; i < start; i++) {
            if (offsets[i] < 60) {
                if (offsets[i] < 10) {
                    result += times[i] + ":0" + offsets[i] + "; ";
                } else {
                    result += times[i] + ":" + offsets[i] + "; ";
                }
            } else {
                offsets[i] -= 60;
                // lastIndex is reused here as scratch for the carried hour, 23 carrying to 00.
                lastIndex = (Integer.parseInt(times[i]) + 1) % 24;
                if (lastIndex < 10) {
                    times[i] = "0" + lastIndex;
                } else {
                    times[i] = String.valueOf(lastIndex);
                }
                if (offsets[i] < 10) {
                    result += times[i] + ":0" + offsets[i] + "; ";
                } else {
                    result += times[i] + ":" + offsets[i] + "; ";
                }
            }
        }
        return result;
    }

    private TimeText() {
    }

}
