/*
 * Loads a text resource through TextResource and checks the line count and lookups by number. A
 * missing resource must leave no lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextResourceTest {

    @Test
    public void linesCountFromOneWithoutTheBomAndCarriageReturns() {
        // The resource is read through the running MIDlet's class.
        Phone.start();
        TextResource.load("/rules/lines.txt");
        assertEquals(4, TextResource.getLineCount());
        assertEquals("one", TextResource.getLine(1));
        assertEquals("one", TextResource.getLine(0));
        assertEquals("", TextResource.getLine(3));
        assertEquals("three", TextResource.getLine(4));
        assertEquals("", TextResource.getLine(5));

        TextResource.load("/rules/none.txt");
        assertEquals(0, TextResource.getLineCount());
        assertEquals("", TextResource.getLine(1));
    }
}
