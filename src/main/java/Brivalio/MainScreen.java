/*
 * Runs the settings menu, stores its choices in a record store, and computes the weekday variant
 * that ChapterViewer reads from iWkday. showMainMenu lists entries for background colour, the
 * delay maxValue, font size, the autoWeekday toggle, language and return. Key actions 2 and 5 step
 * the two range entries at once. Confirming an entry opens the colour or language submenu, flips
 * autoWeekday, or saves and leaves. The colour goes to record 1 and the other settings are packed
 * into record 4 by saveSelection. Toggling autoWeekday calls initWeekday, so iWkday follows the
 * new mode.
 */
package Brivalio;

import java.util.Calendar;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import unnamed.GameCanvasBase;
import unnamed.GameScreen;
import unnamed.Language;
import unnamed.RecordStoreHelper;
import unnamed.TextMenu;

public final class MainScreen extends GameCanvasBase{
  /**
   * Reassigned by each openStore call in this file and closed right after that call's write.
   */
  public static RecordStore recordStore;
  /**
   * The language index picked in the language submenu. It equals the item id (0 or 1 here) and is
   * written at the end of record 4.
   */
  public static int selectedSlot;

public static void showMainMenu() {
  TextMenu.setAlignment(1);
  TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
  TextMenu.drawCenteredText(Language.strings.get("8"), 0, 0, screenWidth, menuBandHeight, 0);

  TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
  TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
  TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

  TextMenu.clearItems();
  TextMenu.setAlignment(0);
  TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - menuBandHeight * 2);

  TextMenu.addTextItem(Language.strings.get("14"), 0);
  // Range id 3 shows maxValue as steps of 10 above 50 on a 0 to 10 scale, so the delay spans 50 to
  // 150. For example, 80 shows as 3, and integer division would show 85 as 3 too.
  TextMenu.addRangeItem(Language.strings.get("13"), (maxValue - 50) / 10, 0, 10, 3);

  // fontSize là Font.SIZE_* kiểu 8/0/16, cần map sang rangeItem index trong [1..3].
  int currentValueIndex = 0; // 1=SMALL, 2=MEDIUM, 3=LARGE
  if (fontSize == Font.SIZE_SMALL) {
    currentValueIndex = 1;
  } else if (fontSize == Font.SIZE_MEDIUM) {
    currentValueIndex = 2;
  } else if (fontSize == Font.SIZE_LARGE) {
    currentValueIndex = 3;
  }
  TextMenu.addRangeItem(Language.strings.get("12"), currentValueIndex, 1, 3, 4);
  // Id 2 is the toggle whose new value is copied back into autoWeekday when it is confirmed.
  TextMenu.addToggleItem(Language.strings.get("11"), autoWeekday, 2);

  TextMenu.addTextItem(Language.strings.get("15"), 5);
  TextMenu.addTextItem(Language.strings.get("10"), 1);

  TextMenu.setSelectedIndex(0);

  keyAction = 0;
  TextMenu.draw();
  instance.repaint();

  while (true) {
    // spareA holds the id of the highlighted item, and that id decides which setting key actions 2
    // and 5 change.
    spareA = TextMenu.getItemId(spareA = TextMenu.drawSelected());

    // Key code 2 raises the selected item's value and key code 5 lowers it. Resetting keyAction
    // afterwards keeps one press to one step.
    if (keyAction == 2) {
      TextMenu.incrementValue();
      TextMenu.draw();
      instance.repaint();

      if (spareA == 3) {
        maxValue = TextMenu.getSelectedValue();
        // The range step turns back into the delay, so step 4 gives 50 + 10 * 4 = 90.
        maxValue = 50 + 10 * maxValue;
      }

      if (spareA == 4) {
        switch (TextMenu.getSelectedValue()) {
          case 1:
            fontSize = Font.SIZE_SMALL;
            break;
          case 2:
            fontSize = Font.SIZE_MEDIUM;
            break;
          case 3:
            fontSize = Font.SIZE_LARGE;
            break;
          default:
            break;
        }
        // A new size rebuilds the buffer font and the band height. With a font height of 14, the
        // band becomes 34 when pointer motion is supported and 16 otherwise. The menu already
        // drawn keeps its old layout, and the new height is used the next time a screen draws its
        // bands.
        bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, fontSize));
        fontHeight = bufferGraphics.getFont().getHeight();
        if (GameScreen.pointerMotionSupported == 1) {
          menuBandHeight = fontHeight + 20;
        } else {
          menuBandHeight = fontHeight + 2;
        }

      }

