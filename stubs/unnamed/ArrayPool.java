// Stands in for Glide's ArrayPool as the GIF decoder's buffer provider holds it.
package unnamed;

public interface ArrayPool {
    void release(Object array);
}
