/*
 * Reads small key-colon-value resources into StringTable and checks the values, including
 * non-ASCII text and values holding a colon. It also checks the message for an unknown key. A
 * missing or malformed file makes each lookup return the read error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringTableTest {

    @Test
    public void linesAreKeyColonValueInUtf8WithBlankLinesAndCrSkipped() {
        StringTable table = new StringTable("/rules/good.lang");
        assertEquals("one", table.get("1"));
        assertEquals("два", table.get("2"));
        assertEquals("a: b €", table.get("3"));
        // An unknown key returns a message naming the key.
        assertEquals("Error! '4' not found!", table.get("4"));
    }

    @Test
    public void aMissingOrMalformedFileGivesTheReadError() {
        assertEquals("Error occured while trying to read /rules/none.lang", new StringTable("/rules/none.lang").get("1"));
        StringTable malformed = new StringTable("/rules/bad.lang");
        assertEquals("Error occured while trying to read /rules/bad.lang", malformed.get("2"));
        // The failure stands: keys read before the bad byte are not kept.
        assertEquals("Error occured while trying to read /rules/bad.lang", malformed.get("1"));
    }
}
