// Stands in for a Compose internal: the values read in one scope, with the token of the read.
package unnamed;

import java.util.LinkedHashMap;

public final class ValueMap extends LinkedHashMap<Object, Integer> {
}
