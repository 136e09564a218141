// Stands in for a Compose switch composable (function k); Compose UI is not part of this build.
package unnamed;

public final class SwitchComposable {
    public static void k(boolean checked, SwitchSource source, SwitchConfig config, TreeComposer composer, int changed) {
        throw new UnsupportedOperationException("Compose UI is not part of this build");
    }
}
