/*
 * A closed set of six constants made through the private constructor. Each passes its name and a
 * hand-written ordinal, 0 to 5, to adevents.AdEventType, so inserting a constant means renumbering
 * the ones after it.
 */
package detect;

/** The type of an in-app ad SDK state event (an adevents.AdEventType), in the SDK's order. */
public final class ConfigType extends adevents.AdEventType {
    public static final ConfigType STRING = new ConfigType("STRING", 0);
    public static final ConfigType LIST = new ConfigType("LIST", 1);
    public static final ConfigType MAP = new ConfigType("MAP", 2);
    public static final ConfigType INTEGER = new ConfigType("INTEGER", 3);
    public static final ConfigType BOOLEAN = new ConfigType("BOOLEAN", 4);
    public static final ConfigType BYTES = new ConfigType("BYTES", 5);

    private ConfigType(String name, int ordinal) {
        super(name, ordinal);
    }
}
