/*
 * A ChannelBase that holds the live client Connections of the server. AcceptThread adds each new
 * client, and a client's ReadThread removes it when reading ends. broadcast() sends one message to
 * every client, and close() shuts them all.
 */
package app.telvirix;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.channel.ChannelBase;

public final class ServerChannel extends ChannelBase {

    public final Set connections;

    public ServerChannel() {
        this.thread = null;
        this.handler = null;
        this.callback = null;
        this.connections = Collections.synchronizedSet(new HashSet());
    }

    @Override
    public final void close() {
        super.close();
        HashSet set;
        synchronized (connections) {
            // Copying and clearing under the lock lets the connections close without holding the
            // set's lock, so ReadThreads removing themselves meanwhile are not blocked.
            set = new HashSet(connections);
            connections.clear();
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Connection conn = (Connection) it.next();
            try {
                conn.close();
                String logLine = "disConnect " + ((String) null) + "," + conn.host + ":" + conn.port;
                System.out.println("ServerChannel:" + logLine);
            } catch (Exception ignored) {
            }
        }
    }

    public final void addConnection(Connection connection) {
        // A connection that closed between accept and this call is not added.
        if (connection.isConnected()) {
            connections.add(connection);
            String logLine = "addConnect " + ((String) null) + "," + connection.host + ":" + connection.port;
            System.out.println("ServerChannel:" + logLine);
        }
    }

    public final void broadcast(String message) {
        // The emptiness test is only a quick exit. Iterating a synchronized set needs the explicit
        // lock, and each client's send failure is ignored so that the others still receive the
        // message.
        if (!connections.isEmpty()) {
            synchronized (connections) {
                Iterator it = connections.iterator();
                while (it.hasNext()) {
                    Connection conn = (Connection) it.next();
                    try {
                        send(message, conn);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
