// Stand-in for the Kotlin compiler's toString helpers.
package unnamed;

public final class TextHelpers {
    public static String appendAndClose(String last, String close, StringBuilder builder) {
        return builder.append(last).append(close).toString();
    }
}
