// Stands in for a Compose defaults holder.
package unnamed;

public final class Defaults {
    public static final DefaultValue DEFAULT = new DefaultValue() {
    };
}
