// Stands in for the commons library's HashListener: what the app-lock dialog hears from a tab.
package unnamed;

public interface HashListener {
    void receivedHash(int protectionType, String hash);
}
