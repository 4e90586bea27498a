import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.URL;

import netscape.javascript.JSObject;

/*
 * Applet JTalkAtendimento: handlers that parse incoming telephony messages and
 * update the agent's status, ringing, interval, recording and transfer state,
 * then notify the page or the browser.
 */
public class JTalkAtendimento extends Applet implements ActionListener {

  ////////////////////////////////////////////////////////////////////////////
  // Declara varaible
  // JSObject do Applet para a Pagina HTML
  JSObject jso;
  private int i;

  public String str_mensagem = null;
  public String str_ucanal = null;
  public String str_telefone = null;
  public String str_telefoneb = null;

  public String str_codcli = null;
  public String str_nome = null;
  public String str_codcamp = null;

	// Codigo do ID da Ligacao
	public String str_id_ligacao = null;

  // Liga Grava
  public int iGrava= 0;

  // Tempo da Pausa do Agente
  public int i_intervalo= 0;
  public int i_intervalo_grupo= 0;

  // Agente naoDisponivel
  public int i_naodisponivel= 0;

  // Traca Applet
  public int i_trace= 0;
  /**
   * Target frame passed to showDocument. trata_ring_externo swaps it temporarily and restores it
   * from target_original.
   */
  public String target_main = "main";
  public String target_original = "main";

	// Flag Eventos Chamada Externa (0=nao, 1=sim)
  public String flg_evt_chamando_externo= "0";
  public String evt_chamando_externo= "chamando_externo.html";
  /**
   * Each codebase_* is concatenated as text with its evt_* file name. If it is still null, the
   * result starts with "null", and new URL fails with MalformedURLException, which the handler's
   * catch absorbs.
   */
  public URL codebase_chamando_externo= null;

	// Mapping Atendeu Chamada Externa
  public String action_mapping_atendeu_externo = null;

	// Flag Eventos Chamada Ura (0=nao, 1=sim)
  public String flg_evt_ring_ura= "0";
  public String evt_ring_ura= "ring_ura.html";
  public URL codebase_ring_ura= null;

	// Flag Eventos Intervalo (0=nao, 1=sim)
  public String flg_evt_intervalo_geral= "0";
  public String evt_intervalo_geral= "intervalo_geral.html";
  public URL codebase_intervalo_geral= null;

	// Flag Eventos Agente Livre (0=nao, 1=sim)
  public String flg_evt_agente_livre= "0";
  public String evt_agente_livre= "agente_livre.html";
  public URL codebase_agente_livre= null;

	// Flag Eventos ID Ligacao (0=nao, 1=sim)
  public String flg_evt_id_ligacao= "0";
  public String evt_id_ligacao= "id_ligacao.html";
  public URL codebase_id_ligacao= null;
	// Flag Eventos Ring Ramal (0=nao, 1=sim)
  public String flg_evt_ring_ramal= "0";
  public String evt_ring_ramal= "ring_ramal.html";
  public URL codebase_ring_ramal= null;

	// Flag Eventos Nao Disponivel (0=nao, 1=sim)
  public String flg_evt_nao_disponivel= "0";
  public String evt_nao_disponivel= "nao_disponivel.html";
  public URL codebase_nao_disponivel= null;

  private int i_consulta= 0;
  private int iLogon = 0;
  private int iAtendeu = 0;
  private int iIdLigacao = 0;
  private int i_nao_atendeu= 0;

