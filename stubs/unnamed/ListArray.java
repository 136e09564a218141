// Stands in for a Compose platform helper of releases before API 28, picked by kind.
package unnamed;

public final class ListArray {
    public final int kind;

    public ListArray(int kind) {
        this.kind = kind;
    }
}
