// Stands in for a cell with a current value and the source it reads from.
package unnamed;

public final class ValueCell {
    public Object current;
    public final ValueReaderSource source;

    public ValueCell(ValueReaderSource source) {
        this.source = source;
    }
}
