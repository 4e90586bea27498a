import java.applet.Applet;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketPermission;
import java.net.URL;
import java.security.AccessControlException;
import java.security.AccessController;
import java.text.SimpleDateFormat;
import java.util.Date;

import netscape.javascript.JSObject;

public class JTalkAtendimento extends Applet implements ActionListener {

  JSObject jso;

  private Socket client = null;

  private DataOutputStream os;         // output stream
  private DataInputStream in;	       // input stream

  private byte			bRetorno[] = new byte[256];

  private String		buf;
  private String		c_pacote;
  private String		c_envia;
  private char		soh,c_len,c_tipo;
  private int			j;
  private int			iSocket,i;
  private int			flag_soh;
  private int			sai;
  private int			flag_tam;
  private int			n_count;
  private int			n_len;

  public String			str_mensagem=null;
  public String			str_caminho=null;

  public int			i_trace=0;
  public int			i_trace_packet=0;

  public String			target_main="main";
  public String			target_original="main";

  public String			flg_evt_logoff="0";
  public String			evt_logoff="logoff.html";
  public URL			codebase_logoff=null;

  public String			flg_evt_atendeu_servico="0";
  public String			evt_atendeu_servico="atendeu_servico.html";
  public URL			codebase_atendeu_servico=null;
  public String			action_mapping_atendeu_servico=null;

  public String			flg_evt_pa_desligou="0";
  public String			evt_pa_desligou="pa_desligou.html";
  public URL			codebase_pa_desligou=null;
  public String			action_mapping_pa_desligou=null;

  public String			flg_evt_ocupado="0";
  public String			evt_ocupado="ocupado.html";
  public URL			codebase_ocupado=null;

  private int			i_uma=0;
  private int			iAtendeu=0;
  private int			iIdLigacao=0;

  private int			i_nao_atendeu=0;

  public String			strRamal;
  public String			strId;
  public String			strSenha;
  public String			strIpRemoto;
  public String			strPortRemoto;

  // Altera Informacoes adicionais da transferencia

  public String setTransferenciaInfoAdicionais(String numero,String info)
  {

	try 
	{

		// Pacote Informacoes adicionais da transferencia
		c_pacote=info.trim();
		c_tipo=(char) 149;								/* Bit de tipo */
		c_len=(char) ((char) c_pacote.length()+1);	/* Bit de Tamanho */
		soh=(char) 1;									/* Bit de SOH */
		c_envia=soh+""+c_len+""+c_tipo+""+c_pacote;
		os.writeBytes(c_envia);
		os.flush();

		// Pacote Numero Chamada
		c_pacote=numero.trim();
		c_tipo=(char)34;								/* Bit de tipo */
		c_len=(char) ((char) c_pacote.length()+1);	/* Bit de Tamanho */
		soh=(char) 1;									/* Bit de SOH */
		c_envia=soh+""+c_len+""+c_tipo+""+c_pacote;
		os.writeBytes(c_envia);
		os.flush();

		if (i_trace==1) setFileLocal("setTransferenciaInfoAdicionais("+numero+","+info+")");

		return str_mensagem;

  	}

	catch (Exception ex) {
		return ex.getMessage();
	}

  }

  // Grava Arquivo Local

  public String setFileLocal(String str_conteudo)
  {

	String str_data=setFormatDateMachine();

	try 
	{

	    if (str_caminho==null) str_caminho="c:/talk/log.txt";

		String s=str_data+" "+str_conteudo+"\n";

		byte b[]=s.getBytes();

		FileOutputStream out = new FileOutputStream(str_caminho,true);

		out.write(b);

		out.close();

		return str_mensagem;

  	}

  	catch (Exception ex) {
		return ex.getMessage();
    }

  }

  // Verifica permissao de socket

  public void setPolicyIPRemoto(String strIpRemoto,String strPortaRemota)
  {

      SocketPermission sp = new SocketPermission(strIpRemoto+":"+strPortaRemota,"connect,listen,resolve,accept");

      try {

		   AccessController.checkPermission(sp);

      }
      catch (AccessControlException ace) {
            if (i_trace==1) setFileLocal("setPolicyIPRemoto Erro ("+strIpRemoto+","+strPortaRemota+")");
      }

      sp = new SocketPermission("192.168.1.123:44800","connect,listen,resolve,accept");

      try {
		   AccessController.checkPermission(sp);
      }
      catch (AccessControlException ace) {
      }

	  System.getSecurityManager().checkPermission(new SocketPermission("192.168.1.123:44800","connect,listen,resolve,accept"));

  }

