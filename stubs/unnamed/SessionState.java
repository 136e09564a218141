// Stands in for a session state held across a suspension.
package unnamed;

public interface SessionState {
}
