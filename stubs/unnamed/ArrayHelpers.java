// Stand-in for the Kotlin standard library's array helpers.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayHelpers {
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
