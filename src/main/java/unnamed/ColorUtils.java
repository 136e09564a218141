/*
 * Static helpers for lists, statement columns and colours. The colour helpers share isDark, a
 * weighted brightness test, so adjustBackground and getContrastColor agree on which colours count
 * as dark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small static helpers.
 */
public final class ColorUtils {
    public static List listOf(Object[] items) {
        // Arrays.asList returns a fixed-size list backed by the array: writes to the array show in
        // the list, and add or remove throws.
        return Arrays.asList(items);
    }

    /** The index of the statement's column of that name, also when the name was given in backticks. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        ArrayList<String> columns = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            // Example: the name id matches a column named id or `id`, and the first match wins.
            if (column.equals(name) || column.equals('`' + name + '`')) {
                return i;
            }
            columns.add(column);
        }
        // The message lists every column seen, since a match would have returned earlier.
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
    }

    /** A row background on a base colour: a little darker on a light colour, lighter on a dark one. */
    public static int adjustBackground(int color) {
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(color, hsv);
        // Brightness goes up by 0.08 on a dark colour, capped at 1, and down by 0.04 on a light
        // one, floored at 0. Hue, saturation and alpha stay the same.
        hsv[2] = isDark(color) ? Math.min(1f, hsv[2] + 0.08f) : Math.max(0f, hsv[2] - 0.04f);
        return android.graphics.Color.HSVToColor(android.graphics.Color.alpha(color), hsv);
    }

    /** Black text on a light colour, white text on a dark one. */
    public static int getContrastColor(int color) {
        return isDark(color) ? 0xFFFFFFFF : 0xFF000000;
    }

    private static boolean isDark(int color) {
        int r = android.graphics.Color.red(color), g = android.graphics.Color.green(color), b = android.graphics.Color.blue(color);
        // The weights are 299, 587 and 114 per thousand. Pure red gives 76 and mid grey gives 128,
        // both under 149 and so dark, while white gives 255.
        return (r * 299 + g * 587 + b * 114) / 1000 < 149;
    }

    /** The packed value of an unspecified colour. */
    public static final int unspecified = 16;

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static List listOf(Object item) {
        // The list is immutable and holds exactly the one item.
        return java.util.Collections.singletonList(item);
    }
}
