/*
 * Checks the link to the CTI peer: connecting and closing it, a lost link, logon and logoff
 * replies, each logon refusal, and how bytes read from the socket are cut into frames. The harness
 * owns the server socket and the peer. Closing the peer, or reading end of stream from it,
 * therefore shows what the applet did with its own side.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ConnectionTest {

    @Test
    void connectDisconnectAndALostLink() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            int closed;
            // A socket bound and at once closed leaves a local port with no listener, so the
            // connect is refused and the message keeps the exception text.
            try (ServerSocket probe = new ServerSocket(0)) {
                closed = probe.getLocalPort();
            }
            assertFalse(page.applet.setConnectCTI("127.0.0.1", closed));
            assertTrue(page.applet.str_mensagem.contains("Connection refused"), page.applet.str_mensagem);
            page.logon();
            page.await("status: Open with 127.0.0.1 " + page.port() + " ok");
            assertEquals("Close tcp cliente ok", page.applet.setCloseConnect());
            // The peer's next read is end of stream, so no byte was written before the close.
            assertTrue(page.appletClosed());
            // The harness keeps its server socket, so logging on again accepts a new peer.
            page.logon();
            page.closePeer();
            page.await("status: *Connect is fails", "doLogoff(*Connect is fails)");
        }
        try (AppletHarness page = new AppletHarness("flg_evt_logoff", "1", "codebase_logoff", "http://intranet/")) {
            page.logon();
            page.closePeer();
            page.await("showDocument: http://intranet/logoff.html?idStatus=*Connect is fails main");
        }
    }

    @Test
    void logonRepliesSetThePausesRouteAndCategoryAndLogoffCloses() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.connect();
            // Logon goes as type 2: second argument, 1, extension, password, last argument.
            page.applet.setLogin("201", "7", "1234", "1");
            page.assertEqualsFrame("2 7;1;201;1234;1");
            // Field 15 is kept as the category, 2; route 1000 in field 22 is kept as -1, while 40
            // later is kept as is; field 27 at 1 starts the dialer pause.
            page.send(2, "\\x020;1;2;3;4;5;0;7;8;9;10;11;12;13;14;2;16;17;18;19;0;21;1000;23;24;25;26;1");
            page.await("doLogon(Logon V\u00e1lido)", "status: Logon V\u00e1lido", "status: Intervalo Dialer",
                    "doIntervaloDialer(Intervalo Dialer)");
            assertEquals("-1", page.applet.str_rotadefault);
            assertEquals("2", page.applet.strCatDiscagem);
            page.applet.setLogoff();
            page.assertEqualsFrame("3 ");
            // A refused logoff keeps the link; an accepted one closes it.
            page.send(3, "\\x03");
            page.await("doLogoff(Logoff Inv\u00e1lido)");
            page.send(3, "\\x02");
            page.await("doLogoff(Logoff V\u00e1lido)");
            assertTrue(page.appletClosed());
            page.connect();
            page.applet.setLogin("201", "7", "1234", "0");
            // With fields 6, 20 and 27 at 1 the reply starts the external, group and group-dialer
            // pauses.
            page.send(2, "\\x020;1;2;3;4;5;1;7;8;9;10;11;12;13;14;1;16;17;18;19;1;21;40;23;24;25;26;1");
            page.await("doLogon(Logon V\u00e1lido)", "status: Intervalo Externo", "doIntervaloGrupo(Intervalo Grupo)",
                    "doIntervaloGrupoDialer(Intervalo Grupo-Dialer)");
            assertEquals("40", page.applet.str_rotadefault);
            assertEquals(1, page.applet.getIntervaloGrupo());
            assertEquals(1, page.applet.getIntervaloGrupoDialer());
        }
    }

    @Test
    void eachLogonRefusalOpensTheLogoffPageWithItsTypeAndClosesTheLink() throws Exception {
        try (AppletHarness page = new AppletHarness("flg_evt_logoff", "1", "codebase_logoff", "http://intranet/",
                "flg_evt_senha_invalida", "1", "codebase_senha_invalida", "http://intranet/")) {
            String[] refusals = { "Id em uso", "Ramal Inv\u00e1lido", "Ramal em uso", "Senha Inv\u00e1lida",
                    "Parametro Inv\u00e1lido", "Ramal n\u00e3o cadastrado", "Logon Inv\u00e1lido" };
            int[] types = { -1, -2, -3, -4, -5, -6, -7 };
            // Codes 3 to 9 map in order to the reasons and to types -1 to -7; code 6, say, gives
            // Senha Inválida and -4. Each refusal closes the link, so each round connects a new
            // peer.
            for (int code = 3; code <= 9; code++) {
                page.connect();
                page.applet.setLogin("201", "7", "1234", "0");
                page.recv();
                page.send(2, String.format("\\x%02X", code));
                String reason = refusals[code - 3];
                page.await("showDocument: http://intranet/logoff.html?idStatus=" + reason + "&idTipoLogon=" + types[code - 3] + " main");
                assertTrue(page.appletClosed(), reason);
            }
            // With its flag set, the password refusal also opens senha_invalida.html, after the
            // logoff page.
            page.await("showDocument: http://intranet/logoff.html?idStatus=Senha Inv\u00e1lida&idTipoLogon=-4 main",
                    "showDocument: http://intranet/senha_invalida.html?idStatus=Senha Inv\u00e1lida main");
        }
    }

    @Test
    void framesAreSplitFromOneReadAndTheirTypesReadInWindows1252() throws Exception {
        try (AppletHarness page = new AppletHarness()) {
            page.logon();
            byte[] paDesligou = CtiServer.frame(0x9C, "");
            byte[] fax = CtiServer.frame(0x90, "400;Fax Geral");
            byte[] read = new byte[1 + paDesligou.length + fax.length];
            // A stray byte before the first frame is skipped, and both frames in one read are
            // handled.
            read[0] = 'x';
            System.arraycopy(paDesligou, 0, read, 1, paDesligou.length);
            System.arraycopy(fax, 0, read, 1 + paDesligou.length, fax.length);
            page.sendRaw(read);
            page.await("doPaDesligou(PA Desligou)", "insereRamalFax(400, Fax Geral, Fax)");
            byte[] ocupado = CtiServer.frame(0x9A, "");
            // The fax frame is split after six bytes with a pause between the writes; the busy
            // frame after it marks that the rest was read.
            page.sendRaw(Arrays.copyOf(fax, 6));
            AppletHarness.sleep(300);
            page.sendRaw(Arrays.copyOfRange(fax, 6, fax.length));
            page.sendRaw(ocupado);
            page.await("doOcupado(Ocupado)");
            assertEquals(2, page.seen("insereRamalFax\\(400, Fax Geral, Fax\\)").size(), "a frame split over two reads is joined");
        }
    }
}
