// Stands in for a text selection handle passed to an ignoring lambda.
package unnamed;

public interface HandleTarget {
}
