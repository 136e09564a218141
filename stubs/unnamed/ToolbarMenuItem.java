// Stands in for Compose's text toolbar items (copy, paste, cut, select all, autofill), each with its menu id and order.
package unnamed;

public enum ToolbarMenuItem {
    COPY, PASTE, CUT, SELECT_ALL, AUTOFILL;

    public final int id = ordinal();
    public final int order = ordinal();
}
