/*
 * Tests drive the JTalkAtendimento applet through an AppletHarness that supplies page parameters,
 * a connection and a readable log. They check the logon frame the applet sends and how it handles
 * the reply, how agent settings are read from an ini file, what tracing writes to the log, and how
 * a refused socket permission is logged and thrown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.SocketPermission;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void initTakesThePageParametersAndTheTimerHandsTheLogonReplyToThePage() throws Exception {
        // Arguments alternate parameter names and values, as the getParameter log lines checked
        // below show.
        try (AppletHarness page = new AppletHarness("target_main", "conteudo", "flg_evt_logon", "1",
                "codebase_logon", "http://intranet/jtalk/")) {
            assertEquals("1.7.7", page.applet.getVersion());
            page.connect();
            page.applet.setLogin("201", "7", "1234", "0");
            // Type 2 carries the fields in order id 7, a fixed 1, extension 201, password 1234 and
            // the last argument 0, separated by semicolons.
            page.assertEqualsFrame("2 7;1;201;1234;0");
            page.send(2, AppletHarness.LOGON_VALIDO);
            // The page is sent to codebase_logon plus logon.html with the reply text as idStatus,
            // in the frame named by target_main.
            page.await("showDocument: http://intranet/jtalk/logon.html?idStatus=Logon V\u00e1lido conteudo",
                    "status: Logon V\u00e1lido");
            String log = page.logText();
            assertTrue(log.contains("getParameter target_main ->conteudo\n"), log);
            assertTrue(log.contains("getParameter codebase_logon ->http://intranet/jtalk/\n"), log);
            // The log opens with a dd-MM-yyyy HH:mm:ss stamp followed by the getAppletContext
            // entry.
            assertTrue(log.matches("(?s)\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d getAppletContext.*"), log);
            page.applet.destroy();
            assertTrue(page.appletClosed());
        }
    }

    @Test
    void agentSettingsComeFromTheAtendimentoSectionOrTheirDefaults(@TempDir Path dir) throws Exception {
        Path ini = dir.resolve("talk.ini");
        Files.writeString(ini, "[geral]\nramal=100\nsenha=0000\n[atendimento]\nid=7\nramal=201\nipremoto=cti.local\n");
        JTalkAtendimento applet = new JTalkAtendimento();
        // Keys missing from [atendimento] take built-in defaults and not the [geral] values: senha
        // becomes 1234 although [geral] holds 0000.
        applet.getDadosIni(ini.toString());
        assertEquals("7", applet.strId);
        assertEquals("201", applet.strRamal);
        assertEquals("1234", applet.strSenha);
        assertEquals("cti.local", applet.strIpRemoto);
        assertEquals("127.0.0.1", applet.strPortRemoto);
        assertEquals("201", JTalkAtendimento.GetPrivateProfileString("atendimento", "ramal", "0", ini.toString()));
        assertEquals("0000", JTalkAtendimento.GetPrivateProfileString("geral", "senha", "x", ini.toString()));
        // A lookup reads only the named section, so a key that exists only in [geral] yields the
        // given default.
        assertEquals("x", JTalkAtendimento.GetPrivateProfileString("atendimento", "senha", "x", ini.toString()));
    }

    @Test
    void traceAppendsDatedLinesToThePathLog() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.connect();
            page.applet.setLogin("201", "7", "1234", "0");
            // With tracing off, setLogin leaves nothing in the log.
            assertFalse(page.logText().contains("setLogin"));
            page.applet.setTrace(1);
            page.applet.setTracePacket(1);
            page.applet.setFileLocal("linha da pagina");
            page.applet.setLogin("201", "7", "1234", "0");
            // A logon reply whose payload is the byte 3 is reported as Id em uso.
            page.send(2, "\\x03");
            page.await("doLogon(Id em uso)");
            String log = page.logText();
            assertTrue(log.contains(" getAppletContext().showStatus(\"setTrace(1)\")\n"), log);
            assertTrue(log.matches("(?s).*\\n\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d linha da pagina\\n.*"), log);
            // The password is masked as *** in the traced call.
            assertTrue(log.contains(" setLogin(\"201\",\"7\",\"***\",\"0\")\n"), log);
            assertTrue(log.contains(" pacote 2\n"), log);
            assertTrue(log.contains(" doLogon=Id em uso\n"), log);
        }
    }

    @Test
    void aSocketPermissionTheHostRefusesIsLoggedAndThrown() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.applet.setTrace(1);
            Policy host = Policy.getPolicy();
            Policy.setPolicy(new Policy() {
                @Override
                public boolean implies(ProtectionDomain domain, Permission permission) {
                    // Granting everything except SocketPermission keeps the security manager from
                    // blocking the test's own work.
                    return !(permission instanceof SocketPermission);
                }
            });
            System.setSecurityManager(new SecurityManager());
            try {
                assertThrows(SecurityException.class, () -> page.applet.setPolicyIPRemoto("127.0.0.1", "5000"));
            } finally {
                // Both settings are restored so the refusing policy does not reach later tests.
                System.setSecurityManager(null);
                Policy.setPolicy(host);
            }
            // The failure is logged with the host and port that were refused.
            assertTrue(page.logText().contains(" setPolicyIPRemoto Erro (127.0.0.1,5000)\n"));
        }
    }
}
