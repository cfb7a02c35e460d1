/*
 * Wraps one fixed-width P record and reads fields at fixed character offsets. The constructor
 * slices three fields at once, so a string under 79 characters throws
 * StringIndexOutOfBoundsException there. The other getters slice on each call and need up to 653
 * characters. Length tells the layouts apart: 2500 for isLengthCodificata, 2000 for
 * isLengthTranscodificata.
 */
package it.talvalix.telematico.entrate.ricevute;

import java.util.Vector;

public class RecordP
{
	private String recordP_string=null;
	private String codiceFornitura=null;
	private String siglaFornitura=null;
	private String codiceFiscaleUtente=null;

	public RecordP(String recordP_String){
		recordP_string=recordP_String;
		codiceFornitura=recordP_string.substring(27,32).trim();
		// siglaFornitura is the first three characters of codiceFornitura, which isCur and isDIN
		// compare ignoring case.
		siglaFornitura=recordP_string.substring(27,30).trim();
		codiceFiscaleUtente=recordP_string.substring(63,79).trim();
	}

	public String getCodiceFornitura() {
		return codiceFornitura;
	}

	public String getSiglaFornitura() {
		return siglaFornitura;
	}

	public String getCodiceFiscaleUtente() {
		return codiceFiscaleUtente;
	}

	public String getRecordP_string() {
		return recordP_string;
	}

	public String getDataProdRicevuta() {
		// Characters 52-59 are read as YYYYMMDD and returned as DD/MM/YYYY.
		return recordP_string.substring(58,60)+"/"+
		recordP_string.substring(56,58)+"/"+
		recordP_string.substring(52,56);
	}

	public String getVersione() {
		return recordP_string.substring(460,462).trim();
	}

	public boolean isCur(){
		if(siglaFornitura.equalsIgnoreCase("CUR")){
			return true;
		}
		return false;
	}
	public Vector<String> getRiscontroDich(){
		 Vector<String> v=new Vector<String>();
		 // Two trimmed 20-character fields at 573 and 593; getRiscontroRic reads the next two, at
		 // 613 and 633.
		 v.addElement(recordP_string.substring(573,593).trim());
		 v.addElement(recordP_string.substring(593,613).trim());
		 return v;
	}
	public Vector<String> getRiscontroRic(){
		 Vector<String> v=new Vector<String>();
		 v.addElement(recordP_string.substring(613,633).trim());
		 v.addElement(recordP_string.substring(633,653).trim());
		 return v;
	}
	public boolean isLengthCodificata(){
		if (recordP_string.length() ==2500){
			return true;
		}
		return false;
	}
	public boolean isLengthTranscodificata(){
		if (recordP_string.length() ==2000){
			return true;
		}
		return false;
	}

	public boolean isDIN(){
		if(siglaFornitura.equalsIgnoreCase("DIN")){
			return true;
		}
		return false;
	}
}
