// Stands in for lifecycle's ViewModelStoreOwner, handing on to it.
package unnamed;

public interface StoreOwner extends androidx.lifecycle.ViewModelStoreOwner {
}
