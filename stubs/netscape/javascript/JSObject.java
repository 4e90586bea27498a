// Stand-in for the browser's LiveConnect bridge (netscape.javascript.JSObject), which a browser's
// Java plug-in handed to the applet. The window it returns stands for the page's JavaScript: each
// call prints one line "name(arg1, arg2, ...)" to standard output and returns null.
package netscape.javascript;

import java.applet.Applet;

public class JSObject {

    public static JSObject getWindow(Applet applet) {
        return new JSObject();
    }

    public Object call(String methodName, Object... args) {
        StringBuilder line = new StringBuilder(methodName).append('(');
        for (int k = 0; args != null && k < args.length; k++) {
            line.append(k > 0 ? ", " : "").append(args[k]);
        }
        System.out.println(line.append(')'));
        return null;
    }
}
