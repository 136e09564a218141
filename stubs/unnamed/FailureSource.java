// Stands in for the part of a library that an exception names as where it failed.
package unnamed;

public interface FailureSource {
}
