// Stands in for kotlinx.coroutines' FlowCollector under its renamed name.
package unnamed;

public interface fy0 {
}
