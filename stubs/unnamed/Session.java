// Stands in for a session held across a suspension.
package unnamed;

public interface Session {
}
