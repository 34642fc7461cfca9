/*
 * Narrows the inherited getType so implementations return a ConfigType.
 */
package detect;

/** An event of the in-app ad SDK: its type (JsonTypeAdapter kinds 13 to 29). */
public interface ConfigSource extends adevents.AdEvent {
    @Override
    ConfigType getType();
}
