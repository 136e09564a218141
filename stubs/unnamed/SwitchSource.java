// Stands in for the state source of a switch composable.
package unnamed;

public interface SwitchSource {
}
