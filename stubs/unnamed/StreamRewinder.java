// Stands in for Glide's DataRewinder: rewinds its data and hands it back, and frees it at the end.
package unnamed;

public interface StreamRewinder {
    Object reset();

    void finish();
}
