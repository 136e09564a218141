// Stands in for kotlinx.serialization's Encoder.
package unnamed;

public interface Encoder {
}
