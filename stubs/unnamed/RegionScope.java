// Stands in for a region scope passed to an ignoring lambda.
package unnamed;

public interface RegionScope {
}
