// Stands in for kotlinx.serialization's serial kinds (StructureKind, with the primitive and enum kinds the JSON element descriptors use).
package unnamed;

public enum StructureKinds {
    CLASS, LIST, MAP, OBJECT, STRING, ENUM
}
