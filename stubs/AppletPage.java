// Stand-in for the web page and browser that host the applet (the host's part and no more).
// Arguments are the applet's <param>s as name=value. showStatus prints "status: <text>",
// showDocument prints "showDocument: <url> <target>". Each line of standard input is a call of the
// page's JavaScript, "method arg1 arg2 ..." (split on spaces, the last argument takes the rest of
// the line, null is null), or the name of a public field to read; it prints "-> <result>".
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppletPage implements AppletStub, AppletContext {

    final Map<String, String> params = new HashMap<>();

    public static void main(String[] args) throws Exception {
        AppletPage page = new AppletPage();
        for (String arg : args) {
            page.params.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        JTalkAtendimento applet = new JTalkAtendimento();
        applet.setStub(page);
        applet.init();
        applet.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null;) {
            String[] words = line.trim().split(" ", 2);
            if (words[0].isEmpty()) {
                continue;
            }
            try {
                System.out.println("-> " + call(applet, words[0], words.length > 1 ? words[1] : ""));
            } catch (InvocationTargetException e) {
                System.out.println("-> " + e.getCause());
            } catch (Exception e) {
                System.out.println("-> " + e);
            }
        }
        applet.stop();
        applet.destroy();
        System.exit(0);
    }

    /** Calls the public method of that name that takes the most of the words given, else reads the field. */
    static Object call(Object applet, String name, String rest) throws Exception {
        int count = rest.isEmpty() ? 0 : rest.split(" ").length;
        Method found = null;
        for (Method m : applet.getClass().getMethods()) {
            int n = m.getParameterCount();
            if (m.getName().equals(name) && n <= count && (found == null || n > found.getParameterCount())) {
                found = m;
            }
        }
        if (found == null) {
            return applet.getClass().getField(name).get(applet);
        }
        String[] words = rest.split(" ", Math.max(1, found.getParameterCount()));
        Object[] values = new Object[found.getParameterCount()];
        for (int k = 0; k < found.getParameterCount(); k++) {
            Class<?> type = found.getParameterTypes()[k];
            values[k] = words[k].equals("null") ? null : type == int.class ? Integer.valueOf(words[k]) : words[k];
        }
        return found.invoke(applet, values);
    }

    /** What the browser shows of the applet's requests. */
    void show(String line) {
        System.out.println(line);
    }

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return null; }
    public URL getCodeBase() { return null; }
    public String getParameter(String name) { return params.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument(URL url) { show("showDocument: " + url); }
    public void showDocument(URL url, String target) { show("showDocument: " + url + " " + target); }
    public void showStatus(String status) { show("status: " + status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
}
