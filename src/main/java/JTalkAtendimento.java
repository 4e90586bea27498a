import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketPermission;
import java.net.URL;
import java.security.AccessControlException;
import java.security.AccessController;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
        return getPrivateProfileString(sectionName, keyName, defaultValue, fileName);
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
    private int n_lidos;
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

    public void init() {
        try {
            jso = JSObject.getWindow(this);
            this.getAppletContext().showStatus("Init Applet JTalkAtendimento()");
            if (this.getParameter("path_log") != null) {
                str_caminho = this.getParameter("path_log");
            }
            if ((this.getParameter("gera_url_fim_mailing") != null) && !this.getParameter("gera_url_fim_mailing").equals("0")) {
                iFimMailing = 1;
            } else {
                iFimMailing = 0;
            }
            this.setFileLocal("getAppletContext().showStatus(\"Init Applet JTalkAtendimento()\")");
            timer = new Timer(100, null);
            timer.addActionListener(this);
            timer.setDelay(100);
            timer.start();
            this.setFileLocal("getParameter init page");

            if (this.getParameter("target_main") != null) {
                target_main = this.getParameter("target_main");
                target_original = target_main;
                this.setFileLocal(new StringBuffer("getParameter target_main ->").append(target_main).toString());
            }
            if (this.getParameter("flg_mensagem") != null) {
                flg_mensagem = this.getParameter("flg_mensagem");
                this.setFileLocal(new StringBuffer("getParameter flg_mensagem ->").append(flg_mensagem).toString());
            }
            if (this.getParameter("flg_evt_logoff") != null) {
                flg_evt_logoff = this.getParameter("flg_evt_logoff");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_logoff ->").append(flg_evt_logoff).toString());
            }
            if (this.getParameter("evt_logoff") != null) {
                evt_logoff = this.getParameter("evt_logoff");
                this.setFileLocal(new StringBuffer("getParameter evt_logoff ->").append(evt_logoff).toString());
            }
            if (this.getParameter("codebase_logoff") != null) {
                codebase_logoff = new URL(this.getParameter("codebase_logoff"));
                this.setFileLocal(new StringBuffer("getParameter codebase_logoff ->").append(codebase_logoff).toString());
            }
            if (this.getParameter("flg_evt_logon") != null) {
                flg_evt_logon = this.getParameter("flg_evt_logon");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_logon ->").append(flg_evt_logon).toString());
            }
            if (this.getParameter("evt_logon") != null) {
                evt_logon = this.getParameter("evt_logon");
                this.setFileLocal(new StringBuffer("getParameter evt_logon ->").append(evt_logon).toString());
            }
            if (this.getParameter("codebase_logon") != null) {
                codebase_logon = new URL(this.getParameter("codebase_logon"));
                this.setFileLocal(new StringBuffer("getParameter codebase_logon ->").append(codebase_logon).toString());
            }
            if (this.getParameter("flg_evt_sinalizando_externo") != null) {
                flg_evt_sinalizando_externo = this.getParameter("flg_evt_sinalizando_externo");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_sinalizando_externo ->").append(flg_evt_sinalizando_externo).toString());
            }
            if (this.getParameter("evt_sinalizando_externo") != null) {
                evt_sinalizando_externo = this.getParameter("evt_sinalizando_externo");
                this.setFileLocal(new StringBuffer("getParameter evt_sinalizando_externo ->").append(evt_sinalizando_externo).toString());
            }
            if (this.getParameter("codebase_sinalizando_externo") != null) {
                codebase_sinalizando_externo = new URL(this.getParameter("codebase_sinalizando_externo"));
                this.setFileLocal(new StringBuffer("getParameter codebase_sinalizando_externo ->").append(codebase_sinalizando_externo).toString());
            }
            if (this.getParameter("flg_evt_chamando_externo") != null) {
                flg_evt_chamando_externo = this.getParameter("flg_evt_chamando_externo");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_chamando_externo ->").append(flg_evt_chamando_externo).toString());
            }
            if (this.getParameter("evt_chamando_externo") != null) {
                evt_chamando_externo = this.getParameter("evt_chamando_externo");
                this.setFileLocal(new StringBuffer("getParameter evt_chamando_externo ->").append(evt_chamando_externo).toString());
            }
            if (this.getParameter("codebase_chamando_externo") != null) {
                codebase_chamando_externo = new URL(this.getParameter("codebase_chamando_externo"));
                this.setFileLocal(new StringBuffer("getParameter codebase_chamando_externo ->").append(codebase_chamando_externo).toString());
            }
            if (this.getParameter("flg_evt_atendeu_externo") != null) {
                flg_evt_atendeu_externo = this.getParameter("flg_evt_atendeu_externo");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_atendeu_externo ->").append(flg_evt_atendeu_externo).toString());
            }
            if (this.getParameter("evt_atendeu_externo") != null) {
                evt_atendeu_externo = this.getParameter("evt_atendeu_externo");
                this.setFileLocal(new StringBuffer("getParameter evt_atendeu_externo ->").append(evt_atendeu_externo).toString());
            }
            if (this.getParameter("codebase_atendeu_externo") != null) {
                codebase_atendeu_externo = new URL(this.getParameter("codebase_atendeu_externo"));
                this.setFileLocal(new StringBuffer("getParameter codebase_atendeu_externo ->").append(codebase_atendeu_externo).toString());
            }
            if (this.getParameter("action_mapping_atendeu_externo") != null) {
                action_mapping_atendeu_externo = this.getParameter("action_mapping_atendeu_externo");
                this.setFileLocal(new StringBuffer("getParameter action_mapping_atendeu_externo ->").append(action_mapping_atendeu_externo).toString());
            }
            if (this.getParameter("flg_evt_atendeu_servico") != null) {
                flg_evt_atendeu_servico = this.getParameter("flg_evt_atendeu_servico");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_atendeu_servico ->").append(flg_evt_atendeu_servico).toString());
            }
            if (this.getParameter("evt_atendeu_servico") != null) {
                evt_atendeu_servico = this.getParameter("evt_atendeu_servico");
                this.setFileLocal(new StringBuffer("getParameter evt_atendeu_servico ->").append(evt_atendeu_servico).toString());
            }
            if (this.getParameter("codebase_atendeu_servico") != null) {
                codebase_atendeu_servico = new URL(this.getParameter("codebase_atendeu_servico"));
                this.setFileLocal(new StringBuffer("getParameter codebase_atendeu_servico ->").append(codebase_atendeu_servico).toString());
            }
            if (this.getParameter("action_mapping_atendeu_servico") != null) {
                action_mapping_atendeu_servico = this.getParameter("action_mapping_atendeu_servico");
                this.setFileLocal(new StringBuffer("getParameter action_mapping_atendeu_servico ->").append(action_mapping_atendeu_servico).toString());
            }
            if (this.getParameter("flg_evt_pa_desligou") != null) {
                flg_evt_pa_desligou = this.getParameter("flg_evt_pa_desligou");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_pa_desligou ->").append(flg_evt_pa_desligou).toString());
            }
            if (this.getParameter("evt_pa_desligou") != null) {
                evt_pa_desligou = this.getParameter("evt_pa_desligou");
                this.setFileLocal(new StringBuffer("getParameter evt_pa_desligou ->").append(evt_pa_desligou).toString());
            }
            if (this.getParameter("codebase_pa_desligou") != null) {
                codebase_pa_desligou = new URL(this.getParameter("codebase_pa_desligou"));
                this.setFileLocal(new StringBuffer("getParameter codebase_pa_desligou ->").append(codebase_pa_desligou).toString());
            }
            if (this.getParameter("action_mapping_pa_desligou") != null) {
                action_mapping_pa_desligou = this.getParameter("action_mapping_pa_desligou");
                this.setFileLocal(new StringBuffer("getParameter action_mapping_pa_desligou ->").append(action_mapping_pa_desligou).toString());
            }
            if (this.getParameter("flg_evt_congestionamento") != null) {
                flg_evt_congestionamento = this.getParameter("flg_evt_congestionamento");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_congestionamento ->").append(flg_evt_congestionamento).toString());
            }
            if (this.getParameter("evt_congestionamento") != null) {
                evt_congestionamento = this.getParameter("evt_congestionamento");
                this.setFileLocal(new StringBuffer("getParameter evt_congestionamento ->").append(evt_congestionamento).toString());
            }
            if (this.getParameter("codebase_congestionamento") != null) {
                codebase_congestionamento = new URL(this.getParameter("codebase_congestionamento"));
                this.setFileLocal(new StringBuffer("getParameter codebase_congestionamento ->").append(codebase_congestionamento).toString());
            }
            if (this.getParameter("action_mapping_congestionamento") != null) {
                action_mapping_congestionamento = this.getParameter("action_mapping_congestionamento");
                this.setFileLocal(new StringBuffer("getParameter action_mapping_congestionamento ->").append(action_mapping_congestionamento).toString());
            }
            if (this.getParameter("flg_evt_ring_ura") != null) {
                flg_evt_ring_ura = this.getParameter("flg_evt_ring_ura");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_ring_ura ->").append(flg_evt_ring_ura).toString());
            }
            if (this.getParameter("evt_ring_ura") != null) {
                evt_ring_ura = this.getParameter("evt_ring_ura");
                this.setFileLocal(new StringBuffer("getParameter evt_ring_ura ->").append(evt_ring_ura).toString());
            }
            if (this.getParameter("codebase_ring_ura") != null) {
                codebase_ring_ura = new URL(this.getParameter("codebase_ring_ura"));
                this.setFileLocal(new StringBuffer("getParameter codebase_ring_ura ->").append(codebase_ring_ura).toString());
            }
            if (this.getParameter("flg_evt_espera_digitos") != null) {
                flg_evt_espera_digitos = this.getParameter("flg_evt_espera_digitos");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_espera_digitos ->").append(flg_evt_espera_digitos).toString());
            }
            if (this.getParameter("evt_espera_digitos") != null) {
                evt_espera_digitos = this.getParameter("evt_espera_digitos");
                this.setFileLocal(new StringBuffer("getParameter evt_espera_digitos ->").append(evt_espera_digitos).toString());
            }
            if (this.getParameter("codebase_espera_digitos") != null) {
                codebase_espera_digitos = new URL(this.getParameter("codebase_espera_digitos"));
                this.setFileLocal(new StringBuffer("getParameter codebase_espera_digitos ->").append(codebase_espera_digitos).toString());
            }
            if (this.getParameter("flg_evt_atendeu_ura") != null) {
                flg_evt_atendeu_ura = this.getParameter("flg_evt_atendeu_ura");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_atendeu_ura ->").append(flg_evt_atendeu_ura).toString());
            }
            if (this.getParameter("evt_atendeu_ura") != null) {
                evt_atendeu_ura = this.getParameter("evt_atendeu_ura");
                this.setFileLocal(new StringBuffer("getParameter evt_atendeu_ura ->").append(evt_atendeu_ura).toString());
            }
            if (this.getParameter("codebase_atendeu_ura") != null) {
                codebase_atendeu_ura = new URL(this.getParameter("codebase_atendeu_ura"));
                this.setFileLocal(new StringBuffer("getParameter codebase_atendeu_ura ->").append(codebase_atendeu_ura).toString());
            }
            if (this.getParameter("flg_evt_disca_ramal") != null) {
                flg_evt_disca_ramal = this.getParameter("flg_evt_disca_ramal");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_disca_ramal ->").append(flg_evt_disca_ramal).toString());
            }
            if (this.getParameter("evt_disca_ramal") != null) {
                evt_disca_ramal = this.getParameter("evt_disca_ramal");
                this.setFileLocal(new StringBuffer("getParameter evt_disca_ramal ->").append(evt_disca_ramal).toString());
            }
            if (this.getParameter("codebase_disca_ramal") != null) {
                codebase_disca_ramal = new URL(this.getParameter("codebase_disca_ramal"));
                this.setFileLocal(new StringBuffer("getParameter codebase_disca_ramal ->").append(codebase_disca_ramal).toString());
            }
            if (this.getParameter("flg_evt_senha_invalida") != null) {
                flg_evt_senha_invalida = this.getParameter("flg_evt_senha_invalida");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_senha_invalida ->").append(flg_evt_senha_invalida).toString());
            }
            if (this.getParameter("evt_senha_invalida") != null) {
                evt_senha_invalida = this.getParameter("evt_senha_invalida");
                this.setFileLocal(new StringBuffer("getParameter evt_senha_invalida ->").append(evt_senha_invalida).toString());
            }
            if (this.getParameter("codebase_senha_invalida") != null) {
                codebase_senha_invalida = new URL(this.getParameter("codebase_senha_invalida"));
                this.setFileLocal(new StringBuffer("getParameter codebase_senha_invalida ->").append(codebase_senha_invalida).toString());
            }
            if (this.getParameter("flg_evt_informacao_estatistica") != null) {
                flg_evt_informacao_estatistica = this.getParameter("flg_evt_informacao_estatistica");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_informacao_estatistica ->").append(flg_evt_informacao_estatistica).toString());
            }
            if (this.getParameter("evt_informacao_estatistica") != null) {
                evt_informacao_estatistica = this.getParameter("evt_informacao_estatistica");
                this.setFileLocal(new StringBuffer("getParameter evt_informacao_estatistica ->").append(evt_informacao_estatistica).toString());
            }
            if (this.getParameter("codebase_informacao_estatistica") != null) {
                codebase_informacao_estatistica = new URL(this.getParameter("codebase_informacao_estatistica"));
                this.setFileLocal(new StringBuffer("getParameter codebase_informacao_estatistica ->").append(codebase_informacao_estatistica).toString());
            }
            if (this.getParameter("flg_evt_intervalo_geral") != null) {
                flg_evt_intervalo_geral = this.getParameter("flg_evt_intervalo_geral");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_intervalo_geral ->").append(flg_evt_intervalo_geral).toString());
            }
            if (this.getParameter("evt_intervalo_geral") != null) {
                evt_intervalo_geral = this.getParameter("evt_intervalo_geral");
                this.setFileLocal(new StringBuffer("getParameter evt_intervalo_geral ->").append(evt_intervalo_geral).toString());
            }
            if (this.getParameter("codebase_intervalo_geral") != null) {
                codebase_intervalo_geral = new URL(this.getParameter("codebase_intervalo_geral"));
                this.setFileLocal(new StringBuffer("getParameter codebase_intervalo_geral ->").append(codebase_intervalo_geral).toString());
            }
            if (this.getParameter("flg_evt_entrou_intervalo_externo") != null) {
                flg_evt_entrou_intervalo_externo = this.getParameter("flg_evt_entrou_intervalo_externo");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_entrou_intervalo_externo ->").append(flg_evt_entrou_intervalo_externo).toString());
            }
            if (this.getParameter("evt_entrou_intervalo_externo") != null) {
                evt_entrou_intervalo_externo = this.getParameter("evt_entrou_intervalo_externo");
                this.setFileLocal(new StringBuffer("getParameter evt_entrou_intervalo_externo ->").append(evt_entrou_intervalo_externo).toString());
            }
            if (this.getParameter("codebase_entrou_intervalo_externo") != null) {
                codebase_entrou_intervalo_externo = new URL(this.getParameter("codebase_entrou_intervalo_externo"));
                this.setFileLocal(new StringBuffer("getParameter codebase_entrou_intervalo_externo ->").append(codebase_entrou_intervalo_externo).toString());
            }
            if (this.getParameter("flg_evt_saiu_intervalo_externo") != null) {
                flg_evt_saiu_intervalo_externo = this.getParameter("flg_evt_saiu_intervalo_externo");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_saiu_intervalo_externo ->").append(flg_evt_saiu_intervalo_externo).toString());
            }
            if (this.getParameter("evt_saiu_intervalo_externo") != null) {
                evt_saiu_intervalo_externo = this.getParameter("evt_saiu_intervalo_externo");
                this.setFileLocal(new StringBuffer("getParameter evt_saiu_intervalo_externo ->").append(evt_saiu_intervalo_externo).toString());
            }
            if (this.getParameter("codebase_saiu_intervalo_externo") != null) {
                codebase_saiu_intervalo_externo = new URL(this.getParameter("codebase_saiu_intervalo_externo"));
                this.setFileLocal(new StringBuffer("getParameter codebase_saiu_intervalo_externo ->").append(codebase_saiu_intervalo_externo).toString());
            }
            if (this.getParameter("flg_evt_nome_do_arquivo") != null) {
                flg_evt_nome_do_arquivo = this.getParameter("flg_evt_nome_do_arquivo");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_nome_do_arquivo ->").append(flg_evt_nome_do_arquivo).toString());
            }
            if (this.getParameter("evt_nome_do_arquivo") != null) {
                evt_nome_do_arquivo = this.getParameter("evt_nome_do_arquivo");
                this.setFileLocal(new StringBuffer("getParameter evt_nome_do_arquivo ->").append(evt_nome_do_arquivo).toString());
            }
            if (this.getParameter("codebase_nome_do_arquivo") != null) {
                codebase_nome_do_arquivo = new URL(this.getParameter("codebase_nome_do_arquivo"));
                this.setFileLocal(new StringBuffer("getParameter codebase_nome_do_arquivo ->").append(codebase_nome_do_arquivo).toString());
            }
            if (this.getParameter("flg_evt_agente_livre") != null) {
                flg_evt_agente_livre = this.getParameter("flg_evt_agente_livre");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_agente_livre ->").append(flg_evt_agente_livre).toString());
            }
            if (this.getParameter("evt_agente_livre") != null) {
                evt_agente_livre = this.getParameter("evt_agente_livre");
                this.setFileLocal(new StringBuffer("getParameter evt_agente_livre ->").append(evt_agente_livre).toString());
            }
            if (this.getParameter("codebase_agente_livre") != null) {
                codebase_agente_livre = new URL(this.getParameter("codebase_agente_livre"));
                this.setFileLocal(new StringBuffer("getParameter codebase_agente_livre ->").append(codebase_agente_livre).toString());
            }
            if (this.getParameter("flg_evt_id_ligacao") != null) {
                flg_evt_id_ligacao = this.getParameter("flg_evt_id_ligacao");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_id_ligacao ->").append(flg_evt_id_ligacao).toString());
            }
            if (this.getParameter("evt_id_ligacao") != null) {
                evt_id_ligacao = this.getParameter("evt_id_ligacao");
                this.setFileLocal(new StringBuffer("getParameter evt_id_ligacao ->").append(evt_id_ligacao).toString());
            }
            if (this.getParameter("codebase_id_ligacao") != null) {
                codebase_id_ligacao = new URL(this.getParameter("codebase_id_ligacao"));
                this.setFileLocal(new StringBuffer("getParameter codebase_id_ligacao ->").append(codebase_id_ligacao).toString());
            }
            if (this.getParameter("flg_evt_ring_ramal") != null) {
                flg_evt_ring_ramal = this.getParameter("flg_evt_ring_ramal");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_ring_ramal ->").append(flg_evt_ring_ramal).toString());
            }
            if (this.getParameter("evt_ring_ramal") != null) {
                evt_ring_ramal = this.getParameter("evt_ring_ramal");
                this.setFileLocal(new StringBuffer("getParameter evt_ring_ramal ->").append(evt_ring_ramal).toString());
            }
            if (this.getParameter("codebase_ring_ramal") != null) {
                codebase_ring_ramal = new URL(this.getParameter("codebase_ring_ramal"));
                this.setFileLocal(new StringBuffer("getParameter codebase_ring_ramal ->").append(codebase_ring_ramal).toString());
            }
            if (this.getParameter("flg_evt_atendeu_ramal") != null) {
                flg_evt_atendeu_ramal = this.getParameter("flg_evt_atendeu_ramal");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_atendeu_ramal ->").append(flg_evt_atendeu_ramal).toString());
            }
            if (this.getParameter("evt_atendeu_ramal") != null) {
                evt_atendeu_ramal = this.getParameter("evt_atendeu_ramal");
                this.setFileLocal(new StringBuffer("getParameter evt_atendeu_ramal ->").append(evt_atendeu_ramal).toString());
            }
            if (this.getParameter("codebase_atendeu_ramal") != null) {
                codebase_atendeu_ramal = new URL(this.getParameter("codebase_atendeu_ramal"));
                this.setFileLocal(new StringBuffer("getParameter codebase_atendeu_ramal ->").append(codebase_atendeu_ramal).toString());
            }
            if (this.getParameter("flg_evt_talk_messager") != null) {
                flg_evt_talk_messager = this.getParameter("flg_evt_talk_messager");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_talk_messager ->").append(flg_evt_talk_messager).toString());
            }
            if (this.getParameter("evt_talk_messager") != null) {
                evt_talk_messager = this.getParameter("evt_talk_messager");
                this.setFileLocal(new StringBuffer("getParameter evt_talk_messager ->").append(evt_talk_messager).toString());
            }
            if (this.getParameter("codebase_talk_messager") != null) {
                codebase_talk_messager = new URL(this.getParameter("codebase_talk_messager"));
                this.setFileLocal(new StringBuffer("getParameter codebase_talk_messager ->").append(codebase_talk_messager).toString());
            }
            if (this.getParameter("flg_evt_fim_do_mailing") != null) {
                flg_evt_fim_do_mailing = this.getParameter("flg_evt_fim_do_mailing");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_fim_do_mailing ->").append(flg_evt_fim_do_mailing).toString());
            }
            if (this.getParameter("evt_fim_do_mailing") != null) {
                evt_fim_do_mailing = this.getParameter("evt_fim_do_mailing");
                this.setFileLocal(new StringBuffer("getParameter evt_fim_do_mailing ->").append(evt_fim_do_mailing).toString());
            }
            if (this.getParameter("codebase_fim_do_mailing") != null) {
                codebase_fim_do_mailing = new URL(this.getParameter("codebase_fim_do_mailing"));
                this.setFileLocal(new StringBuffer("getParameter codebase_fim_do_mailing ->").append(codebase_fim_do_mailing).toString());
            }
            if (this.getParameter("param_telefone") != null) {
                param_telefone = this.getParameter("param_telefone");
                this.setFileLocal(new StringBuffer("getParameter param_telefone ->").append(param_telefone).toString());
            }
            if (this.getParameter("param_codcli") != null) {
                param_codcli = this.getParameter("param_codcli");
                this.setFileLocal(new StringBuffer("getParameter param_codcli ->").append(param_codcli).toString());
            }
            if (this.getParameter("param_codcamp") != null) {
                param_codcamp = this.getParameter("param_codcamp");
                this.setFileLocal(new StringBuffer("getParameter param_codcamp ->").append(param_codcamp).toString());
            }
            if (this.getParameter("param_telefoneb") != null) {
                param_telefoneb = this.getParameter("param_telefoneb");
                this.setFileLocal(new StringBuffer("getParameter param_telefoneb ->").append(param_telefoneb).toString());
            }
            if (this.getParameter("param_nome") != null) {
                param_nome = this.getParameter("param_nome");
                this.setFileLocal(new StringBuffer("getParameter param_nome ->").append(param_nome).toString());
            }
            if (this.getParameter("param_codtel") != null) {
                param_codtel = this.getParameter("param_codtel");
                this.setFileLocal(new StringBuffer("getParameter param_codtel ->").append(param_codtel).toString());
            }
            if (this.getParameter("param_codcampanhacliente") != null) {
                param_codcampanhacliente = this.getParameter("param_codcampanhacliente");
                this.setFileLocal(new StringBuffer("getParameter param_codcampanhacliente ->").append(param_codcampanhacliente).toString());
            }
            if (this.getParameter("flg_evt_intervalo_dialer") != null) {
                flg_evt_intervalo_dialer = this.getParameter("flg_evt_intervalo_dialer");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_intervalo_dialer ->").append(flg_evt_intervalo_dialer).toString());
            }
            if (this.getParameter("evt_intervalo_dialer") != null) {
                evt_intervalo_dialer = this.getParameter("evt_intervalo_dialer");
                this.setFileLocal(new StringBuffer("getParameter evt_intervalo_dialer ->").append(evt_intervalo_dialer).toString());
            }
            if (this.getParameter("codebase_intervalo_dialer") != null) {
                codebase_intervalo_dialer = new URL(this.getParameter("codebase_intervalo_dialer"));
                this.setFileLocal(new StringBuffer("getParameter codebase_intervalo_dialer ->").append(codebase_intervalo_dialer).toString());
            }
            if (this.getParameter("flg_evt_nao_atendeu") != null) {
                flg_evt_nao_atendeu = this.getParameter("flg_evt_nao_atendeu");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_nao_atendeu ->").append(flg_evt_nao_atendeu).toString());
            }
            if (this.getParameter("evt_nao_atendeu") != null) {
                evt_nao_atendeu = this.getParameter("evt_nao_atendeu");
                this.setFileLocal(new StringBuffer("getParameter evt_nao_atendeu ->").append(evt_nao_atendeu).toString());
            }
            if (this.getParameter("codebase_nao_atendeu") != null) {
                codebase_nao_atendeu = new URL(this.getParameter("codebase_nao_atendeu"));
                this.setFileLocal(new StringBuffer("getParameter codebase_nao_atendeu ->").append(codebase_nao_atendeu).toString());
            }
            if (this.getParameter("flg_evt_ocupado") != null) {
                flg_evt_ocupado = this.getParameter("flg_evt_ocupado");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_ocupado ->").append(flg_evt_ocupado).toString());
            }
            if (this.getParameter("evt_ocupado") != null) {
                evt_ocupado = this.getParameter("evt_ocupado");
                this.setFileLocal(new StringBuffer("getParameter evt_ocupado ->").append(evt_ocupado).toString());
            }
            if (this.getParameter("codebase_ocupado") != null) {
                codebase_ocupado = new URL(this.getParameter("codebase_ocupado"));
                this.setFileLocal(new StringBuffer("getParameter codebase_ocupado ->").append(codebase_ocupado).toString());
            }
            if (this.getParameter("flg_evt_adiciona_ramal") != null) {
                flg_evt_adiciona_ramal = this.getParameter("flg_evt_adiciona_ramal");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_adiciona_ramal ->").append(flg_evt_adiciona_ramal).toString());
            }
            if (this.getParameter("evt_adiciona_ramal") != null) {
                evt_adiciona_ramal = this.getParameter("evt_adiciona_ramal");
                this.setFileLocal(new StringBuffer("getParameter evt_adiciona_ramal ->").append(evt_adiciona_ramal).toString());
            }
            if (this.getParameter("codebase_adiciona_ramal") != null) {
                codebase_adiciona_ramal = new URL(this.getParameter("codebase_adiciona_ramal"));
                this.setFileLocal(new StringBuffer("getParameter codebase_adiciona_ramal ->").append(codebase_adiciona_ramal).toString());
            }
            if (this.getParameter("flg_evt_nao_disponivel") != null) {
                flg_evt_nao_disponivel = this.getParameter("flg_evt_nao_disponivel");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_nao_disponivel ->").append(flg_evt_nao_disponivel).toString());
            }
            if (this.getParameter("codebase_nao_disponivel") != null) {
                codebase_nao_disponivel = new URL(this.getParameter("codebase_nao_disponivel"));
                this.setFileLocal(new StringBuffer("getParameter codebase_nao_disponivel ->").append(codebase_nao_disponivel).toString());
            }
            if (this.getParameter("evt_nao_disponivel") != null) {
                evt_nao_disponivel = this.getParameter("evt_nao_disponivel");
                this.setFileLocal(new StringBuffer("getParameter evt_nao_disponivel ->").append(evt_nao_disponivel).toString());
            }
            if (this.getParameter("flg_evt_copiavox") != null) {
                flg_evt_copiavox = this.getParameter("flg_evt_copiavox");
                this.setFileLocal(new StringBuffer("getParameter flg_evt_copiavox ->").append(flg_evt_copiavox).toString());
            }
            if (this.getParameter("evt_copiavox") != null) {
                evt_copiavox = this.getParameter("evt_copiavox");
                this.setFileLocal(new StringBuffer("getParameter evt_copiavox ->").append(evt_copiavox).toString());
            }
            if (this.getParameter("codebase_copiavox") != null) {
                codebase_copiavox = new URL(this.getParameter("codebase_copiavox"));
                this.setFileLocal(new StringBuffer("getParameter codebase_copiavox ->").append(codebase_copiavox).toString());
            }
            if (this.getParameter("ip_server_bd") != null) {
                this.str_ip_server_bd = this.getParameter("ip_server_bd");
            }
            if (this.getParameter("user_server_bd") != null) {
                this.str_user_server_bd = this.getParameter("user_server_bd");
            }
            if (this.getParameter("pwd_server_bd") != null) {
                this.str_pwd_server_bd = this.getParameter("pwd_server_bd");
            }
            this.setFileLocal("getParameter end page ok");
            this.setFileLocal(new StringBuffer("Vers\u00e3o -> ").append(str_version).toString());
        } catch (MalformedURLException me) {
            if (i_trace == 1) {
                this.setFileLocal(me.getMessage());
            }
        }
    }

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
			timer.stop();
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

	// Para tornar toda a classe em modo de desenvolvimento, para trace...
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

	// Para tornar toda a classe em modo de desenvolvimento, para trace de packet...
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
				flag_soh=0;
				flag_tam=0;
				n_count=0;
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
			c_tipo = PACOTE_TIRA_DA_FILA; 
			c_len = (char)(c_pacote.length()+1);
			soh = ((char)1);
			c_envia = soh + String.valueOf(c_len) + c_tipo + c_pacote;
			System.out.println(c_envia);
			os.writeBytes(c_envia);
			os.flush();

			c_pacote = "";
			c_tipo = PACOTE_CAPTURA_CHAMADA;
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
			c_tipo = PACOTE_DESLIGA_CLIENTE; 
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
			c_tipo = PACOTE_TRATA_POE_ESPERA; 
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
			c_tipo = PACOTE_DESLIGA_CLIENTE; 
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
				c_tipo = PACOTE_DISCA_RAMAL; 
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

					c_tipo = PACOTE_DISCA_EXTERNO; 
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
			c_tipo = PACOTE_TRATA_AGENTE_INTERVALO; 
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
			c_tipo = PACOTE_INTERVALO_GRUPO; 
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
			c_tipo = PACOTE_ALOCA_VOX_RECADO; 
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
			c_tipo = PACOTE_LIBERA_VOX_PLAY; 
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
			c_tipo = PACOTE_PLAY_VOX; 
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
			c_tipo = PACOTE_UTILITARIOS; 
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

			c_tipo = PACOTE_UTILITARIOS; 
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

			c_tipo = PACOTE_UTILITARIOS; 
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

			c_tipo = PACOTE_UTILITARIOS; 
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

			c_tipo = PACOTE_UTILITARIOS; 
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
			c_tipo = PACOTE_INTERVALO_EXTERNO; 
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
				c_tipo = PACOTE_ADICIONA_RAMAL; 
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

  public String setGravarOff() {
    try {
      if (client != null) {
        os = new DataOutputStream(client.getOutputStream());
        in = new DataInputStream(client.getInputStream());
        c_pacote = "";
        c_tipo = PACOTE_TRATA_STOP_GRAVA;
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
        c_tipo = PACOTE_TRATA_START_GRAVA;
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
        c_tipo = PACOTE_TRATA_LOGON;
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
        c_tipo = PACOTE_TRATA_LOGOFF;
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
      c_tipo = PACOTE_LIBERA_PAUSA;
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
      c_tipo = PACOTE_LIBERA_CONSULTA;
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
      c_tipo = PACOTE_MENSAGEM_CLIENTE;
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();

      c_pacote = str_ramal_destino.trim()+";f;";
      c_tipo = PACOTE_MENSAGEM_CLIENTE;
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
      c_tipo = PACOTE_TRATA_AGENTE_NAO_DISPONIVEL;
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
      c_tipo = PACOTE_TRATA_POE_ESPERA;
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
      c_tipo = PACOTE_TIRA_DA_FILA;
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
      c_tipo = PACOTE_POE_NA_FILA;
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
      c_tipo = PACOTE_TRATA_TIRA_ESPERA;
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
        c_tipo = PACOTE_TRANSFERE_CLIENTE_CLIENTE;
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
      }
      else if(i_tipodiscagem==1) {
        c_pacote = str_telefone;
        c_tipo = PACOTE_TRANSFERE_CLIENTE_RAMAL;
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
      c_tipo = PACOTE_TR_ARQUIVO;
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
        c_tipo = PACOTE_CONSULTA_EXTERNO;
        c_len = (char) (c_pacote.length() + 1);
        soh = (char) 1;
        c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
        os.writeBytes(c_envia );
        os.flush();
      }
      else if(i_tipodiscagem==1) {
        c_pacote = str_telefone;
        c_tipo = PACOTE_CONSULTA_RAMAL;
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
        c_tipo = PACOTE_R_CONSULTA_VOLTA_CLI;
      } else {
        setFileLocal("setRetorna():PACOTE_R_CLI_VOLTA_CONSULTA");
        c_tipo = PACOTE_R_CLI_VOLTA_CONSULTA;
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
      c_tipo = PACOTE_INFORMACAO_ESTATISTICA;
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
      c_tipo = PACOTE_INFORMACAO_ESTATISTICA;
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();

      c_pacote = "4;"+str_idcampanha+"_"+str_codcli;
      c_tipo = PACOTE_INFORMACAO_ESTATISTICA;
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
      c_tipo = PACOTE_INFORMACAO_ESTATISTICA;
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
        c_tipo = PACOTE_TRATA_AGENTE_NAO_DISPONIVEL;
      } else{
        c_tipo = PACOTE_TRATA_AGENTE_INTERVALO;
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
      c_tipo = PACOTE_ENVIA_RAMAIS;
      c_len = (char) (c_pacote.length() + 1);
      soh = (char) 1;
      c_envia = soh + "" + c_len + "" + c_tipo + c_pacote;
      os.writeBytes(c_envia );
      os.flush();
      iEnviaRamais = 1;
      byte []c_packet = new byte[4];
      c_packet[0] = 1;
      c_packet[1] = 2;
      c_packet[2] = (byte) PACOTE_UTILITARIOS;
      c_packet[3] = 'P';
      os.write(c_packet);
      os.flush();
      if(i_trace==1) setFileLocal("setEnviaRamais()-c_envia="+new String(c_packet));
      return str_mensagem;
    } catch (Exception e) {
      if(i_trace==1) setFileLocal("Error setEnviaRamais()-error="+e.getMessage().toString());
      return (e.getMessage());
    }
  }

  // Altera Informacoes adicionais da transferencia
  public String setTransferenciaInfoAdicionais(String numero,String info)
  {

	try 
	{

		// Pacote Informacoes adicionais da transferencia
		c_pacote=info.trim();
		c_tipo=PACOTE_INFO_ADICIONAL_TRANSFERENCIA;								/* Bit de tipo */
		c_len=(char) (c_pacote.length()+1);	/* Bit de Tamanho */
		soh=(char) 1;									/* Bit de SOH */
		c_envia=soh+""+c_len+""+c_tipo+""+c_pacote;
		os.writeBytes(c_envia);
		os.flush();

		// Pacote Numero Chamada
		c_pacote=numero.trim();
		c_tipo=PACOTE_TRANSFERE_CLIENTE_RAMAL;								/* Bit de tipo */
		c_len=(char) (c_pacote.length()+1);	/* Bit de Tamanho */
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

  public static String getPrivateProfileString(String sn, String kn, String ds, String fn)
  {

     fileName = fn;
     secName  = sn;
     keyName  = kn;
     defStr   = ds;
     String temp = "";

     try {

        raf = new RandomAccessFile(fileName, "r");
        String str = raf.readLine();

l1:			while (str != null) {
               str = str.trim();
               if ((str.length() > 0)
               && (str.charAt(0) == '[')
               && (str.charAt(str.length()-1) == ']')
               && (str.substring(1,str.length()-1)
               .equalsIgnoreCase(secName))) {
                   while ((str = raf.readLine()) != null) {
                      if (str.trim().startsWith("[")) break;
                      if (str.trim().length() > 0) {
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
		n_lidos=in.read(bRetorno);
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

	 	if (i_trace_packet==1) setFileLocal("ePbx/ip "+new String(bRetorno,0,n_lidos));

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

		cString = new String(bRetorno,0,n_lidos);
		bytesTotal=cString.length();

		iSocket=0;
		i=0;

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
				n_len=b[0];
				n_len &= 0x00FF;
				if (i_trace_packet==1) setFileLocal("tamanho buffer "+n_len);
				if (i_trace_packet==1) setFileLocal("valor iSocket "+iSocket);
				iSocket++; i++;
			}

			// Pega o conteudo do pacote
			if (n_count==0) buf="";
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
		 	case PACOTE_TRATA_LOGON:			//0x02 Tipo Logon
				trata_logon(buf,j,tam);
		 		break;
			case PACOTE_TRATA_LOGOFF:			//0x03 Tipo Logoff
				trata_logoff(buf,j,tam);
				break;
			case PACOTE_RING_URA:		    //0x04 Ring Ura
				trata_ring_ura(buf,j,tam);
				break;
			case PACOTE_RING_PA1:			//0x05 Tipo Ring ATA
				trata_ring_pa1(buf,j,tam);
				break;
			case PACOTE_RING_URA_ESPERA_PA1:			//0x06 Ring Ura Espera ATA
				trata_ring_ura_espera_pa1(buf,j,tam);
				break;
			case PACOTE_TRATA_AGENTE_LIVRE:		//0x0a Tipo
				// Dados do Operador Livre
				trata_agente_livre(buf,j,tam);
				break;
			case PACOTE_TRATA_AGENTE_INTERVALO:		//0x0b Tipo
				// Dados do Operador em Intervalo
				trata_agente_intervalo(buf,j,tam);
				break;
			case PACOTE_TRATA_AGENTE_NAO_DISPONIVEL:		//0x0c Tipo
				// Dados do Operador Indisponivel
				trata_agente_nao_disponivel(buf,j,tam);
				break;
			case PACOTE_PA1_ATENDEU_OUT_PA1:		//0x0d Tipo PA Atendeu Out
	    	   	trata_pa1_atendeu_out_pa1(buf,j,tam);
				break;
			case PACOTE_TRATA_ATENDIMENTO_URA:		//0x0e Tipo Atendimento Ura
	     		trata_atendimento_ura(buf,j,tam);
		 		break;
			case PACOTE_PA1_ATENDEU_PA2:		//0x0f Dados : Em Atendimento
	     		trata_pa1_atendeu_pa2(buf,j,tam);
	           	break;
			case PACOTE_PA1_ATENDIDA_PA2:		//0x10 Tipo PA Atendida
	     		trata_pa1_atendida_pa2(buf,j,tam);
		 		break;
			case PACOTE_PA1_ATENDEU_URA_PA2:		//0x11 Dados : Em Atendimento Ura
				trata_pa1_atendeu_ura_pa2(buf,j,tam);
	           	break;
			case PACOTE_PA1_ATENDEU_OUT_PA2:		//0x13 Tipo Dados : Em Atendimento
        		trata_pa1_atendeu_out_pa2(buf,j,tam);
		 		break;
		    case PACOTE_TRATA_POE_ESPERA:		//0x15 Tipo
	    	   	trata_poe_espera(buf,j,tam);
				break;
		    case PACOTE_TRATA_TIRA_ESPERA:		//0x16 Tipo
	    	   	trata_tira_espera(buf,j,tam);
				break;
			case PACOTE_DISCA_RAMAL:		//0x17 Tipo
        		trata_disca_ramal(buf,j,tam);
        		break;
			case PACOTE_CONSULTA_RAMAL:		//0x1b Tipo Consulta Ramal
			    trata_consulta_ramal(buf,j,tam);
		 		break;
			case PACOTE_R_CONSULTA_VOLTA_CLI:		//0x1d Tipo ( retornar consulta e conversar c/ o cl ).
			    trata_r_consulta_volta_cli(buf,j,tam);
		 		break;
		    case PACOTE_CONSULTA_EXTERNO:		//0x1E Tipo ( Consulta Externo ).
	    	   	trata_consulta_externo(buf,j,tam);
				break;
	    	case PACOTE_DISCA_EXTERNO:		//0x20 Tipo ( Discar Externo ).
	    	   	trata_disca_externo(buf,j,tam);
				break;
			case PACOTE_R_CLI_VOLTA_CONSULTA:		//0x21 Tipo (Voltar Consulta direto p/ o Cliente )
		    	trata_cli_volta_consulta(buf,j,tam);
				break;
				//Transferencia Cliente
			case PACOTE_TRANSFERE_CLIENTE_RAMAL:
			     trata_transfere_cliente_ramal(buf,j,tam);
				 break;
			case PACOTE_TRANSFERE_CLIENTE_CLIENTE:
			     trata_transfere_cliente_cliente(buf,j,tam);
				 break;
		    case PACOTE_IN_FILA_GRUPO:		//0x24 Entra Fila Grupo
			 	if (iAtendeu==1) return;
		 	 	trata_in_fila_grupo(buf,i,tam);
		 	 	break;
			case PACOTE_IN_FILA_OPER:		//0x25 Entra Fila Operador
 				if (iAtendeu==1) return;
			   	trata_in_fila_oper(buf,i,tam);
				break;
		    case PACOTE_OUT_FILA_GRUPO:		//0x26 Sai Fila Grupo
		 		if (iAtendeu==1) return;
    		 	trata_out_fila_grupo(buf,i,tam);
    		 	break;
			case PACOTE_OUT_FILA_OPER:		//0x27 Sai Fila Operador
	 			if (iAtendeu==1) return;
			   	trata_out_fila_oper(buf,i,tam);
				break;
		    case PACOTE_DESLIGA_CLIENTE:		//0x2a Desliga Cliente
				trata_desliga_cliente(buf,j,tam);
				break;
			case PACOTE_ENVIA_RAMAIS_PA:		//0x2c Dados Ramais do PA
			    trata_ramais_pa(buf,j,tam);
				break;
		    case PACOTE_ENVIA_RAMAIS_GRUPO:		//0x2d Dados dos Ramais de um Grupo
	    		trata_ramais_grupo(buf,j,tam);
			    break;
			case PACOTE_TRATA_START_GRAVA:		//0x2e Start_grava
				trata_start_grava(buf,i,tam);
				break;
			case PACOTE_TRATA_STOP_GRAVA:		//0x2f Stop grava
				trata_stop_grava(buf,i,tam);
				break;
			case PACOTE_RING_EXTERNO:		//0x34 ring externo
				trata_ring_externo(buf,j,tam);
	       	 	break;
			case PACOTE_ATENDEU_EXTERNO:		//0x35 usuario atendeu externo
				trata_atendeu_externo(buf,j,tam);
	        	break;
			case PACOTE_ALOCA_VOX_RECADO:		//0x45 PACOTE_ALOCA_VOX_RECADO
			    setFileLocal("PACOTE_ALOCA_VOX_RECADO");
			    trata_aloca_vox_recado(buf,i,tam);
			    break;
			case PACOTE_INSERE_ARQUIVO:		//0x46 PACOTE_INSERE_ARQUIVO
			    setFileLocal("PACOTE_INSERE_ARQUIVO");
			    trata_insere_arquivo(buf,i,tam);
			    break;
			case PACOTE_PLAY_VOX:		//0x48 Play_vox
			    trata_play_vox(buf,i,tam);
			    break;
			case PACOTE_MENSAGEM_CLIENTE:		//0x4d Tipo Msg com o cliente
			    trata_mensagem_cliente(buf,j,tam);
	   		    break;
			case PACOTE_TR_ARQUIVO:		//0x52 Pacote Transferencia de Arquivos
	    	   	trata_tr_arquivo(buf,j,tam);
			    break;
			case PACOTE_INFORMACAO_ESTATISTICA:		//0x55
				trata_informacao_estatistica(buf,j,tam);
				break;
			case PACOTE_ADICIONA_RAMAL:		// 0x66 Tipo Adiciona Ramal
			    trata_pacote_adiciona_ramal(buf,i,tam);
				break;
			case PACOTE_INTERVALO_EXTERNO:		// 0x67 Pacote Intervalo Externo
				trata_intervalo_externo(buf,j,tam);
				break;
			case PACOTE_NOME_DO_ARQUIVO:		// 0x71 Pacote
				trata_nome_do_arquivo(buf,j,tam);
				break;
			case 8226:		// 0x95 Informacoes adicionais da transferencia
	            trata_info_adicional_transferencia(buf,i,tam);
	            break;
			case PACOTE_PA_DESLIGOU:		// 0x153 PA Desligou
	            trata_pa_desligou(buf,i,tam);
		 	    break;
			case PACOTE_UTILITARIOS_RECEIVE:		// 0x160 Dados Utilitarios
				trata_utilitarios(buf,i,tam);
				break;
			case PACOTE_OCUPADO:		// 0x161 Ocupado
				trata_ocupado(buf,i,tam);
	            break;
			case PACOTE_RAMAL_PABX:		// 0x2c6 Ramal PABX;
				trata_ramal_pabx(buf,i,tam);
	            break;
			case PACOTE_RAMAL_URA:		//0x201A Tipo Ramal URA
				trata_ramal_ura(buf,i,tam);
		 		break;
			case PACOTE_ATENDEU_SERVICO_RECEIVE:
				//0x201D Atendeu Servico
				trata_atendeu_servico(buf,i,tam);
				break;
			case PACOTE_ID_LIGACAO:		//0x2030 Id Ligacao
				if (iAtendeu==0) return;
				if (iIdLigacao==1) return;
				trata_id_ligacao(buf,j,tam);
				break;
			case PACOTE_INTERVALO_GRUPO_RECEIVE:
				// 0x2039 Intervalo Grupo
				trata_pacote_intervalo_grupo(buf,i,tam);
				break;
			case PACOTE_CONGESTIONAMENTO:		// 0x203a Congestionamento
				trata_congestionamento(buf,i,tam);
				break;
			case PACOTE_RAMAL_FAX:		//0xFFFD Tipo Ramal Fax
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

		str_mensagem="Atendeu Servico";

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

		str_mensagem="PA Desligou";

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

		str_mensagem="Ocupado";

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
				c_tipo = PACOTE_TRATA_TIRA_ESPERA;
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
      if (buf.substring(i,i+1).charAt(0) == ";".charAt(0)) {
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

      case PACOTE_VALIDADO:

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
        if (flg_evt_logon.charAt(0) == "1".charAt(0)) {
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
        if (vt_respring[6].charAt(0) == "1".charAt(0))
        {
          getAppletContext().showStatus("Intervalo Externo");
          if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\"Intervalo Externo\""+")");      
        }
        
                /* ---- Verifica intervalo por grupo ou por nivel de controle ---- */
        if (vt_respring[20].charAt(0) == "1".charAt(0))
        {
          this.i_intervalo_grupo = 1;
          if (i_trace == 1) setFileLocal("i_intervalo_grupo: "+this.i_intervalo_grupo);
          getAppletContext().showStatus("Intervalo Grupo");
          if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\"Intervalo Grupo\""+")");
          str_mensagem = "Intervalo Grupo";
          if (i_trace == 1) setFileLocal("doIntervaloGrupo="+str_mensagem);
          jso.call("doIntervaloGrupo", new String[]{str_mensagem});
        }
        else this.i_intervalo_grupo = 0;
        
                /* ---- Verifica status agente no dialer ---- */
        if (vt_respring[27].charAt(0) == "1".charAt(0))
        {
          this.i_intervalo_dialer = 1;
          if (i_trace == 1) setFileLocal("i_intervalo_dialer: "+this.i_intervalo_dialer);
          getAppletContext().showStatus("Intervalo Dialer");
          if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\"Intervalo Dialer\""+")");
          str_mensagem="Intervalo Dialer";
          if (this.flg_evt_intervalo_dialer.charAt(0) == "1".charAt(0)) {
            if (i_trace == 1) setFileLocal(codebase_intervalo_dialer+evt_intervalo_dialer+"?idStatus="+str_mensagem);
            getAppletContext().showDocument(new URL(codebase_intervalo_dialer+evt_intervalo_dialer+"?idStatus="+str_mensagem),target_main);
          }
          else
          {
            if (i_trace == 1) setFileLocal("doIntervaloDialer="+str_mensagem);
            // i_intervalo_dialer was just set to 1, so this test rests on i_intervalo_grupo, which
            // this reply's field [20] has just set or cleared above.
            if (i_intervalo_grupo== 1 && i_intervalo_dialer == 1)
            {
              jso.call("doIntervaloGrupoDialer", new String[]{"Intervalo Grupo-Dialer"});
              i_intervalo_grupodialer = 1;
            } else {
              jso.call("doIntervaloDialer", new String[]{str_mensagem});
            } 
          }
        }
        else this.i_intervalo_dialer = 0;
          // iLogon becomes 1 only after every step above has passed. An exception anywhere earlier
          // leaves the agent not marked as logged on.
          iLogon = 1;
          if (i_trace == 1) setFileLocal("iLogon "+"\""+iLogon+"\"");
        break;

      // Any code other than 2 to 8 lands here. Case order does not matter in a switch.
      default:
        str_mensagem = "Logon Inv\u00e1lido";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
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

      case PACOTE_LOGON_ID_EM_USO:

        str_mensagem = "Id em uso";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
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

      case PACOTE_LOGON_RAMAL_INVALIDO:

        str_mensagem = "Ramal Inv\u00e1lido";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-2");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-2"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case PACOTE_LOGON_RAMAL_EM_USO:

        str_mensagem = "Ramal em uso";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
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

      case PACOTE_LOGON_SENHA_INVALIDA:

        str_mensagem = "Senha Inv\u00e1lida";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-4");
          getAppletContext().showDocument(new URL(codebase_logoff+evt_logoff+"?idStatus="+str_mensagem+"&idTipoLogon=-4"),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doLogon="+str_mensagem);
          jso.call("doLogon", new String[]{str_mensagem});
        }
        // With both flags set, two navigations are requested on the same target_main frame, the
        // logoff page first.
        if (flg_evt_senha_invalida.charAt(0) == "1".charAt(0)) {
          if (i_trace == 1) setFileLocal(codebase_senha_invalida+evt_senha_invalida+"?idStatus="+str_mensagem);
          getAppletContext().showDocument(new URL(codebase_senha_invalida+evt_senha_invalida+"?idStatus="+str_mensagem),target_main);
        }
        setCloseConnect();
        getAppletContext().showStatus(str_mensagem);
        if (i_trace == 1) setFileLocal("getAppletContext().showStatus("+"\""+str_mensagem+"\""+")");
        break;

      case PACOTE_LOGON_PARAMETRO_INVALIDO:

        str_mensagem = "Parametro Inv\u00e1lido";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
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

      case PACOTE_LOGON_RAMAL_NAO_CADASTRADO:

        str_mensagem = "Ramal n\u00e3o cadastrado";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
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
      case PACOTE_VALIDADO:
        // Call state is reset only on a valid logoff. A rejected logoff leaves iLogon, iAtendeu
        // and iIdLigacao as they were.
        iLogon=0;
        iAtendeu=0;
        iIdLigacao=0;
        str_mensagem = "Logoff V\u00e1lido";
        if (flg_evt_logoff.charAt(0) == "1".charAt(0)) {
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
      if (buf.substring(i,i+1).charAt(0) == ";".charAt(0)) {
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
      case PACOTE_VALIDADO:
        str_mensagem = "Disca Ramal";
        if (flg_evt_disca_ramal.charAt(0) == "1".charAt(0)) {
        if (i_trace == 1) setFileLocal(codebase_disca_ramal+evt_disca_ramal+"?idStatus="+str_mensagem);
        getAppletContext().showDocument(new URL(codebase_disca_ramal+evt_disca_ramal+"?idStatus="+str_mensagem),target_main);
        }
        else {
          if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
          jso.call("doDiscaRamal", new String[]{str_mensagem});
        }
      break;
      case PACOTE_INVALIDO:
        str_mensagem = "Erro de Transmiss\u00e3o";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
      case PACOTE_RAMAL_INVALIDO:
        str_mensagem = "Ramal Inv\u00e1lido";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
      case PACOTE_AGENTE_OCUPADO:
        str_mensagem = "Agente Ocupado";
        if (i_trace == 1) setFileLocal("doDiscaRamal="+str_mensagem);
        jso.call("doDiscaRamal", new String[]{str_mensagem});
      break;
      case PACOTE_AGENTE_NAO_LOGADO:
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
      if (buf.substring(i,i+1).charAt(0) == ";".charAt(0)) {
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
      case PACOTE_VALIDADO:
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

private void trata_disca_externo(String buf, int posicao, int tamanho) 
{  
try{

String [] vt_respring;
String strg, spcte;
int mt, rpcte;

				vt_respring  = new String[20];
				strg         = "";
				mt           = 0;

        for(int i = 2; i <= buf.length()-1; i++) {
          if(buf.substring(i,(i + 1)).charAt(0) == ";".charAt(0)) {
							vt_respring[mt] = strg;
							strg = "";
							mt = mt + 1;
				} else{
							strg = strg + buf.substring(i,(i + 1));
					}
				}
		
				vt_respring[mt] = strg; 
			
				str_ucanal   = vt_respring[0];
				String strNumB = vt_respring[1];
				str_telefone = vt_respring[2].trim();
				posicao = (posicao + 1);
			
				// status code is carried in the second character of the buffer
				spcte = buf.substring(1,2);
				rpcte = spcte.charAt(0);
				System.out.println(rpcte);

				switch(rpcte) {
					case PACOTE_VALIDADO:
							str_mensagem = "Sinalizando Externo";
							if( i_consulta == 1 ){
								return;
							}else{
										if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
												if( i_trace == 1 )
													setFileLocal( codebase_sinalizando_externo+
																			  evt_sinalizando_externo+
																				"?idStatus="			   +
																				str_mensagem         +
																				"&telefone="         +
																				str_telefone
														                   );
												getAppletContext().showDocument(new URL(  codebase_sinalizando_externo+
																																	evt_sinalizando_externo+
																																	"?idStatus="			     +
																																	str_mensagem           +
																																	"&telefone="           +
																																	str_telefone
																																), (target_main)
																												);						
										} else{
													if( i_trace == 1 )
														setFileLocal("doDiscaExterno="+str_mensagem);
													jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB}); 
												}
								}
							i_nao_atendeu = 1;
							if( i_trace == 1 )
								setFileLocal("i_nao_atendeu: "+i_nao_atendeu);
							break; 
					case PACOTE_CANAL_BLOQUEADO:
						  str_mensagem = "Canal Bloqueado";
						  if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
									if( i_trace == 1 )
										setFileLocal( codebase_sinalizando_externo+
																	evt_sinalizando_externo+
																		"?idStatus="             +
																		str_mensagem             +
																		"&telefone="             +
																		strNumB
																 );
									getAppletContext().showDocument(new URL(codebase_sinalizando_externo+
																														evt_sinalizando_externo+
																												        "?idStatus="             +
																														    str_mensagem             +
																														    "&telefone="             +
																														    strNumB
																													), (target_main)
																									);			
							} else{
											if( i_trace == 1 )
												setFileLocal("doDiscaExterno="+str_mensagem);
											jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB});  
								}
						   break;
					case PACOTE_ROTA_INVALIDA:
						 str_mensagem = "Rota Inválida";
							if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
									 if( i_trace == 1 )
										 setFileLocal( codebase_sinalizando_externo+
																		evt_sinalizando_externo+
												                "?idStatus="             +
														            str_mensagem             +
														            "&telefone="             +
														            strNumB
																	  );
								   getAppletContext().showDocument(new URL(codebase_sinalizando_externo+
																													  evt_sinalizando_externo+
																													  "?idStatus="             +
																													  str_mensagem             +
																													  "&telefone="             +
																													  strNumB
																													 ),	(target_main)
																								   );													
							} else{
											if( i_trace == 1 )
												setFileLocal("doDiscaExterno="+str_mensagem);
											jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB});
						}
					break;		
					case PACOTE_RECURSO_INDISPONIVEL:
						str_mensagem = "Recurso Indisponível";
						if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
							 if( i_trace == 1 )
								 setFileLocal( codebase_sinalizando_externo+
																evt_sinalizando_externo+
																"?idStatus="             +
																str_mensagem             +
																"&telefone="             +
																strNumB
																);
							   getAppletContext().showDocument(new URL(codebase_sinalizando_externo+
																																 evt_sinalizando_externo+
																																 "?idStatus="             +
																																 str_mensagem             +
																																 "&telefone="             +
																																 strNumB
																																),	(target_main)
																								);			
						} else{
							if( i_trace == 1 )
								setFileLocal("doDiscaExterno="+str_mensagem);
								jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB});
							  
						}
						break;
					case PACOTE_LIGACAO_NAO_PERMITIDA:
						str_mensagem = "Ligação não Permitida";
						if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
							if( i_trace == 1 )
							    setFileLocal( codebase_sinalizando_externo+
																evt_sinalizando_externo+
																		"?idStatus="             +
																		str_mensagem             +
																		"&telefone="             +
																		strNumB
																	 );
								getAppletContext().showDocument(new URL(codebase_sinalizando_externo+
																															evt_sinalizando_externo+
																																	"?idStatus="             +
																																	str_mensagem             +
																																	"&telefone="             +
																																	strNumB
																															),	(target_main)
																 );			
						} else{
							if( i_trace == 1 )
								setFileLocal("doDiscaExterno="+str_mensagem);
							 jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB});
						}

						break;
					case PACOTE_INFORME_CENTRO_CUSTO:
						str_mensagem = "Informe o Centro de Custo";
						if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
								 if( i_trace == 1 )
									 setFileLocal( codebase_sinalizando_externo+
																	evt_sinalizando_externo+
																	"?idStatus="             +
																	str_mensagem             +
																	"&telefone="             +
																	str_telefone
																 );
                      getAppletContext().showDocument(new URL(codebase_sinalizando_externo+
																													evt_sinalizando_externo+
																														"?idStatus="             +
																														str_mensagem             +
																														"&telefone="             +
																														str_telefone
																													),	(target_main)
																	);			
						} else{
							 if( i_trace == 1 )
								 setFileLocal("doDiscaExterno="+str_mensagem);
							 jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB});  
						   
						}

						break;			
					default:
							str_mensagem = "Ocupado";
							if( flg_evt_sinalizando_externo.charAt(0) == "1".charAt(0) ) {
								 if( i_trace == 1 )
									 setFileLocal( codebase_sinalizando_externo+
																	 evt_sinalizando_externo+
																			"?idStatus="             +
																			str_mensagem             +
																			"&telefone="             +
																		  str_telefone
																	);
									getAppletContext().showDocument(new URL(codebase_sinalizando_externo+
																															 evt_sinalizando_externo+
																																	"?idStatus="             +
																																	str_mensagem             +
																																	"&telefone="             +
																																	str_telefone
																																), (target_main)
                                                                );			
							} else{
											if( i_trace == 1 )
												setFileLocal("doDiscaExterno="+str_mensagem);
											 jso.call("doDiscaExterno", new Object[] {str_mensagem,strNumB});
										}
							break;
				}

			 getAppletContext().showStatus(str_mensagem);
			 if( i_trace == 1 )
				 setFileLocal( "getAppletContext().showStatus(\""+
											 str_mensagem                  +
											 "\")"
										);
				 

} catch(Exception e)
	{
		str_mensagem = e.getMessage();
	}
}

