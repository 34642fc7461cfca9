package app.collections;

/** Stand-in for androidx.arch.core's SafeIterableMap.SupportRemove, which is not public: told of a node before it is unlinked. */
public abstract class NodeListener {
    /**
     * An abstract class in this stub, whereas androidx's SupportRemove is an interface with a
     * supportRemove method.
     */
    public abstract void onNodeRemoved(Node node);
}
