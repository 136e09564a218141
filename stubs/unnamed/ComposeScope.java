// Stands in for Compose's Composer as a reader of composition locals.
package unnamed;

public interface ComposeScope {
    Object consume(StaticLocal local);
}
