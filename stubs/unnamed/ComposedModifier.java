// Stands in for Compose's ComposedModifier: an element built during composition by its factory.
package unnamed;

public final class ComposedModifier implements UiModifier {
    public final Object factory;

    public ComposedModifier(Object factory) {
        this.factory = factory;
    }
}
