// Stands in for Compose's materializeModifier.
package unnamed;

public final class ModifierMaterializer {
    public static UiModifier materialize(TreeComposer composer, UiModifier modifier) {
        return composer.materialize(modifier);
    }
}
