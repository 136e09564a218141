// Stands in for the environment of a composition request: the factory of its tree.
package unnamed;

public final class RequestEnvironment {
    public final TreeFactory factory;

    public RequestEnvironment(TreeFactory factory) {
        this.factory = factory;
    }
}
