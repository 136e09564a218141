// Stands in for Compose's MutableState: a value whose readers are told when it changes.
package unnamed;

import java.util.ArrayList;

public class StateFlowRef {
    private Object value;
    private final ArrayList<Runnable> readers = new ArrayList<>();

    public StateFlowRef(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        for (Runnable reader : new ArrayList<>(readers)) {
            reader.run();
        }
    }

    /** Runs the reader after each change of the value. */
    public void observe(Runnable reader) {
        readers.add(reader);
    }
}
