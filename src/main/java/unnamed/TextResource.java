package unnamed;

import Brivalio.Midlet;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Static class for loading text resources from JAR.
 * Reads file as UTF-8 text into a Vector of lines.
 */
public final class TextResource {

    private static Vector lines;
    private static boolean loaded;

    TextResource() {
    }

    /**
     * Load a text file from the JAR.
     */
    public static void load(String filename) {
        try {
            // A missing resource yields null here, so the reader constructor throws and load
            // leaves loaded false.
            InputStream in = Midlet.midlet.getClass().getResourceAsStream(filename);
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            int ch;
            StringBuffer sb = new StringBuffer();
            lines = new Vector();

            while ((ch = reader.read()) != -1) {
                // skip BOM and CR
                if (ch != '\r' && ch != 65279) {
                    if (ch == '\n') {
                        lines.addElement(sb.toString());
                        sb = new StringBuffer();
                    } else {
                        sb.append((char) ch);
                    }
                }
            }

            // add last line without newline
            if (sb.length() > 0) {
                lines.addElement(sb.toString());
            }

            reader.close();
            in.close();
            // Set only after the whole file is read, so a failure midway leaves any partial list
            // hidden behind loaded being false.
            loaded = true;
        } catch (Exception e) {
            loaded = false;
        }
    }

    public static void clear() {
        loaded = false;
        lines = null;
    }

    /**
     * Get line by number (1-based). Returns empty string if out of range.
     */
    public static String getLine(int lineNumber) {
        if (!loaded) return "";
        // Numbers below 1 clamp to the first line, so getLine(0) returns line 1.
        if (lineNumber < 1) lineNumber = 1;
        if (lineNumber > lines.size()) return "";
        return (String) lines.elementAt(lineNumber - 1);
    }

    public static int getLineCount() {
        if (!loaded) return 0;
        return lines.size();
    }
}
