/*
 * Walks a NodeChain from nextNode up to the end node held in last, stepping by next or prev
 * according to the direction stored in ForwardIterator. onNodeRemoved is called by the chain
 * before a node is unlinked and moves either end off that node, so the walk never returns a
 * detached node or stops early at one.
 */
package app.collections;

import java.util.Iterator;

public abstract class NodeIterator extends NodeListener implements Iterator {
    public Node last;
    public Node nextNode;

    @Override
    public final void onNodeRemoved(Node node) {
        Node node2 = null;
        if (this.last == node && node == this.nextNode) {
            this.nextNode = null;
            this.last = null;
        }
        Node node3 = this.last;
        if (node3 == node) {
            int i = ((ForwardIterator) this)._directionNode;
            if (i == 0) {
                this.last = node3.prev;
            } else {
                this.last = node3.next;
            }
        }
        Node node4 = this.nextNode;
        if (node4 == node) {
            Node node5 = this.last;
            if (node4 != node5 && node5 != null) {
                int i2 = ((ForwardIterator) this)._directionNode;
                if (i2 == 0) {
                    node2 = node4.next;
                } else {
                    node2 = node4.prev;
                }
            }
            this.nextNode = node2;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.nextNode != null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        Node node = this.nextNode;
        Node node2 = this.last;
        // Returning the end node, or having no end, finishes the walk: nextNode becomes null, so
        // hasNext is false from then on.
        if (node == node2 || node2 == null) {
            this.nextNode = null;
        } else {
            int i = ((ForwardIterator) this)._directionNode;
            if (i == 0) {
                this.nextNode = node.next;
            } else {
                this.nextNode = node.prev;
            }
        }
        return node;
    }
}
