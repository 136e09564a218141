// Stands in for Kotlin's Function2.
package unnamed;

public interface BinaryFunction<A, B, R> {
    R invoke(A first, B second);
}
