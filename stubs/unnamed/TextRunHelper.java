// Stands in for Compose's text run cursor helpers, handing on to Paint.getTextRunCursor.
package unnamed;

public final class TextRunHelper {
    public static int previousRunBoundary(android.text.TextPaint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, android.graphics.Paint.CURSOR_BEFORE);
    }

    public static int nextRunBoundary(android.text.TextPaint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, android.graphics.Paint.CURSOR_AFTER);
    }
}
