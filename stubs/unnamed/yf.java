// Stands in for Compose's AnnotatedString: a text with its span styles (f, null when it has none).
package unnamed;

import java.util.List;

public final class yf {
    public final String text;
    public final List f;

    public yf(String text) {
        this.text = text;
        this.f = null;
    }
}
