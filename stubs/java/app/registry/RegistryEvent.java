package app.registry;

/** Stand-in for the encodable message type that Registry registers; only its class is used. */
public final class RegistryEvent {
}
