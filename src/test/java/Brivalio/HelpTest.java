/*
 * Opens the main menu's fifth item and checks that its text is the first six lines of the taxi
 * resource, each followed by '#', and that pound twice returns and then ends the MIDlet.
 */
package Brivalio;

import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;

public class HelpTest {

    @Test
    public void helpShowsEveryLineOfItsTextAndBackThenPoundExits() throws Exception {
        start();
        choose(4);
        StringBuilder text = new StringBuilder();
        for (int number = 1; number <= 6; number++) {
            text.append(line("/Base/taxi.txt", number)).append('#');
        }
        waitFor("the help text", () -> text.toString().equals(GameCanvasBase.labelTwo));

        press(POUND);
        waitFor("the main menu", () -> ids().equals("0,1,7,2,8,4,5,6"));
        press(POUND);
        waitFor("the MIDlet to be destroyed", () -> Midlet.midlet == null);
    }
}
