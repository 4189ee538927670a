/*
 * Checks the menus of a bus route and of a route taxi, and the back steps between them.
 */
package Brivalio;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

import unnamed.GameCanvasBase;

public class RouteMenuTest {

    @Test
    public void aRouteOffersItsTwoDirectionsAndARouteTaxiItsTimes() throws Exception {
        start();
        openBusRoute(1);
        assertEquals(1, GameCanvasBase.spareB);
        assertEquals(line("/Base/avtob1.txt", 1), label(0));
        assertEquals(line("/Base/avtob1.txt", 8), label(1));

        press(POUND);
        waitFor("the bus routes", () -> ids().equals("0,1,50"));
        openRouteTaxi();
        assertEquals(0, GameCanvasBase.spareB);
        // Index 2 of the list 2,3,4 is id 4, which leads back to the route taxis.
        choose(2);
        waitFor("the route taxis", () -> ids().equals("0,50"));
    }
}
