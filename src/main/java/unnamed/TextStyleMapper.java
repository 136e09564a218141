/*
 * Maps each StyleToken to a text style from the scheme found in the composition; LOCAL_TEXT_STYLES
 * is the composition local that carries that scheme. The local is made once, in the static block,
 * around a LocalDefaults value. On every call, styleFor reads the local through the given scope
 * and picks the scheme's field by the token's ordinal.
 */
package unnamed;

public abstract class TextStyleMapper {
    /**
     * Static and final, so every composition reads the same local object; only the value provided
     * for it differs.
     */
    public static final StaticLocal LOCAL_TEXT_STYLES;

    static {
        LocalDefaults defaults = new LocalDefaults(4);
        LOCAL_TEXT_STYLES = new StaticLocal(defaults);
    }

    public static final TextStyleValue styleFor(StyleToken token, ComposeScope scope) {
        // The scheme comes from the composition local, so a provider higher in the tree overrides
        // the defaults.
        StyleScheme scheme = (StyleScheme) scope.consume(LOCAL_TEXT_STYLES);
        // Cases follow StyleToken declaration order: 0–14 are base styles and 15–29 their
        // emphasized forms. Reordering the enum silently changes the mapping. An ordinal outside
        // 0..29 reaches the failure branch.
        switch (token.ordinal()) {
            // Within each group, the base styles run Large, Medium, Small.
            case 0:
                return scheme.bodyLarge;
            case 1:
                return scheme.bodyMedium;
            case 2:
                return scheme.bodySmall;
            case 3:
                return scheme.displayLarge;
            case 4:
                return scheme.displayMedium;
            case 5:
                return scheme.displaySmall;
            case 6:
                return scheme.headlineLarge;
            case 7:
                return scheme.headlineMedium;
            case 8:
                return scheme.headlineSmall;
            case 9:
                return scheme.labelLarge;
            case 10:
                return scheme.labelMedium;
            case 11:
                return scheme.labelSmall;
            case 12:
                return scheme.titleLarge;
            case 13:
                return scheme.titleMedium;
            case 14:
                return scheme.titleSmall;
            // Each emphasized case sits 15 ordinals after its base: token 17 gives
            // bodySmallEmphasized, the emphasized form of token 2's bodySmall.
            case 15:
                return scheme.bodyLargeEmphasized;
            case 16:
                return scheme.bodyMediumEmphasized;
            case 17:
                return scheme.bodySmallEmphasized;
            case 18:
                return scheme.displayLargeEmphasized;
            case 19:
                return scheme.displayMediumEmphasized;
            case 20:
                return scheme.displaySmallEmphasized;
            case 21:
                return scheme.headlineLargeEmphasized;
            case 22:
                return scheme.headlineMediumEmphasized;
            case 23:
                return scheme.headlineSmallEmphasized;
            case 24:
                return scheme.labelLargeEmphasized;
            case 25:
                return scheme.labelMediumEmphasized;
            case 26:
                return scheme.labelSmallEmphasized;
            case 27:
                return scheme.titleLargeEmphasized;
            case 28:
                return scheme.titleMediumEmphasized;
            case 29:
                return scheme.titleSmallEmphasized;
            default:
                // Java still needs a return on this path for the method to compile, hence the null
                // after the call.
                Failures.noBranchMatched();
                return null;
        }
    }
}
