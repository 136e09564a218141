// Stands in for the app's Compose widgets; Compose UI is not part of this build.
package unnamed;

public final class CommonWidgets {
    public static void actionItem(ModifierChain modifier, ActionListener onClick, boolean enabled, TreeComposer composer, int changed) {
        throw new UnsupportedOperationException("Compose UI is not part of this build");
    }
}
