import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.URL;

import netscape.javascript.JSObject;

public class JTalkAtendimento extends Applet implements ActionListener {
  JSObject jso;
  private int i;
  public String str_mensagem = null;
  private String str_mensagem_cliente = null;
  public int iFimMailing = 0;
  public int i_intervalo_externo = 0;
  public int i_intervalo_grupo = 0;
  public int i_trace = 0;
  public String target_main = "main";

  public String flg_evt_informacao_estatistica = "0";
  public String evt_informacao_estatistica = "informacao_estatistica.html";
  public URL codebase_informacao_estatistica = null;

  public String flg_evt_entrou_intervalo_externo = "0";
  public String evt_entrou_intervalo_externo = "entrou_intervalo_externo.html";
  public URL codebase_entrou_intervalo_externo = null;

  public String flg_evt_saiu_intervalo_externo = "0";
  public String evt_saiu_intervalo_externo = "saiu_intervalo_externo.html";
  public URL codebase_saiu_intervalo_externo = null;

  public String flg_evt_nome_do_arquivo = "0";
  public String evt_nome_do_arquivo = "nome_do_arquivo.html";
  public URL codebase_nome_do_arquivo = null;

  public String flg_evt_talk_messager = "0";
  public String evt_talk_messager = "talk_messager.html";
  public URL codebase_talk_messager = null;

  public String flg_evt_fim_do_mailing = "0";
  public String evt_fim_do_mailing = "fim_do_mailing.html";
  public URL codebase_fim_do_mailing = null;

  private int i_consulta = 0;
  private int iAtendeu = 0;
  private int iIdLigacao = 0;
  
 private void trata_mensagem_cliente(String buf, int j, int tam) {
    setFileLocal("tentativa 2 trata_mensagem_cliente");
    try {
      String strg = "";
      String[] vt_respring = new String[4];
      String str_mensagem_evento;
      int mt = 0;
      // split the packet (after its first char) on ';', the last field stays in strg
      for (int i = 1; i <= buf.length() - 1; i++) {
        if (buf.substring(i, i + 1).charAt(0) == (";").charAt(0)) {
          vt_respring[mt] = strg;
          strg = "";
          mt++;
          continue;
        }
        strg += buf.substring(i, i + 1);
      }
      vt_respring[mt] = strg;
      if (i_trace == 1) {
        setFileLocal("trata_mensagem_cliente vt_respring[0] " + vt_respring[0]);
        setFileLocal("trata_mensagem_cliente vt_respring[1] " + vt_respring[1]);
        setFileLocal("trata_mensagem_cliente vt_respring[2] " + vt_respring[2]);
        setFileLocal("trata_mensagem_cliente strg " + strg);
        setFileLocal("trata_mensagem_cliente strg 0 " + strg.substring(0, 1).charAt(0));
        setFileLocal("x=" + "\u0002".charAt(0));
        setFileLocal("iFimMailing=" + iFimMailing);
      }
      str_mensagem = "";
      str_mensagem_cliente = "";
      if (vt_respring[1].trim().charAt(0) == ("m").charAt(0)) {
        str_mensagem_cliente += vt_respring[2];
        getAppletContext().showStatus(str_mensagem);
        return;
      }
      if (vt_respring[1].trim().charAt(0) == ("f").charAt(0) && !strg.trim().equals("")) {
        str_mensagem_cliente += strg;
        getAppletContext().showStatus(str_mensagem_cliente);
        if (strg.substring(0, 1).charAt(0) == "\u0002".charAt(0) && flg_evt_fim_do_mailing.charAt(0) == ("0").charAt(0)) {
          if (iFimMailing == 1) {
            getAppletContext().showDocument(new URL(codebase_fim_do_mailing + evt_fim_do_mailing + "?mensagem_cliente=" + strg), target_main);
          } else {
            str_mensagem_evento = "Fim do Mailing " + strg;
            jso.call("doFimMailing", new String[]{str_mensagem_evento});
          }
        }
        if (flg_evt_talk_messager.charAt(0) == ("1").charAt(0)) {
          if (i_trace == 1) {
            setFileLocal(codebase_talk_messager + evt_talk_messager + "?mensagem_cliente=" + strg);
          }
          if (iFimMailing == 1) {
            getAppletContext().showDocument(new URL(codebase_talk_messager + evt_talk_messager + "?mensagem_cliente=" + strg), target_main);
          }
          return;
        }
        jso.call("doTalkMessager", new String[]{vt_respring[0], strg});
      }
      return;
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
      setFileLocal(str_mensagem);
    }
  }
 
