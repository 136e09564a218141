// Stands in for a Compose internal: a spec of a piece of state.
package unnamed;

public interface StateSpec {
}
