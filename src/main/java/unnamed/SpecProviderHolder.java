/*
 * Singleton scope type whose scopeContext is always the EmptyChain instance.
 */
package unnamed;

public final class SpecProviderHolder implements CoroutineScopeType {
    public static final SpecProviderHolder INSTANCE = new SpecProviderHolder();

    @Override
    public final ContextChain scopeContext() {
        return EmptyChain.INSTANCE;
    }
}
