// Stand-in for IMA's web-bridge context (library not served): the sender of its JavaScript messages.
package webbridge;

public final class BridgeContext {
    public final Object sender;

    public BridgeContext(Object sender) {
        this.sender = sender;
    }
}
