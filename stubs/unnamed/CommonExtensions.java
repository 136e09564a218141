// Stands in for Kotlin's collection-to-array helpers, handing on to kotlin.jvm.internal.CollectionToArray.
package unnamed;

public final class CommonExtensions {
    public static Object[] collectionToArray(java.util.Collection collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static Object[] collectionToTypedArray(java.util.Collection collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }
}
