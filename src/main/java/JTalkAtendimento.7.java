import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.URL;

import netscape.javascript.JSObject;

/**
 * Applet that turns server reply packets into status-bar text, page navigations or calls into the
 * hosting page's JavaScript through jso. jso must be set before any handler runs, or each call
 * throws inside the handler's catch.
 */
public class JTalkAtendimento extends Applet implements ActionListener {

  JSObject jso;
  private int i;

  /* -- Atributos Display -- */
  public String str_mensagem = null;
  public String str_ucanal = null;

  /* -- Atributos Global -- */
  public String strCatDiscagem = "0";
  /**
   * These int fields act as 0/1 switches. Only the value 1 enables each behaviour.
   */
  public int i_intervalo_dialer = 0;
  public int i_intervalo_grupo = 0;
  public int i_intervalo_grupodialer = 0;
  public int i_tiraespera = 0;
  public int i_trace = 0;
  public String str_rotadefault = null;
  public String target_main = "main";

  /**
   * Each event has a flag, a page name and a codebase. A URL is the codebase followed by the page
   * name and an idStatus query.
   */
  public String flg_evt_logoff = "0";
  public String evt_logoff = "logoff.html";
  public URL codebase_logoff = null;
  public String flg_evt_logon = "0";
  public String evt_logon = "logon.html";
  public URL codebase_logon = null;
  public String flg_evt_disca_ramal = "0";
  public String evt_disca_ramal = "disca_ramal.html";
  public URL codebase_disca_ramal = null;
  public String flg_evt_senha_invalida = "0";
  public String evt_senha_invalida = "senha_invalida.html";
  public URL codebase_senha_invalida = null;
  public String flg_evt_intervalo_dialer = "0";
  public String evt_intervalo_dialer = "intervalo_dialer.html";
  public URL codebase_intervalo_dialer = null;

  /* -- Inicia variaveis com iniciais minusculas -- */
  private int iLogon=0;
  private int iAtendeu=0;
  private int iIdLigacao=0;

  /* -- Trata o pacote de logon -- */
  private void trata_logon(String buf,int j,int tam) {

   try  {
    // More than 79 separators overflow this array. The exception lands in the catch below and
    // skips the rest of the logon.
    String vt_respring[] = new String[80];
    String strg = "";
    int mt;
    String spcte;
    int rpcte;

    /* ---- Tratamento da resposta do logon ---- */
    mt = 0;
    // This loop uses the field i, unlike the other handlers, which declare their own counter.
    // Fields are split on ';' from index 2, past the two header chars. For example "xx1;;5" gives
    // [0]="1", [1]="", [2]="5".
    for(i=2;i<=buf.length()-1;i++) {
      if (buf.substring(i,i+1).charAt(0) == ((String)";").charAt(0)) {
        vt_respring[mt] = strg;
        strg = "";
        mt = mt + 1;
      } else
        strg = strg + buf.substring(i,i+1);
    }
    vt_respring[mt] = strg;

    spcte = buf.substring(1,2);
    // The code is the numeric value of the second char, not a digit, so case 2 matches the char
    // with code 2, not '2'.
    rpcte = spcte.charAt(0);

    switch (rpcte) {

      case 2:

        str_mensagem = "Logon V\u00e1lido";

        /* -- Inclusao da categoria de discagem -- */
        /* -- Array [15]:Categoria de discagem -- */
        strCatDiscagem = vt_respring[15];
        /* -- Array [22]:ROTA DEFAULT -- */
        str_rotadefault=vt_respring[22];
        // Route "1000" is passed on as "-1".
        if (str_rotadefault.equals("1000"))
          str_rotadefault="-1";
        if (i_trace == 1)
        {
          // This logs iLogon before it is set below, so it shows the value from before this logon.
          setFileLocal("iLogon "+"\""+iLogon+"\"");
          setFileLocal("str_rotadefault "+"\""+str_rotadefault+"\"");
          setFileLocal("CatDiscagem:"+strCatDiscagem);
        }

        // Only the first char of the flag is checked. "1" opens a page in target_main, and
        // anything else calls the page's JavaScript. An empty flag throws.
        if (flg_evt_logon.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logon+evt_logon+"?idStatus="+str_mensagem);
          // The URL is built from the string of codebase_logon. A null codebase gives a string
          // starting with "null", which new URL rejects with MalformedURLException, so the call
          // ends in the catch.
          getAppletContext().showDocument(new URL(codebase_logon+evt_logon+"?idStatus="+str_mensagem),target_main);
        }
          else {
            if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
            jso.call("doLogon", new String[]{str_mensagem});
          }
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        
        /* ---- Verifica intervalo externo ---- */
        if (vt_respring[6].charAt(0) == ((String)"1").charAt(0))
        {
          getAppletContext().showStatus("Intervalo Externo");
          if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\"Intervalo Externo\""+")");      
        }
        
                /* ---- Verifica intervalo por grupo ou por nivel de controle ---- */
        if (vt_respring[20].charAt(0) == ((String)"1").charAt(0))
        {
          this.i_intervalo_grupo = 1;
          if (i_trace == 1) setFileLocal("i_intervalo_grupo: "+this.i_intervalo_grupo);
          getAppletContext().showStatus("Intervalo Grupo");
          if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\"Intervalo Grupo\""+")");
          str_mensagem = "Intervalo Grupo";
          if (i_trace == 1) setFileLocal("doIntervaloGrupo="+str_mensagem);
          jso.call("doIntervaloGrupo", new String[]{str_mensagem});
        }
        
