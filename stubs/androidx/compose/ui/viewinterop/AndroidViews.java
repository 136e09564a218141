// Stands in for Compose's AndroidView composables (functions a and b); Compose UI is not part of this build.
package androidx.compose.ui.viewinterop;

public final class AndroidViews {
    /**
     * Always throws here; Compose's AndroidView instead composes the view its factory creates.
     */
    public static void a(unnamed.ActionCallbackProvider factory, unnamed.ModifierChain modifier, unnamed.ActionCallbackProvider update, unnamed.TreeComposer composer, int changed) {
        throw new UnsupportedOperationException("Compose UI is not part of this build");
    }

    public static void b(unnamed.ActionCallbackProvider factory, unnamed.ModifierChain modifier, unnamed.ActionCallbackProvider update, unnamed.TreeComposer composer, int changed) {
        throw new UnsupportedOperationException("Compose UI is not part of this build");
    }
}
