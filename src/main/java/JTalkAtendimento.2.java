import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Timer;

import netscape.javascript.JSObject;

public class JTalkAtendimento extends Applet implements ActionListener {
    JSObject jso;
    private Timer timer;
    public int iFimMailing = 0;
    public String str_caminho = null;
    public int i_trace = 0;
    public String param_telefone = "telefone";
    public String str_ip_server_bd;
    public String str_user_server_bd;
    public String str_pwd_server_bd;
    public String target_main = "main";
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
    public URL codebase_adiciona_ramal = null;
    public String flg_evt_nao_disponivel = "0";
    public String evt_nao_disponivel = "nao_disponivel.html";
    public URL codebase_nao_disponivel = null;
    public String flg_evt_espera_digitos = "0";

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
            timer = new Timer(100, this);
            timer.addActionListener(this);
            timer.setDelay(100);
            timer.start();
            this.setFileLocal("getParameter init page");

            if (this.getParameter("target_main") != null) {
                target_main = this.getParameter("target_main");
                this.setFileLocal(new StringBuffer("getParameter target_main ->").append(target_main).toString());
            }
            if (this.getParameter("flg_mensagem") != null) {
                flg_mensagem = new String(this.getParameter("flg_mensagem"));
                this.setFileLocal(new StringBuffer("getParameter flg_mensagem ->").append(flg_mensagem).toString());
            }
            if (this.getParameter("flg_evt_logoff") != null) {
                flg_evt_logoff = new String(this.getParameter("flg_evt_logoff"));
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
                flg_evt_logon = new String(this.getParameter("flg_evt_logon"));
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
            if (this.getParameter("evt_copiavox") != null) {
                evt_copiavox = this.getParameter("evt_copiavox");
                this.setFileLocal(new StringBuffer("getParameter evt_copiavox ->").append(evt_copiavox).toString());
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

}
