package unnamed;

/**
 * Layout position and dimensions.
 * Tracks x/y position, width, and sizes.
 */
public final class LayoutState {
    public int x;
    public String separator;
    public int y;
    public int width;
    public int height;
    public int spacing;

    public LayoutState() {
        x = 0;
        // Separator defaults to a single space; the numeric fields all start at zero.
        separator = " ";
        y = 0;
        width = 0;
        height = 0;
        spacing = 0;
    }
}
