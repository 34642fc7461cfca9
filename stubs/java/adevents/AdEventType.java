// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the type of one of its state events, with its position in the SDK's list of types.
package adevents;
public abstract class AdEventType {
    private final String name;
    private final int ordinal;

    protected AdEventType(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final int ordinal() {
        return ordinal;
    }

    public final String name() {
        return name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
