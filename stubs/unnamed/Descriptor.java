// Stands in for kotlinx.serialization's SerialDescriptor (renamed copy).
package unnamed;

public interface Descriptor {
    String getSerialName();
}
