// Stand-in for the Kotlin standard library's set helpers (SetsKt.plus and minus), which keep the set's order, and its lazy(mode, initializer).
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LazyFactory {
    public static kotlin.Lazy create(kotlin.LazyThreadSafetyMode mode, ActionListener initializer) {
        return kotlin.LazyKt.lazy(mode, initializer::invoke);
    }

    /** The set with the elements added, in the set's order then theirs. */
    public static Set plus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    /** The set with the element added at its end. */
    public static LinkedHashSet plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }

    /** The set without the element. */
    public static LinkedHashSet minus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.remove(element);
        return result;
    }
}
