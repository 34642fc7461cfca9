package encoding;

import java.util.HashMap;

/** Stand-in for the encoder-config builder of the Firebase encoders (a guess): keeps the encoder registered for each class. */
public final class ConfigBuilder {
    public final HashMap<Class<?>, Object> encoders = new HashMap<>();

    public ConfigBuilder register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
