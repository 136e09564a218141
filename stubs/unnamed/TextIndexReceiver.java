// Stands in for what receives a text and an index.
package unnamed;

public interface TextIndexReceiver {
    void receive(int index, String text);
}
