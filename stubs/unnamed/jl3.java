// Stands in for a renamed Compose state of a scale.
package unnamed;

public final class jl3 extends u22 {
    public jl3(Object value) {
        super(value);
    }
}
