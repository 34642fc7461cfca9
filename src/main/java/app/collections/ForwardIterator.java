package app.collections;

public final class ForwardIterator extends NodeIterator {
    // 0 walks from head to tail, any other value walks backwards.
    public final int _directionNode;

    /**
     * Starts at the first node and stops after the captured last node.
     */
    public ForwardIterator(Node node, Node node2, int direction) {
        this._directionNode = direction;
        this.last = node2;
        this.nextNode = node;
    }
}
