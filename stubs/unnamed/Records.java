// Stands in for Compose's PointerInputEvent: the pointers of one platform input event.
package unnamed;

import java.util.List;

public final class Records {
    public final List entries;

    public Records(List entries) {
        this.entries = entries;
    }
}
