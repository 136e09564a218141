// Stands in for a velocity tracker passed to an ignoring lambda.
package unnamed;

public interface Tracker {
}
