// Stands in for the colours and settings of a switch composable.
package unnamed;

public interface SwitchConfig {
}
