// Stand-in for the phone app of the TV's remote: finds the TV, connects to its server, sends messages in its framing and prints the callbacks.
package phoneclient;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PhoneClient [ADDRESS [PORT [MESSAGE...]]] (default localhost 45232) finds the TV as ApiServer
 * offers it: it sends the datagram discover to ADDRESS:PORT (the loopback, the TV's or the LAN's
 * broadcast address) and connects to the ip and port of the JSON answer. PhoneClient HOST:PORT
 * [MESSAGE...] connects to HOST:PORT directly. Then the phone sends each MESSAGE, else each
 * line read from standard input, as one frame (a 4-byte big-endian length, then the UTF-8 text),
 * e.g. {"type":"key","keyCode":22}, {"type":"mouse","x":10,"y":5,"event":0},
 * {"type":"text","text":"hello"}, {"type":"search","keyWords":"news"},
 * {"type":"function","function":"refresh"}. The message disconnect tells the TV that the phone
 * goes and closes the connection; at the end of the messages the phone waits a second for
 * callbacks and closes its socket. Each callback frame from the TV is printed as it comes.
 */
public final class PhoneClient {

    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : "localhost";
        int colon = address.lastIndexOf(':');
        boolean direct = colon >= 0;
        List<String> messages = Arrays.asList(args).subList(Math.min(args.length, direct ? 1 : 2), args.length);
        InetSocketAddress tv = direct
                ? new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)))
                : find(address, args.length > 1 ? Integer.parseInt(args[1]) : 45232);
        try (Socket socket = new Socket(tv.getAddress(), tv.getPort())) {
            System.out.println("connected to " + tv.getHostString() + ":" + tv.getPort());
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

    /** Asks ADDRESS:PORT where the TV is (the datagram discover) and returns its answer's ip and port. */
    private static InetSocketAddress find(String address, int port) throws IOException {
        try (DatagramSocket udp = new DatagramSocket()) {
            udp.setBroadcast(true);
            udp.setSoTimeout(3000);
            byte[] request = "discover".getBytes(StandardCharsets.UTF_8);
            udp.send(new DatagramPacket(request, request.length, InetAddress.getByName(address), port));
            byte[] buffer = new byte[1024];
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            udp.receive(answer);
            String json = new String(buffer, 0, answer.getLength(), StandardCharsets.UTF_8);
            System.out.println("found " + json);
            Matcher ip = Pattern.compile("\"ip\":\"([^\"]*)\"").matcher(json);
            Matcher tvPort = Pattern.compile("\"port\":(\\d+)").matcher(json);
            if (!ip.find() || !tvPort.find()) {
                throw new IOException("no address in the answer " + json);
            }
            return new InetSocketAddress(ip.group(1), Integer.parseInt(tvPort.group(1)));
        }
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