                /* ---- Verifica status agente no dialer ---- */
        if (vt_respring[27].charAt(0) == ((String)"1").charAt(0))
        {
          this.i_intervalo_dialer = 1;
          if (i_trace == 1) setFileLocal("i_intervalo_dialer: "+this.i_intervalo_dialer);
          getAppletContext().showStatus("Intervalo Dialer");
          if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\"Intervalo Dialer\""+")");
          str_mensagem="Intervalo Dialer";
          if (this.flg_evt_intervalo_dialer.charAt(0) == ((String)"1").charAt(0)) {
            if (i_trace == 1) setFileLocal(codebase_intervalo_dialer+evt_intervalo_dialer+"?idStatus="+str_mensagem);
            getAppletContext().showDocument(new URL(codebase_intervalo_dialer+evt_intervalo_dialer+"?idStatus="+str_mensagem),target_main);
          }
          else
          {
            if (i_trace == 1) setFileLocal("doIntervaloDialer="+str_mensagem);
            // i_intervalo_dialer was just set to 1, so this test rests on i_intervalo_grupo. That
            // flag is set at line 114 in this call or kept from an earlier one, since this class
            // never clears it.
            if (i_intervalo_grupo== 1 && i_intervalo_dialer == 1)
            {
              jso.call("doIntervaloGrupoDialer", new String[]{"Intervalo Grupo-Dialer"});
              i_intervalo_grupodialer = 1;
            } else {
              jso.call("doIntervaloDialer", new String[]{str_mensagem});
            } 
          }
        }
          // iLogon becomes 1 only after every step above has passed. An exception anywhere earlier
          // leaves the agent not marked as logged on.
          iLogon = 1;
          if (i_trace == 1) setFileLocal("iLogon "+"\""+iLogon+"\"");
        break;

      // Any code other than 2 to 8 lands here. Case order does not matter in a switch.
      default:
        str_mensagem = "Logon Inv\u00e1lido";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-7");
          // Each failure reason sends its own idTipoLogon, from -1 to -7. A page that reads it
          // must keep this mapping.
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-7"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case 3:

        str_mensagem = "Id em uso";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-1");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-1"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case 4:

        str_mensagem = "Ramal Inv\u00e1lido";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-2");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-2"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        break;

      case 5:

        str_mensagem = "Ramal em uso";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-3");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-3"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case 6:

        str_mensagem = "Senha Inv\u00e1lida";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-4");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-4"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        // With both flags set, two navigations are requested on the same target_main frame, the
        // logoff page first.
        if (flg_evt_senha_invalida.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_senha_invalida+evt_senha_invalida+"?idStatus="+str_mensagem);
          getAppletContext().showDocument(new URL(codebase_senha_invalida+evt_senha_invalida+"?idStatus="+str_mensagem),target_main);
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case 7:

        str_mensagem = "Parametro Inv\u00e1lido";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-5");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-5"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case 8:

        str_mensagem = "Ramal n\u00e3o cadastrado";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-6");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-6"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

    }

   }
   catch(Exception e) {
      // getMessage may be null. No other recovery happens, and state set before the failure stays
      // as it is.
      str_mensagem = e.getMessage();
   }

  } //-- trata_logon()

  /* -- Trata o pacote de logoff -- */
  private void trata_logoff(String buf,int j,int tam) {

   try  {
    String spcte;
    int rpcte;

    spcte = buf.substring(1,2);
    rpcte = spcte.charAt(0);
    switch (rpcte) {
      default:
        str_mensagem = "Logoff Inv\u00e1lido";
        if (i_trace == 1) setFileLocal("doLogoff="+str_mensagem);
        jso.call("doLogoff", new String[]{str_mensagem});
      break;
      case 2:
        // Call state is reset only on a valid logoff. A rejected logoff leaves iLogon, iAtendeu
        // and iIdLigacao as they were.
        iLogon=0;
        iAtendeu=0;
        iIdLigacao=0;
        str_mensagem = "Logoff V\u00e1lido";
        if (flg_evt_logoff.charAt(0) == ((String)"1").charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem);
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogoff="+str_mensagem);
          jso.call("doLogoff", new String[]{str_mensagem});
        }
        setCloseConnect();
      break;
    }
    // This sits after the switch, so both outcomes show their message in the status bar.
    getAppletContext().showStatus(str_mensagem);
    if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
   }
   catch(Exception e) {
      str_mensagem = e.getMessage();
   }

  } //-- trata_logoff()

  /* -- Trata o pacote de retorno disca ramal -- */
  private void trata_disca_ramal(String buf,int j,int tam) {

   try  {
    String vt_respring[] = new String[20];
    String strg = "";
    int mt;
    String spcte;
    int rpcte;

    /* ---- Tratamento da resposta do Disca Ramal ---- */
    mt = 0;
    for(int i=2;i<=buf.length()-1;i++) {
      if (buf.substring(i,i+1).charAt(0) == ((String)";").charAt(0)) {
        vt_respring[mt] = strg;
        strg = "";
        mt = mt + 1;
      } else
        strg = strg + buf.substring(i,i+1);
    }
    vt_respring[mt] = strg;
    // The channel is stored before the code is checked, so it is updated even on error replies.
    str_ucanal = vt_respring[0];

    j = j + 1;

    spcte = buf.substring(1,2);
    rpcte = spcte.charAt(0);
    switch (rpcte) {
      // Unknown codes leave str_mensagem unchanged, so the status bar below shows the previous
      // message again.
      default:
      break;
      case 2:
        str_mensagem = "Disca Ramal";
        if (flg_evt_disca_ramal.charAt(0) == ((String)"1").charAt(0)) {
        if (i_trace == 1) setFileLocal(codebase_disca_ramal+evt_disca_ramal+"?idStatus="+str_mensagem);
        getAppletContext().showDocument(new URL(codebase_disca_ramal+evt_disca_ramal+"?idStatus="+str_mensagem),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
          jso.call("doDiscaRamal", new String[]{str_mensagem});
        }
      break;
      case 3:
        str_mensagem = "Erro de Transmiss\u00e3o";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
      case 4:
        str_mensagem = "Ramal Inv\u00e1lido";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
      case 5:
        str_mensagem = "Agente Ocupado";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
      case 6:
        str_mensagem = "Agente n\u00e3o Logado";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
    } 
    getAppletContext().showStatus(str_mensagem);
    if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
   }
   catch(Exception e) {
      str_mensagem = e.getMessage();
   }

  } //-- trata_disca_ramal()
  
  /* -- Trata o pacote de retorno de Tira da Espera manual -- */
  private void trata_tira_espera(String buf,int j,int tam) {

   try  {
    String vt_respring[] = new String[20];
    String strg = "";
    int mt;
    String spcte;
    int rpcte;

    /* ---- Tratamento da resposta do Tira Espera ---- */
    mt = 0;
    // This loop starts at index 0, unlike the other handlers, so the two header chars become part
    // of field 0.
    for(int i=0;i<=buf.length()-1;i++) {
      if (buf.substring(i,i+1).charAt(0) == ((String)";").charAt(0)) {
        vt_respring[mt] = strg;
        strg = "";
        mt = mt + 1;
      } else
        strg = strg + buf.substring(i,i+1);
    }
    vt_respring[mt] = strg;
    j = j + 1;

    spcte = buf.substring(1,2);
    rpcte = spcte.charAt(0);
    // This prints the numeric code, not the char.
    System.out.println(rpcte);
    switch (rpcte) {
      default:
      break;
      case 2:
        str_mensagem = "Tira Espera";
        // The flag is raised only on code 2, and this handler never clears it.
        i_tiraespera = 1;
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
      break;
    } 

   }
   catch(Exception e) {
      str_mensagem = e.getMessage();
   }

  } //-- trata_tira_espera()
  
}
