/*
 * Walks a NodeChain from head toward tail. It starts in atStart mode, where next() loads head, and
 * after that follows next links from current. onNodeRemoved moves current back to its predecessor,
 * so the following next() still lands on the node after the removed one.
 */
package app.collections;

import java.util.Iterator;

public final class ReverseIterator extends NodeListener implements Iterator {
    public boolean atStart;
    public Node current;
    public final NodeChain owner;

    public ReverseIterator(NodeChain nodeChain) {
        this.owner = nodeChain;
        this.atStart = true;
    }

    @Override
    public final void onNodeRemoved(Node node) {
        if (node == this.current) {
            Node node2 = node.prev;
            this.current = node2;
            // With no predecessor the iterator returns to its start state, and the next call reads
            // head afresh.
            this.atStart = node2 == null;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean z;
        if (!this.atStart) {
            Node node = this.current;
            // Outside the start state, more items remain only when current exists and has a
            // successor.
            if (node == null || node.next == null) {
                z = false;
            } else {
                z = true;
            }
            return z;
        } else if (this.owner.head == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Object next() {
        if (this.atStart) {
            this.atStart = false;
            this.current = this.owner.head;
        } else {
            Node node = this.current;
            this.current = node != null ? node.next : null;
        }
        return this.current;
    }
}
