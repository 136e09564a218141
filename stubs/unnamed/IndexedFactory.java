// Stands in for small Kotlin lambdas, picked by kind (27 gets the owner's saved state handles view model).
package unnamed;

public final class IndexedFactory implements ActionListener {
    public final int kind;
    public final Object target;

    public IndexedFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 27: {
                androidx.lifecycle.ViewModelProvider.Factory factory = new androidx.lifecycle.ViewModelProvider.Factory() {
                    @Override
                    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                        return modelClass.cast(new HandlesHolder());
                    }
                };
                return new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) target, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", HandlesHolder.class);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
