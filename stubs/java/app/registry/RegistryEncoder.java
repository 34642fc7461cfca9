package app.registry;

/** Stand-in for the generated encoder that Registry registers; only its shared instance is used. */
public final class RegistryEncoder {
    public static final RegistryEncoder INSTANCE = new RegistryEncoder();
}
