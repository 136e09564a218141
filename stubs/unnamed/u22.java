// Stands in for Compose's MutableState: a value read with getValue and replaced with setValue.
package unnamed;

public class u22 implements e73 {
    private Object value;

    public u22(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
