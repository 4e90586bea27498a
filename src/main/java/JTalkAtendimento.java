import java.applet.Applet;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URL;
import java.sql.Connection;
import java.util.Hashtable;

import javax.swing.Timer;

import netscape.javascript.JSObject;

/**
 * Applet that also acts as an ActionListener. The fields below carry the session, event and
 * configuration state that its methods share.
 */
public class JTalkAtendimento extends Applet implements ActionListener {
    JSObject jso;

    /**
     * Applet is Serializable through Component. A fixed UID keeps the serialized form readable
     * after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public static String GetPrivateProfileString(String sectionName, String keyName, String defaultValue, String fileName) {
        return null;
    }

    /**
     * These are final ints with constant initializers, so they count as constant expressions and
     * can serve as switch case labels. Two labels with the same value in one switch fail to
     * compile, which matters for the overlapping result-code groups further down.
     */
    private final int PACOTE_TRATA_LOGON = 2;
    private final int PACOTE_TRATA_LOGOFF = 3;
    private final int PACOTE_RING_URA = 4;
    private final int PACOTE_RING_PA1 = 5;
    private final int PACOTE_RING_URA_ESPERA_PA1 = 6;
    private final int PACOTE_TRATA_AGENTE_LIVRE = 10;
    private final int PACOTE_TRATA_AGENTE_INTERVALO = 11;
    private final int PACOTE_TRATA_AGENTE_NAO_DISPONIVEL = 12;
    private final int PACOTE_PA1_ATENDEU_OUT_PA1 = 13;
    private final int PACOTE_PA1_ATENDEU_PA2 = 15;
    private final int PACOTE_TRATA_ATENDIMENTO_URA = 14;
    private final int PACOTE_PA1_ATENDIDA_PA2 = 16;
    private final int PACOTE_PA1_ATENDEU_URA_PA2 = 17;
    private final int PACOTE_PA1_ATENDEU_OUT_PA2 = 19;
    private final int PACOTE_TRATA_POE_ESPERA = 21;
    private final int PACOTE_TRATA_TIRA_ESPERA = 22;
    private final int PACOTE_DISCA_RAMAL = 23;
    private final int PACOTE_TIRA_DA_FILA = 24;
    private final int PACOTE_POE_NA_FILA = 25;
    private final int PACOTE_CONSULTA_RAMAL = 27;
    private final int PACOTE_LIBERA_CONSULTA = 28;
    private final int PACOTE_R_CONSULTA_VOLTA_CLI = 29;
    private final int PACOTE_CONSULTA_EXTERNO = 30;
    private final int PACOTE_DISCA_EXTERNO = 32;
    private final int PACOTE_R_CLI_VOLTA_CONSULTA = 33;
    private final int PACOTE_TRANSFERE_CLIENTE_RAMAL = 34;
    private final int PACOTE_TRANSFERE_CLIENTE_CLIENTE = 35;
    private final int PACOTE_IN_FILA_GRUPO = 36;
    private final int PACOTE_IN_FILA_OPER = 37;
    private final int PACOTE_OUT_FILA_GRUPO = 38;
    private final int PACOTE_OUT_FILA_OPER = 39;
    private final int PACOTE_DESLIGA_CLIENTE = 42;
    private final int PACOTE_ENVIA_RAMAIS = 43;
    private final int PACOTE_ENVIA_RAMAIS_PA = 44;
    private final int PACOTE_ENVIA_RAMAIS_GRUPO = 45;
    private final int PACOTE_TRATA_START_GRAVA = 46;
    private final int PACOTE_TRATA_STOP_GRAVA = 47;
    private final int PACOTE_LIBERA_PAUSA = 48;
    private final int PACOTE_RING_EXTERNO = 52;
    private final int PACOTE_ATENDEU_EXTERNO = 53;
    private final int PACOTE_CAPTURA_CHAMADA = 56;
    private final int PACOTE_ALOCA_VOX_RECADO = 69;
    private final int PACOTE_INSERE_ARQUIVO = 70;
    private final int PACOTE_PLAY_VOX = 72;
    private final int PACOTE_LIBERA_VOX_PLAY = 75;
    private final int PACOTE_MENSAGEM_CLIENTE = 77;
    private final int PACOTE_TR_ARQUIVO = 82;
    private final int PACOTE_INFORMACAO_ESTATISTICA = 85;
    private final int PACOTE_ADICIONA_RAMAL = 102;
    private final int PACOTE_INTERVALO_EXTERNO = 103;
    private final int PACOTE_NOME_DO_ARQUIVO = 113;
    private final int PACOTE_UTILITARIOS = 138;
    private final int PACOTE_INTERVALO_GRUPO = 139;
    private final int PACOTE_INTERVALO_GRUPO_RECEIVE = 8249;
    private final int PACOTE_UTILITARIOS_RECEIVE = 352;
    private final int PACOTE_OCUPADO = 353;
    private final int PACOTE_PA_DESLIGOU = 339;
    private final int PACOTE_ATENDEU_SERVICO_RECEIVE = 8221;
    private final int PACOTE_CONGESTIONAMENTO = 8250;
    private final int PACOTE_INFO_ADICIONAL_TRANSFERENCIA = 149;
    /**
     * These are given in hex. 0x2C6 is 710, 0x201A is 8218 and 0xFFFD is 65533. 65533 fits a char
     * or an unsigned 16-bit field but is above the short maximum of 32767.
     */
    private final int PACOTE_RAMAL_PABX = 0x2C6;
    private final int PACOTE_RAMAL_FAX = 0xFFFD;
    private final int PACOTE_RAMAL_URA = 0x201A;
    private final int PACOTE_ID_LIGACAO = 8240;

