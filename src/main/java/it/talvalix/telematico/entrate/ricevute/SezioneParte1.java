/*
 * Holds string constants naming receipt sections and labels, plus one section's content as
 * parallel lists. addRiga appends a label to testo and a value to valore at the same index, so row
 * i pairs testo.get(i) with valore.get(i). titolo and pedice are public fields it never touches.
 * Both getters return the live lists, and testo is also public, so adding to it directly breaks
 * the pairing with valore.
 */
package it.talvalix.telematico.entrate.ricevute;

import java.util.ArrayList;

public class SezioneParte1{

	/**
	 * Some constants, like this one, hold their own name as value, while others hold spaced text
	 * such as "DATI SOSTITUTO", so a value cannot be inferred from the constant's name.
	 */
	public final static String MODELLO="MODELLO";
	public final static String TIPO_DICHIARAZIONE="TIPO_DICHIARAZIONE";
	public final static String DATI_CONTRIBUENTE="DATI_CONTRIBUENTE";
	public final static String DICHIARANTE="DICHIARANTE";
	public final static String FIRMA="FIRMA";
	public final static String VISTO="VISTO";
	public final static String IMPEGNO_PRESENTAZIONE="IMPEGNO_PRESENTAZIONE";
	public final static String REDAZIONE_DICHIARAZIONE="REDAZIONE_DICHIARAZIONE";
	public final static String DATI_SOSTITUTO   	  ="DATI SOSTITUTO";
	public final static String DATI_CONIUGE      	  ="DATI DEL CONIUGE";
	public final static String DATI_RAPPRESENTANTE    ="DATI DEL RAPPRESENTANTE";
	public final static String DATI_SOGGETTO    	  ="DATI DEL SOGGETTO ASSISTENZA";
	public final static String SOTTOSCRIZIONE_ORGANO_DI_CONTROLLO	  ="SOTTOSCRIZIONE_ORGANO_DI_CONTROLLO";
	public final static String ALTRI_DATI             ="ALTRI_DATI";
	public final static String CERTIFICAZIONE_TRIBUTARIA       ="CERTIFICAZIONE TRIBUTARIA";
	public final static String DATI_CONTRIBUENTE_DUE           ="DATI_CONTRIBUENTE_DUE";
	public final static String NOTE_TECNICHE          ="NOTE TECNICHE";
	public final static String ELENCO_DOCUMENTI      ="ELENCO DEI DOCUMENTI ACQUISITI E/O SCARTATI";
	public final static String ELENCO_DOC_SCARTATI   ="ELENCO DEI DOCUMENTI SCARTATI DEL FILE:";
	public final static String TIPO_COMUNICAZIONE    ="TIPO DI COMUNICAZIONE";
	public final static String ELENCO_CERTIFICAZIONI ="ELENCO CERTIFICAZIONI ACQUISITE E/O SCARTATE";
	public final static String QUADRO_CT			 ="QUADRO CT";
	public final static String RICEVUTA_FILE_TRA     ="RICEVUTA FILE TRA";
	public final static String RICEVUTA_SINGOLA_DIN  ="RICEVUTA SINGOLA DIN";
	public final static String CODICE_RISCONTRO_DICHIARAZIONE="CODICE DI RISCONTRO DELLA DICHIARAZIONE";
	public final static String CODICE_RISCONTRO_RICEVUTA="CODICE DI RISCONTRO DELLA RICEVUTA";
	public final static String RICEVUTA_TESTO        ="RICEVUTA TESTO";
	public final static String RICEVUTA_FILE_TRA_TESTO     ="RICEVUTA TRASCODIFICATA TESTO";
	/**
	 * Same text as RICEVUTA_FILE_TRA_TESTO, so comparing by value cannot tell the two apart.
	 */
	public final static String RICEVUTA_SINGOLA_TRA_TESTO  ="RICEVUTA TRASCODIFICATA TESTO";
	public final static String CODICE_RISCONTRO_COMUNICAZIONE="CODICE DI RISCONTRO DELLA COMUNICAZIONE";
	public final static String MODELLO_PARTE_2="MODELLO PARTE 2";

	private ArrayList<String>  valore   =new ArrayList<String>();

	public String pedice;

	public void addRiga(String testo, String valore){
		this.testo.add(testo);
		this.valore.add(valore);
	}

	public ArrayList<String> titolo   =new ArrayList<String>();
	public ArrayList<String> testo   =new ArrayList<String>();
	public ArrayList<String> getTesto()
	{
		return testo;
	}

	public ArrayList<String> getValore()
	{
		return valore;
	}
}
