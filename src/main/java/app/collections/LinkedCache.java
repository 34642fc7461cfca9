/*
 * Adds a HashMap from key to node on top of NodeChain's insertion-ordered list, so lookups skip
 * the linear scan; put and removeEntry keep the map and the chain in step.
 */
package app.collections;

import java.util.HashMap;

public final class LinkedCache extends NodeChain {
    public final HashMap map = new HashMap();

    /**
     * Constant-time lookup through the map instead of the parent's scan; returns null when the key
     * is absent.
     */
    @Override
    public final Node findNode(Object obj) {
        return (Node) this.map.get(obj);
    }

    @Override
    public final Object removeEntry(Object obj) {
        // The parent unlinks first and finds the node through this map, so the key must still be
        // mapped at that point; dropping it earlier would leave the node linked.
        Object removeEntry = super.removeEntry(obj);
        this.map.remove(obj);
        return removeEntry;
    }

    /**
     * An existing key keeps its old value, which is returned; a new key is appended at the tail
     * and null is returned.
     */
    public final Object put(Object obj, Object obj2) {
        Node findNode = findNode(obj);
        if (findNode != null) {
            return findNode.value;
        }
        HashMap hashMap = this.map;
        Node node = new Node(obj, obj2);
        this.size++;
        Node node2 = this.tail;
        if (node2 == null) {
            this.head = node;
        } else {
            node2.next = node;
            node.prev = node2;
        }
        this.tail = node;
        hashMap.put(obj, node);
        return null;
    }
}
