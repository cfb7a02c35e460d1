/*
 * Contract for building receipt output from fixed-width P, R, R/Q and S record strings. Most
 * operations come as a pair of overloads: one takes single record strings and returns a
 * BeanReturn, the other takes record lists, or fewer arguments, and returns a byte array, which
 * RunPdf writes straight to a .pdf file. Overloads ending in descrizioneFornitura carry an extra
 * free-text description. Every method declares Exception, so callers must catch broadly.
 */
package it.talvalix.telematico.entrate.ricevute;

import it.talvalix.telematico.entrate.ricevute.util.BeanReturn;

import java.util.List;

public interface ModalitaFornituraInterface {

	public BeanReturn ricevutaFile(String recordP, String recordR)
			throws Exception;

	public byte[] ricevutaFile(List<String> recordPList, List<String> recordRQList)
			throws Exception;

	public BeanReturn ricevutaFileTrascodificataTesto(String recordP, String recordR)
			throws Exception;

	public byte[] ricevutaFileTrascodificataTesto(List<String> recordPList,  List<String> recordRQList)
			throws Exception;

	public BeanReturn ricevutaFileTrascodificataTesto(String recordP,  String recordR, String descrizioneFornitura)
			throws Exception;

	public byte[] ricevutaFileTrascodificataTesto(List<String> recordPList,  List<String> recordRQList, String descrizioneFornitura)
			throws Exception;

	public BeanReturn singolaRicevutaTesto(String recordP, String recordR, String recordRQ, String recordS, String descrizioneFornitura)
            throws Exception ;

	/**
	 * The two byte-array single-receipt text forms take only P and R strings, not lists, one of
	 * them with a description.
	 */
	public byte[] singolaRicevutaTesto(String recordP, String recordR, String descrizioneFornitura)  throws Exception;

	public BeanReturn singolaRicevutaTesto(String recordP, String recordR, String recordRQ, String descrizioneFornitura)
            throws Exception ;

	public byte[] singolaRicevutaTesto(String recordP, String recordR)  throws Exception;

	public BeanReturn singolaRicevuta(String recordP, List<String>  recordRQList, String recordR, String descrizioneFornitura)
			throws Exception;

	public byte[] singolaRicevuta(String recordP, List<String>  recordRQList)
			throws Exception;

	public BeanReturn singolaRicevutaTrascodificataTesto(String recordP, List<String>  recordRQList, String recordR, String recordS, String descrizioneFornitura)
            throws  Exception ;

	/**
	 * RunPdf calls this when at most one R/Q record was cut from its input, so the list may be
	 * empty or hold one element.
	 */
	public byte[] singolaRicevutaTrascodificataTesto(String recordP, List<String>  recordRQList, String descrizioneFornitura)
            throws  Exception ;

	public BeanReturn elencoRicevute(String recordP, String recordR)
			throws Exception;

	public byte[] elencoRicevute(String recordP, List<String>  recordRQList)
			throws Exception;

	public BeanReturn  ricevutaCompleta(String recordP, String recordR)
			throws Exception;

	public byte[] ricevutaCompleta(List<String>  recordPList, List<String>  recordRPProtList)
			throws Exception;

	public BeanReturn ricevutaCompletaTrascodificataTesto(String recordP, String recordR)
			throws Exception;

	public byte[] ricevutaCompletaTrascodificataTesto(List<String> recordPList,  List<String> recordRPProtList)
			throws Exception;

	public BeanReturn  ricevutaCompletaTrascodificataTesto(String recordP, String recordR, String descrizioneFornitura)
			throws Exception;

	/**
	 * RunPdf calls this when two or more R/Q records were found, passing them as recordRPProtList
	 * beside a one-element P list.
	 */
	public byte[] ricevutaCompletaTrascodificataTesto(List<String> recordPList, List<String> recordRPProtList, String descrizioneFornitura)
			throws Exception;

}
