// Stands in for a dependency-injection module holding the parts of a composite service.
package unnamed;

public final class CompositeModule {
    public Object lazyFirst;
    public Object lazySecond;
    public Object lazyThird;
    public Object lazyFourth;
    public Object providerFirst;
    public Object providerSecond;
    public Object dependency;
}