    /**
     * Result codes share one small numeric range across groups. 0x04 means RAMAL_INVALIDO here,
     * CANAL_BLOQUEADO below and LOGON_RAMAL_INVALIDO in the logon group, so a value alone can't be
     * mapped to a name without knowing which group applies.
     */
    private final int PACOTE_VALIDADO = 0x02;
    private final int PACOTE_INVALIDO = 0x03;
    private final int PACOTE_RAMAL_INVALIDO = 0x04;
    private final int PACOTE_AGENTE_OCUPADO = 0x05;
    private final int PACOTE_AGENTE_NAO_LOGADO = 0x06;

    /**
     * Reuses 0x04 to 0x06 from the group above and 0x07 from the logon group. Keep these out of
     * any switch that already uses those values.
     */
    private final int PACOTE_CANAL_BLOQUEADO = 0x04;
    private final int PACOTE_ROTA_INVALIDA = 0x05;
    private final int PACOTE_RECURSO_INDISPONIVEL = 0x06;
    private final int PACOTE_LIGACAO_NAO_PERMITIDA = 0x07;
    private final int PACOTE_INFORME_CENTRO_CUSTO = 0x08;

    /**
     * Logon results overlap the other groups. 0x05 is also AGENTE_OCUPADO and ROTA_INVALIDA.
     */
    private final int PACOTE_LOGON_ID_EM_USO = 0x03;
    private final int PACOTE_LOGON_RAMAL_INVALIDO = 0x04;
    private final int PACOTE_LOGON_RAMAL_EM_USO = 0x05;
    private final int PACOTE_LOGON_SENHA_INVALIDA = 0x06;
    private final int PACOTE_LOGON_PARAMETRO_INVALIDO = 0x07;

    /**
     * 0x07 is also LOGON_PARAMETRO_INVALIDO and LIGACAO_NAO_PERMITIDA, and 0x08 is also
     * INFORME_CENTRO_CUSTO.
     */
    private final int PACOTE_RAMAL_OCUPADO = 0x07;
    private final int PACOTE_LOGON_RAMAL_NAO_CADASTRADO = 0x08;

    private final int PACOTE_ID = 0;

    private Socket client = null;
    /**
     * DataOutputStream and DataInputStream write and read multi-byte values in big-endian order,
     * so the peer on the socket must use the same byte order.
     */
    private DataOutputStream os;
    private DataInputStream in;
    /**
     * As declared, this holds exactly 256 bytes and does not grow. A single read into it takes at
     * most that many bytes.
     */
    private byte[] bRetorno = new byte[256];
    private String c_pacote;
    private String c_envia;
    private char soh;
    private char c_len;
    private char c_tipo;
    private int j;
    private int iSocket;
    private int i;
    private int flag_soh;
    private int sai;
    private int flag_tam;
    private int n_count;
    private int n_len;
    private String buf;
    /**
     * A javax.swing.Timer delivers its ticks as ActionEvents on the event dispatch thread. Work
     * done in the listener runs on that thread and holds up the applet's UI while it runs.
     */
    private Timer timer;

