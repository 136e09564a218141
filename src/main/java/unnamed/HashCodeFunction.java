/*
 * ToIntFunction whose type picks the mapping: type 0 gives a List's size, 1 a KeyComponent's
 * hashCode, 2 a String parsed as an int, 3 a hash of a map entry, and any other type a String's
 * hashCode.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public final class HashCodeFunction implements ToIntFunction {
    public final int type;

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.type) {
            case 0:
                return ((List) obj).size();
            case 1:
                return ((KeyComponent) obj).hashCode();
            case 2:
                return Integer.parseInt((String) obj);
            case 3:
                {
                    // The key is lowercased, so keys differing only in case hash alike, and a null
                    // key counts as 0. List values that pass the filter and mapper are summed
                    // through the default String.hashCode case, plus 1. With a null key and an
                    // empty list, keyHash becomes 32 and the result is 32 × 31 + 1 + 32 = 1025.
                    Map.Entry entry = (Map.Entry) obj;
                    String key = (String) entry.getKey();
                    int keyHash;
                    if (key == null) {
                        keyHash = 0;
                    } else {
                        keyHash = key.toLowerCase().hashCode();
                    }
                    int valuesHash = ((List) entry.getValue()).stream().filter(new EntryPredicate(3)).map(new EntryMapper(4)).mapToInt(new HashCodeFunction(4))
                            .sum() + 1;
                    keyHash += 32;
                    return keyHash * 31 + valuesHash + keyHash;
                }
            default:
                return ((String) obj).hashCode();
        }
    }

    public HashCodeFunction(int type) {
        this.type = type;
    }
}
