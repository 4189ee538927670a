/*
 * Draws a vertical scroll bar into GameCanvasBase.bufferGraphics whose thumb size and position
 * reflect how much of a list is visible. Callers first store the rectangle with setBarBounds, then
 * call drawScrollThumb, which reads those stored bounds; the bounds persist between calls.
 */
package unnamed;

public final class ScrollBar
{
  private static int barX = 0;
  private static int barY = 0;
  private static int barHeight = 0;
  /**
   * Starts at 5 px and becomes 10 when pointer motion is supported; nothing sets it back.
   */
  private static int barWidth = 5;

  public static void setBarBounds(int x, int y, int height)
  {
    barX = x;
    barY = y;
    barHeight = height;
    if (GameScreen.pointerMotionSupported == 1)
      barWidth = 10;
  }

  public static void drawScrollThumb(int offset, int total)
  {
    int visibleRows = barHeight / GameCanvasBase.menuBandHeight;
    // Nothing is drawn when all rows fit; this also keeps total - visibleRows at 1 or more for the
    // divisions below.
    if (total > visibleRows)
    {
      GameCanvasBase.bufferGraphics.setColor(13158600);
      GameCanvasBase.bufferGraphics.fillRect(barX, barY, barWidth, barHeight);
      GameCanvasBase.bufferGraphics.setColor(TextMenu.outlineRed, TextMenu.outlineGreen, TextMenu.outlineBlue);
      // Example: barHeight 100, total 20 and 5 visible rows give 100 - 100*15/20 = 25 px; the
      // thumb top moves from 0 to 75 px as offset goes from 0 to 15.
      int thumbHeight = barHeight - barHeight * (total - visibleRows) / total;

      GameCanvasBase.bufferGraphics.setClip(barX, barY, barWidth, barHeight);
      for (int i = barWidth / 2; i < barWidth; ++i) {
        GameCanvasBase.bufferGraphics.setColor(TextMenu.outlineRed * i / barWidth, TextMenu.outlineGreen * i / barWidth, TextMenu.outlineBlue * i / barWidth);

        GameCanvasBase.bufferGraphics.drawLine(barX - 1 + i, (barHeight - thumbHeight) * offset / (total - visibleRows) + barY + 2, barX - 1 + i, (barHeight - thumbHeight) * offset / (total - visibleRows) + barY + thumbHeight);

        GameCanvasBase.bufferGraphics.drawLine(barX + barWidth - i, (barHeight - thumbHeight) * offset / (total - visibleRows) + barY + 2, barX + barWidth - i, (barHeight - thumbHeight) * offset / (total - visibleRows) + barY + thumbHeight);
      }
      GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);
    }
  }

  public static int getBarWidth()
  {
    if (GameScreen.pointerMotionSupported == 1)
      barWidth = 10;
    return barWidth;
  }

  private ScrollBar()
  {
  }
}
