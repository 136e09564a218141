// Stands in for Compose's SpanStyle, with the fields its encoder reads.
package unnamed;

public final class SpanStyle {
    public TextForegroundStyle textForegroundStyle;
    public long fontSize;
    public FontWeight fontWeight;
    public FontStyle fontStyle;
    public FontSynthesis fontSynthesis;
    public String fontFeatureSettings;
    public long letterSpacing;
    public BaselineShift baselineShift;
    public TextGeometricTransform textGeometricTransform;
    public long background;
    public TextDecoration textDecoration;
    public Shadow shadow;
}
