package unnamed;

/**
 * One menu item: its type, label and value, the value's range, and the id the caller gave it.
 * TextMenu reuses these objects for its items and sub items.
 */
public final class LayoutState {
    public int type;
    public String label;
    public int value;
    public int min;
    public int max;
    public int itemId;

    public LayoutState() {
        type = 0;
        // Label defaults to a single space; the numeric fields all start at zero.
        label = " ";
        value = 0;
        min = 0;
        max = 0;
        itemId = 0;
    }
}
