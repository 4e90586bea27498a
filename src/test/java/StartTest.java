import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void initTakesThePageParametersAndTheTimerHandsTheLogonReplyToThePage() throws Exception {
        try (AppletHarness page = new AppletHarness("target_main", "conteudo", "flg_evt_logon", "1",
                "codebase_logon", "http://intranet/jtalk/")) {
            assertEquals("1.7.7", page.applet.getVersion());
            page.connect();
            page.applet.setLogin("201", "7", "1234", "0");
            page.assertEqualsFrame("2 7;1;201;1234;0");
            page.send(2, AppletHarness.LOGON_VALIDO);
            page.await("showDocument: http://intranet/jtalk/logon.html?idStatus=Logon V\u00e1lido conteudo",
                    "status: Logon V\u00e1lido");
            String log = page.logText();
            assertTrue(log.contains("getParameter target_main ->conteudo\n"), log);
            assertTrue(log.contains("getParameter codebase_logon ->http://intranet/jtalk/\n"), log);
            assertTrue(log.matches("(?s)\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d getAppletContext.*"), log);
        }
    }

    @Test
    void agentSettingsComeFromTheAtendimentoSectionOrTheirDefaults(@TempDir Path dir) throws Exception {
        Path ini = dir.resolve("talk.ini");
        Files.writeString(ini, "[geral]\nramal=100\nsenha=0000\n[atendimento]\nid=7\nramal=201\nipremoto=cti.local\n");
        JTalkAtendimento applet = new JTalkAtendimento();
        applet.getDadosIni(ini.toString());
        assertEquals("7", applet.strId);
        assertEquals("201", applet.strRamal);
        assertEquals("1234", applet.strSenha);
        assertEquals("cti.local", applet.strIpRemoto);
        assertEquals("127.0.0.1", applet.strPortRemoto);
        assertEquals("201", JTalkAtendimento.GetPrivateProfileString("atendimento", "ramal", "0", ini.toString()));
        assertEquals("0000", JTalkAtendimento.GetPrivateProfileString("geral", "senha", "x", ini.toString()));
        assertEquals("x", JTalkAtendimento.GetPrivateProfileString("atendimento", "senha", "x", ini.toString()));
    }
}
