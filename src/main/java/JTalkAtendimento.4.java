import java.applet.Applet;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public class JTalkAtendimento extends Applet implements ActionListener {

  private Socket client = null;
  private DataOutputStream os;
  private DataInputStream in;
  private char soh;
  private char c_len;
  private char c_tipo;
  private String c_pacote;
  private String c_envia;
  public String str_mensagem = null;
  public int iEnviaRamais = 0;
  private int i_consulta = 0;
  private int iCopiaVox = 0;
  public int i_intervalo = 0;
  public int i_intervalo_dialer = 0;
  public int i_intervalo_externo = 0;
  public int i_intervalo_grupo = 0;
  public int i_intervalo_grupodialer = 0;
  public int i_naodisponivel = 0;
  public int i_trace = 0;
  public int i_trace_packet = 0;

  public String setGravarOff() {
    try {
      if (client != null) {
        os = new DataOutputStream(client.getOutputStream());
        in = new DataInputStream(client.getInputStream());
        c_pacote = "";
        c_tipo = '/';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
        if(i_trace==1) setFileLocal("setGravarOff()");
      }
      return str_mensagem;
    } catch (Exception e) {
      client = null;
      if(i_trace==1) setFileLocal(e.getMessage());
      return (e.getMessage());
    }
  }

  public String setGravarOn() {
    try {
      if (client != null) {
        os = new DataOutputStream(client.getOutputStream());
        in = new DataInputStream(client.getInputStream());
        c_pacote = "";
        c_tipo = '.';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
        if(i_trace==1) setFileLocal("setGravarOn()");
      }
      return str_mensagem;
    } catch (Exception e) {
      client = null;
      if(i_trace==1) setFileLocal(e.getMessage());
      return (e.getMessage());
    }
  }


  public String setLogin(String str_ramal, String str_id, String str_senha, String str_tipointevalo) {
    try {
      if (client != null) {
        os = new DataOutputStream(client.getOutputStream());
        in = new DataInputStream(client.getInputStream());
        c_pacote = str_id + ";1;" + str_ramal + ";" + str_senha+";"+str_tipointevalo;
        c_tipo = '\u0002';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
        if(i_trace==1) setFileLocal("setLogin(\""+str_ramal+"\",\""+str_id+"\",\"***\",\""+str_tipointevalo+"\")");
      }
      return str_mensagem;
    } catch (Exception e) {
      client = null;
      if(i_trace==1) setFileLocal(e.getMessage());
      return (e.getMessage());
    }
  }

  public String setLogoff() {
    try {
      if (client != null) {
        os = new DataOutputStream(client.getOutputStream());
        in = new DataInputStream(client.getInputStream());
        c_pacote = "";
        c_tipo = '\u0003';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
        if(i_trace==1) setFileLocal("setLogoff()");
      }
      return str_mensagem;
    } catch (Exception e) {
      client = null;
      return (e.getMessage());
    }
  }


  public String setLiberaPausa() {
    try {
      c_pacote = "";
      c_tipo = '0';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setLiberaPausa()");
      i_intervalo = 0;
      if(i_trace==1) setFileLocal("i_intervalo:"+i_intervalo);
      if(i_trace==1) setFileLocal("i_intervalo_dialer:"+i_intervalo_dialer);
      if(i_trace==1) setFileLocal("i_intervalo_externo:"+i_intervalo_externo);
      if(i_trace==1) setFileLocal("i_intervalo_grupo:"+i_intervalo_grupo);
      if(i_trace==1) setFileLocal("i_intervalo_grupodialer:"+i_intervalo_grupodialer);
      i_naodisponivel = 0;
      if(i_trace==1) setFileLocal("i_naodisponivel:"+i_naodisponivel);
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setLiberaConsulta() {
    try {
      c_pacote = "";
      c_tipo = '\u001c';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      i_intervalo = 0;
      i_naodisponivel = 0;
      i_consulta = 0;
      if(i_trace==1) setFileLocal("i_naodisponivel:"+i_naodisponivel);
      if(i_trace==1) setFileLocal("setLiberaConsulta()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setMessager(String str_ramal_destino, String str_mensagem) {
    try {
      c_pacote = str_ramal_destino.trim()+";m;"+str_mensagem;
      c_tipo = 'M';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();

      c_pacote = str_ramal_destino.trim()+";f;";
      c_tipo = 'M';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setMessager(\""+str_ramal_destino+"\",\""+str_mensagem+"\")");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }


  public String setNaoDisponivel() {
    try {
      c_pacote = "";
      c_tipo = '\f';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setNaoDisponivel()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }


  public String setPoeEspera() {
    try {
      c_pacote = "";
      c_tipo = '\u0015';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setPoeEspera()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }




  public String setTiradaFila() {
    try {
      c_pacote = "";
      c_tipo = '\u0018';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setTiradaFila()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }


  public String setPoeNaFila() {
    try {
      c_pacote = "";
      c_tipo = '\u0019';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setPoeNaFila()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setTiraEspera() {
    try {
      c_pacote = "";
      c_tipo = '\u0016';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setTiraEspera()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }


  public String setTransferencia(int i_tipodiscagem, String str_telefone,String str_rota) {
    try {
      if (i_tipodiscagem == 0) {
        c_pacote = str_rota+";"+str_telefone ;
        c_tipo = '#';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
      }
      else if(i_tipodiscagem==1) {
        c_pacote = str_telefone;
        c_tipo = '"';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;

        os.writeBytes(c_envia );
        os.flush();
      }
      if(i_trace_packet==1) setFileLocal("packet setTransferencia "+c_envia);
      if(i_trace==1) setFileLocal("setTransferencia("+i_tipodiscagem+",\""+str_telefone+"\",\""+str_rota+"\")");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }



  public String setCopiaVox(String strRamal,String strPath,String strArquivo) {
    iCopiaVox = 0;
    try {
      c_pacote = strRamal.trim()+","+strPath.trim()+";1;"+strArquivo.trim();
      c_tipo = 'R';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setCopiaVox("+strRamal+",\""+strPath+"\",\""+strArquivo+"\")");
      str_mensagem = "Copia Vox solicitado";
      return (str_mensagem);
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setConsulta(int i_tipodiscagem, String str_telefone,String str_rota) {
    try {
      if (i_tipodiscagem == 0) {
        c_pacote = str_rota+";"+str_telefone ;
        c_tipo = '\u001e';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
      }
      else if(i_tipodiscagem==1) {
        c_pacote = str_telefone;
        c_tipo = '\u001b';
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
      }
      if(i_trace_packet==1) setFileLocal("packet setConsulta "+c_envia);
      if(i_trace==1) setFileLocal("setConsulta("+i_tipodiscagem+",\""+str_telefone+"\",\""+str_rota+"\")");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setRetorna() {
    try {
      c_pacote = "";
      setFileLocal("setRetorna() i_consulta ->"+i_consulta);
      if (i_consulta == 0){
        setFileLocal("setRetorna():PACOTE_R_CONSULTA_VOLTA_CLI");
        c_tipo = '\u001d';
      } else {
        setFileLocal("setRetorna():PACOTE_R_CLI_VOLTA_CONSULTA");
        c_tipo = '!';
      }
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setRetorna()");
      return str_mensagem;
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

    public String setComentario(String str_comentario) {
    try {
      c_pacote = "2;"+str_comentario;
      c_tipo = 'U';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setComentario(\""+str_comentario+"\")");
      str_mensagem = "Comentário Adicionado";
      return (str_mensagem);
    } catch (Exception e) {
      return (e.getMessage());
    }
  }
    public String setInformacaoEstatistica(String str_codcli,String str_idcampanha,String str_comentario) {
    try {
      c_pacote = "2;"+str_comentario;
      c_tipo = 'U';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();

      c_pacote = "4;"+str_idcampanha+"_"+str_codcli;
      c_tipo = 'U';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setInformacaoEstatistica(\""+str_codcli+"\",\""+str_idcampanha+"\",\""+str_comentario+"\")");
      return (str_mensagem);
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setInformacaoEstatistica2(String str_codcli,String str_idcampanha) {
    try {
      c_pacote = "4;"+str_idcampanha+"_"+str_codcli;
      c_tipo = 'U';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace==1) setFileLocal("setInformacaoEstatistica2(\""+str_codcli+"\",\""+str_idcampanha+"\")");
      return (str_mensagem);
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setIntervaloCustom(String str_id) {
    try {
      c_pacote = str_id;
      // ids above 99 use a different packet type
      if(Integer.parseInt(str_id) > 99){
        c_tipo = '\f';
      } else{
        c_tipo = '\u000b';
      }
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      if(i_trace_packet==1) setFileLocal("packet setIntervaloCustom() "+c_envia);
      if(i_trace==1) setFileLocal("setIntervaloCustom(\""+str_id+"\")");
      return (str_mensagem);
    } catch (Exception e) {
      return (e.getMessage());
    }
  }

  public String setEnviaRamais(){
  try {
      c_pacote = "";
      c_tipo = '+';
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      iEnviaRamais = 1;
      byte []c_packet = new byte[4];
      c_packet[0] = (byte) 1;
      c_packet[1] = (byte) 2;
      c_packet[2] = (byte) -118;
      c_packet[3] = (byte) 80;
      os.write(c_packet);
      os.flush();
      if(i_trace==1) setFileLocal("setEnviaRamais()-c_envia="+c_packet);
      return str_mensagem;
    } catch (Exception e) {
      if(i_trace==1) setFileLocal("Error setEnviaRamais()-error="+e.getMessage().toString());
      return (e.getMessage());
    }
  }
}
