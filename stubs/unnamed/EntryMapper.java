// Stands in for small stream mappers, picked by kind (4 lower-cases a string).
package unnamed;

public final class EntryMapper implements java.util.function.Function {
    public final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4:
                return ((String) value).toLowerCase();
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
