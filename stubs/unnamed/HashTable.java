// Stands in for androidx.collection's MutableIntObjectMap: open addressing with one metadata byte per slot (0x80 empty, below 0x80 full), eight to a long, and a last all-empty long.
package unnamed;

public class HashTable {
    private static final long ALL_EMPTY = 0x8080808080808080L;
    public long[] metadata;
    public int[] keys;
    public Object[] values;
    public int capacity;
    public int size;

    public HashTable() {
        init(7);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
        this.metadata = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(metadata, ALL_EMPTY);
        this.size = 0;
    }

    private static int hash(int key) {
        int h = key * 0xCC9E2D51;
        return h ^ (h >>> 16);
    }

    private int byteAt(int slot) {
        return (int) ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF);
    }

    private void setByte(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    /**
     * Probes one slot at a time and compares only keys. androidx's map scans eight metadata bytes
     * at once and checks the stored 7-bit hash before it compares a key.
     */
    private int findSlot(int key) {
        int slot = Integer.remainderUnsigned(hash(key), capacity);
        while (byteAt(slot) < 0x80) {
            if (keys[slot] == key) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
        return -1 - slot;
    }

    public Object get(int key) {
        int slot = findSlot(key);
        return slot >= 0 ? values[slot] : null;
    }

    public void put(int key, Object value) {
        int slot = findSlot(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        if ((size + 1) * 8 > capacity * 7) {
            int[] oldKeys = keys;
            Object[] oldValues = values;
            int oldCapacity = capacity;
            java.util.ArrayList<Integer> full = new java.util.ArrayList<>();
            for (int i = 0; i < oldCapacity; i++) {
                if (byteAt(i) < 0x80) {
                    full.add(i);
                }
            }
            init(oldCapacity * 2 + 1);
            for (int i : full) {
                put(oldKeys[i], oldValues[i]);
            }
            slot = findSlot(key);
        }
        int free = -1 - slot;
        keys[free] = key;
        values[free] = value;
        setByte(free, hash(key) & 0x7F);
        size++;
    }
}
