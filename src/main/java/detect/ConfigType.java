package detect;

/** The type of an in-app ad SDK event. */
public enum ConfigType {
    STRING, LIST, MAP, INTEGER, BOOLEAN, BYTES
}
