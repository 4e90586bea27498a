import java.applet.Applet;
import java.awt.event.ActionListener;
import java.net.URL;

import netscape.javascript.JSObject;

public class JTalkAtendimento extends Applet
    implements ActionListener
{

    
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
    public int i_trace = 0;
  
    public String  target_main = "main";
    public String  target_original = "main";  

		

		public String flg_evt_sinalizando_externo="0";
		public String  evt_sinalizando_externo  ="sinalizando_externo.html";
		public URL  codebase_sinalizando_externo  =null;


		public String flg_evt_atendeu_externo="0";
		public String  evt_atendeu_externo  ="atendeu_externo.html";
		public URL  codebase_atendeu_externo  =null;
        public String action_mapping_atendeu_externo=null; 

		public String flg_evt_atendeu_ramal="0";
		public String  evt_atendeu_ramal  ="atendeu_ramal.html";
		public URL  codebase_atendeu_ramal  =null;

		public String param_telefone="telefone";
		public String param_codcli="codcli";
		public String param_codcamp="codcamp";
		public String param_telefoneb="telefoneb";
		public String param_nome="nome";
		public String param_codtel="codtel";
		public String param_codcampanhacliente="codcampanhacliente";

	
	private int i_consulta = 0;
	private int iAtendeu = 0;
	private int i_nao_atendeu = 0;

                             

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
				spcte = buf.substring(1,(1 + 1));
				rpcte = spcte.charAt(0);
				System.out.println(rpcte);

				switch(rpcte) {
					case 2:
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
					case 4:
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
					case 5:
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
					case 6:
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
					case 7:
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
					case 8:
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
            
        for(int i = 0; i <= buf.length()-1; i++) {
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

	for(int i = 0; i <= buf.length()-1; i++) {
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

	for(int i = 0; i <= buf.length()-1; i++) {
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
				spcte = buf.substring(0,(0 + 1));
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

                if( action_mapping_atendeu_externo != null  ){
                    if( i_trace == 1 )
					   setFileLocal("target_original: "+target_original );
                    target_main = target_original;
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
	}
}


                            
}


;
