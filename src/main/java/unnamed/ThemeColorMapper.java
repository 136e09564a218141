package unnamed;

public abstract class ThemeColorMapper {
    public static final StaticLocal LOCAL_COLORS;

    static {
        LocalDefaults defaults = new LocalDefaults(4);
        LOCAL_COLORS = new StaticLocal(defaults);
    }

    public static final TextStyleValue colorFor(StyleToken token, ComposeScope scope) {
        // The scheme comes from the composition local, so a provider higher in the tree overrides
        // the defaults.
        StyleScheme r = (StyleScheme) scope.consume(LOCAL_COLORS);
        // Cases follow StyleToken declaration order: 0–14 are base styles and 15–29 their
        // emphasized forms. Reordering the enum silently changes the mapping. An ordinal outside
        // 0..29 reaches the failure branch.
        switch (token.ordinal()) {
            case 0:
                return r.bodyLarge;
            case 1:
                return r.bodyMedium;
            case 2:
                return r.bodySmall;
            case 3:
                return r.displayLarge;
            case 4:
                return r.displayMedium;
            case 5:
                return r.displaySmall;
            case 6:
                return r.headlineLarge;
            case 7:
                return r.headlineMedium;
            case 8:
                return r.headlineSmall;
            case 9:
                return r.labelLarge;
            case 10:
                return r.labelMedium;
            case 11:
                return r.labelSmall;
            case 12:
                return r.titleLarge;
            case 13:
                return r.titleMedium;
            case 14:
                return r.titleSmall;
            case 15:
                return r.bodyLargeEmphasized;
            case 16:
                return r.bodyMediumEmphasized;
            case 17:
                return r.bodySmallEmphasized;
            case 18:
                return r.displayLargeEmphasized;
            case 19:
                return r.displayMediumEmphasized;
            case 20:
                return r.displaySmallEmphasized;
            case 21:
                return r.headlineLargeEmphasized;
            case 22:
                return r.headlineMediumEmphasized;
            case 23:
                return r.headlineSmallEmphasized;
            case 24:
                return r.labelLargeEmphasized;
            case 25:
                return r.labelMediumEmphasized;
            case 26:
                return r.labelSmallEmphasized;
            case 27:
                return r.titleLargeEmphasized;
            case 28:
                return r.titleMediumEmphasized;
            case 29:
                return r.titleSmallEmphasized;
            default:
                Failures.noBranchMatched();
                return null;
        }
    }
}
