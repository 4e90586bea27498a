import java.applet.Applet;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.net.URL;
import java.util.Hashtable;

import netscape.javascript.JSObject;

public class JTalkAtendimento extends Applet  implements ActionListener {
	
	JSObject jso;
	
	private DataOutputStream os;
	
	
	private String c_pacote;
	private String c_envia;
	private char soh;
	private char c_len;
	private char c_tipo;
	
	
	private int i;
	
	public String str_mensagem = null;
	
	
	Hashtable hRamais = new Hashtable();
	Hashtable hRamaisGrupo = new Hashtable();
	Hashtable hRamaisPabx = new Hashtable();
	Hashtable hRamaisFax = new Hashtable();
	Hashtable hRamaisUra = new Hashtable();
	
	public int i_intervalo_dialer = 0;
	public int i_intervalo_grupodialer = 0;

	public int i_trace = 0;
	public String target_main = "main";
	public String target_original = "main";

	public String flg_evt_congestionamento = "0";
	public String evt_congestionamento = "congestionamento.html";
	public URL codebase_congestionamento = null;
	public String action_mapping_congestionamento = null;

	public String flg_evt_espera_digitos = "0";
	public String evt_espera_digitos = "espera_digitos.html";
	public URL codebase_espera_digitos = null;

	public String flg_evt_copiavox = "0";
	public String evt_copiavox = "copiavox.html";
	public URL codebase_copiavox = null;
	
	private int iCopiaVox = 0;

	private int i_nao_atendeu = 0;
	
	private void trata_congestionamento(String buf, int j, int tam) {
		try {

			str_mensagem = "Congestionamento";

			if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");

			// Only the first character of the flag counts. "1" opens the event page in
			// target_main, and any other value calls the JavaScript handler instead.
			if (flg_evt_congestionamento.charAt(0) == "1".charAt(0)) {
				if (i_trace == 1) setFileLocal("" + codebase_congestionamento + evt_congestionamento + "?idStatus=" + str_mensagem);
				getAppletContext().showDocument(new URL("" + codebase_congestionamento + evt_congestionamento + "?idStatus=" + str_mensagem), target_main);

			} else {

				if (i_trace == 1) setFileLocal("doCongestionamento=" + str_mensagem);
				jso.call( "doCongestionamento", new String[]{str_mensagem});

			}

			// Once an action mapping is set, target_main goes back to target_original.
			if (action_mapping_congestionamento != null) {
				if (i_trace == 1) setFileLocal("target_original: "+ target_original);
				target_main = target_original ;
			}

			getAppletContext().showStatus(str_mensagem);

			if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");

			i_nao_atendeu = 0;

			if (i_trace == 1) setFileLocal("i_nao_atendeu: "+ i_nao_atendeu);

		} catch (Exception e) {

			str_mensagem = e.getMessage();

		}

	}

	
	private void trata_tr_arquivo(String buf, int j , int tam){
		String spcte = "";
		try{
			j++;
			// The second character selects the result. A buffer shorter than 2 throws, which lands
			// in the catch.
			spcte = buf.substring(1,2);

			// A state of 3 means the result was already reported, so only the first copy result
			// reaches the page.
			if(iCopiaVox == 3)
			return;

			if(spcte.charAt(0) == "2".charAt(0)){

				// Success moves the state from 0 to 1 only once, and any other code records an
				// error (2). Both then report and set 3.
				if (iCopiaVox == 0) {
					str_mensagem = "Arquivo copiado com sucesso!";
					iCopiaVox = 1;
				}
			}else{

				str_mensagem =  "Erro ao copiar arquivo!";
				iCopiaVox = 2;

			}
			
			if (i_trace == 1) setFileLocal("trata_tr_arquivo(\"" + str_mensagem + "\")");

			if (iCopiaVox != 3) {

				if (flg_evt_copiavox.charAt(0) == "1".charAt(0)) {

					if (i_trace == 1) setFileLocal("" + codebase_copiavox + evt_copiavox + "?mensagem=" + str_mensagem);
					getAppletContext().showDocument(new URL("" + codebase_copiavox + evt_copiavox + "?mensagem=" + str_mensagem), target_main);
					iCopiaVox = 3;

				} else {

					if (i_trace == 1) setFileLocal("doCopiaVox=" + str_mensagem);

					jso.call("doCopiaVox",new String[]{str_mensagem});
					iCopiaVox = 3;

				}

			}

		} catch (Exception e) {
			str_mensagem = e.getMessage();
		}
		
		 if (i_trace == 1) setFileLocal("trata_tr_arquivo(\"" + spcte + "\")");

	}
	
