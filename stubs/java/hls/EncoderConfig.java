package hls;

import java.util.HashMap;
import java.util.Map;

import encoding.ConfigBuilder;

/** Stand-in for the R8-merged encoder built from a ConfigBuilder (kind 19): the encoders it was built with. */
public final class EncoderConfig {
    public final int kind;
    public final Map<Class<?>, Object> encoders;

    public EncoderConfig(int kind, ConfigBuilder builder) {
        this.kind = kind;
        this.encoders = new HashMap<>(builder.encoders);
    }
}
