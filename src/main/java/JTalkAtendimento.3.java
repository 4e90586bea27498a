import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import netscape.javascript.JSObject;

/**
 * Applet that drives a CTI server over one TCP socket. Every command is sent as a frame: SOH (1),
 * a length byte equal to the payload length plus one for the type byte, the type byte, then the
 * payload.
 */
public class JTalkAtendimento extends Applet implements ActionListener
{
	/**
	 * Used only for callbacks into the page, in setEntrarIntervaloDialer and
	 * setSairIntervaloDialer.
	 */
	JSObject jso;

	private Socket client = null;
	/**
	 * Created only in setAdicionaRamal, so that method must run after setConnectCTI before any
	 * other send method. Until it does, writeBytes throws and the exception message is returned
	 * instead.
	 */
	private DataOutputStream os;
	private DataInputStream in;
	private String c_pacote;
	private String c_envia;
	private char soh;
	/**
	 * writeBytes keeps only the low 8 bits of each char, so a payload longer than 254 chars gives
	 * a wrong length byte. For example, 255 chars gives 256, which is sent as 0.
	 */
	private char c_len;
	private char c_tipo;

	public String str_mensagem = null;
	public String str_ucanal = null;
	public int iGrava = 0;
	public int i_intervalo = 0;
	public int i_intervalo_dialer = 0;
	public int i_intervalo_externo = 0;
	public int i_intervalo_grupo = 0;
	public int i_intervalo_grupodialer = 0;
	public int i_naodisponivel = 0;
	public int i_adiciona_ramal = 0;
	public int i_trace = 0;
	public int i_trace_packet = 0;
	/**
	 * Makes the socket addresses get logged once per connection. setCloseConnect resets it.
	 */
	private int i_uma = 0;
	private int iLogon=0;
	private int iAtendeu=0;
	private int iIdLigacao=0;
	private int i_nao_atendeu =0;

	// Fecha o socket ao destruir o applet...
	public void destroy()
	{

		try
		{
			if(i_trace == 1)
			{
				getAppletContext().showStatus("Destroy Applet JTalkAtendimento()");
				setFileLocal("getAppletContext().showStatus(\"Destroy Applet JTalkAtendimento()\")");
			}
			client.close();
		}
		catch(Exception e)
		{
			if(i_trace == 1)
				setFileLocal(e.getMessage());
		}
	}

