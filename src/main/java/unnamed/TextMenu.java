/*
 * Keeps one static menu of up to 51 items (plain text, on/off toggles, bounded numbers, radio
 * groups and centred headings), a selector of up to four sub-items, and a word-wrapped scrolling
 * text box, all drawn into GameCanvasBase.bufferGraphics. initialize must run first to allocate
 * the item slots; then setArea or setRowCount fix the rectangle, the add methods fill items, and
 * draw renders them and sets visibleCount, which moveUp and moveDown use. drawTextBox wraps text
 * via wrapText and paints it, after which scrollTextUp and scrollTextDown repaint it. The list and
 * the text box share scrollOffset, and most loops share the tempIndex field.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextMenu {
  private static final int ITEM_TYPE_TEXT = 1;
  private static final int ITEM_TYPE_TOGGLE = 2;
  private static final int ITEM_TYPE_RANGE = 3;
  private static final int ITEM_TYPE_TOGGLE_GROUP = 4;
  private static final int ITEM_TYPE_CENTERED = 5;

  private static final int TEXT_ALIGN_LEFT = 0;
  private static final int TEXT_ALIGN_CENTER = 1;
  private static final int TEXT_ALIGN_RIGHT = 2;

  /**
   * Number of item slots; allocateItem refuses more, so add calls past 51 are dropped.
   */
  private static final int MAX_LAYOUT_ITEMS = 51;
  private static final int MAX_SUB_ITEMS = 4;

  private static int areaX;
  private static int areaY;
  private static int areaWidth;
  private static int areaHeight;
  private static int titleX;
  private static int titleY;
  private static int titleWidth;
  private static int titleHeight;
  private static int titleAreaX;
  private static int titleAreaY;
  private static int titleAreaWidth;
  /**
   * The area rectangle inset by padding on each side, computed by updateLayout; rows are laid out
   * and clipped inside it.
   */
  private static int innerX;
  private static int innerY;
  private static int innerWidth;
  private static int innerHeight;
  /**
   * First item index shown at the top; the text box also uses it as its first shown line, so
   * drawTextBox resets the list's scroll position.
   */
  private static int scrollOffset;
  /**
   * Selected row counted from the top of the visible page; the item index is selectedRow +
   * scrollOffset.
   */
  private static int selectedRow;
  /**
   * Rows that fit on a page, capped at itemCount; set only by draw.
   */
  private static int visibleCount;
  private static int itemCount;
  private static int subIndex;
  private static int subItemCount;
  private static int padding;
  private static int alignment;
  /**
   * Seconds value when the selected row was last drawn; drawSelected scrolls the selected text
   * only when the clock is exactly 3 seconds past it.
   */
  private static int lastFrame;
  /**
   * Pixels the selected text is shifted left by drawSelected; draw resets it to 0.
   */
  private static int scrollPixel;

  /**
   * Fixed pool of item slots reused between menus; clearItems only resets itemCount, so fields an
   * add method does not set keep the slot's old values.
   */
  private static LayoutState[] items;
  private static LayoutState[] subItems;

  private static int boxX;
  private static int boxY;
  private static int wrapWidth;
  private static int boxHeight;
  private static Vector lineBuffer = new Vector();
  /**
   * Character index while wrapText scans, then the number of wrapped lines.
   */
  private static int lineCount;
  /**
   * Holds up to 101 lines from wrapText; unused entries are empty strings.
   */
  public static String[] wrappedLines;
  private static int visibleLines;
  /**
   * Loop counter shared by many methods; wrapText also keeps the current character code in it and
   * wasClicked its result.
   */
  private static int tempIndex;
  /**
   * Set to 1 to have the text box repainted; cleared after each repaint.
   */
  private static int needsRedraw;

  public static int outlineRed = 0;
  public static int outlineGreen = 0;
  public static int outlineBlue = 255;
  public static int textColor = 0xFFFFFF;
  public static int backgroundColor = 0xFFFFFF;
  public static int spareColor = 0;

  /**
   * When true, drawing and navigation return early and activateItem returns the selected value
   * unchanged.
   */
  private static boolean inactive = false;
  /**
   * Item index selected by the tap before the latest one, or -1 after wasClicked has consumed a
   * match.
   */
  private static int clickIndex;
  /**
   * Item index selected by the latest tap.
   */
  private static int hoverIndex;

  /**
   * Example: an area at (0, 40) sized 200 by 100 with padding 1 gives an inner rectangle at (1,
   * 41) sized 198 by 98.
   */
  private static void updateLayout()
  {
    innerX = areaX + padding;
    innerY = areaY + padding;
    innerWidth = areaWidth - (padding << 1);
    innerHeight = areaHeight - (padding << 1);
  }

  public static void clearItems()
  {
    itemCount = 0;
  }

  /**
   * Builds the row text from the item type. Example: a range item labelled Vol with value 0, min 0
   * and max 10 shows "Vol 0>", only the arrow toward the side it can still move; at 10 it shows
   * "Vol <10". Toggle items show the label with one of two strings from Language.strings.
   */
  private static String buildItemText(int index)
  {
    String text = new String();
    
    switch (items[index].type)
    {
      case ITEM_TYPE_TEXT:
        text = items[index].label;
        break;
      case ITEM_TYPE_TOGGLE:
        if (items[index].value == 0)
          text = items[index].label + ": " + Language.strings.get("33");
        else if (items[index].value == 1)
          text = items[index].label + ": " + Language.strings.get("32");
        break;
      case ITEM_TYPE_RANGE:
        if (items[index].value == items[index].min)
          text = items[index].label + " " + items[index].value + ">";
        else if (items[index].value == items[index].max)
          text = items[index].label + " <" + items[index].value;
        else
          text = items[index].label + " <" + items[index].value + ">";
        break;
      case ITEM_TYPE_TOGGLE_GROUP:
        if (items[index].value == 0)
          text = "( ) " + items[index].label;
        else
          text = "(+) " + items[index].label;
        break;
      case ITEM_TYPE_CENTERED:
        text = items[index].label;
      default:
        break;
    }
    return text;
  }

  /**
   * Adds delta, then clamps into [min, max]; with value 9 and max 10, two increments leave 10.
   */
  private static void adjustValue(int index, int delta)
  {
    items[index].value += delta;
    if (items[index].value < items[index].min)
      items[index].value = items[index].min;

    if (items[index].value > items[index].max)
      items[index].value = items[index].max;
  }

  /**
   * Paints the whole list: background, each visible row, the highlight and scroll bar on the
   * selected row, the outline and, with pointer support, the button strip at menuTop. It also sets
   * visibleCount, so it must run before moveUp or moveDown rely on it.
   */
  public static void draw()
  {
    if (inactive == true)
      return;
    int drawX = 0;
    int rowAlignment = 0;

    // With pointer motion each row is fontHeight + 20 tall; setSelectedIndex, drawSelected and
    // handleClick compute the same pitch and must stay in step with it.
    int rowPitch;
    if (GameScreen.pointerMotionSupported == 1)
      rowPitch = GameCanvasBase.fontHeight + 20;
    else
      rowPitch = GameCanvasBase.fontHeight;

    // Example: innerHeight 98 and pitch 16 give 6 rows; with only 4 items visibleCount becomes 4.
    visibleCount = innerHeight / rowPitch;
    if (itemCount < visibleCount)
      visibleCount = itemCount;

    GameCanvasBase.bufferGraphics.setColor(backgroundColor);
    GameCanvasBase.bufferGraphics.fillRect(areaX, areaY, areaWidth, areaHeight);

    GameCanvasBase.bufferGraphics.setClip(innerX, innerY, innerWidth, innerHeight);

    for (tempIndex = 0; (visibleCount > tempIndex); ++tempIndex)
    {
      String entryText = buildItemText(tempIndex + scrollOffset);

      int textWidth = GameCanvasBase.bufferGraphics.getFont().stringWidth(entryText);

      // Heading rows use an alignment other than the menu's: left and right menus show them
      // centred, a centred menu shows them on the left.
      if (items[tempIndex + scrollOffset].type == ITEM_TYPE_CENTERED)
        switch (alignment)
        {
          case TEXT_ALIGN_LEFT:
            rowAlignment = TEXT_ALIGN_CENTER;
            break;
          case TEXT_ALIGN_CENTER:
            rowAlignment = TEXT_ALIGN_LEFT;
            break;
          case TEXT_ALIGN_RIGHT:
            rowAlignment = TEXT_ALIGN_CENTER;
        }
      else
        rowAlignment = alignment;

      switch (rowAlignment)
      {
        case TEXT_ALIGN_LEFT:
          drawX = 1;
          break;
        case TEXT_ALIGN_CENTER:
          drawX = (innerWidth - textWidth) / 2;
          break;
        case TEXT_ALIGN_RIGHT:
          drawX = innerWidth - textWidth;
      }

      // The scroll bar is drawn only while the selected row is painted, and the clip is then
      // narrowed so later rows do not paint over it.
      if (tempIndex == selectedRow)
      {
        if (itemCount > visibleCount)
        {
          drawGradient(innerX + 1, innerY + tempIndex * rowPitch, innerWidth - ScrollBar.getBarWidth() - 2, rowPitch);
          ScrollBar.setBarBounds(areaX + areaWidth - ScrollBar.getBarWidth(), areaY, areaHeight);
          ScrollBar.drawScrollThumb(scrollOffset, itemCount);
          GameCanvasBase.bufferGraphics.setClip(innerX, innerY, innerWidth - ScrollBar.getBarWidth(), innerHeight);
        }
        else
        {
          drawGradient(innerX + 1, innerY + tempIndex * rowPitch, innerWidth - 2, rowPitch);
        }
        GameCanvasBase.bufferGraphics.setColor(textColor);
      }
      else
      {
        GameCanvasBase.bufferGraphics.setColor(0);
      }
      // Centres the text vertically in the row; pitch 36 and font height 16 give 10 px.
      int spacing = (rowPitch - GameCanvasBase.fontHeight) / 2;
      GameCanvasBase.bufferGraphics.drawString(entryText, innerX + drawX, innerY + tempIndex * rowPitch + spacing, Graphics.TOP | Graphics.LEFT);
      // Every full draw restarts the 3 second wait and the offset used by drawSelected.
      lastFrame = Clock.currentSeconds();
      scrollPixel = 0;

      // Heading rows get a line on each side of the text at the row's mid-height.
      if (items[tempIndex + scrollOffset].type == ITEM_TYPE_CENTERED) {
        GameCanvasBase.bufferGraphics.drawLine(0, innerY + tempIndex * rowPitch + rowPitch / 2, innerX + drawX - 2, innerY + tempIndex * rowPitch + rowPitch / 2);
        GameCanvasBase.bufferGraphics.drawLine(innerX + drawX + textWidth + 1, innerY + tempIndex * rowPitch + rowPitch / 2, innerX + innerWidth, innerY + tempIndex * rowPitch + rowPitch / 2);
      }
    }

    GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);

    GameCanvasBase.bufferGraphics.setColor(outlineRed, outlineGreen, outlineBlue);
    GameCanvasBase.bufferGraphics.drawRect(areaX, areaY, areaWidth, areaHeight);

    // Button strip: up arrow at x 0, left and right buttons after it, down arrow at the right
    // edge, each buttonWidth square.
    if (GameScreen.pointerMotionSupported == 1)
    {
      GameCanvasBase.bufferGraphics.setColor(backgroundColor);
      GameCanvasBase.bufferGraphics.fillRect(0, GameCanvasBase.menuTop, GameCanvasBase.screenWidth, GameScreen.buttonWidth);
      drawDownArrow(GameCanvasBase.screenWidth - GameScreen.buttonWidth, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
      drawUpArrow(0, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);

      // left/right buttons for range items and the sub-item selector
      if ((subItemCount != 0) | (items[selectedRow + scrollOffset].type == ITEM_TYPE_RANGE))
      {
        drawGradient(GameScreen.buttonWidth, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
        GameCanvasBase.bufferGraphics.setColor(backgroundColor);
        // Background-coloured vertical lines, shortest at the left, cut a left-pointing triangle
        // into the gradient; the next loop mirrors this for a right-pointing one.
        for (tempIndex = GameScreen.buttonWidth / 2; tempIndex >= 0; --tempIndex)
          GameCanvasBase.bufferGraphics.drawLine(GameScreen.buttonWidth + GameScreen.buttonWidth - tempIndex - 10, GameCanvasBase.menuTop + tempIndex, GameScreen.buttonWidth + GameScreen.buttonWidth - tempIndex - 10, GameCanvasBase.menuTop + GameScreen.buttonWidth - tempIndex);

        drawGradient(2 * GameScreen.buttonWidth, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
        GameCanvasBase.bufferGraphics.setColor(backgroundColor);
        for (tempIndex = GameScreen.buttonWidth / 2; tempIndex <= GameScreen.buttonWidth; ++tempIndex)
          GameCanvasBase.bufferGraphics.drawLine(2 * GameScreen.buttonWidth + GameScreen.buttonWidth - tempIndex + 10, GameCanvasBase.menuTop + tempIndex, 2 * GameScreen.buttonWidth + GameScreen.buttonWidth - tempIndex + 10, GameCanvasBase.menuTop + GameScreen.buttonWidth - tempIndex);
      }
    }
  }

  public static void setSelectedIndex(int paramInt)
  {
    // Rows per page come from innerHeight and the row pitch, as in draw. An index on the first
    // page is selected without scrolling. A later one scrolls so the last page ends on the last
    // item.
    int rowPitch;
    if (GameScreen.pointerMotionSupported == 1)
      rowPitch = GameCanvasBase.fontHeight + 20;
    else
      rowPitch = GameCanvasBase.fontHeight;
    if (paramInt < innerHeight / rowPitch) {
      selectedRow = paramInt;
      scrollOffset = 0;
    }
    else if (paramInt < itemCount) {
      scrollOffset = paramInt;
      // Example: 5 rows per page, 12 items, index 10. The offset of 10 is clamped to 7 and
      // selectedRow becomes 3. An index at or past itemCount beyond the first page is ignored.
      if (scrollOffset + innerHeight / rowPitch > itemCount)
        scrollOffset = (itemCount - innerHeight / rowPitch);
      selectedRow = (paramInt - scrollOffset);
    }
  }

  /**
   * Moves the selection up one row, scrolling at the top of the page. From the very first item it
   * wraps: the offset becomes itemCount - visibleCount and selectedRow becomes visibleCount, which
   * the decrement below turns into the last row. Example: 12 items with 5 visible give offset 7
   * and row 4, item 11.
   */
  public static void moveUp()
  {
    if (inactive == true)
      return;
    if ((selectedRow == 0) & (scrollOffset == 0)) {
      scrollOffset = (itemCount - visibleCount);
      selectedRow = (itemCount - scrollOffset);
    }if (selectedRow > 0) {
      selectedRow -= 1;
    }
    else if (scrollOffset > 0)
      scrollOffset -= 1;
  }

  /**
   * Moves down one row, scrolling when on the last visible row. On the last item it sets
   * selectedRow to -1 and the offset to 0, so the step below lands on item 0. Relies on
   * visibleCount from the last draw.
   */
  public static void moveDown()
  {
    if (inactive == true)
      return;
    if (scrollOffset + selectedRow == itemCount - 1) {
      selectedRow = -1;
      scrollOffset = 0;
    }
    if (scrollOffset + selectedRow < itemCount - 1)
      if (selectedRow < visibleCount - 1) {
        selectedRow += 1;
      }
      else
        scrollOffset += 1;
  }

  /**
   * Applies the select action and returns the item's value afterwards: toggles flip between 0 and
   * 1, a radio item turns on and clears the others in its group, and other types only return their
   * value.
   */
  public static int activateItem()
  {
    int maxVal;
    if (inactive == true)
      return items[selectedRow + scrollOffset].value;
    switch (items[selectedRow + scrollOffset].type)
    {
      case ITEM_TYPE_TOGGLE:
        switch (items[selectedRow + scrollOffset].value)
        {
          case 0:
            items[selectedRow + scrollOffset].value = 1;
            break;
          case 1:
            items[selectedRow + scrollOffset].value = 0;
        }
        break;
      case ITEM_TYPE_TOGGLE_GROUP:
        // items sharing the same max value form one radio group
        maxVal = items[selectedRow + scrollOffset].max;
        for (int i = 0; (itemCount - 1 >= i); ++i)
          if (items[i].max == maxVal)
            items[i].value = 0;
        items[selectedRow + scrollOffset].value = 1;
        break;
    }
    return items[selectedRow + scrollOffset].value;
  }

  /**
   * Only range items react; adjustValue clamps the result.
   */
  public static void decrementValue()
  {
    if (items[selectedRow + scrollOffset].type == ITEM_TYPE_RANGE)
      adjustValue(selectedRow + scrollOffset, -1);
  }

  public static void incrementValue()
  {
    if (items[selectedRow + scrollOffset].type == ITEM_TYPE_RANGE)
      adjustValue(selectedRow + scrollOffset, 1);
  }

  /**
   * Animates a selected row whose text is at least as wide as the inner area: 3 seconds after the
   * row was last drawn it repaints the row shifted 20 px further left, going back to 0 once the
   * rest fits, then requests a repaint. Returns the selected item index either way.
   */
  public static int drawSelected()
  {
    int fullIndex = selectedRow + scrollOffset;
    int drawX = 0;
    int rowPitch;
    if (GameScreen.pointerMotionSupported == 1)
      rowPitch = GameCanvasBase.fontHeight + 20;
    else
      rowPitch = GameCanvasBase.fontHeight;

    String itemText = buildItemText(fullIndex);
    int itemWidth;
    // Example: text 300 px wide in a 198 px area is shown at offsets 20, 40 and so on up to 120;
    // at 120 only 180 px remain, which fits, so the next step resets to 0.
    if ((itemWidth = GameCanvasBase.bufferGraphics.getFont().stringWidth(itemText)) >= innerWidth) {
      // Requires equality, so a step happens only when this is called during the third second
      // after the last draw; each step then restarts the wait.
      if (lastFrame == Clock.currentSeconds() - 3) {
        GameCanvasBase.bufferGraphics.setColor(backgroundColor);
        GameCanvasBase.bufferGraphics.setClip(innerX, innerY, innerWidth, innerHeight);
        if (itemWidth - scrollPixel >= innerWidth)
          scrollPixel += 20;
        else {
          scrollPixel = 0;
        }
        switch (alignment)
        {
          case TEXT_ALIGN_LEFT:
            drawX = 1;
            break;
          case TEXT_ALIGN_CENTER:
            drawX = (innerWidth - itemWidth) / 2;
            break;
          case TEXT_ALIGN_RIGHT:
            drawX = innerWidth - itemWidth;
        }

        if (itemCount > visibleCount)
        {
          drawGradient(innerX + 1, innerY + (fullIndex - scrollOffset) * rowPitch, innerWidth - ScrollBar.getBarWidth() - 2, rowPitch);
          GameCanvasBase.bufferGraphics.setClip(innerX, innerY, innerWidth - ScrollBar.getBarWidth(), innerHeight);
        }
        else {
          drawGradient(innerX + 1, innerY + (fullIndex - scrollOffset) * rowPitch, innerWidth - 2, rowPitch);
        }
        GameCanvasBase.bufferGraphics.setColor(textColor);

        // The row is placed with the row pitch and centring used by draw.
        GameCanvasBase.bufferGraphics.drawString(itemText, innerX + drawX - scrollPixel, innerY + (fullIndex - scrollOffset) * rowPitch + (rowPitch - GameCanvasBase.fontHeight) / 2, Graphics.TOP | Graphics.LEFT);

        lastFrame = Clock.currentSeconds();

        GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);

        GameCanvasBase.bufferGraphics.setColor(outlineRed, outlineGreen, outlineBlue);
        GameCanvasBase.bufferGraphics.drawRect(areaX, areaY, areaWidth, areaHeight);
        GameCanvasBase.instance.repaint();
      }
    }
    return selectedRow + scrollOffset;
  }

  /**
   * The x argument is not used; the area always starts at x 0. The height is cut so the bottom
   * stops above the menu band, then grows by 1. Example: screen 320, band 20, y 200 and height 150
   * give height 100 and areaHeight 101.
   */
  public static void setArea(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    areaX = 0;
    areaY = paramInt2;
    areaWidth = paramInt3;
    if (paramInt2 + paramInt4 > GameCanvasBase.screenHeight - GameCanvasBase.menuBandHeight) {
      paramInt4 = GameCanvasBase.screenHeight - GameCanvasBase.menuBandHeight - paramInt2;
    }
    areaHeight = (paramInt4 + 1);

    updateLayout();
  }

  public static void setAlignment(int paramInt)
  {
    alignment = paramInt;
  }

  /**
   * Returns the next free slot and counts it, or -1 when all 51 are in use.
   */
  private static int allocateItem()
  {
    int index = 0;
    if (itemCount < MAX_LAYOUT_ITEMS) {
      index = itemCount;
      ++itemCount;
    }
    else index = -1;
    return index;
  }

  /**
   * Sizes the area for the given number of font-height rows plus padding, at least one row, cut to
   * whole rows when it would reach the menu band. Example: font 16, padding 1, areaY 200, screen
   * 320, band 20: 10 rows need 162 px, too much, so the 100 px available hold 6 rows and
   * areaHeight becomes 98.
   */
  public static void setRowCount(int paramInt)
  {
    if (paramInt < 1) {
      paramInt = 1;
    }
    areaHeight = (GameCanvasBase.fontHeight * paramInt + (padding << 1));
    if (areaY + areaHeight > GameCanvasBase.screenHeight - GameCanvasBase.menuBandHeight) {
      paramInt = (areaHeight = GameCanvasBase.screenHeight - GameCanvasBase.menuBandHeight - areaY) / GameCanvasBase.fontHeight;
      areaHeight = (GameCanvasBase.fontHeight * paramInt + (padding << 1));
    }
    updateLayout();
  }

  public static void addTextItem(String paramString, int paramInt)
  {
    int index;
    if ((index = allocateItem()) != -1) {
      items[index].type = ITEM_TYPE_TEXT;
      items[index].label = paramString;
      items[index].itemId = paramInt;
    }
  }

  public static void addToggleItem(String label, int paramInt2, int paramInt3)
  {
    int index;
    if ((index = allocateItem()) != -1) {
      items[index].type = ITEM_TYPE_TOGGLE;
      items[index].label = label;
      // Any nonzero initial state is stored as 1.
      if (paramInt2 != 0)
        items[index].value = 1;
      else {
        items[index].value = 0;
      }
      items[index].itemId = paramInt3;
    }
  }

  /**
   * The value is stored as given; it is clamped only when adjustValue runs.
   */
  public static void addRangeItem(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    int index;
    if ((index = allocateItem()) != -1) {
      items[index].type = ITEM_TYPE_RANGE;
      items[index].label = paramString;
      items[index].value = paramInt1;
      items[index].min = paramInt2;
      items[index].max = paramInt3;
      items[index].itemId = paramInt4;
    }
  }

  /**
   * Out-of-range indices return 0, the same as an item whose id is 0.
   */
  public static int getItemId(int index) {
    if ((index >= 0) & (index < itemCount)) {
      return items[index].itemId;
    }
    return 0;
  }

  public static int getSelectedValue()
  {
    // Returns 0 when the selection does not point at a stored item.
    if ((selectedRow + scrollOffset >= 0) & (selectedRow + scrollOffset < itemCount)) {
      return items[selectedRow + scrollOffset].value;
    }
    return 0;
  }

  // splits text into wrappedLines; '#' forces a line break
  public static void wrapText(String paramString, int paramInt) { lineCount = 0;
    String marker = "#";
    lineBuffer.removeAllElements();
    char markerChar = marker.charAt(0);
    int lastSpace = 0;
    int lastMarker = 0;
    int length = paramString.length();

    String line = "";
    int lineWidth;
    GameCanvasBase.bufferGraphics.getFont().stringWidth(paramString);
    // Clears all 101 slots so lines from an earlier, longer text do not remain.
    for (tempIndex = 0; tempIndex < 101; ) {
      wrappedLines[tempIndex] = "";
      ++tempIndex;
    }
    lineCount = 0;
    // Scans character by character; the width checked is that of the line before the current
    // character, against the width minus the scroll bar and 10 px.
    while (lineCount < length) {
      if ((tempIndex = paramString.charAt(lineCount)) == ' ')
        lastSpace = lineCount;
      lineWidth = GameCanvasBase.bufferGraphics.getFont().stringWidth(line);
      if ((tempIndex == markerChar) | (lineWidth > paramInt - ScrollBar.getBarWidth() - 10)) {
        if (tempIndex == markerChar)
          lastSpace = lastMarker = lineCount;
        if ((lineWidth > paramInt - ScrollBar.getBarWidth() - 10) & (tempIndex != 32)) {
          // Distance back to the last space, the number of characters to move to the next line.
          int lineBreak = lineCount - lastSpace;
          // No space since the last break: the line is cut one character short and stored, and the
          // scan steps back so the cut character starts the next line.
          if (lastMarker == lastSpace) {
            lineBreak = line.length() - 1;
            line = line.substring(0, lineBreak);
            lastSpace = lastMarker = lineCount - 2;

            lineBuffer.addElement(line);
          }
          // Cuts the line just before the last space and rewinds the scan to that space, so the
          // word after it is read again onto the next line.
          if (lastSpace != 0) {
            line = line.substring(0, line.length() - lineBreak);
            lineCount = lastMarker = lastSpace;
          }
        }
        // A breaking space or '#' is dropped rather than copied into a line, and an empty line is
        // never stored, so two '#' in a row give no blank line.
        if (line.length() > 0) {
          lineBuffer.addElement(line);
          line = "";
        }
      } else {
        line = new StringBuffer().append(line).append(String.valueOf((char)tempIndex)).toString();
      }
      ++lineCount;
    }
    if (line.length() > 0) {
      lineBuffer.addElement(line);
    }
    // lineCount switches meaning here to the number of lines.
    lineCount = lineBuffer.size();
    for (tempIndex = 0; lineCount > tempIndex; ++tempIndex)
      wrappedLines[tempIndex] = ((String)lineBuffer.elementAt(tempIndex));
  }

  public static void drawCenteredText(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    wrapWidth = (paramInt3 - 3);
    wrapText(paramString, wrapWidth);
    GameCanvasBase.bufferGraphics.setColor(backgroundColor);

    if (GameCanvasBase.fontHeight >= paramInt4) {
      paramInt4 = GameCanvasBase.fontHeight + 4;
    }
    GameCanvasBase.bufferGraphics.setColor(textColor);
    visibleLines = (paramInt4 / GameCanvasBase.menuBandHeight);
    for (tempIndex = 0; visibleLines >= tempIndex; ++tempIndex) {
      // Example: width 100 and a 60 px line give a 20 px left inset; height 40 with band 20 and a
      // 16 px font give a 2 px top inset.
      int hs = (paramInt3 - GameCanvasBase.bufferGraphics.getFont().stringWidth(wrappedLines[tempIndex])) / 2;
      int vs = (paramInt4 / visibleLines - GameCanvasBase.fontHeight) / 2;
      GameCanvasBase.bufferGraphics.drawString(wrappedLines[tempIndex], paramInt1 + hs, paramInt2 + 1 + tempIndex * GameCanvasBase.menuBandHeight + vs, Graphics.TOP | Graphics.LEFT);
    }
  }

  /**
   * Sets up and paints a scrolling text box: stores the box (always at x 0), wraps the text,
   * resets scrollOffset to 0 and draws the first page. scrollTextUp and scrollTextDown repaint
   * from the stored box and lineCount.
   */
  public static void drawTextBox(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    boxX = 0;
    boxY = paramInt2;
    wrapWidth = paramInt3;
    boxHeight = (paramInt4 + 1);
    wrapText(paramString, wrapWidth);
    scrollOffset = 0;
    needsRedraw = 1;

    if (needsRedraw == 1) {
      GameCanvasBase.bufferGraphics.setColor(backgroundColor);
      GameCanvasBase.bufferGraphics.fillRect(boxX, boxY, wrapWidth, boxHeight);
      visibleLines = (boxHeight / GameCanvasBase.menuBandHeight);
      // The scroll bar appears only when there are more lines than fit; its bounds stay stored in
      // ScrollBar for the scroll methods.
      if (scrollOffset < lineCount - visibleLines) {
        ScrollBar.setBarBounds(boxX + wrapWidth - ScrollBar.getBarWidth() - 1, boxY + 1, boxHeight - 2);
        ScrollBar.drawScrollThumb(scrollOffset, lineCount);
      }
      GameCanvasBase.bufferGraphics.setColor(outlineRed, outlineGreen, outlineBlue);
      GameCanvasBase.bufferGraphics.drawRect(boxX + 1, boxY + 1, wrapWidth - 3, boxHeight - 3);
      GameCanvasBase.bufferGraphics.setColor(0);
      GameCanvasBase.bufferGraphics.setClip(boxX + 1, boxY + 1, wrapWidth - 3, boxHeight - 3);
      // Draws visibleLines + 1 lines so a partial last line shows; the clip trims it.
      for (tempIndex = 0; visibleLines >= tempIndex; ++tempIndex) {
        GameCanvasBase.bufferGraphics.drawString(wrappedLines[(tempIndex + scrollOffset)], boxX + 3, boxY + 1 + tempIndex * GameCanvasBase.menuBandHeight, Graphics.TOP | Graphics.LEFT);
      }
      needsRedraw = 0;
      GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);
    }

    // Arrows appear only for directions that can still scroll.
    if (GameScreen.pointerMotionSupported == 1) {
      if (scrollOffset < lineCount - visibleLines) {
        drawDownArrow(GameCanvasBase.screenWidth - GameScreen.buttonWidth, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
      }
      if (scrollOffset > 0)
        drawUpArrow(0, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
    }
  }

  /**
   * Moves the text box up one line if possible and repaints only when the offset changed; needs an
   * earlier drawTextBox for the box and line count.
   */
  public static void scrollTextUp() {
    if (scrollOffset > 0) {
      scrollOffset -= 1;
      needsRedraw = 1;
    }

    if (needsRedraw == 1) {
      GameCanvasBase.bufferGraphics.setColor(backgroundColor);
      GameCanvasBase.bufferGraphics.fillRect(boxX, boxY, wrapWidth, boxHeight);
      ScrollBar.drawScrollThumb(scrollOffset, lineCount);
      GameCanvasBase.bufferGraphics.setColor(outlineRed, outlineGreen, outlineBlue);
      GameCanvasBase.bufferGraphics.drawRect(boxX + 1, boxY + 1, wrapWidth - 3, boxHeight - 3);
      GameCanvasBase.bufferGraphics.setColor(0);
      GameCanvasBase.bufferGraphics.setClip(boxX + 1, boxY + 1, wrapWidth - 3, boxHeight - 3);
      for (tempIndex = 0; visibleLines >= tempIndex; ++tempIndex) {
        GameCanvasBase.bufferGraphics.drawString(wrappedLines[(tempIndex + scrollOffset)], boxX + 3, boxY + 1 + tempIndex * GameCanvasBase.menuBandHeight, Graphics.TOP | Graphics.LEFT);
      }
      needsRedraw = 0;
      GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);
    }
  
    if (GameScreen.pointerMotionSupported == 1) {
      if (scrollOffset < lineCount - visibleLines) {
        drawDownArrow(GameCanvasBase.screenWidth - GameScreen.buttonWidth, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
      }
      if (scrollOffset > 0)
        drawUpArrow(0, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
    }
  }

  /**
   * Moves down one line while lines remain below the page, that is while scrollOffset < lineCount
   * - visibleLines.
   */
  public static void scrollTextDown()
  {
    if (scrollOffset < lineCount - visibleLines) {
      scrollOffset += 1;
      needsRedraw = 1;
    }

    if (needsRedraw == 1) {
      GameCanvasBase.bufferGraphics.setColor(backgroundColor);
      GameCanvasBase.bufferGraphics.fillRect(boxX, boxY, wrapWidth, boxHeight);
      ScrollBar.drawScrollThumb(scrollOffset, lineCount);
      GameCanvasBase.bufferGraphics.setColor(outlineRed, outlineGreen, outlineBlue);
      GameCanvasBase.bufferGraphics.drawRect(boxX + 1, boxY + 1, wrapWidth - 3, boxHeight - 3);
      GameCanvasBase.bufferGraphics.setColor(0);
      GameCanvasBase.bufferGraphics.setClip(boxX + 1, boxY + 1, wrapWidth - 3, boxHeight - 3);
      for (tempIndex = 0; visibleLines >= tempIndex; ++tempIndex) {
        GameCanvasBase.bufferGraphics.drawString(wrappedLines[(tempIndex + scrollOffset)], boxX + 3, boxY + 1 + tempIndex * GameCanvasBase.menuBandHeight, Graphics.TOP | Graphics.LEFT);
      }
      needsRedraw = 0;
      GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);
    }
    
    if (GameScreen.pointerMotionSupported == 1) {
      if (scrollOffset < lineCount - visibleLines) {
        drawDownArrow(GameCanvasBase.screenWidth - GameScreen.buttonWidth, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
      }
      if (scrollOffset > 0)
        drawUpArrow(0, GameCanvasBase.menuTop, GameScreen.buttonWidth, GameScreen.buttonWidth);
    }
  }

  /**
   * Must run before any other call: allocates 51 item slots, 4 sub-item slots and 101 wrapped-line
   * slots, and resets geometry, counts and tap state.
   */
  public static void initialize()
  {
    lineCount = 0;
    tempIndex = 0;
    wrappedLines = new String[101];
    needsRedraw = 0;
    areaX = 0;
    areaY = 0;
    areaWidth = 0;
    areaHeight = 0;
    innerX = 0;
    innerY = 0;
    innerWidth = 0;
    innerHeight = 0;
    items = new LayoutState[MAX_LAYOUT_ITEMS];
    subItems = new LayoutState[MAX_SUB_ITEMS];
    for (tempIndex = 0; MAX_LAYOUT_ITEMS > tempIndex; ++tempIndex)
    {
      items[tempIndex] = new LayoutState();
    }

    for (tempIndex = 0; MAX_SUB_ITEMS > tempIndex; ++tempIndex)
    {
      subItems[tempIndex] = new LayoutState();
    }

    scrollOffset = 0;
    visibleLines = 0;
    boxX = 0;
    boxY = 0;
    wrapWidth = 0;
    boxHeight = 0;
    // One pixel of inset between the area edge and its rows.
    padding = 1;

    subItemCount = 0;
    itemCount = 0;
    subIndex = 0;
    selectedRow = 0;

    alignment = 0;
    clickIndex = -1;
    hoverIndex = 0;
  }

  /**
   * Turns a tap into a selection: the item is (y - innerY) / rowPitch + scrollOffset. Example:
   * innerY 41, pitch 36 and y 120 give row 2. The previous tap's item is kept in clickIndex for
   * wasClicked, and the row is repainted via drawSelected before a 100 ms pause.
   */
  public static void handleClick(int paramInt1, int paramInt2)
  {
    int rowPitch;
    if (GameScreen.pointerMotionSupported == 1) {
      rowPitch = GameCanvasBase.fontHeight + 20;
    }
    else
    {
      rowPitch = GameCanvasBase.fontHeight;
    }

    // Taps in the rightmost 30 px, the scroll bar side, outside the area's height or below the
    // last item are ignored.
    if ((paramInt1 < areaX) | (paramInt1 > areaX + areaWidth - 30)) {
      return;
    }
    if ((paramInt2 < areaY) | (paramInt2 > areaY + areaHeight) | ((paramInt2 - innerY) / rowPitch + scrollOffset >= itemCount)) {
      return;
    }

    // The old hoverIndex must be saved here, before drawSelected overwrites it.
    clickIndex = hoverIndex;
    setSelectedIndex((paramInt2 - innerY) / rowPitch + scrollOffset);
    hoverIndex = drawSelected();
    try
    {
      Thread.sleep(100L);
    }
    catch (Exception localException)
    {
    }
  }

  // a second tap on the same row counts as a click
  public static int wasClicked()
  {
    // Returns 1 when the last two taps selected the same item, then sets clickIndex to -1 so later
    // calls return 0 until another tap.
    if ((tempIndex = clickIndex == hoverIndex ? 1 : 0) == 1)
      clickIndex = -1;
    return tempIndex;
  }

  /**
   * Parses decimal strings for the outline colour; Integer.parseInt throws NumberFormatException
   * on text that is not a number. The values feed setColor(r, g, b), which expects 0 to 255.
   */
  public static void setColors(String r, String g, String b)
  {
    outlineRed = Integer.parseInt(r);
    outlineGreen = Integer.parseInt(g);
    outlineBlue = Integer.parseInt(b);
  }

  /**
   * Stores the flag that draw, navigation, activateItem and the sub-item methods check.
   */
  public static void setInactive(boolean paramBoolean)
  {
    Image _grey = null;
    inactive = paramBoolean;
    try
    {
      GameCanvasBase.bufferGraphics.drawImage(_grey, areaX, areaY, Graphics.TOP | Graphics.LEFT);
    }
    catch (Exception localException)
    {
    }
  }

  public static boolean isInactive()
  {
    return inactive;
  }

  /**
   * Draws the sub-item selector as "< label >" centred in the title area set by setSubArea. An
   * index of subItemCount or -1 is shown as the first or last entry without changing subIndex.
   */
  public static void drawSubItem()
  {
    if (inactive == true)
      return;
    int drawX = 0;

    drawGradient(titleAreaX, titleAreaY, titleAreaWidth, titleHeight);
    int spacing = (titleHeight - GameCanvasBase.fontHeight) / 2;
    int itemIndex;
    if ((itemIndex = subIndex) == subItemCount) {
      itemIndex = 0;
    }
    if (itemIndex < 0) {
      itemIndex = subItemCount - 1;
    }
    String subItemText = "< " + subItems[itemIndex].label + " >";
    int textWidth = GameCanvasBase.bufferGraphics.getFont().stringWidth(subItemText);
    drawX = (titleWidth - textWidth) / 2;

    GameCanvasBase.bufferGraphics.setColor(textColor);

    GameCanvasBase.bufferGraphics.drawString(subItemText, titleX + drawX, titleY + spacing, Graphics.TOP | Graphics.LEFT);

    GameCanvasBase.bufferGraphics.setClip(0, 0, GameCanvasBase.screenWidth, GameCanvasBase.screenHeight);
  }

  /**
   * Steps back with wrap-around. Example: with 3 entries, 0 becomes 3, then 2.
   */
  public static void prevSubItem()
  {
    if (inactive == true)
      return;
    if (subIndex == 0) {
      subIndex = subItemCount;
    }
    if (subIndex > 0) {
      subIndex -= 1;
    }
  }

  /**
   * Steps forward with wrap-around: with 3 entries, 2 becomes -1, then 0.
   */
  public static void nextSubItem()
  {
    if (inactive == true)
      return;
    if (subIndex == subItemCount - 1) {
      subIndex = -1;
    }
    if (subIndex < subItemCount - 1)
      subIndex += 1;
  }

  /**
   * Only the width is used; the title bar sits at (0, 0), one menuBandHeight tall, with text inset
   * by padding.
   */
  public static void setSubArea(int paramInt1, int paramInt2, int paramInt3)
  {
    titleAreaX = 0;
    titleAreaY = 0;
    titleAreaWidth = paramInt3;
    titleHeight = GameCanvasBase.menuBandHeight;

    titleX = (titleAreaX + padding);
    titleY = (titleAreaY + padding);
    titleWidth = (titleAreaWidth - (padding << 1));
  }

  /**
   * Adds up to 4 entries; further calls are ignored.
   */
  public static void addSubItem(String paramString, int paramInt)
  {
    int index = 0;
    if (subItemCount < MAX_SUB_ITEMS) {
      index = subItemCount;
      ++subItemCount;
    }
    else {
      index = -1;
    }
    if (index != -1) {
      subItems[index].type = ITEM_TYPE_TEXT;
      subItems[index].label = paramString;
      subItems[index].itemId = paramInt;
    }
  }

  public static int getSubIndex()
  {
    return subIndex;
  }

  /**
   * Indices at or past subItemCount are ignored.
   */
  public static void setSubIndex(int paramInt)
  {
    if (paramInt < subItemCount)
      subIndex = paramInt;
  }

  public static void clearSubItems()
  {
    subItemCount = 0;
  }

  /**
   * Fills a band with the outline colour scaled by j / height, drawing row j for j from height/2
   * to height - 1 and its mirror at height - j, so the middle is at half strength and the edges
   * near full. Example: height 20 gives rows 10 to 19 below and 10 to 1 above; row 0 is left
   * untouched.
   */
  public static void drawGradient(int drawX, int drawY, int paramInt3, int paramInt4)
  {
    for (int j = paramInt4 / 2; j < paramInt4; ++j) {
      GameCanvasBase.bufferGraphics.setColor(outlineRed * j / paramInt4, outlineGreen * j / paramInt4, outlineBlue * j / paramInt4);
      GameCanvasBase.bufferGraphics.drawLine(drawX, drawY + j, drawX + paramInt3, drawY + j);
      GameCanvasBase.bufferGraphics.drawLine(drawX, drawY + paramInt4 - j, drawX + paramInt3, drawY + paramInt4 - j);
    }
  }

  /**
   * Paints a gradient button with a background-coloured triangle pointing down; on a square button
   * its tip is 10 px below the middle.
   */
  private static void drawDownArrow(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    drawGradient(paramInt1, paramInt2, paramInt3, paramInt4);
    GameCanvasBase.bufferGraphics.setColor(backgroundColor);
    for (tempIndex = paramInt4 / 2; tempIndex <= paramInt4; ++tempIndex)
      GameCanvasBase.bufferGraphics.drawLine(paramInt1 + tempIndex, paramInt2 + paramInt4 - tempIndex + 10, paramInt1 + paramInt3 - tempIndex, paramInt2 + paramInt4 - tempIndex + 10);
  }

  /**
   * Same with the triangle pointing up; the x argument is not used, so the button is always drawn
   * at the left edge.
   */
  private static void drawUpArrow(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    drawGradient(0, paramInt2, paramInt3, paramInt4);
    GameCanvasBase.bufferGraphics.setColor(backgroundColor);
    for (tempIndex = paramInt4 / 2; tempIndex >= 0; --tempIndex)
      GameCanvasBase.bufferGraphics.drawLine(0 + tempIndex, paramInt2 + paramInt4 - tempIndex - 10, paramInt3 + 0 - tempIndex, paramInt2 + paramInt4 - tempIndex - 10);
  }

  private TextMenu()
  {
  }

}
