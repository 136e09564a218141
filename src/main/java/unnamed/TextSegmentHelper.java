/*
 * Segment finder that moves between text-run boundaries. It measures the stored text with the
 * stored paint and always passes the full text length as the limit. Each lookup is delegated to
 * TextRunHelper.
 */
package unnamed;

import android.text.TextPaint;

public final class TextSegmentHelper extends SegmentFinderBase {
    public final CharSequence text;
    public final TextPaint paint;

    public TextSegmentHelper(CharSequence text,
                             TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int previousBoundary(int forOffset) {
        TextPaint paint = this.paint;
        CharSequence text = this.text;
        // The search always spans the whole text, from 0 to text.length(), whatever forOffset is.
        return TextRunHelper.previousRunBoundary(paint, text, text.length(), forOffset);
    }

    @Override
    public final int nextBoundary(int forOffset) {
        TextPaint paint = this.paint;
        CharSequence text = this.text;
        return TextRunHelper.nextRunBoundary(paint, text, text.length(), forOffset);
    }
}
