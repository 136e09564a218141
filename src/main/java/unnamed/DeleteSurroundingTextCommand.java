/*
 * Edit command that removes up to a set number of characters after the selection end and before
 * the selection start, clamped to the text bounds. Counts are checked at construction, and
 * equality and hashing go by the two counts alone.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements TextEditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Either count below zero is reported through Requirements.fail with both values in the
        // message.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Requirements.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        int selectionEnd = buffer.selectionEnd;
        int newSelectionEnd = selectionEnd + this.lengthAfterCursor;
        // On overflow, delete up to the end of the text.
        if (((selectionEnd ^ newSelectionEnd) & (this.lengthAfterCursor ^ newSelectionEnd)) < 0) {
            newSelectionEnd = buffer.text.length();
        }
        // Deleting after the cursor first leaves the positions before it unchanged, so the second
        // delete can read selectionStart afresh; with end 8 and text length 5, the deletion stops
        // at 5.
        buffer.delete(buffer.selectionEnd, Math.min(newSelectionEnd, buffer.text.length()));
        int selectionStart = buffer.selectionStart;
        int newSelectionStart = selectionStart - this.lengthBeforeCursor;
        // On overflow, delete from the start of the text.
        if (((this.lengthBeforeCursor ^ selectionStart) & (selectionStart ^ newSelectionStart)) < 0) {
            newSelectionStart = 0;
        }
        // selectionStart 3 with lengthBeforeCursor 5 gives -2, clamped to 0, so indexes 0 to 3 are
        // deleted.
        buffer.delete(Math.max(0, newSelectionStart), buffer.selectionStart);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) other;
        if (this.lengthBeforeCursor != deleteSurroundingTextCommand.lengthBeforeCursor) {
            return false;
        }
        if (this.lengthAfterCursor != deleteSurroundingTextCommand.lengthAfterCursor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }
}
