// Stands in for Compose's AnnotatedString.Range: an item (a) from b to c.
package unnamed;

public final class xf {
    public Object a;
    public int b;
    public int c;
}
