package app.message;

/** What the phone-remote server is started for (servertype.ServerKind). */
public interface ServerListener {
}
