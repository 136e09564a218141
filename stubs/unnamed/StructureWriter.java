// Stands in for kotlinx.serialization's CompositeEncoder.
package unnamed;

public interface StructureWriter {
    void endStructure(Descriptor descriptor);
}
