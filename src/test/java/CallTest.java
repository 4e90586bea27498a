import org.junit.jupiter.api.Test;

class CallTest {

    @Test
    void consultTransferAndTheirAdditionalInformation() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setConsulta(1, "202", null);
            page.assertEqualsFrame("27 202");
            page.send(27, "\\x02");
            page.await("doConsultaRamal(Consulta Ramal)");
            page.applet.setTransferenciaInfoAdicionais(" 202 ", " cliente vip ");
            page.assertEqualsFrame("149 cliente vip");
            page.assertEqualsFrame("34 202");
            page.send(34, "\\x02");
            page.send(149, "\\x02;mais dados");
            page.await("doTransfereRamal(Transfere Ramal)", "doInfoAdicionalTransferencia(Info adicional tranferencia mais dados)");
        }
    }

    @Test
    void afterAnExternalRingThePagesOpenInThePageFrameAgain() throws Exception {
        try (AppletHarness page = new AppletHarness("target_main", "conteudo", "action_mapping_atendeu_externo", "acao",
                "flg_evt_agente_livre", "1", "codebase_agente_livre", "http://intranet/",
                "flg_evt_nao_atendeu", "1", "codebase_nao_atendeu", "http://intranet/")) {
            page.logon();
            page.send(52, "C1;5551234;5559999");
            page.await("doRingExterno(Chamando Externo, 5551234)");
            page.send(10, "");
            page.await("showDocument: http://intranet/agente_livre.html?idStatus=Livre conteudo",
                    "showDocument: http://intranet/nao_atendeu.html?idStatus=N\u00e3o Atendeu acao");
            page.send(10, "");
            page.await("showDocument: http://intranet/nao_atendeu.html?idStatus=N\u00e3o Atendeu acao",
                    "showDocument: http://intranet/agente_livre.html?idStatus=Livre conteudo");
        }
    }
}
