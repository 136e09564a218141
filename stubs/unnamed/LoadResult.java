// Stands in for a library's result of a load.
package unnamed;

public interface LoadResult {
}
