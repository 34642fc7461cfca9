package app.telvirix;

/** Told when a phone connects or goes (AppState.listeners). */
public interface ConnectionListener {
}
