/*
 * Holds the phone-remote server's settings as immutable fields fixed by the constructor; ApiServer
 * binds config.port and sends name, ip and port back to the phones that ask.
 */
package app.message;

/** The phone-remote server's set-up: what it serves, its address and port, and its name. */
public final class ServerConfig {
    public final ServerListener listener;
    public final String ip;
    public final int port;
    public final String name;

    public ServerConfig(ServerListener listener, String ip, int port, String name) {
        this.listener = listener;
        this.ip = ip;
        this.port = port;
        this.name = name;
    }
}
