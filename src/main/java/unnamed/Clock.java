/*
 * Builds the current local time as a zero-padded 24-hour "HH:MM" string and draws it centred
 * horizontally on the shared off-screen buffer graphics; seconds are read separately.
 */
package unnamed;

import java.util.Calendar;

/**
 * Static clock utilities for drawing current time on screen.
 */
public final class Clock {

    /**
     * Get current time as "HH:MM" string.
     */
    public static String currentTimeText() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        String minuteStr = null;
        int hour = now.get(Calendar.HOUR_OF_DAY);
        String hourStr;

        // Zero-padding keeps two digits on each side, so 7:05 becomes "07:05".
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        if (minute < 10) {
            minuteStr = hourStr + ":0" + minute;
        } else {
            minuteStr = hourStr + ":" + minute;
        }
        return minuteStr;
    }

    /**
     * Get current seconds.
     */
    public static int currentSeconds() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.SECOND);
    }

    /**
     * Draw clock time centered horizontally within the given width.
     */
    public static void drawClock(int cornerX, int cornerY, int screenWidth, int screenHeight, int padding) {
        String time = currentTimeText();
        GameCanvasBase.bufferGraphics.setColor(TextMenu.backgroundColor);
        GameCanvasBase.bufferGraphics.setColor(TextMenu.textColor);
        // Centres by halving the leftover width: a 176-pixel width and a 30-pixel string give an x
        // offset of 73.
        int xPos = (screenWidth - GameCanvasBase.bufferGraphics.getFont().stringWidth(time)) / 2;
        // Anchor 20 is TOP|LEFT, so x is the text's left edge and y its top, one pixel below
        // cornerY.
        GameCanvasBase.bufferGraphics.drawString(time, cornerX + xPos, cornerY + 1, 20);
    }

    private Clock() {
    }

}