private void trata_pa1_atendeu_pa2(String buf, int posicao, int tamanho) 
{  
try{

String [] vt_respring;
String strg;
int mt;	

        vt_respring = new String[20];
        strg        = "";
        mt          = 0;
            
        for(int i = 1; i <= buf.length()-1; i++) {
          if(buf.substring(i,(i + 1)).charAt(0) == ";".charAt(0)) {
							vt_respring[mt] = strg;
							strg = "";
							mt = mt + 1;
						} else{
							strg = strg + buf.substring(i,(i + 1));
							}	
						}
							
				vt_respring[mt] = strg;	
				str_ucanal   = vt_respring[0];
				str_nome     = vt_respring[1].trim();
				str_telefone = vt_respring[2].trim();
			
				str_mensagem = "Atendeu Ramal";
				if( flg_evt_atendeu_ramal.charAt(0) == "1".charAt(0) ) {
					 if( i_trace == 1 )
						 setFileLocal( codebase_atendeu_ramal+
														evt_atendeu_ramal+
												"?idStatus="             +
												str_mensagem             +
												"&telefone="             +
												str_telefone
											 );

						getAppletContext().showDocument(new URL(codebase_atendeu_ramal+
																						evt_atendeu_ramal+
																						"?idStatus="             +
																						str_mensagem             +
																						"&telefone="             +
																						str_telefone
                                                            ),	(target_main)
													);
				} else{
              			 if( i_trace == 1 )
										setFileLocal("doAtendeuRamal="+str_mensagem+","+str_telefone);
								jso.call("doAtendeuRamal", new Object[] {str_mensagem,str_telefone});

							}
        getAppletContext().showStatus(str_mensagem);

} catch(Exception e)
	{
		str_mensagem = e.getMessage();
	}

}

