/*
 * Parses a "key: value" resource into a hash table on the first get, then serves lookups from that
 * table. readKey and readValue share one buffer and one end-of-file flag, so they must alternate,
 * key then value. readValue decodes UTF-8 sequences of up to three bytes by hand. A read or parse
 * error sets failed for good, while a missing resource is tried again on each later get.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;
import java.util.Hashtable;

/**
 * Loads localized strings from a resource file (.lang format).
 * Format: "key: value" lines. Supports UTF-8 characters.
 */
public final class StringTable {

    /**
     * Maps trimmed keys to trimmed values; null until a load succeeds, and set back to null when
     * loading fails.
     */
    private Hashtable table;
    private StringBuffer buffer;
    /**
     * Set when a read hits end of stream or a broken multibyte sequence; both readers then return
     * null at once.
     */
    private boolean endOfFile;
    private String resourceName;
    private boolean loaded;
    private boolean failed;

    public StringTable(String resName) {
        buffer = new StringBuffer();
        endOfFile = false;
        loaded = false;
        failed = false;
        resourceName = resName;
    }

    /**
     * Get a string by key. Loads the file on first access.
     * Returns error message if key not found.
     */
    public final String get(String key) {
        // Load failure and a missing key both return a readable message instead of null, so
        // callers can display the result directly.
        if (!loaded) {
            if (!load()) {
                return new StringBuffer()
                        .append("Error occured while trying to read ")
                        .append(resourceName)
                        .toString();
            }
        }

        String result = (String) table.get(key);
        if (result == null) {
            return new StringBuffer()
                    .append("Error! '")
                    .append(key)
                    .append("' not found!")
                    .toString();
        }
        return result;
    }

    private boolean load() {
        if (failed) return false;

        DataInputStream dis = null;
        InputStream stream;
        try {
            InputStream tmp = null;
            if (!failed) {
                tmp = getClass().getResourceAsStream(resourceName);
            }
            stream = tmp;

            // A missing resource does not set failed, so each later get tries to open it
            // again.
            if (stream == null) {
                return false;
            }

            dis = new DataInputStream(stream);
            table = new Hashtable();
            endOfFile = false;
            buffer = new StringBuffer();

            // A line with no ':' ends its key at the newline, so the whole next line becomes that
            // key's value; a blank line skips reading a value.
            String key = readKey(dis);
            while (key != null) {
                String trimmedKey = key.trim();
                if (trimmedKey.length() > 0) {
                    String value = readValue(dis);
                    if (value != null) {
                        table.put(trimmedKey, value.trim());
                    }
                }
                key = readKey(dis);
            }

            dis.close();
            loaded = true;
            return true;
        } catch (Exception e) {
            failed = true;
            table = null;
            loaded = false;
            endOfFile = true;
            buffer = null;
            return false;
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reads everything before the first ':' or newline.
     * Returns null on EOF.
     */
    private String readKey(DataInputStream dis) throws IOException {
        if (endOfFile) return null;

        buffer.setLength(0);
        int b = 0;

        // A zero byte also stops the loop, but only -1 sets endOfFile, so a zero byte ends the key
        // the way ':' would.
        while ((b = dis.read()) > 0 && b != '\n' && b != ':') {
            buffer.append((char) b);
        }

        if (b == -1) {
            endOfFile = true;
            return null;
        }
        return buffer.toString();
    }

    /**
     * Reads UTF-8 value after the ':' until newline or EOF.
     * Returns null if the end of the file was already reached.
     */
    private String readValue(InputStream in) throws IOException {
        if (endOfFile) return null;

        buffer.setLength(0);
        int b0 = 0;

        // Stops at a newline or at stream end without setting endOfFile, so the next readKey call
        // detects the end.
        while ((b0 = in.read()) > 0 && b0 != '\n') {
            int masked = b0 & 0xFF;

            // The top four bits give the sequence length: 0-7 is ASCII, 12-13 starts a two-byte
            // sequence, and 14 starts a three-byte one.
            switch (masked >> 4) {
                case 0: case 1: case 2: case 3:
                case 4: case 5: case 6: case 7:
                    // 1 byte (0xxxxxxx)
                    buffer.append((char) masked);
                    break;

                case 12: case 13:
                    // 2 bytes (110xxxxx 10xxxxxx)
                    int b1 = readByte(in);
                    if ((b1 & 0xC0) != 0x80) {
                        throw new UTFDataFormatException();
                    }
                    // Bytes 0xD0 0x9F give (0x10 << 6) | 0x1F = 0x41F.
                    buffer.append((char) (((masked & 0x1F) << 6) | (b1 & 0x3F)));
                    break;

                case 14:
                    // 3 bytes (1110xxxx 10xxxxxx 10xxxxxx)
                    int b2 = readByte(in);
                    int b3 = readByte(in);
                    if ((b2 & 0xC0) != 0x80 || (b3 & 0xC0) != 0x80) {
                        throw new UTFDataFormatException();
                    }
                    // Bytes 0xE2 0x82 0xAC give 0x2000 | 0x80 | 0x2C = 0x20AC.
                    buffer.append((char) (((masked & 0x0F) << 12) |
                            ((b2 & 0x3F) << 6) |
                            (b3 & 0x3F)));
                    break;

                default:
                    // 10xxxxxx or 1111xxxx - illegal start bytes
                    throw new UTFDataFormatException();
            }
        }

        return buffer.toString();
    }

    private int readByte(InputStream in) throws IOException {
        int b = in.read();
        // A newline or end of stream inside a sequence counts as malformed, and load catches the
        // exception and marks the table failed.
        if (b < 0 || b == '\n') {
            endOfFile = true;
            throw new UTFDataFormatException();
        }
        return b;
    }
}