  // Le os dados do arquivo ini

  public void getDadosIni(String strPath)
  {

		strId=getPrivateProfileString("atendimento","id","0",strPath);
		strRamal=getPrivateProfileString("atendimento","ramal","1234",strPath);
		strSenha=getPrivateProfileString("atendimento","senha","1234",strPath);
		strIpRemoto=getPrivateProfileString("atendimento","ipremoto","127.0.0.1",strPath);
		strPortRemoto=getPrivateProfileString("atendimento","portremoto","127.0.0.1",strPath);

  }

  public static String fileName;  // File name
  public static String secName;   // Section name
  public static String keyName;   // Name to the left of equal sign
  public static String defStr;    // Default value string
  public static RandomAccessFile raf;

  public static String getPrivateProfileString(String sn, String kn, String ds, String fn)
  {

     fileName = fn;
     secName  = sn;
     keyName  = kn;
     defStr   = ds;
     String temp = "";

     try {

        raf = new RandomAccessFile(fileName, "rw");
        String str = raf.readLine();

l1:			while (str != null) {
               str = str.trim();
               if ((str.length() > 0)
               && (str.charAt(0) == '[')
               && (str.charAt(str.length()-1) == ']')
               && (str.substring(1,str.length()-1)
               .equalsIgnoreCase(secName))) {
                   while ((str = raf.readLine()) != null) {
                      if ((str.trim().length() > 0) && (str.trim().charAt(0) != '[')) {
                         str = str.trim();
                         int no = str.indexOf('=');
                         temp = (no >= 0) ? str.substring(0,no) : "";
                         if ((temp).equalsIgnoreCase(keyName)) {
                            temp = str.substring(no + 1);
                            break l1;
                         }
                      }
                      temp = "";
                   }
                }

                str = raf.readLine();
            }
            raf.close();

        } catch (IOException ignore) { }

        if (temp == "") return defStr;
        else return temp;

   }

  private String setFormatDateMachine()
  {

	try {

		Date data = new Date();

		SimpleDateFormat sdf = new SimpleDateFormat();

		sdf.applyPattern("dd-MM-yyyy HH:mm:ss");

		String str_data = sdf.format(data);
		return str_data;

  	}

  	catch (Exception ex) {
		return ex.getMessage();
  	}

  }