 private void trata_transfere_cliente_ramal(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          i_consulta = 0;
          if (i_trace == 1) {
            setFileLocal("i_consulta ->" + i_consulta);
          }
          str_mensagem = "Transfere Ramal";
          break;
        }
        case 3: {
          i_consulta = 0;
          if (i_trace == 1) {
            setFileLocal("i_consulta ->" + i_consulta);
          }
          str_mensagem = "Transfere Ramal";
          break;
        }
        default: {
          str_mensagem = "Erro Transfere Ramal";
        }
      }
      if (i_trace == 1) {
        setFileLocal("doTransfereRamal=" + str_mensagem);
      }
      jso.call("doTransfereRamal", new String[]{str_mensagem});
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
      setFileLocal(str_mensagem);
    }
  }

  private void trata_transfere_cliente_cliente(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          i_consulta = 0;
          if (i_trace == 1) {
            setFileLocal("i_consulta ->" + i_consulta);
          }
          str_mensagem = "Transfere Cliente";
          break;
        }
        case 3: {
          i_consulta = 0;
          if (i_trace == 1) {
            setFileLocal("i_consulta ->" + i_consulta);
          }
          str_mensagem = "Transfere Cliente";
          break;
        }
        default: {
          str_mensagem = "Erro Transfere Cliente";
        }
      }
      if (i_trace == 1) {
        setFileLocal("doTransfereCliente=" + str_mensagem);
      }
      jso.call("doTransfereCliente", new String[]{str_mensagem});
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
      setFileLocal(str_mensagem);
    }
  }

  private void trata_consulta_ramal(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          str_mensagem = "Consulta Ramal";
          if (i_trace == 1) {
            setFileLocal("doConsultaRamal=" + str_mensagem);
          }
          jso.call("doConsultaRamal", new String[]{str_mensagem});
          break;
        }
        case 3: {
          str_mensagem = "Erro Consulta Ramal";
          if (i_trace == 1) {
            setFileLocal("doConsultaRamal=" + str_mensagem);
          }
          jso.call("doConsultaRamal", new String[]{str_mensagem});
          break;
        }
        case 7: {
          str_mensagem = "Ramal Ocupado";
          i_consulta = 0;
          if (i_trace == 1) {
            setFileLocal("doConsultaRamal=" + str_mensagem);
          }
          jso.call("doConsultaRamal", new String[]{str_mensagem});
          break;
        }
        default: {
          str_mensagem = "Erro Consulta Ramal";
          if (i_trace == 1) {
            setFileLocal("doConsultaRamal=" + str_mensagem);
          }
          jso.call("doConsultaRamal", new String[]{str_mensagem});
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
    }
  }

  private void trata_r_consulta_volta_cli(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          i_consulta = 0;
          setFileLocal("i_consulta ->" + i_consulta);
          str_mensagem = "Consulta";
          getAppletContext().showStatus(str_mensagem);
          if (i_trace == 1) {
            setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
          }
        }
        default: {
          return;
        }
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
    }
  }

  private void trata_cli_volta_consulta(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          i_consulta = 1;
          if (i_trace == 1) {
            setFileLocal("i_consulta ->" + i_consulta);
          }
          str_mensagem = "Retorna";
          break;
        }
        default: {
          str_mensagem = "Erro Retorna";
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
    }
  }

  private void trata_consulta_externo(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          i_consulta = 1;
          setFileLocal("i_consulta ->" + i_consulta);
          str_mensagem = "Retorna";
          if (i_trace == 1) {
            setFileLocal("doConsultaExterno=" + str_mensagem);
          }
          jso.call("doConsultaExterno", new String[]{str_mensagem});
          break;
        }
        default: {
          str_mensagem = "Todos os canais estão ocupados tente mais tarde !!";
          if (i_trace == 1) {
            setFileLocal("doConsultaExterno=" + str_mensagem);
          }
          jso.call("doConsultaExterno", new String[]{str_mensagem});
          i_consulta = 0;
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
    }
  }

  private void trata_pacote_intervalo_grupo(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      String strg = "";
      String[] vt_respring = new String[20];
      int mt = 0;
      for (int i = 1 + 1; i <= buf.length() - 1; i++) {
        if (buf.substring(i, i + 1).charAt(0) == (";").charAt(0)) {
          vt_respring[mt] = strg;
          strg = "";
          mt++;
          continue;
        }
        strg += buf.substring(i, i + 1);
      }
      setFileLocal("buf.length(): " + buf.length());
      setFileLocal("strg: " + strg);
      switch (rpcte) {
        case 2: {
          if (strg.charAt(0) == ("1").charAt(0)) {
            i_intervalo_grupo = 1;
            if (i_trace == 1) {
              setFileLocal("i_intervalo_grupo: " + i_intervalo_grupo);
            }
            str_mensagem = "Entrou Intervalo Grupo";
            if (i_trace == 1) {
              setFileLocal("doIntervaloGrupo=" + str_mensagem);
            }
            jso.call("doIntervaloGrupo", new String[]{str_mensagem});
            break;
          }
          i_intervalo_grupo = 0;
          if (i_trace == 1) {
            setFileLocal("i_intervalo_grupo: " + i_intervalo_grupo);
          }
          str_mensagem = "Saiu Intervalo Grupo";
          iAtendeu = 0;
          iIdLigacao = 0;
          if (i_trace == 1) {
            setFileLocal("doIntervaloGrupo=" + str_mensagem);
          }
          jso.call("doIntervaloGrupo", new String[]{str_mensagem});
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
      if (i_trace == 1) {
        setFileLocal("trata_intervalo_grupo=erro:" + str_mensagem);
      }
    }
  }

  private void trata_intervalo_externo(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      switch (rpcte) {
        case 2: {
          if (buf.substring(2, 3).charAt(0) == ("1").charAt(0)) {
            i_intervalo_externo = 1;
            if (i_trace == 1) {
              setFileLocal("i_intervalo_externo: " + i_intervalo_externo);
            }
            str_mensagem = "Entrou Intervalo Externo";
            if (flg_evt_entrou_intervalo_externo.charAt(0) == ("1").charAt(0)) {
              if (i_trace == 1) {
                setFileLocal(codebase_entrou_intervalo_externo + evt_entrou_intervalo_externo + "?idStatus=" + str_mensagem);
              }
              getAppletContext().showDocument(new URL(codebase_entrou_intervalo_externo + evt_entrou_intervalo_externo + "?idStatus=" + str_mensagem), target_main);
              break;
            }
            if (i_trace == 1) {
              setFileLocal("doIntervaloExterno=" + str_mensagem);
            }
            jso.call("doIntervaloExterno", new String[]{str_mensagem});
            break;
          }
          i_intervalo_externo = 0;
          if (i_trace == 1) {
            setFileLocal("i_intervalo_externo: " + i_intervalo_externo);
          }
          str_mensagem = "Saiu Intervalo Externo";
          iAtendeu = 0;
          iIdLigacao = 0;
          if (flg_evt_saiu_intervalo_externo.charAt(0) == ("1").charAt(0)) {
            if (i_trace == 1) {
              setFileLocal(codebase_saiu_intervalo_externo + evt_saiu_intervalo_externo + "?idStatus=" + str_mensagem);
            }
            getAppletContext().showDocument(new URL(codebase_saiu_intervalo_externo + evt_saiu_intervalo_externo + "?idStatus=" + str_mensagem), target_main);
            break;
          }
          if (i_trace == 1) {
            setFileLocal("doIntervaloExterno=" + str_mensagem);
          }
          jso.call("doIntervaloExterno", new String[]{str_mensagem});
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
    }
  }

  private void trata_informacao_estatistica(String buf, int j, int tam) {
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      String str_char = "0";
      switch (rpcte) {
        case 2: {
          str_char = "1";
          str_mensagem = "Informação Estatística Ok";
          break;
        }
        default: {
          str_char = "0";
          str_mensagem = "Operação Estatística não efetuada !!";
        }
      }
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
      str_mensagem = str_char + ";" + str_mensagem;
      if (flg_evt_informacao_estatistica.charAt(0) == ("1").charAt(0)) {
        if (i_trace == 1) {
          setFileLocal(codebase_informacao_estatistica + evt_informacao_estatistica + "?idStatus=" + str_mensagem);
        }
        getAppletContext().showDocument(new URL(codebase_informacao_estatistica + evt_informacao_estatistica + "?idStatus=" + str_mensagem), target_main);
      } else {
        if (i_trace == 1) {
          setFileLocal("doInformacaoEstatistica=" + str_mensagem);
        }
        jso.call("doInformacaoEstatistica", new String[]{str_mensagem});
      }
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
    }
  }

  private void trata_nome_do_arquivo(String buf, int j, int tam) {
    int k = 0;
    try {
      j++;
      String spcte = buf.substring(1, 2);
      int rpcte = spcte.charAt(0);
      System.out.println(rpcte);
      String str_nomevox = "";
      // the file name starts at the last 'M' of the packet
      for (k = buf.length() - 1; k >= 0; --k) {
        if (buf.substring(k, k + 1).charAt(0) == ("M").charAt(0)) {
          str_nomevox = buf.substring(k, buf.length());
          break;
        }
      }
      str_mensagem = str_nomevox;
      getAppletContext().showStatus(str_mensagem);
      if (i_trace == 1) {
        setFileLocal("getAppletContext().showStatus(\"" + str_mensagem + "\")");
      }
      if (flg_evt_nome_do_arquivo.charAt(0) == ("1").charAt(0)) {
        if (i_trace == 1) {
          setFileLocal(codebase_nome_do_arquivo + evt_nome_do_arquivo + "?NomeVox=" + str_mensagem);
        }
        getAppletContext().showDocument(new URL(codebase_nome_do_arquivo + evt_nome_do_arquivo + "?NomeVox=" + str_mensagem), target_main);
        return;
      }
      if (i_trace == 1) {
        setFileLocal("doNomeDoArquivo=" + str_mensagem);
      }
      jso.call("doNomeDoArquivo", new String[]{str_mensagem});
      return;
    } catch (Exception ex) {
      str_mensagem = ex.getMessage();
      if (i_trace == 1) {
        setFileLocal("doNomeDoArquivo=" + str_mensagem + "k=" + k);
      }
    }
  }

}
