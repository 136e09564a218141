/*
 * Abstracts a held object that can report its element class and size and can be recycled.
 */
package unnamed;

public interface Recyclable {
    Object get();

    Class getElementClass();

    int getSize();

    void recycle();
}
