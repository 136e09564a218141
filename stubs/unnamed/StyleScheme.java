// Stands in for Material3's Typography: one text style per token.
package unnamed;

/**
 * Every style stays null until set, unlike Material3's Typography, which gives each token a
 * default style.
 */
public final class StyleScheme {
    public TextStyleValue bodyLarge;
    public TextStyleValue bodyMedium;
    public TextStyleValue bodySmall;
    public TextStyleValue displayLarge;
    public TextStyleValue displayMedium;
    public TextStyleValue displaySmall;
    public TextStyleValue headlineLarge;
    public TextStyleValue headlineMedium;
    public TextStyleValue headlineSmall;
    public TextStyleValue labelLarge;
    public TextStyleValue labelMedium;
    public TextStyleValue labelSmall;
    public TextStyleValue titleLarge;
    public TextStyleValue titleMedium;
    public TextStyleValue titleSmall;
    public TextStyleValue bodyLargeEmphasized;
    public TextStyleValue bodyMediumEmphasized;
    public TextStyleValue bodySmallEmphasized;
    public TextStyleValue displayLargeEmphasized;
    public TextStyleValue displayMediumEmphasized;
    public TextStyleValue displaySmallEmphasized;
    public TextStyleValue headlineLargeEmphasized;
    public TextStyleValue headlineMediumEmphasized;
    public TextStyleValue headlineSmallEmphasized;
    public TextStyleValue labelLargeEmphasized;
    public TextStyleValue labelMediumEmphasized;
    public TextStyleValue labelSmallEmphasized;
    public TextStyleValue titleLargeEmphasized;
    public TextStyleValue titleMediumEmphasized;
    public TextStyleValue titleSmallEmphasized;
}