    public String str_mensagem = null;
    public String str_ucanal = null;
    public String str_telefone = null;
    public String str_telefoneb = null;
    public String str_codcli = null;
    public String str_nome = null;
    public String str_codcamp = null;
    public String str_codtel = null;
    public String str_codcampanhacliente = null;
    public String str_id_ligacao = null;
    private String str_mensagem_cliente = null;

    /**
     * Hashtable methods are synchronized, and it rejects null keys and values: put with either one
     * throws NullPointerException. Check values taken from packets before storing them.
     */
    Hashtable hRamais = new Hashtable();
    Hashtable hRamaisGrupo = new Hashtable();
    Hashtable hRamaisPabx = new Hashtable();
    Hashtable hRamaisFax = new Hashtable();
    Hashtable hRamaisUra = new Hashtable();

    public String strCatDiscagem = "0";
    public int iEnviaRamais = 0;
    public int iGrava = 0;
    public int iFimMailing = 0;
    public int i_intervalo = 0;
    public int i_intervalo_dialer = 0;
    public int i_intervalo_externo = 0;
    public int i_intervalo_grupo = 0;
    public int i_intervalo_grupodialer = 0;
    public int i_naodisponivel = 0;
    public int i_poeespera = 0;
    public int i_tiraespera = 0;
    public int i_adiciona_ramal = 0;

    public String str_caminho = null;
    public int i_trace = 0;
    public int i_trace_packet = 0;
    public String str_rotadefault = null;

    /**
     * Static, so one Connection is shared by every instance of this applet loaded by the same
     * class loader. Closing or replacing it affects all of them.
     */
    protected static Connection con;
    public String str_ip_server_bd;
    public String str_user_server_bd;
    public String str_pwd_server_bd;
    /**
     * This is only a class name. The named driver must be on the applet's classpath before it can
     * be loaded.
     */
    public String driver = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
    public String url;

    public String target_main = "main";
    public String target_original = "main";