	/**
	 * Runs only while a socket exists. Any exception is swallowed and goes to the trace log only
	 * when tracing is on.
	 */
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			if (client!=null)
			{
				if(client.isClosed())
					client = null;

				if (i_trace == 1)
				{
					if (i_uma==0)
					{
						setFileLocal("client.getLocalAddress().getHostAddress() "+client.getLocalAddress().getHostAddress());
						setFileLocal("client.getLocalPort() "+client.getLocalPort());
						setFileLocal("client.getInetAddress().getHostAddress() "+client.getInetAddress().getHostAddress());
						setFileLocal("client.getPort() "+client.getPort());
						i_uma=1;
					}
				}

				if (client.isConnected())
					nowait();

			}
		}
		catch (Exception ex)
		{
			if (i_trace == 1)
				setFileLocal(ex.getMessage());
		}
	}


	// Get intervalo chamada...
	public int getIntervalo()
	{
		if(i_trace == 1)
			setFileLocal("getIntervalo(): " + i_intervalo);
		return i_intervalo;
	}

	// Get intervalo dialer on/off...
	public int getIntervaloDialer()
	{
		if(i_trace == 1)
			setFileLocal("getIntervaloDialer(): " + i_intervalo_dialer);
		return i_intervalo_dialer;
	}

	// Get adiciona ramal...
	public int getAdicionaRamal()
	{
		if(i_trace == 1)
			setFileLocal("getAdicionaRamal(): " + i_adiciona_ramal);
		return i_adiciona_ramal;
	}

	// Get status grava...
	public int getStatusGrava()
	{
		if(i_trace == 1)
			setFileLocal("getStatusGrava(): " + iGrava);
		return iGrava;
	}

	// Get intervalo externo on/off...
	public int getIntervaloExterno()
	{
		if(i_trace == 1)	
			setFileLocal("getIntervaloExterno(): " + i_intervalo_externo);
		return i_intervalo_externo;
	}

	// Get intervalo grupo on/off...
	public int getIntervaloGrupo()
	{
		if(i_trace == 1)	
			setFileLocal("getIntervaloGrupo(): " + i_intervalo_grupo);
		return i_intervalo_grupo;
	}

	// Get intervalo grupo on/off dialer...
	public int getIntervaloGrupoDialer()
	{
		if(i_trace == 1)	
			setFileLocal("getIntervaloGrupoDialer(): " + i_intervalo_grupodialer);
		return i_intervalo_grupodialer;
	}

	// Get status nao disponivel...
	public int getNaoDisponivel()
	{
		if(i_trace == 1)	
			setFileLocal("getNaoDisponivel(): " + i_naodisponivel);
		return i_naodisponivel;
	}

	// Para tornar toda the class em modo de desenvolvimento, para trace...
	public void setTrace(int i_value)
	{
		try
		{
			i_trace = i_value;
			getAppletContext().showStatus("setTrace(" + i_value + ")");

			setFileLocal("getAppletContext().showStatus(" + '"' + "setTrace(" + i_value + ")" + '"' + ")");

		}
		catch (Exception ex)
		{
			if (i_trace == 1)
				setFileLocal(ex.getMessage());
		}
	}

	// Para tornar toda the class em modo de desenvolvimento, para trace de packet...
	public void setTracePacket(int i_value)
	{
		try
		{
			i_trace_packet = i_value;
			getAppletContext().showStatus("setTracePacket(" + i_value + ")");
			setFileLocal("getAppletContext().showStatus(" + '"' + "setTracePacket(" + i_value + ")" + '"' + ")");
		}
		catch (Exception ex)
		{
			if (i_trace == 1)
				setFileLocal(ex.getMessage());
		}
	}

	/**
	 * Opens the socket only when none exists. If one already exists it is reused without checking
	 * the ip and port, and true is still returned.
	 */
	public boolean setConnectCTI(String ip, int port )
	{
		try
		{
			if (client==null)
			{
				client = new Socket(ip,port);
				// The receive buffer is set to 255 bytes, which is the largest value the one-byte
				// length field can express.
				client.setReceiveBufferSize(255);

				str_mensagem =  "Open with " + ip + " " + port + " ok";

				getAppletContext().showStatus(str_mensagem);

				if (i_trace==1)
					setFileLocal("getAppletContext().showStatus(" + '"' + str_mensagem + '"' + ")");
			}
			else
			{
				if (client!=null)
				{
					str_mensagem = "Open connected " + ip + " " + port + " ";

					getAppletContext().showStatus(str_mensagem);

					if (i_trace==1)
						setFileLocal("getAppletContext().showStatus(" + '"' + str_mensagem + '"' + ")");
				}
			}
			return true;
		}
		catch (Exception e)
		{
			// On failure the caller gets false, and the reason stays in str_mensagem.
			str_mensagem = e.getMessage();
			if (i_trace == 1)
				setFileLocal(e.getMessage());
			return false;
		}
	}

	/** Fecha a conexao, fecha socket
	**/
	public String setCloseConnect()
	{
		try
		{
			// os and in are not cleared here and still point to the closed socket. After
			// reconnecting, setAdicionaRamal must run again before any other send.
			client.close();
			client = null;
			i_uma=0;
			iLogon=0;
			iAtendeu=0;
			iIdLigacao=0;
			return "Close tcp cliente ok";
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Captura chamada, envia dois pacotes...
	**/
	public String setCapturaChamada()
	{
		try
		{
			// Sends two frames back to back with empty payloads: bytes 1,1,24 and then 1,1,56.
			c_pacote = "";
			c_tipo = ((char)24); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			System.out.println(c_envia);
			os.writeBytes(c_envia);
			os.flush();

			c_pacote = "";
			c_tipo = ((char)56);
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote; 
			System.out.println(c_envia);
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setCapturaChamada()");
			// Like most senders, this returns the last status message, not something produced by
			// this call.
			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}

	}

	/** Desliga cliente no canal str_ucanal
	**/
	public String setDesligaCliente()
	{
		try
		{
			// Uses the channel in str_ucanal. If it is null, .length() throws and the exception
			// message is returned.
			c_pacote = str_ucanal;
			c_tipo = ((char)42); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			System.out.println(c_envia);
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setDesligaCliente()");
			return str_mensagem;

		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Escuta digitos
	**/
	public String setEsperaDigitos()
	{
		try
		{
			// Frame bytes: 1, 2, 21, 'U'.
			c_pacote = "U";
			c_tipo = ((char)21); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			System.out.println(c_envia);
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setEsperaDigitos()");

			return str_mensagem;

		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Desliga cliente no canal informado
	**/
	public String setDesligaClienteEspecific(String str_canal)
	{
		try
		{
			c_pacote = str_canal;
			c_tipo = ((char)42); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			System.out.println(c_envia);
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setDesligaClienteEspecific("+'"'+str_canal+'"'+")");

			// Clears the no-answer counter only after the hang-up frame was written.
			i_nao_atendeu=0;
			if(i_trace == 1)
				setFileLocal("i_nao_atendeu: "+i_nao_atendeu);

			return str_mensagem;

		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Liga, discar
	**/
	public String setDiscar(int i_tipodiscagem, String str_telefoneadiscar, String str_rotaexterno)
	{
		try
		{
			// tipodiscagem 1 sends type 23 with the bare number. 0 sends type 32 with
			// "route;number". Any other value sends nothing but still returns str_mensagem.
			if (i_tipodiscagem==1)
			{
				c_pacote = str_telefoneadiscar;
				c_tipo = ((char)23); 
				c_len = (char)(c_pacote.length()+1);
				soh = ((char)1);
				c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
				os.writeBytes(c_envia);
				os.flush();
			}
			else
				if (i_tipodiscagem==0)
				{
					// A null route becomes "-3", so dialing 5551234 sends "-3;5551234". This route
					// line is logged even when tracing is off.
					if (str_rotaexterno==null)
					// sem rota, usa -3
					{
						c_pacote = "-3;"+str_telefoneadiscar;

						setFileLocal("setDiscar->rota:-3");
					}
					else
					// rota especifica
					{
						c_pacote = str_rotaexterno+";"+str_telefoneadiscar;

						setFileLocal("setDiscar->rota:"+str_rotaexterno);
					}

					c_tipo = ((char)32); 
					c_len = (char)(c_pacote.length()+1);
					soh = ((char)1);
					c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
					os.writeBytes(c_envia);
					os.flush();
				}

			if(i_trace == 1)
			{
				setFileLocal("setDiscar("+'"'+i_tipodiscagem+'"'+","+'"'+str_telefoneadiscar+'"'+","+'"'+str_rotaexterno+'"'+")");
				setFileLocal("c_pacote:"+c_pacote); 
			}

			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}

	}

	/** Liga e desliga intervalo de atendimento...
	**/
	public String setIntervalo()
	{
		try
		{
			c_pacote = "";
			c_tipo = ((char)11); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setIntervalo()");

			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Intervalo de grupo...
	 **/
	public String setIntervaloGrupo()
	{
		try
		{
			c_pacote = "";
			// 139 does not fit in 7-bit ASCII, but writeBytes sends its low byte unchanged as a
			// single byte.
			c_tipo = ((char)139); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setIntervaloGrupo()");


			// Returns a fixed text, unlike the other senders.
			return "setIntervaloGrupo()";
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Aloca vox recado
	**/
	public String setAlocaVoxRecado()
	{
		try
		{
			c_pacote = "";
			c_tipo = ((char)69); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setAlocaVoxRecado()"); 
			str_mensagem = "setAlocaVoxRecado";
			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Cancela aloca vox recado
	**/
	public String setCancelaAlocaVoxRecado()
	{
		try
		{
			c_pacote = "";
			c_tipo = ((char)75); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setCancelaAlocaVoxRecado()"); 
			str_mensagem = "setCancelaAlocaVoxRecado";
			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}


	/** Play vox
	@param strArquivo, Nome do arquivo completo com extensao
	**/
	public String setPlayVox(String strArquivo)
	{
		try
		{
			// The suffix ";0" is always appended, so "a.wav" is sent as "a.wav;0" with a length
			// byte of 8.
			c_pacote = strArquivo+";0";
			c_tipo = ((char)72); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setPlayVox="+strArquivo); 
			str_mensagem= "setPlayVox";
			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}


	/** Alterna intervalo DIALER on/off...
	 **/
	public String setIntervaloDialer()
	{
		try
		{
			// The local flag is flipped before the write, so a failed write still leaves it
			// toggled. "I" enters the dialer pause and "i" leaves it.
			if (i_intervalo_dialer==0)
			{
				c_pacote = "I";
				i_intervalo_dialer=1;
			}
			else
			{
				c_pacote = "i";
				i_intervalo_dialer=0;
			}

			// Type 138 is shared by the dialer-pause commands. The payload chooses the action: I,
			// i, g1 or g0.
			c_tipo = ((char)138); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setIntervaloDialer() "+c_pacote);

			if(i_trace == 1)
				setFileLocal("i_intervalo_dialer: "+i_intervalo_dialer);

			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Seta intervalo DIALER...
	 **/
	public String setEntrarIntervaloDialer()
	{
		try
		{
			c_pacote = "I";
			i_intervalo_dialer=1;

			c_tipo = ((char)138); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setEntrarIntervaloDialer() "+c_pacote);

			if(i_trace == 1)
				setFileLocal("i_intervalo_dialer: "+i_intervalo_dialer);

			str_mensagem = "Intervalo Dialer";

			if(i_trace == 1)
				setFileLocal("doIntervaloDialer="+str_mensagem+" =i");

			// The page's doIntervaloDialer is called only after the frame was sent. If this call
			// throws, the frame has already gone out but the exception message is returned.
			jso.call("doIntervaloDialer",new String[] {str_mensagem});

			i_intervalo_dialer=1;
			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Seta sair intervalo DIALER...
	 **/
	public String setSairIntervaloDialer()
	{
		try
		{
			c_pacote = "i";
			i_intervalo_dialer=0;

			c_tipo = ((char)138); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
			{
				setFileLocal("setSairIntervaloDialer() "+c_pacote);
				setFileLocal("i_intervalo_dialer: "+i_intervalo_dialer);
			}

			str_mensagem = "Saiu Intervalo Dialer";

			if(i_trace == 1)
				setFileLocal("doIntervaloDialer="+str_mensagem+" =i");

			jso.call("doIntervaloDialer",new String[] {str_mensagem});

			i_intervalo_dialer=0;
			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}


	/** Seta intervalo Grupo DIALER...
	 **/
	public String setEntrarIntervaloGrupoDialer()
	{
		try
		{
			// The group dialer pause uses "g1" to enter and "g0" to leave. i_intervalo_grupodialer
			// is not changed here, so the traced value is the old one.
			c_pacote = "g1";

			c_tipo = ((char)138); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setEntrarIntervaloGrupoDialer() "+c_pacote);
			if(i_trace == 1)
				setFileLocal("i_intervalo_grupodialer: "+i_intervalo_grupodialer);

			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Seta sair intervalo Grupo DIALER...
	 **/
	public String setSairIntervaloGrupoDialer()
	{
		try
		{
			c_pacote = "g0";

			c_tipo = ((char)138); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setSairIntervaloGrupoDialer() "+c_pacote);
			if(i_trace == 1)
				setFileLocal("i_intervalo_grupodialer: "+i_intervalo_grupodialer);

			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}


	/** Intervalo externo...
	 **/
	public String setIntervaloExterno()
	{
		try
		{
			c_pacote = "";
			c_tipo = ((char)103); 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			os.writeBytes(c_envia);
			os.flush();

			if(i_trace == 1)
				setFileLocal("setIntervaloExterno()");

			return str_mensagem;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/** Adiciona ramal...
	**/
	public String setAdicionaRamal(int i_ramal_grupo, int i_ramal_insere_remove, int i_tipo)
	{
		try
		{
			// Output and input streams are rebuilt on every call, which replaces any earlier os
			// and in. With no socket, nothing is sent and the last message is returned.
			if (client!=null)
			{
				// Cria streams de saida e entrada do socket...
				os = new DataOutputStream(client.getOutputStream());
				in = new DataInputStream(client.getInputStream());

				// Payload "-1;group;extension;type", for example "-1;10;201;1".
				c_pacote = "-1;"+i_ramal_grupo+";"+i_ramal_insere_remove+";"+i_tipo;
				c_tipo = ((char)102); 
				c_len = (char)(c_pacote.length()+1);
				soh = ((char)1);
				c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
				os.writeBytes(c_envia);
				os.flush();

				if(i_trace == 1)
					setFileLocal("setAdicionaRamal(" + '"' + i_ramal_grupo + '"' + "," + '"' + i_ramal_insere_remove + '"' + "," + '"' + i_tipo + '"' + ")");
			}
			return str_mensagem;
		}
		catch (Exception e)
		{
			// Dropping the reference makes the next setConnectCTI open a new socket instead of
			// reusing this one.
			client=null;
			if(i_trace == 1)
				setFileLocal(e.getMessage());
			return e.getMessage();
		}
	}


}
