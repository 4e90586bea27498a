import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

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
}
