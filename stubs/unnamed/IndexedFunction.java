// Stands in for small Kotlin lambdas picked by kind (25 formats a JSON object entry as "key":value).
package unnamed;

public final class IndexedFunction implements ActionCallbackProvider {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object handle(Object obj) {
        switch (kind) {
            case 25: {
                java.util.Map.Entry entry = (java.util.Map.Entry) obj;
                // Escapes only backslash and quote; kotlinx.serialization also escapes control
                // characters.
                String key = String.valueOf(entry.getKey()).replace("\\", "\\\\").replace("\"", "\\\"");
                return "\"" + key + "\":" + entry.getValue();
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
