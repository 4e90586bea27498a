/*
 * Covers the call flow against a peer on a local socket: dialing, incoming rings and answers, call
 * ids, hang-up, the outcome reported when the agent becomes free, hold, consultation and transfer.
 * Each test checks the frame a setter sends, or feeds reply and event frames and waits for the
 * page calls they cause, in order. Several tests end on an event that is sure to be reported, such
 * as the PA hang-up or agent free. That way, frames sent earlier have been handled before the list
 * of calls is checked for what is missing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class CallTest {

    @Test
    void dialAnExtensionOrAnOutsideNumber() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            // Mode 1 dials an extension as type 23 with the number alone; the third argument is
            // not in the frame.
            page.applet.setDiscar(1, "202", "x");
            page.assertEqualsFrame("23 202");
            // After status 2 the reply carries the channel, which is kept in str_ucanal.
            page.send(23, "\\x02C7");
            page.await("doDiscaRamal(Disca Ramal)");
            assertEquals("C7", page.applet.str_ucanal);
            // Codes 6 and 9 together give one doDiscaRamal call and two status lines, all with the
            // not-logged-on text.
            page.send(23, "\\x06");
            page.send(23, "\\x09");
            page.await("doDiscaRamal(Agente n\u00e3o Logado)", "status: Agente n\u00e3o Logado", "status: Agente n\u00e3o Logado");
            // Mode 0 dials out as type 32, route first; a null route is sent as -3, a given one as
            // it stands.
            page.applet.setDiscar(0, "5551234", null);
            page.assertEqualsFrame("32 -3;5551234");
            page.applet.setDiscar(0, "5551234", "40");
            page.assertEqualsFrame("32 40;5551234");
            // Status 2, 4 and 9 report signalling, blocked channel and busy, each passing the
            // second field, 5551235.
            page.send(32, "\\x02C9;5551235;5551234");
            page.send(32, "\\x04C9;5551235;5551234");
            page.send(32, "\\x09C9;5551235;5551234");
            page.await("doDiscaExterno(Sinalizando Externo, 5551235)", "doDiscaExterno(Canal Bloqueado, 5551235)",
                    "doDiscaExterno(Ocupado, 5551235)");
        }
        try (AppletHarness page = new AppletHarness("flg_evt_sinalizando_externo", "1", "codebase_sinalizando_externo", "http://intranet/")) {
            page.logon();
            // With the flag set, the page URL takes the third field, 5551234, as telefone instead.
            page.send(32, "\\x02C9;5551235;5551234");
            page.await("showDocument: http://intranet/sinalizando_externo.html?idStatus=Sinalizando Externo&telefone=5551234 main");
        }
    }

    @Test
    void incomingAndAnsweredCallsReachThePage() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            // Type 5 passes the third field and type 4 the second; a fourth field switches to the
            // Power call with that field appended.
            page.send(5, "C2;Ana;5551234");
            page.send(4, "C1;5559999;5551234");
            page.send(4, "C1;5559999;5551234;77");
            page.send(6, "C3;x");
            page.send(52, "C4;5559999;5551234");
            page.send(52, "C4;5559999;5551234;77");
            page.await("doRingRamal(Ring Ramal, 5551234)", "doRingUra(Ring Ura, 5559999)", "doRingUraPower(Ring Ura, 5559999, 77)",
                    "status: Chamando em transfer\u00eancia", "doRingExterno(Chamando Externo, 5559999)",
                    "doRingExternoPower(Chamando Externo, 5559999, 77)");
            page.send(14, "C5;5551234;5559999");
            // From C5;5551234;200;77;Ana;10;3;99 the Power answer passes 5551234, 77, 10, 99, Ana,
            // 3, 99, C5: 200 is dropped and the channel goes last.
            page.send(14, "C5;5551234;200;77;Ana;10;3;99");
            page.send(53, "C6;5551234;5559999");
            // The external Power answer passes the third field, 5559999, in the place where the
            // URA one passes the last field.
            page.send(53, "C6;5551234;5559999;77;Ana;10;3;99");
            page.await("doAtendeuUra(Atendeu Ura, 5551234, 5559999)", "status: Atendendo 5559999",
                    "doAtendeuUraPower(Atendeu Ura, 5551234, 77, 10, 99, Ana, 3, 99, C5)",
                    "doAtendeuExterno(Atendeu Externo, 5551234, 5559999)",
                    "doAtendeuExternoPower(Atendeu Externo, 5551234, 77, 10, 5559999, Ana, 3, 99, C6)");
            // Types 15 and 16 report an extension answer, and 17, 13 and 19 an answer in transfer,
            // each with the last field.
            page.send(15, "C7;Ana;202");
            page.send(16, "C8;203");
            page.send(17, "C9;204");
            page.send(13, "C10;205");
            page.send(19, "C11;206");
            page.send(0x94, "");
            // Two call ids arrive for one answered call; only the first, 123, reaches the page,
            // which the free below makes sure of.
            page.send(0x89, "123;x");
            page.send(0x89, "456;x");
            page.await("doAtendeuRamal(Atendeu Ramal, 202)", "doAtendeuRamal(Atendeu Ramal, 203)",
                    "doAtendeuRamal(Atendeu em transfer\u00eancia, 204)", "doAtendeuRamal(Atendeu em transfer\u00eancia, 205)",
                    "doAtendeuRamal(Atendeu em transfer\u00eancia, 206)", "doAtendeuServico(Atendeu Servico)", "doIdLigacao(123)");
            page.send(10, "");
            page.await("doAgenteLivre(Livre)");
            assertFalse(page.seen.contains("doIdLigacao(456)"), page.seen.toString());
        }
    }

    @Test
    void theRingUraAndCallIdWaitForLogonAndAnAnswer() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.connect();
            page.applet.setAdicionaRamal(10, 201, 1);
            // The URA ring and the id sent before the answer are not reported; after the answer
            // only the first id, 124, is.
            page.send(4, "C1;5559999;5551234");
            page.send(0x89, "123;x");
            page.send(102, "x;0");
            page.await("doAdicionaRamal(0-Ok Solicitacao concluida)");
            page.send(53, "C6;5551234;5559999");
            page.send(0x89, "124;x");
            page.await("doAtendeuExterno(Atendeu Externo, 5551234, 5559999)");
            page.send(0x89, "125;x");
            page.send(0x9C, "");
            page.await("doPaDesligou(PA Desligou)");
            assertEquals(List.of("doAdicionaRamal(0-Ok Solicitacao concluida)", "doAtendeuExterno(Atendeu Externo, 5551234, 5559999)",
                    "doIdLigacao(124)", "doPaDesligou(PA Desligou)"), page.seen("do.*"));
        }
    }

    @Test
    void endOfCallHangsUpTheChannelOfTheLastEvent() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.send(5, "C2;Ana;5551234");
            page.await("doRingRamal(Ring Ramal, 5551234)");
            // With no channel given, the hang-up uses the channel of the latest call event: C2
            // after the ring, C5 after the URA answer.
            page.applet.setDesligaCliente();
            page.assertEqualsFrame("42 C2");
            page.send(14, "C5;5551234;5559999");
            page.await("doAtendeuUra(Atendeu Ura, 5551234, 5559999)");
            page.applet.setDesligaCliente();
            page.assertEqualsFrame("42 C5");
            page.applet.setDesligaClienteEspecific("C9");
            page.assertEqualsFrame("42 C9");
            page.send(42, "\\x02");
            page.send(42, "\\x03");
            page.send(0x9C, "");
            page.send(0x9A, "");
            page.send(0x9B, "");
            page.send(10, "");
            page.await("doDesligaCliente(Desliga Cliente)", "doDesligaCliente(Erro Desliga Cliente)", "doPaDesligou(PA Desligou)",
                    "doOcupado(Ocupado)", "doCongestionamento(Congestionamento)", "doAgenteLivre(Livre)");
            // After agent free the kept channel is empty again.
            assertEquals("", page.applet.str_ucanal);
        }
    }

    @Test
    void agentFreeReportsTheOutcomeLeftPendingByTheLastCall() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            // Each free reports Livre first and then the outcome the last call left: busy after
            // this signalling, not answered after an external ring, nothing when none is pending.
            page.send(32, "\\x02C9;5551235;5551234");
            page.send(10, "");
            page.send(10, "");
            page.send(52, "C4;5559999;5551234");
            page.send(10, "");
            page.send(32, "\\x02C9;5551235;5551234");
            page.await("doNaoAtendeu(N\u00e3o Atendeu)", "doDiscaExterno(Sinalizando Externo, 5551235)");
            // Hanging up the signalling call clears its pending outcome, so the next free reports
            // only Livre.
            page.applet.setDesligaClienteEspecific("C9");
            page.recv();
            page.send(10, "");
            page.send(52, "C4;5559999;5551234");
            // This explicit busy clears the not-answered outcome the ring left.
            page.send(0x9A, "");
            page.send(10, "");
            page.send(0x94, "");
            page.await("doAtendeuServico(Atendeu Servico)");
            assertEquals(List.of("doAgenteLivre(Livre)", "doOcupado(Ocupado)", "doAgenteLivre(Livre)", "doAgenteLivre(Livre)",
                    "doNaoAtendeu(N\u00e3o Atendeu)", "doAgenteLivre(Livre)", "doOcupado(Ocupado)", "doAgenteLivre(Livre)"),
                    page.seen("do(AgenteLivre|Ocupado|NaoAtendeu)\\(.*"));
        }
    }

    @Test
    void holdAndCapture() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setPoeEspera();
            page.assertEqualsFrame("21 ");
            page.send(21, "\\x02");
            page.await("status: Inicia Espera", "doPoeEspera(Inicia Espera)");
            page.applet.setTiraEspera();
            page.assertEqualsFrame("22 ");
            page.send(22, "\\x02");
            page.await("status: Tira Espera");
            assertEquals(1, page.applet.i_tiraespera);
            // Capturing a call sends two frames in this order: type 24, then type 56.
            page.applet.setCapturaChamada();
            page.assertEqualsFrame("24 ");
            page.assertEqualsFrame("56 ");
        }
    }

    @Test
    void consultReturnTransferAndTheAdditionalInformation() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setConsulta(1, "202", null);
            page.assertEqualsFrame("27 202");
            page.send(27, "\\x02");
            page.await("doConsultaRamal(Consulta Ramal)");
            // Return takes its type from the consultation in progress: 29 after an extension one,
            // 33 after an outside one.
            page.applet.setRetorna();
            page.assertEqualsFrame("29 ");
            page.send(29, "\\x02");
            page.await("status: Consulta");
            page.applet.setConsulta(0, "5551234", "40");
            page.assertEqualsFrame("30 40;5551234");
            page.send(30, "\\x02");
            page.await("doConsultaExterno(Retorna)");
            page.applet.setRetorna();
            page.assertEqualsFrame("33 ");
            page.applet.setLiberaConsulta();
            page.assertEqualsFrame("28 ");
            page.applet.setTransferencia(0, "5551234", "40");
            page.assertEqualsFrame("35 40;5551234");
            // Both arguments are trimmed; the text goes first as type 149, then the extension
            // transfer as type 34.
            page.applet.setTransferenciaInfoAdicionais(" 202 ", " cliente vip ");
            page.assertEqualsFrame("149 cliente vip");
            page.assertEqualsFrame("34 202");
            page.send(35, "\\x02");
            page.send(34, "\\x09");
            page.send(149, "\\x02;mais dados");
            page.await("doTransfereCliente(Transfere Cliente)", "doTransfereRamal(Erro Transfere Ramal)",
                    "doInfoAdicionalTransferencia(Info adicional tranferencia mais dados)");
        }
    }

    @Test
    void afterAnExternalRingThePagesOpenInThePageFrameAgain() throws Exception {
        // target_main replaces main as the target of the pages; action_mapping_atendeu_externo is
        // the target of the not-answered page after an external ring.
        try (AppletHarness page = new AppletHarness("target_main", "conteudo", "action_mapping_atendeu_externo", "acao",
                "flg_evt_agente_livre", "1", "codebase_agente_livre", "http://intranet/",
                "flg_evt_nao_atendeu", "1", "codebase_nao_atendeu", "http://intranet/")) {
            page.logon();
            page.send(52, "C1;5551234;5559999");
            page.await("doRingExterno(Chamando Externo, 5551234)");
            page.send(10, "");
            page.await("showDocument: http://intranet/agente_livre.html?idStatus=Livre conteudo",
                    "showDocument: http://intranet/nao_atendeu.html?idStatus=N\u00e3o Atendeu acao");
            // The next free opens only agente_livre, back in conteudo.
            page.send(10, "");
            page.await("showDocument: http://intranet/nao_atendeu.html?idStatus=N\u00e3o Atendeu acao",
                    "showDocument: http://intranet/agente_livre.html?idStatus=Livre conteudo");
            page.applet.setConsulta(0, "5557777", "40");
            page.recv();
            page.send(30, "\\x02");
            page.send(52, "C2;5557777;5559999");
            page.send(53, "C2;5557777;5559999");
            page.send(22, "\\x02");
            page.await("doConsultaExterno(Retorna)", "status: Tira Espera");
            page.applet.setLiberaConsulta();
            page.recv();
            // After an outside consultation is rung, answered and released, the free again opens
            // agente_livre in conteudo.
            page.send(10, "");
            page.await("doConsultaExterno(Retorna)", "showDocument: http://intranet/agente_livre.html?idStatus=Livre conteudo");
        }
    }
}
