// Stands in for Compose's grapheme boundary helpers, handing on to java.text.BreakIterator.
package unnamed;

public final class TextOffsets {
    public static int precedingOffset(int offset, String text) {
        java.text.BreakIterator iterator = java.text.BreakIterator.getCharacterInstance();
        iterator.setText(text);
        int preceding = iterator.preceding(offset);
        return preceding == java.text.BreakIterator.DONE ? offset : preceding;
    }

    /** The next grapheme boundary, or -1 at the end. */
    public static int followingOffset(int offset, String text) {
        java.text.BreakIterator iterator = java.text.BreakIterator.getCharacterInstance();
        iterator.setText(text);
        int following = iterator.following(offset);
        return following == java.text.BreakIterator.DONE ? -1 : following;
    }
}
