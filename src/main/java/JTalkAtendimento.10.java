import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.URL;

import netscape.javascript.JSObject;

/**
 * Each trata_ handler takes one event buffer of ';'-separated fields. It reports the event either
 * by loading a page into target_main or by calling a JavaScript function through jso, and it also
 * updates the status bar.
 */
public class JTalkAtendimento extends Applet implements ActionListener {
  JSObject jso;
  private int i;

  public String str_mensagem = null;
  public String str_ucanal = null;
  public String str_telefone = null;
  public String str_telefoneb = null;
  public String str_codcli = null;
  public String str_nome = null;
  public String str_codcamp = null;
  public String str_codtel = null;
  public String str_codcampanhacliente = null;

  public int iEnviaRamais = 0;
  public int i_intervalo_externo = 0;
  public int i_poeespera = 0;
  public int i_tiraespera = 0;

  public int i_trace = 0;

  /**
   * showDocument always loads into target_main. trata_agente_livre may switch it to
   * action_mapping_atendeu_externo for a moment and then set it back to target_original.
   */
  public String target_main = "main";
  public String target_original = "main";

  public String action_mapping_atendeu_externo = null;

  /**
   * A page is loaded only when the flag's first character is '1'. Any other first character makes
   * the handler call the matching JavaScript function instead.
   */
  public String flg_evt_atendeu_ura = "0";
  public String evt_atendeu_ura = "atendeu_ura.html";
  public URL codebase_atendeu_ura = null;
  public String flg_evt_agente_livre = "0";
  public String evt_agente_livre = "agente_livre.html";
  public URL codebase_agente_livre = null;
  public String flg_evt_nao_atendeu = "0";
  public String evt_nao_atendeu = "nao_atendeu.html";
  public URL codebase_nao_atendeu = null;
  public String flg_evt_ocupado = "0";
  public String evt_ocupado = "ocupado.html";
  public URL codebase_ocupado = null;

  public String param_telefone = "telefone";
  public String param_codcli = "codcli";
  public String param_codcamp = "codcamp";
  public String param_telefoneb = "telefoneb";
  public String param_nome = "nome";
  public String param_codtel = "codtel";
  public String param_codcampanhacliente = "codcampanhacliente";

  private int i_consulta = 0;

 private int iAtendeu = 0;
 private int iIdLigacao = 0;
 /**
  * trata_agente_livre reads 1 as Ocupado and 2 as Não Atendeu, then sets this back to 0.
  */
 private int i_nao_atendeu = 0;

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
		for (i=0;i<=buf.length()-1;i++) {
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
              case 2: {
                  str_mensagem = "Desliga Cliente";
                  if (i_trace == 1) {
                      setFileLocal("doDesligaCliente="+str_mensagem);
                  }
                  jso.call("doDesligaCliente", new String[] {str_mensagem });
                  break;
              }
              case 3: {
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
                 // of the method.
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
                 if (action_mapping_atendeu_externo != null) {
        				 if (i_trace == 1) {
        				   setFileLocal("target_original: "+target_original);
        				 }

				target_main = target_original;
                 }

  }catch (Exception e) {
	str_mensagem = e.getMessage();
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
                  case 2:
                      str_mensagem = "Inicia Espera";
                      i_poeespera = 1;
                      break;
                  case 3:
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

}
