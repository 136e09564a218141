// Stands in for Kotlin's KClass as Room's runtime keys DAO types by it.
package unnamed;

public final class TypeKey {
    public final Class<?> type;

    TypeKey(Class<?> type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        // The exact class is compared, so int and Integer give different keys, unlike Kotlin's
        // class references, which compare the boxed class.
        return other instanceof TypeKey && ((TypeKey) other).type == this.type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
