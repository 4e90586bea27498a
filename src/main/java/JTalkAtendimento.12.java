import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import netscape.javascript.JSObject;

public class JTalkAtendimento extends Applet implements ActionListener {
	JSObject jso;
	private int i;
	public String str_mensagem = null;
	public String str_telefone = null;
	public String str_nome = null;

	Hashtable hRamais = new Hashtable();
	Hashtable hRamaisGrupo = new Hashtable();
	Hashtable hRamaisPabx = new Hashtable();
	Hashtable hRamaisFax = new Hashtable();
	Hashtable hRamaisUra = new Hashtable();
	public int i_adiciona_ramal = 0;
	public int i_trace = 0;
	protected static Connection con;
	public String str_ip_server_bd;
	public String str_user_server_bd;
	public String str_pwd_server_bd;
	public String url;
	public String target_main = "main";
	public String flg_evt_adiciona_ramal = "0";
	public String evt_adiciona_ramal = "adiciona_ramal.html";
	public URL codebase_adiciona_ramal = null;
	private int iLogon = 0;

	private void trata_ramais_pa(String buf, int j, int tam) {
		try {

			String strg = "";
			int i;
			int mt = 0;
			Hashtable hNomeTelefone = new Hashtable();
			Hashtable hStatusDepto = new Hashtable();
			String str_nome = "";
			String str_telefone = "";
			String str_status = "";
			String str_depto = "";
			j++;
			String spcte;
			int rpcte;

			spcte = buf.substring(1, 2);

			rpcte = spcte.charAt(0);
			System.out.println(rpcte);

			int k = 1;
			for (mt = 0; mt <= 5; mt++) {
				strg = "";
				for (i = k; i <= buf.length() - 1; i++) {
					k++;
					if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
						break;
					}

					strg += buf.substring(i, i + 1);
				}
				switch (mt) {
				case 1:
					str_nome = strg;
					break;
				case 2:
					str_telefone = strg;
					break;
				case 3:
					if (Integer.parseInt(strg) == 0)
						str_status = "Livre";
					else if (Integer.parseInt(strg) == 2)
						str_status = "Intervalo";
					else
						str_status = "Ocupado";
					break;
				case 5:
					str_depto = strg;
					break;
				default:
					break;
				}
			}

			hNomeTelefone.put(str_telefone, str_nome);
			hStatusDepto.put(str_status, str_depto);

			hRamais.put(hNomeTelefone, hStatusDepto);
			url = "jdbc:microsoft:sqlserver://" + str_ip_server_bd.trim()
					+ ":" + "1433" + ";databasename=" + "TalkBilhetador";
			setFileLocal("URL DB:" + url + ",USER:" + this.str_user_server_bd
					+ ",PWD:****");

			jso.call("insereRamalPA", new String[] { str_telefone, str_nome,
					str_status, str_depto });

			if (this.i_trace == 1)
				setFileLocal("Ramal PA:" + str_nome + " " + str_telefone + " "
						+ str_status + " " + str_depto);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
			setFileLocal("Ramal PA Erro:" + this.str_mensagem);
		}
	}

	private void trata_ramal_fax(String buf, int j, int tam) {

		try {

			String strg = "";
			int i;
			int mt = 0;

			Hashtable hNomeTelefoneFax = new Hashtable();
			String str_nome = "";
			String str_telefone = "";
			String str_status = "Fax";
			j++;
			String spcte;
			int rpcte;

			spcte = buf.substring(1, 2);

			rpcte = spcte.charAt(0);
			System.out.println(rpcte);

			int k = 1;
			for (mt = 0; mt <= 3; mt++) {
				strg = "";
				for (i = k; i <= buf.length() - 1; i++) {
					k++;
					if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
						break;
					}
					strg += buf.substring(i, i + 1);
				}
				switch (mt) {
				case 0:
					str_telefone = strg;
					break;
				case 1:
					str_nome = strg;
					break;
				case 2:
					str_status = "Fax";
					break;
				default:
					break;
				}
			}

			hNomeTelefoneFax.put(str_telefone, str_nome);
			hRamaisFax.put(hNomeTelefoneFax, str_status);

			jso.call("insereRamalFax", new String[] { str_telefone, str_nome,
					str_status });
			if (this.i_trace == 1)
				setFileLocal("Ramal FAX:" + str_nome + " " + str_telefone + " "
						+ str_status);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_ramal_ura(String buf, int j, int tam) {

		try {

			String strg = "";
			int i;
			int mt = 0;

			Hashtable hNomeTelefoneUra = new Hashtable();
			String str_nome = "";
			String str_telefone = "";
			String str_status = "";
			j++;
			String spcte;
			int rpcte;

			spcte = buf.substring(1, 2);

			rpcte = spcte.charAt(0);
			System.out.println(rpcte);

			int k = 1;
			for (mt = 0; mt <= 3; mt++) {
				strg = "";
				for (i = k; i <= buf.length() - 1; i++) {
					k++;
					if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
						break;
					}
					strg += buf.substring(i, i + 1);
				}
				switch (mt) {
				case 0:
					str_telefone = strg;
					break;
				case 1:
					str_nome = strg;
					break;
				case 2:
					str_status = "Ura";
					break;
				default:
					break;
				}
			}

			hNomeTelefoneUra.put(str_telefone, str_nome);
			hRamaisUra.put(hNomeTelefoneUra, str_status);
			jso.call("insereRamalUra", new String[] { str_telefone, str_nome,
					str_status });
			if (this.i_trace == 1)

				setFileLocal("Ramal Ura:" + str_nome + " " + str_telefone + " "
						+ str_status);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_ramal_pabx(String buf, int j, int tam) {
		try {
			String[] vt_respring = new String[20];
			Hashtable hNomeTelefonePabx = new Hashtable();

			String strg = "";
			int i;
			int mt = 0;

			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;
					strg = "";
					mt++;
				} else
					strg += buf.substring(i, i + 1);
			}

			String str_telefone = "";
			String str_nome = "";

			str_telefone = vt_respring[0] + " - " + vt_respring[1];
			str_nome = strg;

			hNomeTelefonePabx.put(str_telefone, str_nome);

			hRamaisPabx.put(hNomeTelefonePabx, "Pabx");
			jso.call("insereRamalPabx", new String[] { str_telefone, str_nome,
					"Pabx" });
			if (this.i_trace == 1)
				setFileLocal("Ramal Pabx:" + str_nome + " " + str_telefone
						+ " " + "Pabx");

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
			setFileLocal(str_mensagem);
		}
	}

	private void trata_pacote_adiciona_ramal(String buf, int j, int tam) {

		try {
			String[] vt_respring = new String[20];
			String strg = "";
			int i;
			int mt = 0;

			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;
					strg = "";
					mt++;
				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			switch (Integer.parseInt(vt_respring[1])) {
			case 0:
				this.str_mensagem = "0-Ok Solicitacao concluida";
				this.i_adiciona_ramal = 0;
				break;
			case 1:
				this.str_mensagem = "1-Não Existe O ramal de grupo";
				this.i_adiciona_ramal = 1;
				break;
			case 2:
				this.str_mensagem = "2-Ramal não esta no grupo";
				this.i_adiciona_ramal = 2;
				break;
			case 3:
				this.str_mensagem = "3-Ramal não esta no grupo";
				this.i_adiciona_ramal = 3;
				break;
			default:
				this.str_mensagem = "-1 Erro Inesperado";
				this.i_adiciona_ramal = -1;
				break;
			}

			if (this.flg_evt_adiciona_ramal.charAt(0) == "1".charAt(0)) {
				if (this.i_trace == 1) {
					setFileLocal(this.codebase_adiciona_ramal
							+ this.evt_adiciona_ramal + "?idStatus="
							+ this.i_adiciona_ramal);
				}
				getAppletContext().showDocument(
						new URL(this.codebase_adiciona_ramal
								+ this.evt_adiciona_ramal + "?idStatus="
								+ this.i_adiciona_ramal), this.target_main);

			} else {
				if (this.i_trace == 1)
					setFileLocal("doAdicionaRamal=" + this.str_mensagem);

				jso.call("doAdicionaRamal",
						new String[] { this.str_mensagem });

			}
			getAppletContext().showStatus(this.str_mensagem);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
			setFileLocal(str_mensagem);
		}
	}

	private void trata_ramais_grupo(String buf, int j, int tam) {

		try {
			String strg = "";
			int i;
			int mt = 0;
			Hashtable hNomeTelefoneGrupo = new Hashtable();
			String str_nome = "";
			String str_telefone = "";
			String str_status = "";
			j++;
			String spcte;
			int rpcte;

			spcte = buf.substring(1, 2);

			rpcte = spcte.charAt(0);
			System.out.println(rpcte);

			int k = 1;
			for (mt = 0; mt <= 3; mt++) {
				strg = "";
				for (i = k; i <= buf.length() - 1; i++) {
					k++;
					if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {

						break;
					}

					strg += buf.substring(i, i + 1);
				}
				switch (mt) {
				case 0:
					str_telefone = strg;
					break;
				case 1:
					str_nome = strg;
					break;
				case 2:
					str_status = strg;
					break;
				default:
					break;
				}
			}

			hNomeTelefoneGrupo.put(str_telefone, str_nome);
			hRamaisGrupo.put(hNomeTelefoneGrupo, str_status);
			jso.call("insereRamalGrupo", new String[] { str_telefone, str_nome,
					str_status });
			if (this.i_trace == 1)

				setFileLocal("Ramal Grupo:" + str_nome + " " + str_telefone
						+ " " + str_status);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_in_fila_grupo(String buf, int j, int tam) {

		if (this.iLogon == 0)
			return;

		try {
			String[] vt_respring = new String[20];
			String strg = "";
			String strGrupo;
			String strCanal;
			int i;
			int mt = 0;
			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;
					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			strCanal = vt_respring[0];
			strGrupo = vt_respring[1];
			if (this.i_trace == 1)
				setFileLocal("doInFilaGrupo=" + strCanal + "," + strGrupo);

			jso.call("doInFilaGrupo", new String[] { strCanal, strGrupo });

			this.str_mensagem = "In Fila de Grupo";
			getAppletContext().showStatus(this.str_mensagem);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_out_fila_grupo(String buf, int j, int tam) {

		if (this.iLogon == 0)
			return;
		try {
			String[] vt_respring = new String[20];
			String strg = "";
			String strGrupo;
			String strCanal;
			int i;
			int mt = 0;
			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;
					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			strCanal = vt_respring[0];
			strGrupo = vt_respring[1];
			if (this.i_trace == 1)
				setFileLocal("doOutFilaGrupo=" + strCanal + "," + strGrupo);
			jso.call("doOutFilaGrupo", new String[] { strCanal, strGrupo });

			this.str_mensagem = "Out Fila de Grupo";
			getAppletContext().showStatus(this.str_mensagem);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_in_fila_oper(String buf, int j, int tam) {

		if (this.iLogon == 0)
			return;
		try {
			String[] vt_respring = new String[20];
			String strg = "";
			String strCanal;
			int i;
			int mt = 0;
			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;
					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			strCanal = vt_respring[0];
			if (this.i_trace == 1)
				setFileLocal("doInFilaOper=" + strCanal);

			jso.call("doInFilaOper", new String[] { strCanal });

			this.str_mensagem = "In Fila Oper";
			getAppletContext().showStatus(this.str_mensagem);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_out_fila_oper(String buf, int j, int tam) {
		if (this.iLogon == 0)
			return;
		try {
			String[] vt_respring = new String[20];
			String strg = "";
			String strCanal;
			int i;
			int mt = 0;
			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;
					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			strCanal = vt_respring[0];
			if (this.i_trace == 1)
				setFileLocal("doOutFilaOper=" + strCanal);

			jso.call("doOutFilaOper", new String[] { strCanal });

			this.str_mensagem = "Out Fila Oper";
			getAppletContext().showStatus(this.str_mensagem);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}
	}

	private void trata_aloca_vox_recado(String buf, int j, int tam) {

		try {
			String[] vt_respring = new String[80];
			String spcte;
			String strg = "";
			char rpcte;
			int mt = 0;

			for (i = 2; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;

					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			spcte = buf.substring(1, 2);
			rpcte = spcte.charAt(0);

			switch (rpcte) {
			case '\u0002':
				this.str_mensagem = "Aloca Vox Recado Ok";
				break;
			default:
				this.str_mensagem = "Erro Aloca Vox Recado Ok";
			}

			if (this.i_trace == 1)
				setFileLocal("doAlocaVoxRecado=" + this.str_mensagem);
			jso.call("doAlocaVoxRecado",
					new String[] { this.str_mensagem });

			this.str_mensagem = "Aloca Vox Recado";
			getAppletContext().showStatus(this.str_mensagem);

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}

	}

	private void trata_insere_arquivo(String buf, int j, int tam) {

		try {
			String[] vt_respring = new String[80];

			String strg = "";

			int mt = 0;

			for (i = 1; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;

					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			switch (Integer.parseInt(vt_respring[0])) {

			case 1:
				return;

			case 2:
				return;

			default:
				if (Integer.parseInt(vt_respring[5]) == 1)
					return;
				if (Integer.parseInt(vt_respring[6]) == 0)
					return;
				setFileLocal("doInsereRecado=vt_respring[0]:"
						+ vt_respring[0]);
				setFileLocal("doInsereRecado=vt_respring[1]:"
						+ vt_respring[1]);
				setFileLocal("doInsereRecado=vt_respring[5]:"
						+ vt_respring[5]);
				setFileLocal("doInsereRecado=vt_respring[6]:"
						+ vt_respring[6]);
				if (Integer.parseInt(vt_respring[6]) > 0) {

					String strNumA = "";
					int k = 0;
					int l = vt_respring[1].length() - 4;
					int inicio = 0;
					int fim = 0;

					// the calling number lies between the last '_' and the first '.' of the file name
					for (; l >= 0; l--) {
						if (vt_respring[1].substring(l, l + 1).charAt(0) == "_"
								.charAt(0)) {

							inicio = l + 1;
							break;
						}
					}
					for (k = 0; k <= vt_respring[1].length(); k++) {
						if (vt_respring[1].substring(k, k + 1).charAt(0) == ".".charAt(0)) {

							fim = k;
							break;
						}
					}

					strNumA = vt_respring[1].substring(inicio, fim);

					String strMensagem = vt_respring[1];

					String strData = vt_respring[2];
					String strHora = vt_respring[3];
					String strDuracao = vt_respring[4];
					this.str_mensagem = "Insere Recado OK";

					if (this.i_trace == 1)
						setFileLocal("doInsereRecado=" + this.str_mensagem);
					jso.call("doInsereRecado", new String[] { strMensagem,
							strData, strHora, strDuracao, strNumA });
				}
				break;
			}
		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
			setFileLocal("doInsereRecado Erro=" + this.str_mensagem);
		}
	}

	private void trata_play_vox(String buf, int j, int tam) {

		try {
			String[] vt_respring = new String[80];
			String spcte;
			String strg = "";
			char rpcte;
			int mt = 0;

			for (i = 2; i <= buf.length() - 1; i++) {

				if (buf.substring(i, i + 1).charAt(0) == ";".charAt(0)) {
					vt_respring[mt] = strg;

					strg = "";
					mt++;

				} else
					strg += buf.substring(i, i + 1);
			}

			vt_respring[mt] = strg;

			spcte = buf.substring(1, 2);

			rpcte = spcte.charAt(0);

			switch (rpcte) {
			case '\u0002':
				this.str_mensagem = "Play Vox Ok";
				break;
			default:
				this.str_mensagem = "Erro Play Vox Ok";
			}

			if (this.i_trace == 1)
				setFileLocal("doPlayVox=" + this.str_mensagem);
			jso.call("doPlayVox", new String[] { this.str_mensagem });

		} catch (Exception e) {
			this.str_mensagem = e.getMessage();
		}

	}

	protected Connection getConnection() throws SQLException {

		Connection conn = null;
		try {
			conn = con;

		} catch (Exception e) {
			System.out.println("erro:" + e.getMessage());
		}

		return conn;
	}

	protected void closeConnection(Connection conn, PreparedStatement stmt,
			ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				;
			}
		}

		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				;
			}
		}

		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				;
			}
		}
	}
}