  ////////////////////////////////////////////////////////////////////////////
  private void trata_id_ligacao(String buf,int j,int tam)
  {
    try{
      // Only the first ';'-terminated field is read. For buf "X123;rest" the id is "123": index 0
      // is never read, and the loop stops at the first ';'.
      String[] vt_respring = new String[20];
      String strg = "";
      int mt;

      mt=0;

      // Le somente o primeiro campo (ate o primeiro ';')
      for(int i =1; i <=tam-1; i++)
      {
        if(buf.substring(i,i+1).charAt(0) == ";".charAt(0)){
          vt_respring[mt] = strg;
          strg = "";
          ++mt;
          break;
        }
        else
        {
          strg=strg+buf.substring(i,i+1);
        }
      }

      vt_respring[mt] = strg;

      // Mensagem Status
      str_mensagem= "";


      // ID_ligacao
      str_id_ligacao= vt_respring[0].trim();
      str_mensagem= str_id_ligacao;
			// The flag and the id are stored before the early returns, so they are kept even when
			// no page is notified.
			iIdLigacao= 1;

			// While the group interval flag is 1, the id is recorded but nothing is shown or
			// called.
			if (i_intervalo_grupo == 1) {
				return;
			}
			// Se o Id Ligacao=0 existe ocioso
			if (str_id_ligacao.charAt(0) == "0".charAt(0)) {
				return;
			}

      if (i_trace == 1)
      {
        setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");
      }
	  	if (flg_evt_id_ligacao.charAt(0) == "1".charAt(0)) {
        if (i_trace == 1) {
          if (str_codcli != null)
            setFileLocal(codebase_id_ligacao+ evt_id_ligacao+ "?idLigacao="+str_mensagem+ "&telefone="+str_telefone+"&codcli="+str_codcli+"&codcamp="+str_codcamp+ "&telefoneb="+str_telefoneb+ "&nome="+str_nome);
        }
        // With the page flag on, the page is opened only once str_codcli is known. Otherwise this
        // event shows nothing at all.
        if (str_codcli != null)
          getAppletContext().showDocument(new URL(codebase_id_ligacao+ evt_id_ligacao+ "?idLigacao="+str_mensagem+ "&telefone="+str_telefone+"&codcli="+str_codcli+"&codcamp="+str_codcamp+ "&telefoneb="+str_telefoneb+ "&nome="+str_nome), target_main );
			}
      else
      {
        // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
        if (i_trace == 1 ) setFileLocal("doIdLigacao="+ str_mensagem );

        String[] str_ca_mensagem = new String[1];
        str_ca_mensagem[0] = str_mensagem;
        jso.call( "doIdLigacao", str_ca_mensagem);
      }
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }

  private void trata_ring_pa1(String buf,int j,int tam)
  {
    try{
      String[] vt_respring = new String[20];
      String strg = "";
      int mt;

      mt=0;

      // Fields start at index 1 and are split on every ';'. For "xC1;N;T" this gives ucanal "C1",
      // nome "N" and telefone "T". With fewer than two ';', trim() on a missing field throws and
      // nothing is notified. More than 19 ';' overflow the 20-slot array.
      for(int i =1; i <=buf.length()-1; i++)
      {
        if(buf.substring(i,i+1).charAt(0) == ";".charAt(0)){
          vt_respring[mt] = strg;
          strg = "";
          ++mt;
        }
        else
        {
          strg=strg+buf.substring(i,i+1);
        }
      }

      vt_respring[mt] = strg;

      // Ucanal
      str_ucanal = vt_respring[0];
      // Nome
      str_nome = vt_respring[1].trim();
      // Telefone
      str_telefone = vt_respring[2].trim();

      // Mensagem Status
      str_mensagem = "Ring Ramal" ;

      if (flg_evt_ring_ramal.charAt(0) == "1".charAt(0))
      {
        if (i_trace == 1) setFileLocal(codebase_ring_ramal+ evt_ring_ramal+"?idStatus="+str_mensagem+"&telefone="+ str_telefone);
        getAppletContext().showDocument(new URL(codebase_ring_ramal+ evt_ring_ramal+"?idStatus="+str_mensagem+"&telefone="+ str_telefone), target_main);
      }
      else
      {
        // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
        if (i_trace == 1) setFileLocal("doRingRamal="+ str_mensagem+"&telefone="+ str_telefone);

        jso.call("doRingRamal", str_mensagem, str_telefone);
      }
      getAppletContext().showStatus(str_mensagem);
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }

  private void trata_ring_ura(String buf,int j,int tam)
  {
    // Ignora enquanto o agente nao estiver logado
    if (iLogon == 0)
    {
      return;
    }
    try
    {
      String[] vt_respring = new String[50];
      String strg = "";
      int mt;

      mt=0;

      for(int i =1; i <=buf.length()-1; i++)
      {
        if(buf.substring(i,i+1).charAt(0) == ";".charAt(0)){
          vt_respring[mt] = strg;
          strg = "";
          ++mt;
        }
        else
        {
          strg=strg+buf.substring(i,i+1);
        }
      }
      vt_respring[mt] = strg;

      // This local shadows the field, so the field str_telefoneb is never updated by this handler.
      String str_telefoneb = null;
      // When mt > 2 there are at least four fields, and field 3 is the client code passed to the
      // "Power" variants below.
      if ( mt > 2)
      {
        // Ucanal
        str_ucanal = vt_respring[0];
        // Telefone B
        str_telefoneb = vt_respring[1];
        // Telefone
        str_telefone = vt_respring[2].trim();

      }
      else
      {
        // Ucanal
        str_ucanal = vt_respring[0];
        // Telefone B
        str_telefoneb = vt_respring[1];
        // Telefone
        str_telefone = vt_respring[2].trim();
      }

      // Mensagem Status
      str_mensagem = "Ring Ura" ;
      // In consulta mode the channel and phone fields are still updated, but no page, JS call or
      // status is issued.
      if (i_consulta == 1) return;

    	if (flg_evt_ring_ura.charAt(0) == "1".charAt(0))
      {
        if ( mt > 2)
        {
          if (i_trace == 1) setFileLocal(codebase_ring_ura+ evt_ring_ura+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb+"&codcli="+ vt_respring[3]);
          getAppletContext().showDocument(new URL(codebase_ring_ura+ evt_ring_ura+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb+"&codcli="+ vt_respring[3]), target_main);
        }
        else
        {
          if (i_trace == 1) setFileLocal(codebase_ring_ura+ evt_ring_ura+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb);
          getAppletContext().showDocument(new URL(codebase_ring_ura+ evt_ring_ura+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb), target_main);
        }
      }
      else
      {
        // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
        if ( mt > 2)
        {
          if (i_trace == 1) setFileLocal("doRingUraPower="+ str_mensagem+"&telefone="+ str_telefoneb+"&codcli="+ vt_respring[3]);
          jso.call("doRingUraPower", str_mensagem, str_telefoneb, vt_respring[3]);
        }
        else
        {
          if (i_trace == 1) setFileLocal("doRingUra="+ str_mensagem+"&telefone="+ str_telefoneb);
          jso.call("doRingUra", str_mensagem, str_telefoneb);
        }
      }
      getAppletContext().showStatus(str_mensagem);
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
      setFileLocal(str_mensagem);
    }
  }

  private void trata_ring_externo(String buf,int j,int tam)
  {
    try{
      String[] vt_respring = new String[50];
      String strg = "";
      int mt;

      mt=0;
      for(int i =1; i <=buf.length()-1; i++)
      {
        if(buf.substring(i,i+1).charAt(0) == ";".charAt(0)){
          vt_respring[mt] = strg;
          strg = "";
          ++mt;
        }
        else
        {
          strg=strg+buf.substring(i,i+1);
        }
      }
      vt_respring[mt] = strg;

      // Ucanal
      str_ucanal = vt_respring[0];
      // Telefone
      str_telefone = vt_respring[2];
      // Telefone B
      String str_telefoneb = vt_respring[1];

      // rpcte is the character at buf index 1. It is only printed here and does not affect the
      // flow.
      int rpcte;
      j = j +1;
   		String spcte = buf.substring(1,(1+1));
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);

      // Mensagem Status
      str_mensagem = "Chamando Externo" ;

      // target_main is switched to the action mapping only for this notification and restored at
      // the end. The consulta return and any exception skip that restore.
      if (action_mapping_atendeu_externo != null)
      {
        if (i_trace == 1) setFileLocal("<action_mapping_atendeu_externo>" + action_mapping_atendeu_externo +"</action_mapping_atendeu_externo>");
        target_main = action_mapping_atendeu_externo;
      }

    	if (i_consulta == 1) return;
    	if (flg_evt_chamando_externo.charAt(0) == "1".charAt(0))
      {
        if ( mt > 2)
        {
          // The stored client code is trimmed, while the URL and the JS call pass field 3
          // untrimmed.
          str_codcli= vt_respring[3].trim();
          if (i_trace == 1) setFileLocal(codebase_chamando_externo+ evt_chamando_externo+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb+"&codcli="+ vt_respring[3]);
          getAppletContext().showDocument(new URL(codebase_chamando_externo+ evt_chamando_externo+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb+"&codcli="+ vt_respring[3]), target_main);
        }
        else
        {
          if (i_trace == 1) setFileLocal(codebase_chamando_externo+ evt_chamando_externo+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb);
          getAppletContext().showDocument(new URL(codebase_chamando_externo+ evt_chamando_externo+"?idStatus="+str_mensagem+"&telefone="+ str_telefoneb), target_main);
        }
      }
      else
      {
        // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
        if ( mt > 2)
        {
          str_codcli= vt_respring[3].trim();
          if (i_trace == 1) setFileLocal("doRingExternoPower="+ str_mensagem+"&telefone="+ str_telefoneb + "&codcli="+ vt_respring[3]);

          jso.call("doRingExternoPower", str_mensagem, str_telefoneb, vt_respring[3]);
        }
        else
        {
          if (i_trace == 1) setFileLocal("doRingExterno="+ str_mensagem+"&telefone="+ str_telefoneb);

          jso.call("doRingExterno", str_mensagem, str_telefoneb);
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");

      // Set only after a successful notification, so an exception earlier leaves i_nao_atendeu
      // unchanged.
      i_nao_atendeu= 2;
      if (i_trace == 1) setFileLocal("i_nao_atendeu:"+i_nao_atendeu);

      if (action_mapping_atendeu_externo != null)
      {
        if (i_trace == 1) setFileLocal("target_original: "+ target_original);
        target_main= target_original;
      }
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }

  //--------------------------------------------------------------
  // Trata Agente Em Pausa
  //--------------------------------------------------------------
  private void trata_agente_intervalo(String buf,int j,int tam)
  {
    try{
      int rpcte;
      j = j +1;
   		String spcte = buf.substring(1,(1+1));
      rpcte = (spcte.charAt(0));
      // The status code is the raw character at buf index 1, compared as its numeric value. For
      // example, a 0x03 character selects "Livre" and a 0x02 character selects "Intervalo". A buf
      // shorter than 2 characters throws before the switch.
      switch(rpcte)
      {

        case 3 :
        i_intervalo= 1;

        if (i_trace == 1) setFileLocal("i_intervalo: "+ i_intervalo);

        // Mensagem Status
        str_mensagem = "Livre" ;
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");

        if (flg_evt_agente_livre.charAt(0) == "1".charAt(0))
        {
          if (i_trace == 1) setFileLocal(codebase_agente_livre+ evt_agente_livre+"?idStatus="+str_mensagem);
          getAppletContext().showDocument(new URL(codebase_agente_livre+ evt_agente_livre+"?idStatus="+str_mensagem), target_main);
       	}
        else
        {
          // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
          if (i_trace == 1) setFileLocal("doIntervalo="+ str_mensagem );
          String[] str_ca_mensagem = new String[1];
          str_ca_mensagem[0] = str_mensagem;
          jso.call( "doIntervalo", str_ca_mensagem);
        }
        break ;

        // This only changes the status text. No page or JS function is notified, and i_intervalo
        // is left as it was.
        case 4 :
        // Tempo de Intervalo
        // Mensagem Status
        str_mensagem = "Intervalo Amarelo" ;
        break ;

        case 2 :
        // Entering an interval clears the answered and call-id flags, so the next call starts
        // fresh.
        iAtendeu = 0;
        iIdLigacao = 0;
        i_intervalo= 1;
        if (i_trace == 1) setFileLocal("i_intervalo: "+ i_intervalo);

        // Mensagem Status
        str_mensagem = "Intervalo" ;

        if (flg_evt_intervalo_geral.charAt(0) == "1".charAt(0))
        {
          if (i_trace == 1) setFileLocal(codebase_intervalo_geral+ evt_intervalo_geral+"?idStatus="+str_mensagem);
          getAppletContext().showDocument(new URL(codebase_intervalo_geral+ evt_intervalo_geral+"?idStatus="+str_mensagem), target_main);
       	}
        else
        {
          // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
          if (i_trace == 1) setFileLocal("doIntervalo="+ str_mensagem );
          String[] str_ca_mensagem = new String[1];
          str_ca_mensagem[0] = str_mensagem;
          jso.call( "doIntervalo", str_ca_mensagem);
        }
      }

      // Exibe a mensagem no message
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }


  //--------------------------------------------------------------
  // Trata Agente Nao disponivel
  //--------------------------------------------------------------
  private void trata_agente_nao_disponivel(String buf,int j,int tam)
  {
    try{
      String[] vt_respring = new String[20];
      String strg = "";
      int mt;

      mt=0;

      // Unlike the ring handlers, this split starts at index 0, so field 0 includes the leading
      // code character.
      for(int i =0; i <=buf.length()-1; i++)
      {
        if(buf.substring(i,i+1).charAt(0) == ";".charAt(0)){

          vt_respring[mt] = strg;
          strg = "";
          ++mt;
        }
        else
        {
          strg=strg+buf.substring(i,i+1);
        }
      }
      vt_respring[mt] = strg;

      int rpcte;
      j = j +1;
   		String spcte = buf.substring(1,(1+1));
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);
      switch(rpcte)
      {
        // Code 3 always calls doNaoDisponivel directly, ignoring flg_evt_nao_disponivel, and does
        // not set i_naodisponivel.
        case 3 :
        // Mensagem Status
        str_mensagem = "Erro N\u00e3o Disponivel" ;
        jso.call("doNaoDisponivel", new String[]{str_mensagem});

        break ;

        case 2 :
        // Only code 2 marks the agent as not available and clears the answered and call-id flags.
        i_naodisponivel= 1;

        // Mensagem Status
        str_mensagem = "N\u00e3o Disponivel" ;
        iAtendeu = 0;
        iIdLigacao = 0;

        if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");

        if (flg_evt_nao_disponivel.charAt(0) == "1".charAt(0))
          {
            if (i_trace == 1) setFileLocal(codebase_nao_disponivel+ evt_nao_disponivel+"?idStatus="+str_mensagem);
            getAppletContext().showDocument(new URL(codebase_nao_disponivel+ evt_nao_disponivel+"?idStatus="+str_mensagem), target_main);
         	}
        else
        {
          // Exibe a pagina atraves do JS do Browser a partir da chamada de uma Funcao do Java-JS
          if (i_trace == 1) setFileLocal("doNaoDisponivel="+ str_mensagem );
          String[] str_ca_mensagem = new String[1];
          str_ca_mensagem[0] = str_mensagem;
          jso.call( "doNaoDisponivel", str_ca_mensagem);
        }
      }
      if (i_trace == 1) setFileLocal("i_naodisponivel:"+i_naodisponivel);
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }

  private void trata_start_grava(String buf,int j,int tam)
  {
    try{
      int rpcte;
      j = j +1;
   		String spcte = buf.substring(1,(1+1));
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);
      // Both codes set iGrava to 1, so doGrava receives "Inicio Gravacao 1" either way. Case 0x02
      // is last, so it needs no break.
      switch(rpcte)
      {
        case 0x03 :
        iGrava= 1;

        // Mensagem Status
        str_mensagem = "Start Grava" ;
        jso.call( "doGrava", new String[]{"Inicio Gravacao "+iGrava} );
        break ;

        case 0x02 :
        iGrava= 1;

        // Mensagem Status
        str_mensagem = "Iniciando Start Grava" ;
        jso.call( "doGrava", new String[]{"Inicio Gravacao "+iGrava} );
      }
      // Exibe a mensagem no message
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }

  private void trata_info_adicional_transferencia(String buf,int j,int tam)
  {
    try{
      String[] vt_respring = new String[20];
      String strg = "";
      int mt;

      mt=0;

      // This split also starts at index 0. For "Xa;b", vt_respring[1] is "b". If buf has no ';',
      // vt_respring[1] is null and the text built below contains "null" instead of throwing.
      for(int i =0; i <=buf.length()-1; i++)
      {
        if(buf.substring(i,i+1).charAt(0) == ";".charAt(0)){
          vt_respring[mt] = strg;
          strg = "";
          ++mt;
        }
        else
        {
          strg=strg+buf.substring(i,i+1);
        }
      }
      vt_respring[mt] = strg;

      j = j +1;
      int rpcte;
      String spcte = buf.substring(1,(1+1));
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);

      // Mensagem Status
      str_mensagem = "Trata info adicional tranferencia"+vt_respring[1] ;
      jso.call( "doInfoAdicionalTransferencia", new String[]{"Info adicional tranferencia "+vt_respring[1]} );
      // Exibe a mensagem no message
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");

    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }

  private void trata_stop_grava(String buf,int j,int tam)
  {
    try{
      int rpcte;
      j = j +1;
   		String spcte = buf.substring(1,(1+1));
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);
      // Both codes reset iGrava to 0 before the call, so doGrava always receives "Fim Gravacao 0".
      // Other codes change nothing except re-showing the previous status.
      switch(rpcte)
      {
        case 0x03 :
        // Mensagem Status
        str_mensagem = "Stop Grava" ;
        iGrava= 0;
        jso.call( "doGrava", new String[]{"Fim Gravacao "+iGrava} );
        break ;

        case 0x02 :
        // Mensagem Status
        str_mensagem = "Finalizando Stop Grava" ;
        iGrava= 0;
        jso.call( "doGrava", new String[]{"Fim Gravacao "+iGrava} );
      }
      // Exibe a mensagem no message
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) setFileLocal("getAppletContext().showStatus(\"" +str_mensagem+"\")");

    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
  }
}