      keyAction = 0;

    }

    if (keyAction == 5) {
      // This mirrors the branch above but steps down, so one press takes a delay of 90 back to 80.
      TextMenu.decrementValue();
      TextMenu.draw();
      instance.repaint();

      if (spareA == 3) {
        maxValue = TextMenu.getSelectedValue();
        maxValue = 50 + 10 * maxValue;
      }

      if (spareA == 4) {
        switch (TextMenu.getSelectedValue()) {
          case 1:
            fontSize = Font.SIZE_SMALL;
            break;
          case 2:
            fontSize = Font.SIZE_MEDIUM;
            break;
          case 3:
            fontSize = Font.SIZE_LARGE;
            break;
          default:
            break;
        }
        bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, fontSize));
        fontHeight = bufferGraphics.getFont().getHeight();
        if (GameScreen.pointerMotionSupported == 1) {
          menuBandHeight = fontHeight + 20;
        } else {
          menuBandHeight = fontHeight + 2;
        }

      }

      keyAction = 0;

    }

    if (keyHeld == 6) {
      TextMenu.moveDown();
      TextMenu.draw();
      instance.repaint();
    }
    if (keyHeld == 1) {
      TextMenu.moveUp();
      TextMenu.draw();
      instance.repaint();
    }

   // Confirming acts by item id. Ids 3 and 4 fall to default and do nothing, so the two ranges
   // change only through key actions 2 and 5.
   if (keyAction == 8 | keyAction == 42 | TextMenu.wasClicked() == 1) {
    switch (spareA) {
      case 0: // Cài đặt MÀU SẮC NỀN
        // The colour submenu redraws the whole screen in place and runs its own loop, which calls
        // showMainMenu again on a choice or on key action 35.
        TextMenu.setAlignment(1);
        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("14"), 0, 0, screenWidth, menuBandHeight, 0);

        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        TextMenu.drawCenteredText(Language.strings.get("20"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

        TextMenu.clearItems();
        TextMenu.setAlignment(0);
        TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - menuBandHeight * 2);

        TextMenu.addTextItem(Language.strings.get("16"), 0);
        TextMenu.addTextItem(Language.strings.get("17"), 1);
        TextMenu.addTextItem(Language.strings.get("18"), 2);
        TextMenu.addTextItem(Language.strings.get("19"), 3);

        TextMenu.setSelectedIndex(0);

        keyAction = 0;
        TextMenu.draw();
        instance.repaint();

        while (true) {
          spareA = TextMenu.getItemId(spareA = TextMenu.drawSelected());

          if (keyHeld == 6) {
            TextMenu.moveDown();
            TextMenu.draw();
            instance.repaint();
          }
          if (keyHeld == 1) {
            TextMenu.moveUp();
            TextMenu.draw();
            instance.repaint();
          }

          if (keyAction == 8 | keyAction == 42 | TextMenu.wasClicked() == 1) {
            // Each colour is a nine-character string that is split below into three
            // three-character parts.
            if (spareA == 0) {
              // Màu sắc MẶC ĐỊNH
              TextMenu.wrappedLines[1] = "128172255";
            } else if (spareA == 1) {
              // MÀU HỒNG
              TextMenu.wrappedLines[1] = "255120240";
            } else if (spareA == 2) {
              // MÀU XANH
              TextMenu.wrappedLines[1] = "000204000";
            } else if (spareA == 3) {
              // MÀU CAM ĐẬM
              TextMenu.wrappedLines[1] = "255153000";
            }

            // The colour is written to record 1 and read back before it is applied, so setColors
            // gets the stored text as characters 0 to 3, 3 to 6 and 6 to 9.
            recordStore = RecordStoreHelper.openStore("yargortra");
            RecordStoreHelper.updateRecord(recordStore, TextMenu.wrappedLines[1], 1);
            TextMenu.wrappedLines[1] = RecordStoreHelper.readRecord(recordStore, 1);
            TextMenu.setColors(TextMenu.wrappedLines[1].substring(0, 3), TextMenu.wrappedLines[1].substring(3, 6), TextMenu.wrappedLines[1].substring(6, 9));
            RecordStoreHelper.closeStore(recordStore);

            // showMainMenu is called again to rebuild the settings menu from its start.
            showMainMenu();

          }

          if (keyAction == 35) {
            showMainMenu();
          }

          if (GameScreen.pointerHeld == 1) {
            GameScreen.processInput();
          }

          try {
            Thread.sleep(maxValue);
          }
          catch (InterruptedException e) {
          }
        }

      case 1:
        // Id 1 writes record 4 with the current delay, font, toggle and language before handing
        // control to Launcher.runMenuLoop.
        saveSelection();
        Launcher.runMenuLoop();
        break;

      case 2:
        // Clearing keyAction first stops the same confirm from flipping the toggle again on the
        // next pass.
        keyAction = 0;
        // Toggling autoWeekday changes how the weekday is derived, so iWkday is recomputed at once.
        autoWeekday = TextMenu.activateItem();
        TextMenu.draw();
        instance.repaint();

        initWeekday();

        break;

      case 5: // Cấu hình ngôn ngữ
        TextMenu.setAlignment(1);
        TextMenu.drawGradient(0, 0, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("15"), 0, 0, screenWidth, menuBandHeight, 0);

        TextMenu.drawGradient(0, menuTop - menuBandHeight, screenWidth, menuBandHeight);
        TextMenu.drawCenteredText(Language.strings.get("10"), screenWidth - screenWidth / 3, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);
        TextMenu.drawCenteredText(Language.strings.get("2"), 0, menuTop - menuBandHeight, screenWidth / 3, menuBandHeight, 0);

        TextMenu.clearItems();
        TextMenu.setAlignment(0);
        TextMenu.setArea(0, menuBandHeight, screenWidth, menuTop - menuBandHeight * 2);

        // Language items use their id as the index passed to Language.setLanguage, and the return
        // item uses id 50 so it cannot be taken for a language.
        TextMenu.addTextItem(Language.strings.get("28"), 0);
        TextMenu.addTextItem(Language.strings.get("29"), 1);
        //nếu ngôn ngữ thêm mới ở đây

        TextMenu.addTextItem(Language.strings.get("10"), 50);
        TextMenu.setSelectedIndex(0);
        keyAction = 0;
        TextMenu.draw();
        instance.repaint();

        while (true) {
          spareA = TextMenu.getItemId(spareA = TextMenu.drawSelected());
          if (keyHeld == 6) {
            TextMenu.moveDown();
            TextMenu.draw();
            instance.repaint();
          }
          if (keyHeld == 1) {
            TextMenu.moveUp();
            TextMenu.draw();
            instance.repaint();
          }
          if (keyAction == 8 | keyAction == 42 | TextMenu.wasClicked() == 1) {
            if (spareA == 50) {
              showMainMenu();
            } else {
              // selectedSlot is set in the same call, so saveSelection writes the new language
              // into record 4.
              Language.setLanguage((selectedSlot = spareA));
              saveSelection();

              showMainMenu();

            }
          }
          if (keyAction == 35) {
            showMainMenu();
          }
          if (GameScreen.pointerHeld == 1) {
            GameScreen.processInput();
          }

          try {
            Thread.sleep(maxValue);
          }
          catch (InterruptedException e) {
          }
        }
      default:
        break;
    }
  }

  // Key action 35 saves and leaves exactly as confirming id 1 does.
  if (keyAction == 35) {
    saveSelection();

    Launcher.runMenuLoop();
  }

  if (GameScreen.pointerHeld == 1) {
    GameScreen.processInput();
  }

  try {
    // The delay setting also paces this loop. At maxValue 50 it polls about 20 times a second, and
    // at 150 about 6 or 7 times.
    Thread.sleep(maxValue);
  }
  catch (InterruptedException e) {
  }
}
  }

  /**
   * Packs record 4 as autoWeekday, then maxValue padded to three digits, fontSize padded to two,
   * then selectedSlot unpadded. For example, autoWeekday 1, maxValue 80, fontSize 8 and slot 0
   * give "1" + "080" + "08" + "0" = "1080080".
   */
  private static void saveSelection() {
    TextMenu.wrappedLines[4] = "";
    // A maxValue below 100 gets a leading zero, so 50 to 99 become "050" to "099" and match the
    // three characters of 100 to 150.
    if (maxValue < 100) {
      TextMenu.wrappedLines[4] = new StringBuffer().append("").append(autoWeekday).append("0").append(maxValue).toString();
    } else {
      TextMenu.wrappedLines[4] = new StringBuffer().append("").append(autoWeekday).append(maxValue).toString();
    }
    // Font.SIZE_MEDIUM is 0 and is written as "00", while SIZE_LARGE is 16 and needs no padding.
    if (fontSize < 10) {
      TextMenu.wrappedLines[4] = new StringBuffer().append(TextMenu.wrappedLines[4]).append("0").append(fontSize).append(selectedSlot).toString();
    } else {
      TextMenu.wrappedLines[4] = new StringBuffer().append(TextMenu.wrappedLines[4]).append(fontSize).append(selectedSlot).toString();
    }
    recordStore = RecordStoreHelper.openStore("yargortra");
    RecordStoreHelper.updateRecord(recordStore, TextMenu.wrappedLines[4], 4);
    RecordStoreHelper.closeStore(recordStore);
  }

  /**
   * Stores Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday. With autoWeekday 1 it is
   * mapped to a variant number: Saturday 3, Sunday 5, any other day 1. Otherwise the raw day
   * stays.
   */
  public static void initWeekday() {
    // Calendar.getInstance uses the default time zone, so the day follows the device's local time.
    iWkday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

    if (autoWeekday == 1) {
      switch (iWkday) {

        case 7:
          iWkday = 3;
          // Without these returns, cases 7 and 1 would fall through to the default, and Saturday
          // and Sunday would end as 1.
          return;
        case 1:
          iWkday = 5;
          return;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        default:
          iWkday = 1;
          break;
      }
    }
  }
}
