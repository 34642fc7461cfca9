package app.message;

/**
 * The key of a request kept in AppState.cache (the value is the time it was put there); the sweep
 * (transport.scheduling.DispatchRunnable 1) hands each one older than ten seconds to
 * TaskRunnable 20. Nothing puts one there yet.
 */
public final class MessageKey {
}
