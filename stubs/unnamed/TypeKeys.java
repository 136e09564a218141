// Stands in for Kotlin's Reflection.getOrCreateKotlinClass.
package unnamed;

public final class TypeKeys {
    public static TypeKey of(Class<?> type) {
        return new TypeKey(type);
    }
}