  private void nowait() {

	String			str_ret;
	final int		PACOTE_ZERO=0;
	try {

		bRetorno=new byte[256];
		in.read(bRetorno);
		str_ret=new String(bRetorno);

		if (i_trace_packet==1) setFileLocal("str_ret \"" + str_ret.substring(0,1).charAt(0) + "\"");

		if (str_ret.substring(0,1).charAt(0)==PACOTE_ZERO) {

			client.close(); client=null;
			getAppletContext().showStatus("*Connect is fails");

			if (flg_evt_logoff.charAt(0)=="1".charAt(0)) 
			{
				   getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus=*Connect is fails"), target_main);
				   if (i_trace==1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus=*Connect is fails");
			}
			else
			{
			       if (i_trace==1) setFileLocal("doLogoff=*Connect is fails");
	  		       jso.call("doLogoff", new String[]{ "*Connect is fails" });
			}

			i_uma=0;

	   		if (i_trace==1) setFileLocal("client.close() ok");

	 		return;
		}

	 	if (i_trace_packet==1) setFileLocal("ePbx/ip "+bRetorno);

		dataArrival();

	}

	catch (Exception ex) {
		str_mensagem=ex.getMessage();
	}

  }

  private void dataArrival() {

    try {

	    String			cString;
	    int				bytesTotal;

		cString = new String(bRetorno);
		bytesTotal=cString.length();

		iSocket=0;
		i=0;

		flag_soh=0;
		flag_tam=0;
        n_count=0;

		while ((iSocket < bytesTotal)) {

			if (flag_soh==0) {

				sai=0;

				while ((iSocket < bytesTotal) && (sai==0)) {

				  flag_soh = cString.charAt(iSocket);

				  if (flag_soh == 1) {
					  sai=1;
				  }
				  else {
					 iSocket++; i++;
				  }

				}

				if (iSocket >= bytesTotal) return;
				iSocket++;
				i++;

				if (iSocket >= bytesTotal) return;
			}
			// Aqui ja achou o SOH

			if (flag_tam==0) {
				// Pega o tamanho do Campo
				flag_tam=1;
				byte b[]=cString.substring(iSocket,iSocket+1).getBytes();
				n_len=(int) b[0];
				n_len &= 0x00FF;
				if (i_trace_packet==1) setFileLocal("tamanho buffer "+n_len);
				if (i_trace_packet==1) setFileLocal("valor iSocket "+iSocket);
				iSocket++; i++;
			}

			// Pega o conteudo do pacote
			buf="";
			while (((iSocket < bytesTotal)) && (n_count < n_len)) {
				char tmp=cString.substring(iSocket,iSocket+1).charAt(0);
				buf=buf+tmp;
				iSocket++; i++; n_count++;
			}

			if (n_count < n_len) {
				if (i_trace_packet==1) setFileLocal("n_count:"+n_count+" n_len:"+n_len);
				return;
			}

			if (i_trace_packet==1) setFileLocal("conteudo buffer trata_pacote "+buf);

			// Aqui ja pegou todo o pacote
			flag_soh=0;
			flag_tam=0;
			n_count=0;
			trata_pacote(buf,n_len);
		}

	}

	catch (Exception ex) {

		str_mensagem=ex.getMessage();
		setFileLocal("Exception "+str_mensagem);

	}

  }

  private void trata_pacote(String buf,int tam) {

	try {

		j=0;

		final String spcte=buf.substring(0,1);

		final int rpcte=spcte.charAt(0);

		if (i_trace_packet==1) setFileLocal("pacote "+rpcte);

		switch (rpcte)
		{
		 	case 2:			//0x02 Tipo Logon
				trata_logon(buf,j,tam);
		 		break;
			case 3:			//0x03 Tipo Logoff
				trata_logoff(buf,j,tam);
				break;
			case 4:		    //0x04 Ring Ura
				trata_ring_ura(buf,j,tam);
				break;
			case 5:			//0x05 Tipo Ring ATA
				trata_ring_pa1(buf,j,tam);
				break;
			case 6:			//0x06 Ring Ura Espera ATA
				trata_ring_ura_espera_pa1(buf,j,tam);
				break;
			case 10:		//0x0a Tipo
				// Dados do Operador Livre
				trata_agente_livre(buf,j,tam);
				break;
			case 11:		//0x0b Tipo
				// Dados do Operador em Intervalo
				trata_agente_intervalo(buf,j,tam);
				break;
			case 12:		//0x0c Tipo
				// Dados do Operador Indisponivel
				trata_agente_nao_disponivel(buf,j,tam);
				break;
			case 13:		//0x0d Tipo PA Atendeu Out
	    	   	trata_pa1_atendeu_out_pa1(buf,j,tam);
				break;
			case 14:		//0x0e Tipo Atendimento Ura
	     		trata_atendimento_ura(buf,j,tam);
		 		break;
			case 15:		//0x0f Dados : Em Atendimento
	     		trata_pa1_atendeu_pa2(buf,j,tam);
	           	break;
			case 16:		//0x10 Tipo PA Atendida
	     		trata_pa1_atendida_pa2(buf,j,tam);
		 		break;
			case 17:		//0x11 Dados : Em Atendimento Ura
				trata_pa1_atendeu_ura_pa2(buf,j,tam);
	           	break;
			case 19:		//0x13 Tipo Dados : Em Atendimento
        		trata_pa1_atendeu_out_pa2(buf,j,tam);
		 		break;
		    case 21:		//0x15 Tipo
	    	   	trata_poe_espera(buf,j,tam);
				break;
		    case 22:		//0x16 Tipo
	    	   	trata_tira_espera(buf,j,tam);
				break;
			case 23:		//0x17 Tipo
        		trata_disca_ramal(buf,j,tam);
        		break;
			case 27:		//0x1b Tipo Consulta Ramal
			    trata_consulta_ramal(buf,j,tam);
		 		break;
			case 29:		//0x1d Tipo ( retornar consulta e conversar c/ o cl ).
			    trata_r_consulta_volta_cli(buf,j,tam);
		 		break;
		    case 30:		//0x1E Tipo ( Consulta Externo ).
	    	   	trata_consulta_externo(buf,j,tam);
				break;
	    	case 32:		//0x20 Tipo ( Discar Externo ).
	    	   	trata_disca_externo(buf,j,tam);
				break;
			case 33:		//0x21 Tipo (Voltar Consulta direto p/ o Cliente )
		    	trata_cli_volta_consulta(buf,j,tam);
				break;
				//Transferencia Cliente
			case 34:
			     trata_transfere_cliente_ramal(buf,j,tam);
				 break;
			case 35:
			     trata_transfere_cliente_cliente(buf,j,tam);
				 break;
		    case 36:		//0x24 Entra Fila Grupo
			 	if (iAtendeu==1) return;
		 	 	trata_in_fila_grupo(buf,i,tam);
		 	 	break;
			case 37:		//0x25 Entra Fila Operador
 				if (iAtendeu==1) return;
			   	trata_in_fila_oper(buf,i,tam);
				break;
		    case 38:		//0x26 Sai Fila Grupo
		 		if (iAtendeu==1) return;
    		 	trata_out_fila_grupo(buf,i,tam);
    		 	break;
			case 39:		//0x27 Sai Fila Operador
	 			if (iAtendeu==1) return;
			   	trata_out_fila_oper(buf,i,tam);
				break;
		    case 42:		//0x2a Desliga Cliente
				trata_desliga_cliente(buf,j,tam);
				break;
			case 44:		//0x2c Dados Ramais do PA
			    trata_ramais_pa(buf,j,tam);
				break;
		    case 45:		//0x2d Dados dos Ramais de um Grupo
	    		trata_ramais_grupo(buf,j,tam);
			    break;
			case 46:		//0x2e Start_grava
				trata_start_grava(buf,i,tam);
				break;
			case 47:		//0x2f Stop grava
				trata_stop_grava(buf,i,tam);
				break;
			case 52:		//0x34 ring externo
				trata_ring_externo(buf,j,tam);
	       	 	break;
			case 53:		//0x35 usuario atendeu externo
				trata_atendeu_externo(buf,j,tam);
	        	break;
			case 69:		//0x45 PACOTE_ALOCA_VOX_RECADO
			    setFileLocal("PACOTE_ALOCA_VOX_RECADO");
			    trata_aloca_vox_recado(buf,i,tam);
			    break;
			case 70:		//0x46 PACOTE_INSERE_ARQUIVO
			    setFileLocal("PACOTE_INSERE_ARQUIVO");
			    trata_insere_arquivo(buf,i,tam);
			    break;
			case 72:		//0x48 Play_vox
			    trata_play_vox(buf,i,tam);
			    break;
			case 77:		//0x4d Tipo Msg com o cliente
			    trata_mensagem_cliente(buf,j,tam);
	   		    break;
			case 82:		//0x52 Pacote Transferencia de Arquivos
	    	   	trata_tr_arquivo(buf,j,tam);
			    break;
			case 85:		//0x55
				trata_informacao_estatistica(buf,j,tam);
				break;
			case 102:		// 0x66 Tipo Adiciona Ramal
			    trata_pacote_adiciona_ramal(buf,i,tam);
				break;
			case 103:		// 0x67 Pacote Intervalo Externo
				trata_intervalo_externo(buf,j,tam);
				break;
			case 113:		// 0x71 Pacote
				trata_nome_do_arquivo(buf,j,tam);
				break;
			case 149:		// 0x95 Informacoes adicionais da transferencia
	            trata_info_adicional_transferencia(buf,i,tam);
	            break;
			case 339:		// 0x153 PA Desligou
	            trata_pa_desligou(buf,i,tam);
		 	    break;
			case 352:		// 0x160 Dados Utilitarios
				trata_utilitarios(buf,i,tam);
				break;
			case 353:		// 0x161 Ocupado
				trata_ocupado(buf,i,tam);
	            break;
			case 710:		// 0x2c6 Ramal PABX;
				trata_ramal_pabx(buf,i,tam);
	            break;
			case 8218:		//0x201A Tipo Ramal URA
				trata_ramal_ura(buf,i,tam);
		 		break;
			case 8221:
				//0x201D Atendeu Servico
				trata_atendeu_servico(buf,i,tam);
				break;
			case 8240:		//0x2030 Id Ligacao
				if (iAtendeu==0) return;
				if (iIdLigacao==1) return;
				trata_id_ligacao(buf,j,tam);
				break;
			case 8249:
				// 0x2039 Intervalo Grupo
				trata_pacote_intervalo_grupo(buf,i,tam);
				break;
			case 8250:		// 0x203a Congestionamento
				trata_congestionamento(buf,i,tam);
				break;
			case 65533:		//0xFFFD Tipo Ramal Fax
				trata_ramal_fax(buf,i,tam);
		 		break;
			default:
		}

	}

  	catch (Exception ex) {
  			str_mensagem=ex.getMessage();
  	}

  }

  // Atendeu Servico

  private void trata_atendeu_servico(String buf,int j,int tam)
  {

	 try {

		str_mensagem=new String("Atendeu Servico");

		if (i_trace==1) setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");

		if (flg_evt_atendeu_servico.charAt(0)=="1".charAt(0)) 
		{
			   if (i_trace==1) setFileLocal(codebase_atendeu_servico+evt_atendeu_servico+"?idStatus="+str_mensagem);
			   getAppletContext().showDocument(new URL(codebase_atendeu_servico+evt_atendeu_servico+"?idStatus="+str_mensagem), target_main); 
		}
		else
		{
               if (i_trace==1) setFileLocal("doAtendeuServico="+str_mensagem);
               jso.call("doAtendeuServico", new String[]{ str_mensagem });
		}

		if (action_mapping_atendeu_servico!=null)
		{
	   			if (i_trace==1) setFileLocal("target_original: "+target_original);
				target_main=target_original;
		}

		getAppletContext().showStatus(str_mensagem);
		if (i_trace==1) setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");

	 	i_nao_atendeu=0;
	 	if (i_trace==1) setFileLocal("i_nao_atendeu: "+i_nao_atendeu);

	 }

	 catch (Exception ex) {
			str_mensagem=ex.getMessage();
	 }

  }

  // PA Desligou

  private void trata_pa_desligou(String buf,int j,int tam)
  {

	 try {

		str_mensagem=new String("PA Desligou");

		if (i_trace==1) setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");

		if (flg_evt_pa_desligou.charAt(0)=="1".charAt(0)) 
		{
			   if (i_trace==1) setFileLocal(codebase_pa_desligou+evt_pa_desligou+"?idStatus="+str_mensagem);
			   getAppletContext().showDocument(new URL(codebase_pa_desligou+evt_pa_desligou+"?idStatus="+str_mensagem), target_main); 
		}
		else
		{
               if (i_trace==1) setFileLocal("doPaDesligou="+str_mensagem);
               jso.call("doPaDesligou", new String[]{ str_mensagem });
		}

		if (action_mapping_pa_desligou!=null)
		{
	   			if (i_trace==1) setFileLocal("target_original: "+target_original);
				target_main=target_original;
		}

		getAppletContext().showStatus(str_mensagem);
		if (i_trace==1) setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");

	 	i_nao_atendeu=0;
	 	if (i_trace==1) setFileLocal("i_nao_atendeu: "+i_nao_atendeu);

	 }

	 catch (Exception ex) {
			str_mensagem=ex.getMessage();
	 }

  }

 // Ocupado

  private void trata_ocupado(String buf,int j,int tam)
  {

	 try {

		str_mensagem=new String("Ocupado");

		if (i_trace==1) setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");

		if (flg_evt_ocupado.charAt(0)=="1".charAt(0)) 
		{
		   if (i_trace==1) setFileLocal(codebase_ocupado+evt_ocupado+"?idStatus="+str_mensagem);
		   getAppletContext().showDocument(new URL(codebase_ocupado+evt_ocupado+"?idStatus="+str_mensagem), target_main); 
		}
		else
		{
               if (i_trace==1) setFileLocal("doOcupado="+str_mensagem);
               jso.call("doOcupado", new String[]{ str_mensagem });
		}

		getAppletContext().showStatus(str_mensagem);
		if (i_trace==1) setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");

	 	i_nao_atendeu=0;
	 	if (i_trace==1) setFileLocal("i_nao_atendeu: "+i_nao_atendeu);

	 }

	 catch (Exception ex) {
			str_mensagem=ex.getMessage();
	 }

  }

}
