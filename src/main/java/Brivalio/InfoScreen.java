/*
 * Adds no members; code reaches GameCanvasBase's inherited static fields through this name.
 */
package Brivalio;

import unnamed.GameCanvasBase;

public final class InfoScreen extends GameCanvasBase {
}
