/*
 * Adds touch input to the shared canvas. Pointer callbacks record the last press, and processInput
 * or processMenuInput later map that point onto screen regions, set keyAction codes or call
 * TextMenu, and then repaint. startGame must run first, because it creates the single instance,
 * sizes the buttons and shows the canvas. The stored point is not cleared after processing, so
 * each call acts on the most recent press.
 */
package unnamed;

import Brivalio.Midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

public final class GameScreen extends GameCanvasBase implements Runnable {

    private static int touchX;
    private static int touchY;
    public static int pointerMotionSupported;
    public static int pointerHeld;
    public static int buttonWidth;

    GameScreen() {
        pointerMotionSupported = 0;
        if (hasPointerMotionEvents()) {
            pointerMotionSupported = 1;
        }
    }

    public static void startGame() {
        instance = new GameScreen();
        touchX = 0;
        touchY = 0;
        // The base constructor has already set screenWidth during the line above, so on a
        // 240-pixel screen each bottom button is 60 pixels wide.
        buttonWidth = screenWidth / 4;
        bufferImage = Image.createImage(instance.getWidth(), instance.getHeight());
        bufferGraphics = bufferImage.getGraphics();
        Midlet.CD = instance;
        Display.getDisplay(Midlet.midlet).setCurrent(instance);
    }

    public static void processInput() {
        TextMenu.handleClick(touchX, touchY);

        // In the band of height menuBandHeight just above menuTop, the left third gives 42 and the
        // right third gives 35, the same codes the star and pound keys produce.
        if (touchX < screenWidth / 3
                && touchX > 0
                && touchY < menuTop
                && touchY > menuTop - menuBandHeight) {
            keyAction = 42;
        }

        if (touchX < screenWidth
                && touchX > screenWidth - screenWidth / 3
                && touchY < menuTop
                && touchY > menuTop - menuBandHeight) {
            keyAction = 35;
        }

        // Below menuTop the width splits into quarters: the right quarter moves down, the left
        // quarter moves up, and the middle two give 2 and 5. Every bound is strict, so at width
        // 240 x=90 gives 2 while x=60 matches nothing, and the starting point (0,0) matches no
        // region.
        if (touchX < screenWidth
                && touchX > screenWidth - buttonWidth
                && touchY < screenHeight
                && touchY > menuTop) {
            TextMenu.moveDown();
        }

        if (touchX < buttonWidth
                && touchX > 0
                && touchY < screenHeight
                && touchY > menuTop) {
            TextMenu.moveUp();
        }

        if (touchX < 2 * buttonWidth
                && touchX > buttonWidth
                && touchY < screenHeight
                && touchY > menuTop) {
            keyAction = 2;
        }

        if (touchX < screenWidth - buttonWidth
                && touchX > 2 * buttonWidth
                && touchY < screenHeight
                && touchY > menuTop) {
            keyAction = 5;
        }

        TextMenu.draw();
        instance.repaint();
    }

    /**
     * Uses the same regions as processInput, but the bottom corners scroll text, the middle
     * quarters do nothing, and neither handleClick nor draw is called.
     */
    public static void processMenuInput() {
        if (touchX < screenWidth / 3
                && touchX > 0
                && touchY < menuTop
                && touchY > menuTop - menuBandHeight) {
            keyAction = 42;
        }

        if (touchX < screenWidth
                && touchX > screenWidth - screenWidth / 3
                && touchY < menuTop
                && touchY > menuTop - menuBandHeight) {
            keyAction = 35;
        }

        if (touchX < screenWidth
                && touchX > screenWidth - buttonWidth
                && touchY < screenHeight
                && touchY > menuTop) {
            TextMenu.scrollTextDown();
        }

        if (touchX < buttonWidth
                && touchX > 0
                && touchY < screenHeight
                && touchY > menuTop) {
            TextMenu.scrollTextUp();
        }

        instance.repaint();
    }

    protected final void pointerPressed(int x, int y) {
        touchX = x;
        touchY = y;
        pointerHeld = 1;
    }

    protected final void pointerReleased(int x, int y) {
        // Only pointerHeld is cleared, so touchX and touchY keep the press position.
        pointerHeld = 0;
    }

    protected final void pointerDragged(int x, int y) {
    }
}
