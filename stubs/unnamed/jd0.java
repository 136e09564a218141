// Stands in for kotlinx.coroutines' CoroutineScope under its renamed name.
package unnamed;

public interface jd0 {
}
