// Stands in for AppCompatDrawableManager's resource manager hooks.
package unnamed;

public final class DrawableManagerHooks {
}
