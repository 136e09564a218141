// Stands in for a Compose platform helper of API 28 and newer, picked by kind.
package unnamed;

public final class ModernListArray {
    public final int kind;

    public ModernListArray(int kind) {
        this.kind = kind;
    }
}
