// Stands in for kotlinx.serialization's throwMissingFieldException, handing on to its MissingFieldException.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.MissingFieldException;

public final class SerializationErrors {
    /** Throws with the names of the required elements (bits of goldenMask) that seen lacks. */
    public static void throwMissingFields(int seen, int goldenMask, Descriptor descriptor) {
        GeneratedDescriptor generated = (GeneratedDescriptor) descriptor;
        List<String> missing = new ArrayList<>();
        int missingBits = goldenMask & ~seen;
        for (int i = 0; i < 32; i++) {
            if ((missingBits & (1 << i)) != 0) {
                missing.add(generated.elementNames.get(i));
            }
        }
        throw new MissingFieldException(missing, generated.serialName);
    }
}
