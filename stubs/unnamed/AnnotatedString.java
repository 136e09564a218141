// Stands in for Compose's AnnotatedString: a text with its span styles (null when it has none).
package unnamed;

import java.util.List;

public final class AnnotatedString {
    public final String text;
    public final List spanStyles;

    public AnnotatedString(String text) {
        this.text = text;
        this.spanStyles = null;
    }
}
