// Stands in for Compose's AnnotatedString.Range: an item from start to end.
package unnamed;

public final class AnnotatedStringRange {
    public Object item;
    public int start;
    public int end;
}
