// Stands in for the commons library's callback of a list row: a tap on a message's parts.
package unnamed;

public interface ItemActionHandler {
    Object handle(Object message);
}
