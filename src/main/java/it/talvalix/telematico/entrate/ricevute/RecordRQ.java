package it.talvalix.telematico.entrate.ricevute;

import java.util.ArrayList;

/**
 * An R or Q record: the 17-character protocol, the record type at 17, the trial flag at 18, the
 * notice flag at 19 and, from 20 to the end, the text of the receipt.
 */
public class RecordRQ
{
	/**
	 * Width of one text line, the same as Formatter's separators.
	 */
	public final static int LUNGHEZZA_RIGA=105;
	private String recordR_Q_string=null;

	public RecordRQ(String recordR_Q_String){
		recordR_Q_string=recordR_Q_String;
	}

	public String getRecordR_Q_string() {
		return recordR_Q_string;
	}

	public String getProtocollo() {
		// A record shorter than 17 characters throws StringIndexOutOfBoundsException here.
		return recordR_Q_string.substring(0,17);
	}

	public boolean isSperimentale(){
		// Only "S" counts as trial; a record shorter than 19 characters throws.
		if(recordR_Q_string.substring(18,19).equals("S")){
			return true;
		}
		return false;
	}

	public boolean isComunicazioneRicevimento(){
		if(recordR_Q_string.substring(19,20).equals("1")){
			return true;
		}
		return false;
	}

	/**
	 * The text from position 20 in lines of LUNGHEZZA_RIGA characters, each right-trimmed; blank
	 * lines are left out.
	 */
	public ArrayList<String> getRighe(){
		ArrayList<String> righe=new ArrayList<String>();
		// A 2000-character record gives 19 slices starting at 20, 125, ..., 1910, the last only 90
		// characters long; a record of 20 characters or fewer gives none.
		for(int inizio=20;inizio<recordR_Q_string.length();inizio=inizio+LUNGHEZZA_RIGA){
			String riga=recordR_Q_string.substring(inizio,Math.min(inizio+LUNGHEZZA_RIGA,recordR_Q_string.length()));
			// Only trailing whitespace goes, so the leading spaces that align columns stay.
			riga=riga.replaceAll("\\s+$","");
			if(riga.length()>0){
				righe.add(riga);
			}
		}
		return righe;
	}
}
