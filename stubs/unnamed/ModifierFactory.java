// Stands in for Compose's composed modifier and the axis clip of scrolling containers.
package unnamed;

public final class ModifierFactory {
    public static UiModifier composed(UiModifier modifier, Object factory) {
        return modifier.then(new ComposedModifier(factory));
    }

    public static UiModifier withAxis(UiModifier modifier, UiModifier axisModifier) {
        return modifier.then(axisModifier);
    }
}
