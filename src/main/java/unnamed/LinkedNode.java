/*
 * Node of a circular doubly linked list; prev and next start at itself, forming a one-node ring.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {
    public ArrayList values;
    public final Object key;
    public LinkedNode prev = this;
    public LinkedNode next = this;

    public LinkedNode(GroupKey key) {
        this.key = key;
    }
}
