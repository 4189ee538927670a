/*
 * Sets up a full-screen canvas that draws through a screen-sized off-screen image and keeps its
 * state in static fields shared with other classes. Other code draws into bufferGraphics, and
 * paint only copies that image to the screen. The key callbacks turn presses into codes in
 * keyAction and keyHeld for other code to read, and run does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class GameCanvasBase extends GameCanvas implements Runnable {

    public static int maxValue = 50;
    public static int fontSize = Font.SIZE_SMALL;
    public static Image bufferImage;
    public static GameCanvasBase instance;
    public static Graphics bufferGraphics;
    public static int keyAction;
    public static int keyHeld;
    public static int spareA;
    public static int spareB;
    public static int spareC;
    public static int autoWeekday = 1;
    public static int iWkday;
    public static int screenWidth;
    public static int screenHeight;
    public static int menuTop;
    public static int fontHeight;
    public static int menuBandHeight;
    public static int transportMode;
    public static String labelOne;
    public static String labelTwo;

    public GameCanvasBase() {
        // Passing false keeps key events flowing to keyPressed and keyReleased.
        super(false);
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Creates a mutable image the size of the screen, so the two sizes must be read first.
        bufferImage = Image.createImage(screenWidth, screenHeight);
        bufferGraphics = bufferImage.getGraphics();
    }

    public void paint(Graphics g) {
        // Anchor 20 is TOP|LEFT, so the buffer covers the canvas from its corner.
        g.drawImage(bufferImage, 0, 0, 20);
    }

    public void run() {
    }

    public void keyPressed(int key) {
        // Star and pound keep their own codes, 42 and 35; any key not listed leaves keyAction as
        // it was.
        switch (key) {
            case Canvas.KEY_POUND:
            case -7:
                keyAction = 35;
                break;
            case Canvas.KEY_STAR:
            case -6:
                keyAction = 42;
                break;
            // Digit keys 2, 8, 4, 6 and 5 map to the values of GameCanvas UP, DOWN, LEFT, RIGHT
            // and FIRE, and only up and down also set keyHeld.
            case -1:
            case 50:
                keyAction = 1;
                keyHeld = 1;
                break;
            case -2:
            case 56:
                keyAction = 6;
                keyHeld = 6;
                break;
            case -3:
            case 52:
                keyAction = 2;
                break;
            case -4:
            case 54:
                keyAction = 5;
                break;
            case -5:
            case 53:
                keyAction = 8;
                break;
            case 48:
                keyAction = 48;
                break;
        }
    }

    public void keyReleased(int key) {
        // Clears keyHeld on any release, even of a key that never set it.
        keyHeld = 0;
    }
}
