// Stands in for kotlinx.serialization's ArrayListSerializer: a list of the element serializer's values.
package unnamed;

public final class ListOfSerializer {
    public final Object elementSerializer;

    public ListOfSerializer(Object elementSerializer) {
        this.elementSerializer = elementSerializer;
    }
}