private void trata_ring_ura_espera_pa1(String buf, int posicao, int tamanho) 
{  
try{

String [] vt_respring;
String strg;
int mt;	

       	
	vt_respring = new String[20];
	strg        = "";
	mt          = 0;

	for(int i = 1; i <= buf.length()-1; i++) {
		if(buf.substring(i,(i + 1)).charAt(0) == ";".charAt(0)) {
						vt_respring[mt] = strg;
						strg = "";
						mt = mt + 1;
		} else{
						strg = strg + buf.substring(i,(i + 1));
            }
	}

	vt_respring[mt] = strg;
	str_ucanal  = vt_respring[0];
	str_mensagem = "Chamando em transferência";
    getAppletContext().showStatus(str_mensagem);	
	if( i_trace == 1 )
		setFileLocal( "getAppletContext().showStatus(\""+
									str_mensagem                  +
									"\")"
								);
				 

} catch(Exception e)
	{
		str_mensagem = e.getMessage();
	}
}

private void trata_pa1_atendeu_ura_pa2(String buf, int posicao, int tamanho) 
{  
try{

String [] vt_respring;
String strg;
int mt;	


                            

	vt_respring = new String[20];
    strg        = "";
	mt          = 0;

	for(int i = 1; i <= buf.length()-1; i++) {
		if(buf.substring(i,(i + 1)).charAt(0) == ";".charAt(0)) {
						vt_respring[mt] = strg;
						strg = "";
						mt = mt + 1;
		} else{
						strg = strg + buf.substring(i,(i + 1));
						}	
	}

    vt_respring[mt] = strg;
	str_ucanal   = vt_respring[0];
			
	str_mensagem = "Atendeu em transferência";
	getAppletContext().showStatus(str_mensagem);
	if( i_trace == 1 )
		setFileLocal( "getAppletContext().showStatus(\""+
									 str_mensagem                  +
									 "\") "
								);

	jso.call("doAtendeuRamal", new Object[] {str_mensagem,strg});

	} catch(Exception e)
	{
		str_mensagem = e.getMessage();
	}

}

