// Stands in for an HTTP library's header builder: names and values alternate in entries.
package unnamed;

import java.util.ArrayList;

public final class HeaderBuilder {
    public final int kind;
    public final ArrayList<String> entries = new ArrayList<>();

    public HeaderBuilder(int kind) {
        this.kind = kind;
    }
}
