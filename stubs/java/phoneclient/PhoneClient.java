// Stand-in for the phone app of the TV's remote: connects to the app's server, sends messages in its framing and prints the callbacks.
package phoneclient;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * PhoneClient [HOST [PORT [MESSAGE...]]] (default localhost 45232): sends each MESSAGE, else each
 * line read from standard input, as one frame (a 4-byte big-endian length, then the UTF-8 text),
 * e.g. {"type":"key","keyCode":22}, {"type":"mouse","x":10,"y":5,"event":0},
 * {"type":"text","text":"hello"}, {"type":"search","keyWords":"news"},
 * {"type":"function","function":"refresh"}. The message disconnect tells the TV that the phone
 * goes and closes the connection; at the end of the messages the phone waits a second for
 * callbacks and closes its socket. Each callback frame from the TV is printed as it comes.
 */
public final class PhoneClient {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "localhost";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 45232;
        List<String> messages = Arrays.asList(args).subList(Math.min(args.length, 2), args.length);
        try (Socket socket = new Socket(host, port)) {
            System.out.println("connected to " + host + ":" + port);
            Thread reader = new Thread(() -> printCallbacks(socket), "callbacks");
            reader.setDaemon(true);
            reader.start();
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            if (!messages.isEmpty()) {
                for (String message : messages) {
                    if (!send(out, message)) {
                        return;
                    }
                }
            } else {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isBlank() && !send(out, line.trim())) {
                        return;
                    }
                }
            }
            Thread.sleep(1000);
        }
        System.out.println("closed");
    }

    /** Sends one frame; false once the phone has said disconnect. */
    private static boolean send(DataOutputStream out, String message) throws IOException {
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
        System.out.println("sent " + message);
        if ("disconnect".equals(message)) {
            System.out.println("disconnected");
            return false;
        }
        return true;
    }

    private static void printCallbacks(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                System.out.println("callback " + new String(body, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the connection is closed
        }
    }
}
