import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import netscape.javascript.JSObject;

/**
 * Joins the applet as its page does: the page's parameters, a window and a context that record what
 * the applet shows the page, and a CTI peer on a local socket that writes each frame in one write.
 */
class AppletHarness extends AppletPage implements AutoCloseable {
    /** A valid logon reply of 28 fields: category [15] 1, route [22] 40, no pauses. */
    static final String LOGON_VALIDO = "\\x020;1;2;3;4;5;0;7;8;9;10;11;12;13;14;1;16;17;18;19;0;21;40;23;24;25;26;0";

    /** The page's function calls "name(a, b)", "status: text" and "showDocument: url target", in order. */
    final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    final JTalkAtendimento applet = new JTalkAtendimento();
    final Path log;
    private ServerSocket server;
    private Socket peer;
    private DataInputStream fromApplet;

    AppletHarness(String... namesAndValues) throws IOException {
        log = Files.createTempFile("jtalk", ".log");
        params.put("path_log", log.toString());
        for (int k = 0; k < namesAndValues.length; k += 2) {
            params.put(namesAndValues[k], namesAndValues[k + 1]);
        }
        applet.setStub(this);
        applet.init();
        applet.jso = new JSObject() {
            @Override
            public Object call(String name, Object... args) {
                seen.add(name + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")")));
                return null;
            }
        };
    }

    /** Connects the applet to the peer; again after the applet closed the link, a new peer. */
    void connect() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        }
        assertTrue(applet.setConnectCTI("127.0.0.1", server.getLocalPort()));
        peer = server.accept();
        peer.setSoTimeout(5000);
        fromApplet = new DataInputStream(peer.getInputStream());
    }

    /** Connects and logs on with a valid reply, so that the streams are open and iLogon is 1. */
    void logon() throws IOException {
        connect();
        applet.setLogin("201", "7", "1234", "0");
        assertEqualsFrame("2 7;1;201;1234;0");
        send(2, LOGON_VALIDO);
        await("doLogon(Logon V\u00e1lido)");
    }

    /** The next frame the applet sent, as "type payload" (the CTI stand-in's notation). */
    String recv() throws IOException {
        while (fromApplet.readUnsignedByte() != 1) {
            continue;
        }
        byte[] body = new byte[fromApplet.readUnsignedByte()];
        fromApplet.readFully(body);
        return CtiServer.show(body);
    }

    void assertEqualsFrame(String expected) throws IOException {
        assertEquals(expected, recv());
    }

    /** Sends one frame in one write; the payload takes \xNN escapes. */
    void send(int type, String payload) throws IOException {
        sendRaw(CtiServer.frame(type, payload));
    }

    /** Writes these bytes in one write: what the applet takes from one read. */
    void sendRaw(byte[] bytes) throws IOException {
        peer.getOutputStream().write(bytes);
    }

    int port() {
        return server.getLocalPort();
    }

    /** True once the applet has closed its side of the link. */
    boolean appletClosed() throws IOException {
        return fromApplet.read() < 0;
    }

    void closePeer() throws IOException {
        peer.close();
    }

    /** Waits until the page has seen each of these, in this order. */
    void await(String... expected) {
        long end = System.currentTimeMillis() + 5000;
        while (!inOrder(expected)) {
            if (System.currentTimeMillis() > end) {
                fail("expected " + String.join(" | ", expected) + " in " + seen);
            }
            sleep(20);
        }
    }

    private boolean inOrder(String... expected) {
        synchronized (seen) {
            int at = 0;
            for (String e : expected) {
                int found = seen.subList(at, seen.size()).indexOf(e);
                if (found < 0) {
                    return false;
                }
                at += found + 1;
            }
            return true;
        }
    }

    /** What the page has seen that matches this pattern, in order. */
    List<String> seen(String regex) {
        synchronized (seen) {
            return seen.stream().filter(s -> s.matches(regex)).collect(Collectors.toList());
        }
    }

    String logText() throws IOException {
        return new String(Files.readAllBytes(log), Charset.defaultCharset());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() throws IOException {
        applet.destroy();
        if (server != null) {
            server.close();
            peer.close();
        }
        Files.deleteIfExists(log);
    }

    @Override
    void show(String line) {
        seen.add(line);
    }
}