private void trata_atendeu_externo(String buf, int posicao, int tamanho) 
{  
try{

String [] vt_respring;
String strg, spcte;
int mt, rpcte;	

 

				vt_respring = new String[50];
				strg        = "";
				mt          = 0;

				for( int i = 1; i <= buf.length()-1; i++ ) {
					if( buf.substring(i,(i + 1)).charAt(0) == ";".charAt(0) ) {
									  vt_respring[mt] = strg;
									  strg = "";
									  mt = mt + 1;
								  }else{
									  strg = strg + buf.substring(i,(i + 1));
									}
					}

				vt_respring[mt] = strg;
				iAtendeu = 1;
				str_mensagem = "Atendeu Externo";
	
        if( action_mapping_atendeu_externo != null  ){
        	if( i_trace == 1 )
				setFileLocal("<action_mapping_atendeu_externo>"+action_mapping_atendeu_externo+"</action_mapping_atendeu_externo>");
            target_main = action_mapping_atendeu_externo;
            }

	str_ucanal   = vt_respring[0];
	str_telefone = vt_respring[1].trim();
	str_telefoneb = vt_respring[2].trim();

				posicao = (posicao + 1);
				spcte = buf.substring(0,1);
				rpcte = spcte.charAt(0);
				System.out.println(rpcte);

				if( i_consulta == 1 )
					return;
				else{
					if( flg_evt_atendeu_externo.charAt(0) == "1".charAt(0) ) {
							if( mt > 2 ) {
								str_codcli   			= vt_respring[3].trim();
								str_nome     			= vt_respring[4].trim();
								str_codcamp  			= vt_respring[5].trim();
								str_codtel  			= vt_respring[6].trim();
								str_codcampanhacliente 	= strg;
								if( i_trace == 1 )
									setFileLocal( codebase_atendeu_externo         +
																	evt_atendeu_externo              +
																	"?idStatus="                         +
																	str_mensagem                         +
																	"&"                                  +
																	param_telefone                       +
																	"="                                  +
																	str_telefone                         +
																	"&"                                  +
																	param_codcli                         +
																	"="                                  +
																	str_codcli                           +
																	"&"                                  +
																	param_codcamp                        +
																	"="                                  +
																	str_codcamp                          +
																	"&"                                  +
																	param_telefoneb                      +
																	"="                                  +
																	str_telefoneb                        +
																	"&"                                  +
																	param_nome                           +
																	"="                                  +
																	str_nome +
																        "&" +
																	param_codtel +
																	"=" +
																	str_codtel +
																	"&" +
																	param_codcampanhacliente +
																	"=" +
																	str_codcampanhacliente
															   );
									getAppletContext().showDocument(new URL(codebase_atendeu_externo +
																														evt_atendeu_externo      +
																																"?idStatus="             +
																																str_mensagem             +
																																"&"                      +
																																param_telefone           +
																																"="                      +
																																str_telefone             +
                                                                                                                                "&"                      +
                                                                                                                                param_codcli             +
                                                                                                                                "="                      +
                                                                                                                                str_codcli               +
                                                                                                                                "&"                      +
                                                                                                                                param_codcamp            +
                                                                                                                                "="                      +
                                                                                                                                str_codcamp              +
                                                                                                                                "&"                      +
                                                                                                                                param_telefoneb          +
                                                                                                                                "="                      +
                                                                                                                                str_telefoneb            +
                                                                                                                                "&"                      +
                                                                                                                                param_nome               +
                                                                                                                                "="                      +
                                                                                                                                str_nome +
								"&"                      +
                                                                param_codtel               +
                                                                "="                      +
																str_codtel +
								"&"                      +
                                                                param_codcampanhacliente               +
                                                                "="                      +
																str_codcampanhacliente
                                                                                                                               ),	(target_main)
                                                        );			
									}else{
										if( i_trace == 1 )
											setFileLocal( codebase_atendeu_externo+
																				evt_atendeu_externo           +
																						"?idStatus="                  +
																						str_mensagem                  +
																						"&"                           +
																						param_telefone                +
																						"="                           +
																						str_telefone                  +
																						"&"                           +
																						param_telefoneb               +
																						"="                           +
																						str_telefoneb
																				);
											getAppletContext().showDocument(new URL(codebase_atendeu_externo      +
																				evt_atendeu_externo           +
																						"?idStatus="                  +
																						str_mensagem                  +
																						"&"                           +
																						param_telefone                +
																						"="                           +
																						str_telefone                  +
																						"&"                           +
																						param_telefoneb               +
																						"="                           +
																						str_telefoneb
                                                                                                                                      ),	(target_main)
                                                                                                                     );	

										}
					}
				else{
					        if( mt > 2 ) {
								str_codcli    = vt_respring[3].trim();
								str_nome      = vt_respring[4].trim();
								str_codcamp   = vt_respring[5].trim();
								str_codtel  	= vt_respring[6].trim();
								str_codcampanhacliente 	= strg;

								if( i_trace == 1 )
									setFileLocal("doAtendeuExternoPower="   +
																str_mensagem                       +
																","                                +
																str_telefone                       +
																","                                +
																str_codcli                         +
																","                                +
																str_codcamp                        +
																","                                +
																str_telefoneb                      +
																","                                +
																str_nome                           +
																","                                +
																str_codtel                         +
																","                                +
																str_codcampanhacliente             +
																",str_ucanal"                      +
																","                                +
																str_ucanal
															);
								jso.call("doAtendeuExternoPower", new Object[] {str_mensagem,
																							  str_telefone,
																							  str_codcli,
																							  str_codcamp,
																							  str_telefoneb,
																							  str_nome,
																								str_codtel,
																								str_codcampanhacliente,
																							  str_ucanal														
																					}
											 );
				} else{
							if( i_trace == 1 )
								setFileLocal( "doAtendeuExterno="+
															str_mensagem+
											  					","+
																str_telefone+
																","+
																str_telefoneb
														);
								jso.call("doAtendeuExterno", new Object[] {str_mensagem,
																																 str_telefone,
																																 str_telefoneb			
																															  }
												);	
            	}
			
					}

				getAppletContext().showStatus(str_mensagem);
			    if( i_trace == 1 )
				   setFileLocal( "getAppletContext().showStatus(\""+str_mensagem+"\")" );

                i_nao_atendeu = 0;
                if( i_trace == 1 )
    				setFileLocal("i_nao_atendeu: "+i_nao_atendeu);
				}
  
 

} catch(Exception e)
	{
		str_mensagem = e.getMessage();
		setFileLocal( str_mensagem );
	} finally {
                if( action_mapping_atendeu_externo != null  ){
                    if( i_trace == 1 )
					   setFileLocal("target_original: "+target_original );
                    target_main = target_original;
                    }
	}
}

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
   		String spcte = buf.substring(1,2);
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);

      // Mensagem Status
      str_mensagem = "Chamando Externo" ;

      // target_main is switched to the action mapping only for this notification and restored in
      // the finally block, after the consulta return or an exception too.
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
    }
    catch(Exception e)
    {
      str_mensagem = e.getMessage();
    }
    finally
    {
      if (action_mapping_atendeu_externo != null)
      {
        if (i_trace == 1) setFileLocal("target_original: "+ target_original);
        target_main= target_original;
      }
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
   		String spcte = buf.substring(1,2);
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
   		String spcte = buf.substring(1,2);
      rpcte = (spcte.charAt(0));
      System.out.println(rpcte);
      switch(rpcte)
      {
        // Code 3 always calls doNaoDisponivel directly, ignoring flg_evt_nao_disponivel, and does
        // not set i_naodisponivel.
        case PACOTE_INVALIDO :
        // Mensagem Status
        str_mensagem = "Erro N\u00e3o Disponivel" ;
        jso.call("doNaoDisponivel", new String[]{str_mensagem});

        break ;

        case PACOTE_VALIDADO :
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
   		String spcte = buf.substring(1,2);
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
      String spcte = buf.substring(1,2);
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
   		String spcte = buf.substring(1,2);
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

  /**
   * Field 0 is the channel, field 1 the phone, and field 2 is shown after "Atendendo". The last
   * field goes to str_telefoneb. Example: "A;B;C" gives mt=2, ucanal "A", telefone "B", telefoneb
   * "C", status "Atendendo C".
   */
  private void trata_atendimento_ura(String buf,int posicao, int tamanho) {
   String strg;
   int mt,i;
	String erro = "";
  try{
			// A buffer with more than 20 fields throws here and lands in the catch.
			String vt_respring[]=new String[20];
		strg = "";
		mt=0;
		for (i=1;i<=buf.length()-1;i++) {
			if (buf.substring(i,i+1).charAt(0)==";".charAt(0)){
			    vt_respring[mt]=strg;
			    strg="";
			    mt++;
			}else{
			   strg = strg+buf.substring(i,i+1);
			}
		}
		// erro records how far the method got, so the catch log shows the failing stage.
		erro = "1";
		vt_respring[mt]=strg;
                str_mensagem=("Atendeu Ura");
                str_ucanal = vt_respring[0];
                iAtendeu = 1;
                str_telefone = vt_respring[1].trim();
                str_telefoneb = strg;
		// In consultation mode the fields are stored but no event is sent and the status bar is
		// left unchanged.
		if (i_consulta==1) { return;}
		if ((flg_evt_atendeu_ura.charAt(0))==("1".charAt(0))) {
			// mt counts separators, so mt > 2 means four or more fields. Indices 3 to 6 are read.
			// Example: "A;B;C;D;E;F;G" gives codcli "D", nome "E", codcamp "F", codtel "G".
			// codcampanhacliente and telefoneb both equal the last field, "G".
			if (mt > 2) { // Se receber 4 ou mais campos...
				str_codcli = vt_respring[3].trim();
				str_nome = vt_respring[4].trim();
				str_codcamp = vt_respring[5].trim();
                                str_codtel = vt_respring[6].trim();
				str_codcampanhacliente = strg;
				if (i_trace == 1) {
				    setFileLocal(codebase_atendeu_ura+evt_atendeu_ura+"?idStatus="+str_mensagem+"&"+param_telefone+"="+str_telefone+"&"+param_codcli+"="+str_codcli+"&"+param_codcamp+"="+str_codcamp+"&"+param_telefoneb+"="+str_telefoneb+"&"+param_nome+"="+str_nome+"&"+param_codtel+"="+str_codtel+"&"+param_codcampanhacliente+"="+str_codcampanhacliente);
				}
				getAppletContext().showDocument(new URL(codebase_atendeu_ura+evt_atendeu_ura+"?idStatus="+str_mensagem+"&"+param_telefone+"="+str_telefone+"&"+param_codcli+"="+str_codcli+"&"+param_codcamp+"="+str_codcamp+"&"+param_telefoneb+"="+str_telefoneb+"&"+param_nome+"="+str_nome+"&"+param_codtel+"="+str_codtel+"&"+param_codcampanhacliente+"="+str_codcampanhacliente),target_main);
			} else {
				if (i_trace == 1) {
				    setFileLocal(codebase_atendeu_ura+evt_atendeu_ura+"?idStatus="+str_mensagem+"&"+param_telefone+"="+str_telefone+"&"+param_telefoneb+"="+str_telefoneb);
				}
				getAppletContext().showDocument(new URL(codebase_atendeu_ura+evt_atendeu_ura+"?idStatus="+str_mensagem+"&"+param_telefone+"="+str_telefone+"&"+param_telefoneb+"="+str_telefoneb),target_main);
			}
		} else {
		    		if (mt > 2) { // Se receber 4 ou mais campos...
				erro = "2";
                				 if (i_trace == 1) {
                				    setFileLocal("str_codcli:"+vt_respring[3].trim());
                				 }
				str_codcli = vt_respring[3].trim();
                				 if (i_trace == 1) {
                				    setFileLocal("str_nome:"+vt_respring[4].trim());
                				 }
				str_nome = vt_respring[4].trim();
                				 if (i_trace == 1) {
                				    setFileLocal("str_codcamp:"+vt_respring[5].trim());
                				 }
				str_codcamp = vt_respring[5].trim();
                				 if (i_trace == 1) {
                				    setFileLocal("str_codtel:"+vt_respring[6].trim());
                				 }
                str_codtel = vt_respring[6].trim();
                				 if (i_trace == 1) {
                				    setFileLocal("str_codcampanhacliente:"+strg.trim());
                         				 }
				str_codcampanhacliente = strg;
		    		erro = "3";
                				 if (i_trace == 1) {
                				    setFileLocal("doAtendeuUraPower="+str_mensagem+","+str_telefone+","+str_codcli+","+str_codcamp+","+str_telefoneb+","+str_nome+","+str_codtel+","+str_codcampanhacliente+","+"str_ucanal"+","+str_ucanal);
                				 }

       				jso.call("doAtendeuUraPower",str_mensagem,str_telefone,str_codcli,str_codcamp,str_telefoneb,str_nome,str_codtel,str_codcampanhacliente,str_ucanal);
                		   } else {
                			 		 if (i_trace == 1) {
                			 		    setFileLocal("doAtendeuUra="+str_mensagem+","+str_telefone+","+str_telefoneb);
                			 		 }
			 		jso.call("doAtendeuUra",str_mensagem,str_telefone,str_telefoneb);
			       }
		}
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                    setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
		// The "Atendeu Ura" status is replaced right away by "Atendendo" plus field 2.
		str_mensagem = "Atendendo "+vt_respring[2].trim();
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                      setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
   }catch (Exception e) {
	   // This handler writes failures to setFileLocal together with the erro stage. The other
	   // handlers only keep the message in str_mensagem.
	   str_mensagem = e.toString();
	    this.setFileLocal(str_mensagem+" - "+"erro="+erro+" - "+"trata_atendimento_ura()");
   }

  }

  /**
   * The loop starts at index 1, so the first character of buf is never part of a field. Example:
   * "X1;2" gives ucanal "1", and "2" goes to doAtendeuRamal.
   */
  private void trata_pa1_atendeu_out_pa2(String buf,int posicao, int tamanho) {
   String strg;
   int mt,i;
 try{
		String vt_respring[]=new String[20];
		strg = "";
		mt=0;
		for (i=1;i<=buf.length()-1;i++) {
		    if (buf.substring(i,i+1).charAt(0)==";".charAt(0)){
			  vt_respring[mt]=strg;
			  strg="";
			  mt++;
		    }else{
			strg = strg+buf.substring(i,i+1);
		    }
		}
		vt_respring[mt]=strg;
		str_ucanal = vt_respring[0];
		str_mensagem=("Atendeu em transfer\u00eancia");
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                    setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
		jso.call("doAtendeuRamal",str_mensagem,strg);
  }catch (Exception e) {
	str_mensagem = e.getMessage();
   }
  }

  /**
   * Parses and reports exactly like trata_pa1_atendeu_out_pa2.
   */
  private void trata_pa1_atendeu_out_pa1(String buf,int posicao, int tamanho) {
   String strg;
   int mt,i;
 try{
		String vt_respring[]=new String[20];
		strg = "";
		mt=0;
		for (i=1;i<=buf.length()-1;i++) {
		    if (buf.substring(i,i+1).charAt(0)==";".charAt(0)){
			  vt_respring[mt]=strg;
			  strg="";
			  mt++;
		    }else{
			strg = strg+buf.substring(i,i+1);
		    }
		}
		vt_respring[mt]=strg;
		str_ucanal = vt_respring[0];
		str_mensagem=("Atendeu em transfer\u00eancia");
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                    setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
		jso.call("doAtendeuRamal",str_mensagem,strg);
  }catch (Exception e) {
	str_mensagem = e.getMessage();
   }
  }

  /**
   * Same parsing as the transfer handlers. Only the message differs.
   */
  private void trata_pa1_atendida_pa2(String buf,int posicao, int tamanho) {
   String strg;
   int mt,i;
 try{
		String vt_respring[]=new String[20];
		strg = "";
		mt=0;
		for (i=1;i<=buf.length()-1;i++) {
		    if (buf.substring(i,i+1).charAt(0)==";".charAt(0)){
			  vt_respring[mt]=strg;
			  strg="";
			  mt++;
		    }else{
			strg = strg+buf.substring(i,i+1);
		    }
		}
		vt_respring[mt]=strg;
		str_ucanal = vt_respring[0];
                str_mensagem=("Atendeu Ramal");
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                    setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
		jso.call("doAtendeuRamal",str_mensagem,strg);
  }catch (Exception e) {
	str_mensagem = e.getMessage();
   }
  }

  /**
   * The result is the numeric value of the second character of buf. Only 2 and 3 call
   * doDesligaCliente. Any other value leaves str_mensagem as it was, and the status bar shows that
   * earlier text.
   */
  private void trata_desliga_cliente(String buf,int posicao, int tamanho) {
      String strg;
      int mt,i;
      try{
          String vt_respring[]=new String[20];
          strg = "";
          mt=0;
          for (i=0;i<=buf.length()-1;i++) {
              if (buf.substring(i,i+1).charAt(0)==";".charAt(0)){
                  vt_respring[mt]=strg;
                  strg="";
                  mt++;
              }else{
                  strg = strg+buf.substring(i,i+1);
              }
          }
          vt_respring[mt]=strg;
          posicao++;
          String spcte = buf.substring(1,2);
          int rpcte = spcte.charAt(0);
          System.out.println(rpcte);
          switch (rpcte) {
              case PACOTE_VALIDADO: {
                  str_mensagem = "Desliga Cliente";
                  if (i_trace == 1) {
                      setFileLocal("doDesligaCliente="+str_mensagem);
                  }
                  jso.call("doDesligaCliente", new String[] {str_mensagem });
                  break;
              }
              case PACOTE_INVALIDO: {
                  str_mensagem = "Erro Desliga Cliente";
                  if (i_trace == 1) {
                      setFileLocal("doDesligaCliente="+str_mensagem);
                  }
                  jso.call("doDesligaCliente", new String[] {str_mensagem });
                  break;
              }
          }

          getAppletContext().showStatus(str_mensagem);
          if (i_trace == 1) {
              setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
          }
      } catch (Exception e) {
          str_mensagem = e.getMessage();
      }
  }

  private void trata_agente_livre(String buf,int posicao, int tamanho) {
   String strg;
   int mt,i;
          // These resets run before the try, so they hold even when parsing fails or the method
          // returns early.
          str_ucanal = "";
          iAtendeu = 0;
          iIdLigacao = 0;

  try{
		String vt_respring[]=new String[20];
		strg = "";
		mt=0;

		for (i=0;i<=buf.length()-1;i++) {
			if (buf.substring(i,i+1).charAt(0)==";".charAt(0)){
			    vt_respring[mt]=strg;
			    strg="";
			    mt++;
			}else{
			   strg = strg+buf.substring(i,i+1);
			}
		}
		vt_respring[mt]=strg;
		// While i_intervalo_externo is 1, the call state is cleared but the hold flags are kept
		// and nothing is reported.
		if (i_intervalo_externo==1) { return;}
		i_tiraespera=0;
		i_poeespera=0;
		iEnviaRamais=0;
                str_mensagem="Livre";
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                    setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
		if ((flg_evt_agente_livre.charAt(0))==("1".charAt(0))) {
		   if (i_trace == 1) {
		       setFileLocal(codebase_agente_livre+evt_agente_livre+"?idStatus="+str_mensagem);
		   }
		   getAppletContext().showDocument(new URL(codebase_agente_livre+evt_agente_livre+"?idStatus="+str_mensagem),target_main);
		} else {
                if (i_trace == 1) {
                   setFileLocal("doAgenteLivre="+str_mensagem);
                }
		jso.call("doAgenteLivre",new String[]{str_mensagem});
		}

                 // This switch comes after the Livre report, so only the Ocupado and Não Atendeu
                 // pages below use the external target. The original target is put back at the end
                 // of the method, in the finally block.
                 if (action_mapping_atendeu_externo != null) {
                    if (i_trace == 1) {
                        setFileLocal("<action_mapping_atendeu_externo>"+action_mapping_atendeu_externo+"</action_mapping_atendeu_externo>");
                    }
                    target_main = action_mapping_atendeu_externo;
                 }

                // The flag is cleared before reporting so each pending result is reported once.
                // Because it is set to 0 here, the branch for 2 cannot also run.
                if (i_nao_atendeu == 1) {
                  if (i_trace == 1) {
                     setFileLocal("i_nao_atendeu: "+i_nao_atendeu);
                  }
                    i_nao_atendeu = 0;
                    str_mensagem = "Ocupado";
                    if ((flg_evt_ocupado.charAt(0))==("1".charAt(0))) {
                       if (i_trace == 1) {
                           setFileLocal(codebase_ocupado+evt_ocupado+"?idStatus="+str_mensagem);
                       }
					   getAppletContext().showDocument(new URL(codebase_ocupado+evt_ocupado+"?idStatus="+str_mensagem),target_main);
                    } else {
                    if (i_trace == 1) {
                       setFileLocal("doOcupado="+str_mensagem);
                    }
                    jso.call("doOcupado",new String[]{str_mensagem});
                    }
					getAppletContext().showStatus(str_mensagem);
                      if (i_trace == 1) {
                          setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                      }
                }


                if (i_nao_atendeu == 2) {
                  if (i_trace == 1) {
                        setFileLocal("i_nao_atendeu: "+i_nao_atendeu);
                  }
                  i_nao_atendeu = 0;
                  str_mensagem = "N\u00e3o Atendeu";
                    if ((flg_evt_nao_atendeu.charAt(0))==("1".charAt(0))) {
                        if (i_trace == 1) {
                            setFileLocal(codebase_nao_atendeu+evt_nao_atendeu+"?idStatus="+str_mensagem);
                        }
			getAppletContext().showDocument(new URL(codebase_nao_atendeu+evt_nao_atendeu+"?idStatus="+str_mensagem),target_main);
                    } else {
                        if (i_trace == 1) {
                            setFileLocal("doNaoAtendeu="+str_mensagem);
                        }
                        jso.call("doNaoAtendeu",new String[]{str_mensagem});
                        }
			getAppletContext().showStatus(str_mensagem);
                        if (i_trace == 1) {
                            setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                        }
                }
  }catch (Exception e) {
	str_mensagem = e.getMessage();
    } finally {
                 if (action_mapping_atendeu_externo != null) {
        				 if (i_trace == 1) {
        				   setFileLocal("target_original: "+target_original);
        				 }

				target_main = target_original;
                 }
    }
  }

  /**
   * The code is the numeric value of the second character, as in trata_desliga_cliente. Only 2
   * sets i_poeespera. doPoeEspera is called for every code, and for codes other than 2 and 3 it
   * gets the previous message.
   */
  private void trata_poe_espera(String buf,int posicao, int tamanho) {
  try{
                  posicao++;

                  String spcte = buf.substring(1,2);
                  int rpcte = spcte.charAt(0);
                  System.out.println(rpcte);
                  switch (rpcte) {
                  case PACOTE_VALIDADO:
                      str_mensagem = "Inicia Espera";
                      i_poeespera = 1;
                      break;
                  case PACOTE_INVALIDO:
                      str_mensagem = "Erro Inicia Espera";
                      break;
                  }
		getAppletContext().showStatus(str_mensagem);
                 if (i_trace == 1) {
                    setFileLocal("getAppletContext().showStatus(\""+str_mensagem+"\")");
                 }
		jso.call("doPoeEspera",new String[]{str_mensagem});
   }catch (Exception e) {
	str_mensagem = e.getMessage();
 	}
   }

 private void trata_mensagem_cliente(String buf, int j, int tam) {
    setFileLocal("tentativa 2 trata_mensagem_cliente");
    try {
      String strg = "";
      String[] vt_respring = new String[4];
      String str_mensagem_evento;
      int mt = 0;
      // split the packet (after its first char) on its first two ';', the text after them stays in strg
      for (int i = 1; i <= buf.length() - 1; i++) {
        if (buf.substring(i, i + 1).charAt(0) == (";").charAt(0) && mt < 2) {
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
        getAppletContext().showStatus(str_mensagem_cliente);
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
          getAppletContext().showDocument(new URL(codebase_talk_messager + evt_talk_messager + "?mensagem_cliente=" + strg), target_main);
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
        case PACOTE_VALIDADO: {
          str_mensagem = "Consulta Ramal";
          if (i_trace == 1) {
            setFileLocal("doConsultaRamal=" + str_mensagem);
          }
          jso.call("doConsultaRamal", new String[]{str_mensagem});
          break;
        }
        case PACOTE_INVALIDO: {
          str_mensagem = "Erro Consulta Ramal";
          if (i_trace == 1) {
            setFileLocal("doConsultaRamal=" + str_mensagem);
          }
          jso.call("doConsultaRamal", new String[]{str_mensagem});
          break;
        }
        case PACOTE_RAMAL_OCUPADO: {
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
        case PACOTE_VALIDADO: {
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
        case PACOTE_VALIDADO: {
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
        case PACOTE_VALIDADO: {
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
      for (int i = 2; i <= buf.length() - 1; i++) {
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
        case PACOTE_VALIDADO: {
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
        case PACOTE_VALIDADO: {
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
        case PACOTE_VALIDADO: {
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
			case PACOTE_VALIDADO:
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
			case PACOTE_VALIDADO:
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