    /**
     * The event flags are Strings that start as "0", not booleans. Test them with equals, since ==
     * compares references and not text.
     */
    public String flg_mensagem = "0";
    public String flg_evt_logoff = "0";
    public String evt_logoff = "logoff.html";
    public URL codebase_logoff = null;
    public String flg_evt_logon = "0";
    public String evt_logon = "logon.html";
    public URL codebase_logon = null;
    public String flg_evt_sinalizando_externo = "0";
    public String evt_sinalizando_externo = "sinalizando_externo.html";
    public URL codebase_sinalizando_externo = null;
    public String flg_evt_chamando_externo = "0";
    public String evt_chamando_externo = "chamando_externo.html";
    public URL codebase_chamando_externo = null;
    public String flg_evt_atendeu_externo = "0";
    public String evt_atendeu_externo = "atendeu_externo.html";
    public URL codebase_atendeu_externo = null;
    public String action_mapping_atendeu_externo = null;
    public String flg_evt_atendeu_servico = "0";
    public String evt_atendeu_servico = "atendeu_servico.html";
    public URL codebase_atendeu_servico = null;
    public String action_mapping_atendeu_servico = null;
    public String flg_evt_pa_desligou = "0";
    public String evt_pa_desligou = "pa_desligou.html";
    public URL codebase_pa_desligou = null;
    public String action_mapping_pa_desligou = null;
    public String flg_evt_congestionamento = "0";
    public String evt_congestionamento = "congestionamento.html";
    public URL codebase_congestionamento = null;
    public String action_mapping_congestionamento = null;
    public String flg_evt_ring_ura = "0";
    public String evt_ring_ura = "ring_ura.html";
    public URL codebase_ring_ura = null;
    public String flg_evt_atendeu_ura = "0";
    public String evt_atendeu_ura = "atendeu_ura.html";
    public URL codebase_atendeu_ura = null;
    public String flg_evt_disca_ramal = "0";
    public String evt_disca_ramal = "disca_ramal.html";
    public URL codebase_disca_ramal = null;
    public String flg_evt_senha_invalida = "0";
    public String evt_senha_invalida = "senha_invalida.html";
    public URL codebase_senha_invalida = null;
    public String flg_evt_informacao_estatistica = "0";
    public String evt_informacao_estatistica = "informacao_estatistica.html";
    public URL codebase_informacao_estatistica = null;
    public String flg_evt_intervalo_geral = "0";
    public String evt_intervalo_geral = "intervalo_geral.html";
    public URL codebase_intervalo_geral = null;
    public String flg_evt_entrou_intervalo_externo = "0";
    public String evt_entrou_intervalo_externo = "entrou_intervalo_externo.html";
    public URL codebase_entrou_intervalo_externo = null;
    public String flg_evt_saiu_intervalo_externo = "0";
    public String evt_saiu_intervalo_externo = "saiu_intervalo_externo.html";
    public URL codebase_saiu_intervalo_externo = null;
    public String flg_evt_nome_do_arquivo = "0";
    public String evt_nome_do_arquivo = "nome_do_arquivo.html";
    public URL codebase_nome_do_arquivo = null;
    public String flg_evt_agente_livre = "0";
    public String evt_agente_livre = "agente_livre.html";
    public URL codebase_agente_livre = null;
    public String flg_evt_id_ligacao = "0";
    public String evt_id_ligacao = "id_ligacao.html";
    public URL codebase_id_ligacao = null;
    public String flg_evt_ring_ramal = "0";
    public String evt_ring_ramal = "ring_ramal.html";
    public URL codebase_ring_ramal = null;
    public String flg_evt_atendeu_ramal = "0";
    public String evt_atendeu_ramal = "atendeu_ramal.html";
    public URL codebase_atendeu_ramal = null;
    public String flg_evt_talk_messager = "0";
    public String evt_talk_messager = "talk_messager.html";
    public URL codebase_talk_messager = null;
    public String flg_evt_fim_do_mailing = "0";
    public String evt_fim_do_mailing = "fim_do_mailing.html";
    public URL codebase_fim_do_mailing = null;
    public String flg_evt_intervalo_dialer = "0";
    public String evt_intervalo_dialer = "intervalo_dialer.html";
    public URL codebase_intervalo_dialer = null;
    public String flg_evt_nao_atendeu = "0";
    public String evt_nao_atendeu = "nao_atendeu.html";
    public URL codebase_nao_atendeu = null;
    public String flg_evt_ocupado = "0";
    public String evt_ocupado = "ocupado.html";
    public URL codebase_ocupado = null;
    public String flg_evt_adiciona_ramal = "0";
    public String evt_adiciona_ramal = "adiciona_ramal.html";
    public URL codebase_adiciona_ramal = null;
    public String flg_evt_nao_disponivel = "0";
    public String evt_nao_disponivel = "nao_disponivel.html";
    public URL codebase_nao_disponivel = null;
    public String flg_evt_espera_digitos = "0";
    public String evt_espera_digitos = "espera_digitos.html";
    public URL codebase_espera_digitos = null;
    public String param_telefone = "telefone";
    public String param_codcli = "codcli";
    public String param_codcamp = "codcamp";
    public String param_telefoneb = "telefoneb";
    public String param_nome = "nome";
    public String param_codtel = "codtel";
    public String param_codcampanhacliente = "codcampanhacliente";

    private int i_uma = 0;
    private int i_consulta = 0;

    public String flg_evt_copiavox = "0";
    public String evt_copiavox = "copiavox.html";
    public URL codebase_copiavox = null;

    private int iCopiaVox = 0;
    private int iLogon = 0;
    private int iAtendeu = 0;
    private int iIdLigacao = 0;
    private int i_nao_atendeu = 0;

    private String str_version = "1.7.7";

    public String strRamal;
    public String strId;
    public String strSenha;
    public String strIpRemoto;
    public String strPortRemoto;

    /**
     * These are static, so every instance loaded by the same class loader shares the same file
     * names and open RandomAccessFile handles. One instance reassigning or closing them changes
     * them for the others.
     */
    public static String fileName;
    public static String secName;
    public static String keyName;
    public static String addStr;
    public static String defStr;
    public static RandomAccessFile raf;
    public static RandomAccessFile tFile;

    public String getVersion() {
        return this.str_version;
    }

}
