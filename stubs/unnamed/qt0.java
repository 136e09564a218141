// Stands in for Compose's UnionInsets: two insets combined.
package unnamed;

public final class qt0 implements jx3 {
    public final jx3 first;
    public final jx3 second;

    public qt0(jx3 first, jx3 second) {
        this.first = first;
        this.second = second;
    }
}
