// Stands in for androidx's NotificationCompat.BigTextStyle (its text field), picked by kind: 0 a long text.
package unnamed;

public final class ExpandedTextStyle {
    public final int kind;
    public CharSequence bigText;

    public ExpandedTextStyle(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
    }
}
