package app.state;

/** Gets the phone's messages (AppState.jsonListeners); the one kind is app.main.MessageReceiver. */
public interface JsonListener {
}
