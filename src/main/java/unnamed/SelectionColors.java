/*
 * Immutable pair of packed color longs for the selection handles and the selection highlight,
 * compared through PackedColor.equalValues and printed through PackedColor.describe.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    /**
     * Takes the handle color first, though the background field is declared first; swapping the
     * arguments at a call site swaps the colors.
     */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) other;
        if (!PackedColor.equalValues(this.selectionHandleColor, selectionColors.selectionHandleColor)) {
            return false;
        }
        if (!PackedColor.equalValues(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reading the field forces class initialization.
        int marker = PackedColor.initMarker;
        // Hashes handle then background with multiplier 31, the same order in which equals
        // compares them.
        return (Long.hashCode(this.selectionHandleColor) * 31) + Long.hashCode(this.selectionBackgroundColor);
    }

    @Override
    public final String toString() {
        // Describes each color through PackedColor rather than printing the raw long.
        return "SelectionColors(selectionHandleColor=" + PackedColor.describe(this.selectionHandleColor) + ", selectionBackgroundColor=" + PackedColor.describe(this.selectionBackgroundColor) + ')';
    }
}
