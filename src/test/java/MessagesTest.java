import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MessagesTest {

    @Test
    void voiceMessagesAreAllocatedPlayedListedAndCopied() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setAlocaVoxRecado();
            page.assertEqualsFrame("69 ");
            page.send(69, "\\x02");
            page.await("doAlocaVoxRecado(Aloca Vox Recado Ok)");
            page.applet.setCancelaAlocaVoxRecado();
            page.assertEqualsFrame("75 ");
            page.applet.setPlayVox("c:/vox/a.wav");
            page.assertEqualsFrame("72 c:/vox/a.wav;0");
            page.send(72, "\\x03");
            page.await("doPlayVox(Erro Play Vox Ok)");
            page.send(70, "0;c:/vox/rec_5551234.wav;17/12/2026;10:00;35;1;1");
            page.send(70, "0;c:/vox/rec_5551234.wav;17/12/2026;10:00;35;0;1");
            page.applet.setCopiaVox(" 201 ", " c:/vox ", " a.wav ");
            page.assertEqualsFrame("82 201,c:/vox;1;a.wav");
            page.send(82, "3");
            page.send(82, "2");
            page.send(0x9C, "");
            page.await("doPaDesligou(PA Desligou)");
            assertEquals(List.of("doInsereRecado(c:/vox/rec_5551234.wav, 17/12/2026, 10:00, 35, 5551234)",
                    "doCopiaVox(Erro ao copiar arquivo!)"), page.seen("do(InsereRecado|CopiaVox).*"));
        }
    }

    @Test
    void agentMessagesAndTheEndOfTheMailing() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setMessager(" 202 ", "bom dia equipe");
            page.assertEqualsFrame("77 202;m;bom dia equipe");
            page.assertEqualsFrame("77 202;f;");
            page.send(77, "202;m;parte");
            page.send(77, "202;f;bom dia; tudo bem; ate logo");
            page.send(77, "0;f;\\x02fim da lista");
            page.await("doTalkMessager(202, bom dia; tudo bem; ate logo)", "doFimMailing(Fim do Mailing \u0002fim da lista)");
        }
        try (AppletHarness page = new AppletHarness("gera_url_fim_mailing", "1", "codebase_fim_do_mailing", "http://intranet/")) {
            page.logon();
            page.send(77, "0;f;\\x02fim");
            page.await("showDocument: http://intranet/fim_do_mailing.html?mensagem_cliente=\u0002fim main");
        }
        try (AppletHarness page = new AppletHarness("flg_evt_talk_messager", "1", "codebase_talk_messager", "http://intranet/")) {
            page.logon();
            page.send(77, "202;f;oi");
            page.await("showDocument: http://intranet/talk_messager.html?mensagem_cliente=oi main");
        }
    }

    @Test
    void commentAndStatisticsInformation() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.applet.setComentario("retornar amanha");
            page.assertEqualsFrame("85 2;retornar amanha");
            page.applet.setInformacaoEstatistica("77", "10", "ok");
            page.assertEqualsFrame("85 2;ok");
            page.assertEqualsFrame("85 4;10_77");
            page.applet.setInformacaoEstatistica2("78", "10");
            page.assertEqualsFrame("85 4;10_78");
            page.send(85, "\\x02");
            page.send(85, "\\x03");
            page.await("doInformacaoEstatistica(1;Informa\u00e7\u00e3o Estat\u00edstica Ok)",
                    "doInformacaoEstatistica(0;Opera\u00e7\u00e3o Estat\u00edstica n\u00e3o efetuada !!)");
        }
    }

    @Test
    void extensionListsAreInsertedThenHandedOverAsTables() throws Exception {
        try (AppletHarness page = new AppletHarness("ip_server_bd", "127.0.0.1")) {
            page.logon();
            page.applet.setEnviaRamais();
            page.assertEqualsFrame("43 ");
            page.assertEqualsFrame("138 P");
            page.send(44, "x;Ana;201;0;y;Vendas");
            page.send(44, "x;Bia;202;2;y;Suporte");
            page.send(45, "301;Grupo Vendas;1");
            page.send(0x88, "100;200;Recepcao");
            page.send(0x81, "400;Fax Geral");
            page.send(0x82, "500;URA Principal");
            page.send(0x8A, "P");
            page.await("insereRamalPA(201, Ana, Livre, Vendas)", "insereRamalPA(202, Bia, Intervalo, Suporte)",
                    "insereRamalGrupo(301, Grupo Vendas, 1)", "insereRamalPabx(100 - 200, Recepcao, Pabx)",
                    "insereRamalFax(400, Fax Geral, Fax)", "insereRamalUra(500, URA Principal, Ura)",
                    "doRamaisPA(RamaisPA{{201=Ana}={Livre=Vendas}, {202=Bia}={Intervalo=Suporte}})",
                    "doRamaisGrupos(RamaisGrupos{{301=Grupo Vendas}=1})", "doRamaisPabx(RamaisPabx{{100 - 200=Recepcao}=Pabx})",
                    "doRamaisFax(RamaisFax{{400=Fax Geral}=Fax})", "doRamaisUra(RamaisUra{{500=URA Principal}=Ura})");
        }
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            page.send(44, "x;Ana;201;0;y;Vendas");
            page.send(0x8A, "P");
            page.await("doRamaisPA(RamaisPA{{201=Ana}={Livre=Vendas}})");
            assertEquals(List.of(), page.seen("insereRamalPA.*"));
            assertTrue(page.logText().contains(" Ramal PA Erro:"));
        }
    }

    @Test
    void waitForDigitsOpensItsPageAndAnswersTheServer() throws Exception {
        try (AppletHarness page = new AppletHarness("flg_evt_espera_digitos", "1", "codebase_espera_digitos", "http://intranet/")) {
            page.logon();
            page.applet.setEsperaDigitos();
            page.assertEqualsFrame("21 U");
            page.send(0x8A, "R;1;12345");
            page.await("showDocument: http://intranet/espera_digitos.html?idStatus=12345 main");
            page.assertEqualsFrame("22 ");
        }
    }
}
