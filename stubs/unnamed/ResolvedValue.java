// Stands in for the value a lazy provider resolves to.
package unnamed;

public interface ResolvedValue {
}
