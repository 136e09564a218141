// Stands in for Glide's ArrayPool.
package unnamed;

public interface BytePool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