	private void trata_utilitarios(String buf, int j, int tam) {
		String spcte = "";
		try {

			j++;
			spcte = buf.substring(1, 2);

			if (spcte.charAt(0) == "P".charAt(0)) {
				jso.call("doRamaisPA", new String[]{"RamaisPA" + hRamais});
				jso.call("doRamaisGrupos", new String[]{"RamaisGrupos" + hRamaisGrupo});
				jso.call("doRamaisPabx", new String[]{"RamaisPabx" + hRamaisPabx});
				jso.call("doRamaisFax", new String[]{"RamaisFax" + hRamaisFax});
				jso.call("doRamaisUra", new String[]{"RamaisUra" + hRamaisUra});

				if (i_trace == 1) setFileLocal("hRamais(\"" + hRamais + "\")");

			}

			if (spcte.charAt(0) == "i".charAt(0)) {
				str_mensagem = "Saiu Intervalo Dialer";

				if (i_trace == 1) setFileLocal("doIntervaloDialer=" + str_mensagem + " =i");

				jso.call("doIntervaloDialer", new String[]{str_mensagem});
				i_intervalo_dialer = 0;
			}

			if (spcte.charAt(0) == "I".charAt(0)) {
				str_mensagem = "Intervalo Dialer";

				if (i_trace == 1) setFileLocal("doIntervaloDialer=" + str_mensagem + " =i");

				jso.call("doIntervaloDialer", new String[]{str_mensagem});
				i_intervalo_dialer = 1;
			}

			if (spcte.charAt(0) == "g".charAt(0)) {
				String strg = "";

				// The fourth character gives the group-dialer state: '1' means entered, and
				// anything else means left.
				strg = buf.substring(3, 4);

				if (strg.charAt(0) == "1".charAt(0)) {
					str_mensagem = "Entrou Intervalo Grupo-Dialer";
					i_intervalo_grupodialer = 1;
				} else {
					str_mensagem = "Saiu Intervalo Grupo-Dialer";
					i_intervalo_grupodialer = 0;
				}

				if (i_trace == 1) setFileLocal("doIntervaloGrupoDialer=" + str_mensagem + " strg=" + strg);


				jso.call("doIntervaloGrupoDialer",
						new String[]{str_mensagem});
			}

			if (spcte.charAt(0) == "R".charAt(0)) {
				String[] vt_respring = new String[20];
				String strg = "";
				int mt = 0;

				// The scan starts at index 1. Each ';' closes a field into vt_respring, and the
				// text after the last ';' stays in strg. For example, "XR;12;ab" stores "R" and
				// "12", and "ab" is what gets reported.
				for (int i = 1; i <= buf.length() - 1; i++) {
					if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
						vt_respring[mt] = strg;
						strg = "";
						mt++;
					} else {
						strg = strg + buf.substring(i, i + 1);
					}
				}

				

				if (flg_evt_espera_digitos.charAt(0) == "1".charAt(0)) {

					if (i_trace == 1) setFileLocal("" + codebase_espera_digitos + evt_espera_digitos + "?idStatus=" + strg);
					getAppletContext().showDocument(new URL("" + codebase_espera_digitos + evt_espera_digitos + "?idStatus=" + strg), target_main);

				} else {
					if (i_trace == 1) setFileLocal("doEsperaDigitos=" + strg);
					jso.call("doEsperaDigitos", new String[]{strg});
				}

				// The frame is SOH (0x01), a length char, the type 0x16, then the payload. The
				// length counts the type char plus the payload, so an empty payload gives 1. The
				// three bytes sent are 0x01, 0x01, 0x16.
				c_pacote = "";
				c_tipo = 0x16;
				c_len = (char) (c_pacote.length() + 1);
				soh = 0x01;
				c_envia = String.valueOf(soh) + c_len + c_tipo + c_pacote;
				System.out.println(c_envia);
				os.writeBytes(c_envia);
				os.flush();

			}
		} catch (Exception e) {
			str_mensagem = e.getMessage();
		}
		if (i_trace == 1) setFileLocal("utilitarios(\"" + spcte + "\")");

	}

}
