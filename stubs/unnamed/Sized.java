// Stands in for Glide's Initializable resource.
package unnamed;

public interface Sized {
    void prepare();
}
