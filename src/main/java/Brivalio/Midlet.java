/*
 * Starts the MIDlet by showing a Launcher canvas and running it on its own thread, and drops the
 * shared canvas references when destroyed.
 */
package Brivalio;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvasBase;

public class Midlet extends MIDlet {

    public Display display;
    public boolean ThreadStarted = false;
    public static Midlet midlet = null;
    public GameCanvasBase canvas = new Launcher();
    public static Displayable CD = null;

    public void startApp() {
        midlet = this;
        display = Display.getDisplay(midlet);
        // Screens repaint through GameCanvasBase.instance, which is set here before the canvas
        // thread starts.
        GameCanvasBase.instance = canvas;
        display.setCurrent(canvas);
        CD = canvas;
        // startApp runs again after a pause, so the flag keeps a second thread from starting.
        if (!ThreadStarted) {
            new Thread(canvas).start();
            ThreadStarted = true;
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        canvas = null;
        GameCanvasBase.bufferImage = null;
        GameCanvasBase.bufferGraphics = null;
        CD = null;
        midlet = null;
        display.setCurrent(null);
        notifyDestroyed();
    }
}
