/*
 * Recycles message objects through a shared static list: obtain takes the last pooled entry when
 * there is one, or makes a new one, and sets its target and payload.
 */
package unnamed;

import java.util.ArrayList;

public final class MessagePool {
    public static final ArrayList pool = new ArrayList();
    public Object payload;
    public MessagePool next;
    public MessageTarget target;

    public static MessagePool obtain(MessageTarget target, Object payload) {
        MessagePool message;
        ArrayList arrayList = pool;
        // Locking the list keeps the size check and the removal one step across threads.
        synchronized (arrayList) {
            if (arrayList.size() > 0) {
                message = (MessagePool) arrayList.remove(arrayList.size() - 1);
                message.payload = payload;
                message.target = target;
                // A reused entry's next link is cleared so it does not keep pointing at an old
                // neighbour.
                message.next = null;
            } else {
                message = new MessagePool();
                message.payload = payload;
                message.target = target;
            }
        }
        return message;
    }
}
