/*
 * Holds key/value nodes in a doubly linked list with head, tail and a size count. Every iterator
 * it hands out is registered in a weak map, so that removeEntry can notify each live one before
 * unlinking a node. equals, hashCode and toString all walk the list through iterator(), so each of
 * them also registers an iterator.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class NodeChain implements Iterable {
    public Node head;
    /**
     * Keys are the live iterators and the values are unused placeholders; being a WeakHashMap, an
     * entry goes away once its iterator is no longer otherwise reachable.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public Node tail;

    /**
     * Scans from head with key.equals and stops at the first match, or falls off the end and
     * returns null.
     */
    public Node findNode(Object obj) {
        Node node;
        for (node = this.head; node != null && !node.key.equals(obj); node = node.next) {
        }
        return node;
    }

    public Object removeEntry(Object obj) {
        Node findNode = findNode(obj);
        if (findNode == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            // Let every live iterator step past the node before it is unlinked.
            for (NodeListener listener : (Set<NodeListener>) weakHashMap.keySet()) {
                listener.onNodeRemoved(findNode);
            }
        }
        // Example: removing B from A-B-C points A.next at C and C.prev at A; removing the only
        // node sets both head and tail to null.
        Node node = findNode.prev;
        Node node2 = findNode.next;
        if (node != null) {
            node.next = node2;
        } else {
            this.head = node2;
        }
        if (node2 != null) {
            node2.prev = node;
        } else {
            this.tail = node;
        }
        // Clearing the removed node's own links detaches it completely from the list.
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof NodeChain)) {
            return false;
        } else {
            NodeChain nodeChain = (NodeChain) obj;
            // A size mismatch answers at once; otherwise entries are compared pairwise in list
            // order, so the same entries in a different order are unequal.
            if (this.size != nodeChain.size) {
                return false;
            }
            Iterator it = iterator();
            Iterator it2 = nodeChain.iterator();
            NodeIterator nodeIterator = (NodeIterator) it;
            NodeIterator nodeIterator2 = (NodeIterator) it2;
            while (true) {
                if (!nodeIterator.hasNext()) {
                    break;
                }
                if (!nodeIterator2.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) nodeIterator.next();
                Object entry2 = nodeIterator2.next();
                if ((entry == null && entry2 != null) || (entry != null && !entry.equals(entry2))) {
                    return false;
                }
            }
            // Anything left on either side after the paired walk means the lengths differ.
            if (nodeIterator.hasNext() || nodeIterator2.hasNext()) {
                return false;
            }
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The sum of entry hash codes does not depend on order, so lists that equals treats as
        // different can share a hash.
        int i = 0;
        for (NodeIterator nodeIterator = (NodeIterator) iterator(); nodeIterator.hasNext(); ) {
            i += ((Map.Entry) nodeIterator.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        ForwardIterator forwardIterator = new ForwardIterator(this.head, this.tail, 0);
        this.iterators.put(forwardIterator, Boolean.FALSE);
        return forwardIterator;
    }

    @Override
    public final String toString() {
        // Entries print in list order between brackets, separated by ", "; an empty list gives
        // "[]".
        StringBuilder sb = new StringBuilder("[");
        NodeIterator nodeIterator = (NodeIterator) iterator();
        while (nodeIterator.hasNext()) {
            sb.append(((Map.Entry) nodeIterator.next()).toString());
            if (nodeIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
