package unnamed;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

import Brivalio.Midlet;

/**
 * Starts Brivalio.Midlet in MicroEmulator's headless host and works it as a user does: keys and
 * taps on the canvas, then waits until the app's own state shows the result.
 */
public final class Phone {
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, STAR = -6, POUND = -7;

    private static Thread app;

    /** Starts the MIDlet as the host does and waits for the main menu. */
    public static void start(String... hostArguments) {
        String[] arguments = new String[hostArguments.length + 3];
        System.arraycopy(hostArguments, 0, arguments, 0, hostArguments.length);
        arguments[hostArguments.length] = "--appclassloader";
        arguments[hostArguments.length + 1] = "system";
        arguments[hostArguments.length + 2] = "Brivalio.Midlet";
        Headless.main(arguments);
        app = null;
        waitFor("the app's thread", () -> (app = appThread()) != null);
        waitFor("the main menu", () -> ids().equals("0,1,7,2,8,4,5,6") && onStack("runMenuLoop"));
    }

    private static Thread appThread() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : entry.getValue()) {
                if (frame.getClassName().equals("Brivalio.Launcher") && frame.getMethodName().equals("run")
                        && entry.getKey().getState() != Thread.State.WAITING) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /** Polls until the condition holds and the app's thread sleeps between loop passes. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!(condition.getAsBoolean() && (app == null || app.getState() == Thread.State.TIMED_WAITING
                || app.getState() == Thread.State.WAITING))) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (list " + ids() + ", key " + GameCanvasBase.keyAction + ")");
            }
            pause(5);
        }
    }

    /** The ids of the items in the list on screen, in order. */
    public static String ids() {
        StringBuilder ids = new StringBuilder();
        int count = 0;
        for (int index = 0; index < 51; index++) {
            if (TextMenu.getItemId(index) != 0) {
                count = index + 1;
            }
        }
        for (int index = 0; index < count; index++) {
            ids.append(index == 0 ? "" : ",").append(TextMenu.getItemId(index));
        }
        return ids.toString();
    }

    /** The label of the list item at the index. */
    public static String label(int index) throws Exception {
        Field items = TextMenu.class.getDeclaredField("items");
        items.setAccessible(true);
        return ((LayoutState[]) items.get(null))[index].label;
    }

    /** A key pressed and let go, then taken by the screen, or the MIDlet destroyed. */
    public static void press(int key) {
        GameCanvasBase.instance.keyPressed(key);
        GameCanvasBase.instance.keyReleased(key);
        waitFor("the key to be taken", () -> GameCanvasBase.keyAction == 0 || Midlet.midlet == null);
    }

    /** Holds up or down until the selected row changes. */
    public static void move(int key) {
        int before = TextMenu.drawSelected();
        GameCanvasBase.instance.keyPressed(key);
        waitFor("the selection to move", () -> TextMenu.drawSelected() != before);
        GameCanvasBase.instance.keyReleased(key);
    }

    /** Moves down to the item at the index, then presses fire. */
    public static void choose(int index) {
        while (TextMenu.drawSelected() != index) {
            move(DOWN);
        }
        press(FIRE);
    }

    /** From the main menu: buses, then the route at the index, to its menu. */
    public static void openBusRoute(int route) {
        choose(0);
        waitFor("the bus routes", () -> ids().equals("0,1,50"));
        choose(route);
        waitFor("the route menu", () -> ids().equals("0,1,2,3,4"));
    }

    /** From the bus routes: right to the route taxis, then the first one's menu. */
    public static void openRouteTaxi() {
        press(RIGHT);
        waitFor("the route taxis", () -> "/Base/marsh".equals(GameCanvasBase.labelOne) && ids().equals("0,50"));
        choose(0);
        waitFor("the route taxi's menu", () -> ids().equals("2,3,4"));
    }

    /** Holds a finger at the point until the condition, its first sign, holds. */
    public static void touch(int x, int y, String what, BooleanSupplier condition) {
        GameScreen screen = (GameScreen) GameCanvasBase.instance;
        screen.pointerPressed(x, y);
        waitFor(what, condition);
        screen.pointerReleased(x, y);
    }

    /** A short tap: held until the app has taken it as one click on the list. */
    public static void tap(int x, int y) {
        GameScreen screen = (GameScreen) GameCanvasBase.instance;
        screen.pointerPressed(x, y);
        waitFor("the tap to be taken", () -> onStack("handleClick"));
        screen.pointerReleased(x, y);
        waitFor("the tap to end", () -> !onStack("handleClick"));
    }

    private static boolean onStack(String method) {
        return Arrays.stream(app.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals(method));
    }

    public static String record(int id) throws Exception {
        RecordStore store = RecordStore.openRecordStore("yargortra", false);
        try {
            return new String(store.getRecord(id));
        } finally {
            store.closeRecordStore();
        }
    }

    /** A line of a resource, counted from 1. */
    public static String line(String resource, int number) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                Phone.class.getResourceAsStream(resource), "UTF-8"));
        for (int skipped = 1; skipped < number; skipped++) {
            reader.readLine();
        }
        return reader.readLine();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Phone() {
    }
}
