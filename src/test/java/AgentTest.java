import org.junit.jupiter.api.Test;

class AgentTest {

    @Test
    void adicionaRamalAndCopiaVoxOpenTheirPagesWhenThePageSetsTheirFlags() throws Exception {
        try (AppletHarness page = new AppletHarness("flg_evt_adiciona_ramal", "1", "evt_adiciona_ramal", "grupo.html",
                "codebase_adiciona_ramal", "http://intranet/", "flg_evt_copiavox", "1", "codebase_copiavox", "http://intranet/")) {
            page.connect();
            page.applet.setAdicionaRamal(10, 201, 1);
            page.assertEqualsFrame("102 -1;10;201;1");
            page.send(102, "x;2");
            page.await("showDocument: http://intranet/grupo.html?idStatus=2 main");
            page.applet.setCopiaVox("201", "c:/vox", "a.wav");
            page.assertEqualsFrame("82 201,c:/vox;1;a.wav");
            page.send(82, "2");
            page.await("showDocument: http://intranet/copiavox.html?mensagem=Arquivo copiado com sucesso! main");
        }
    }
}
