// Stands in for the target of a pooled message.
package unnamed;

public interface MessageTarget {
}
