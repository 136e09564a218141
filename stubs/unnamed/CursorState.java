// Stands in for Compose's text preparsed selection: the cursor (in the low 32 bits) in its text, and the word and line bounds around it.
package unnamed;

public final class CursorState {
    public final long selection;
    public final TextContent content;

    public CursorState(long selection, TextContent content) {
        this.selection = selection;
        this.content = content;
    }

    private int cursor() {
        return (int) (selection & 0xFFFFFFFFL);
    }

    public Integer wordStart() {
        java.text.BreakIterator words = java.text.BreakIterator.getWordInstance();
        words.setText(content.text);
        int start = words.preceding(cursor());
        return start == java.text.BreakIterator.DONE ? null : start;
    }

    public Integer wordEnd() {
        java.text.BreakIterator words = java.text.BreakIterator.getWordInstance();
        words.setText(content.text);
        int end = words.following(cursor());
        return end == java.text.BreakIterator.DONE ? null : end;
    }

    /** The start of the line the cursor is on, lines ending at line breaks. */
    public Integer lineStart() {
        // Soft wraps never end a line here, unlike Compose, which takes line bounds from the text
        // layout.
        return content.text.lastIndexOf('\n', cursor() - 1) + 1;
    }

    /** The end of the line the cursor is on, lines ending at line breaks. */
    public Integer lineEnd() {
        int end = content.text.indexOf('\n', cursor());
        return end == -1 ? content.text.length() : end;
    }
}
