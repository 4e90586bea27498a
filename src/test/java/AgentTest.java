/*
 * Drives the applet through AppletHarness for agent-side requests: adding an extension to a group,
 * the kinds of pause, queue events, recording, and the pages opened by flags. Each test calls a
 * setter on the applet and checks the frame the peer receives, written as "type payload". It then
 * answers with a reply frame, waits for the page calls that reply produces, and reads state back
 * through the matching getter. Each harness is opened in try-with-resources, so its socket and log
 * file are released even when an assertion fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class AgentTest {

    @Test
    void groupMembershipRepliesReachThePageAndGetAdicionaRamal() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.connect();
            // The group extension request goes out as type 102, with -1 ahead of the three
            // arguments, all joined by semicolons.
            page.applet.setAdicionaRamal(10, 201, 1);
            page.assertEqualsFrame("102 -1;10;201;1");
            // Only the second field of the reply carries the result; 0 is reported as success and
            // becomes the getter's value.
            page.send(102, "x;0");
            page.await("doAdicionaRamal(0-Ok Solicitacao concluida)");
            assertEquals(0, page.applet.getAdicionaRamal());
            page.send(102, "x;3");
            page.await("doAdicionaRamal(3-Ramal n\u00e3o esta no grupo)");
            assertEquals(3, page.applet.getAdicionaRamal());
            // A code the applet has no text for, here 9, is reported as -1 with an
            // unexpected-error text, also shown as a status line, and the getter then returns -1.
            page.send(102, "x;9");
            page.await("doAdicionaRamal(-1 Erro Inesperado)", "status: -1 Erro Inesperado");
            assertEquals(-1, page.applet.getAdicionaRamal());
        }
    }

    @Test
    void pausesAreAskedForAndTheirStateKept() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setIntervalo();
            // A plain pause is type 11 with an empty payload; the reply status byte 2 sets the
            // pause state to 1.
            page.assertEqualsFrame("11 ");
            page.send(11, "\\x02");
            page.await("doIntervalo(Intervalo)");
            assertEquals(1, page.applet.getIntervalo());
            // The custom pause picks its type from the value: 5 still goes as type 11, while 150
            // goes as type 12, the type the not-available request also uses.
            page.applet.setIntervaloCustom("5");
            page.assertEqualsFrame("11 5");
            page.applet.setIntervaloCustom("150");
            page.assertEqualsFrame("12 150");
            page.applet.setNaoDisponivel();
            page.assertEqualsFrame("12 ");
            page.send(12, "\\x02");
            page.send(12, "\\x03");
            // Status 3 reports an error, yet the not-available state set by status 2 stays 1.
            page.await("doNaoDisponivel(N\u00e3o Disponivel)", "doNaoDisponivel(Erro N\u00e3o Disponivel)");
            assertEquals(1, page.applet.getNaoDisponivel());
            // Releasing the pause sends type 48 and clears both pause states at once, before any
            // reply.
            page.applet.setLiberaPausa();
            page.assertEqualsFrame("48 ");
            assertEquals(0, page.applet.getIntervalo());
            assertEquals(0, page.applet.getNaoDisponivel());
            page.applet.setIntervaloExterno();
            page.assertEqualsFrame("103 ");
            // The digit after status 2 decides the external pause: 1 enters it and 0 leaves it.
            page.send(103, "\\x021");
            page.await("doIntervaloExterno(Entrou Intervalo Externo)");
            assertEquals(1, page.applet.getIntervaloExterno());
            page.send(103, "\\x020");
            page.await("doIntervaloExterno(Saiu Intervalo Externo)");
            assertEquals(0, page.applet.getIntervaloExterno());
            page.applet.setIntervaloGrupo();
            page.assertEqualsFrame("139 ");
            // 0x8B is 139, so this reply has the same type as the request frame checked above.
            page.send(0x8B, "\\x021");
            page.await("doIntervaloGrupo(Entrou Intervalo Grupo)");
            assertEquals(1, page.applet.getIntervaloGrupo());
            page.applet.setIntervaloDialer();
            page.assertEqualsFrame("138 I");
            assertEquals(1, page.applet.getIntervaloDialer());
            page.applet.setIntervaloDialer();
            page.assertEqualsFrame("138 i");
            page.send(0x8A, "I");
            page.await("doIntervaloDialer(Intervalo Dialer)");
            assertEquals(1, page.applet.getIntervaloDialer());
            page.applet.setSairIntervaloDialer();
            page.assertEqualsFrame("138 i");
            // Leaving is reported to the page with no reply frame sent, so only the outgoing frame
            // is read.
            page.await("doIntervaloDialer(Intervalo Dialer)", "doIntervaloDialer(Saiu Intervalo Dialer)");
            page.applet.setEntrarIntervaloDialer();
            page.assertEqualsFrame("138 I");
            page.applet.setEntrarIntervaloGrupoDialer();
            page.assertEqualsFrame("138 g1");
            page.send(0x8A, "g;1");
            page.await("doIntervaloGrupoDialer(Entrou Intervalo Grupo-Dialer)");
            assertEquals(1, page.applet.getIntervaloGrupoDialer());
            page.applet.setSairIntervaloGrupoDialer();
            page.assertEqualsFrame("138 g0");
            page.send(0x8A, "g;0");
            page.await("doIntervaloGrupoDialer(Saiu Intervalo Grupo-Dialer)");
            assertEquals(0, page.applet.getIntervaloGrupoDialer());
        }
    }

    @Test
    void queueEventsReachThePageWhileLoggedOnAndNotInACall() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.connect();
            page.applet.setAdicionaRamal(10, 201, 1);
            page.recv();
            page.send(36, "C1;G10");
            page.send(102, "x;0");
            page.await("doAdicionaRamal(0-Ok Solicitacao concluida)");
            page.applet.setLogin("201", "7", "1234", "0");
            page.recv();
            // From logon on, queue events are passed to the page; the type 36 sent before logon is
            // not.
            page.send(2, AppletHarness.LOGON_VALIDO);
            page.applet.setTiradaFila();
            page.assertEqualsFrame("24 ");
            page.applet.setPoeNaFila();
            page.assertEqualsFrame("25 ");
            page.send(36, "C1;G10");
            page.send(37, "C1");
            page.send(38, "C1;G10");
            page.send(39, "C1");
            // Answering an external call puts the agent in a call, so the type 37 after it is
            // dropped; the PA hang-up is a marker that both were handled.
            page.send(53, "C6;5551234;5559999");
            page.send(37, "C2");
            page.send(0x9C, "");
            page.await("doInFilaGrupo(C1, G10)", "doInFilaOper(C1)", "doOutFilaGrupo(C1, G10)", "doOutFilaOper(C1)",
                    "doAtendeuExterno(Atendeu Externo, 5551234, 5559999)", "doPaDesligou(PA Desligou)");
            assertEquals(List.of("doInFilaGrupo(C1, G10)", "doInFilaOper(C1)", "doOutFilaGrupo(C1, G10)", "doOutFilaOper(C1)"),
                    page.seen("do(In|Out)Fila.*"));
        }
    }

    @Test
    void recordingStartsStopsAndNamesItsFile() throws Exception {
        try (AppletHarness page = new AppletHarness("flg_evt_nome_do_arquivo", "1", "codebase_nome_do_arquivo", "http://intranet/")) {
            page.logon();
            page.applet.setGravarOn();
            page.assertEqualsFrame("46 ");
            page.send(46, "\\x02");
            page.await("doGrava(Inicio Gravacao 1)");
            assertEquals(1, page.applet.getStatusGrava());
            page.applet.setGravarOff();
            page.assertEqualsFrame("47 ");
            page.send(47, "\\x03");
            page.await("doGrava(Fim Gravacao 0)");
            assertEquals(0, page.applet.getStatusGrava());
            // Only the part after the last slash, M201_5551234.wav, goes into NomeVox, and the
            // target defaults to main.
            page.send(113, "\\x02c:/gravacoes/M201_5551234.wav");
            page.await("showDocument: http://intranet/nome_do_arquivo.html?NomeVox=M201_5551234.wav main");
        }
    }

    @Test
    void adicionaRamalAndCopiaVoxOpenTheirPagesWhenThePageSetsTheirFlags() throws Exception {
        try (AppletHarness page = new AppletHarness("flg_evt_adiciona_ramal", "1", "evt_adiciona_ramal", "grupo.html",
                "codebase_adiciona_ramal", "http://intranet/", "flg_evt_copiavox", "1", "codebase_copiavox", "http://intranet/")) {
            page.connect();
            page.applet.setAdicionaRamal(10, 201, 1);
            page.assertEqualsFrame("102 -1;10;201;1");
            // With the flag set, result 2 goes into idStatus of the page that evt_adiciona_ramal
            // names.
            page.send(102, "x;2");
            page.await("showDocument: http://intranet/grupo.html?idStatus=2 main");
            // The copy request is extension, comma, folder, then 1 and the file name; reply 2
            // opens copiavox.html with the success text.
            page.applet.setCopiaVox("201", "c:/vox", "a.wav");
            page.assertEqualsFrame("82 201,c:/vox;1;a.wav");
            page.send(82, "2");
            page.await("showDocument: http://intranet/copiavox.html?mensagem=Arquivo copiado com sucesso! main");
        }
    }
}
