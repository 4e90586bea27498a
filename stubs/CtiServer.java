// Stand-in for the CTI server, which drives the call centre's telephone switch and is not rebuilt
// here. "CtiServer <port>" listens on 127.0.0.1 and serves one connection after another. Each frame
// the applet sends (SOH 1, length = payload length + 1, type, payload) is printed as
// "recv <type> <payload>", bytes outside printable ASCII as \xNN. Each line of standard input,
// "<type> <payload>" (type in decimal, payload with \xNN escapes), goes to the connected applet as
// one frame in a single write. It has no answers of its own.
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CtiServer {

    private static volatile Socket connection;

    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getByName("127.0.0.1"));
        Thread reader = new Thread(() -> serve(server));
        reader.setDaemon(true);
        reader.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null;) {
            String[] words = line.trim().split(" ", 2);
            if (words[0].isEmpty()) {
                continue;
            }
            Socket peer = connection;
            if (peer == null) {
                System.out.println("no connection");
                continue;
            }
            try {
                peer.getOutputStream().write(frame(Integer.parseInt(words[0]), words.length > 1 ? words[1] : ""));
            } catch (IOException e) {
                System.out.println("send failed: " + e.getMessage());
            }
        }
        server.close();
    }

    /** SOH, length, type and the payload, whose \xNN escapes become bytes and the rest windows-1252. */
    static byte[] frame(int type, String payload) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(type);
        for (int k = 0; k < payload.length(); k++) {
            if (payload.startsWith("\\x", k) && k + 4 <= payload.length()) {
                body.write(Integer.parseInt(payload.substring(k + 2, k + 4), 16));
                k += 3;
            } else {
                body.writeBytes(payload.substring(k, k + 1).getBytes(Charset.forName("windows-1252")));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(body.size());
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    /** A frame's type and payload as "<type> <payload>", bytes outside printable ASCII as \xNN. */
    static String show(byte[] body) {
        StringBuilder line = new StringBuilder().append(body.length > 0 ? body[0] & 0xFF : -1).append(' ');
        for (int k = 1; k < body.length; k++) {
            int b = body[k] & 0xFF;
            line.append(b >= 32 && b < 127 ? String.valueOf((char) b) : String.format("\\x%02X", b));
        }
        return line.toString();
    }

    private static void serve(ServerSocket server) {
        while (!server.isClosed()) {
            try (Socket peer = server.accept()) {
                System.out.println("connected " + peer.getRemoteSocketAddress());
                connection = peer;
                DataInputStream in = new DataInputStream(peer.getInputStream());
                while (true) {
                    if (in.readUnsignedByte() != 1) {
                        continue;
                    }
                    byte[] body = new byte[in.readUnsignedByte()];
                    in.readFully(body);
                    System.out.println("recv " + show(body));
                }
            } catch (IOException e) {
                connection = null;
                if (!server.isClosed()) {
                    System.out.println("disconnected");
                }
            }
        }
    }
}
