/*
 * Renders receipt PDFs from P records and R/Q records. Each entry point picks a title from
 * SezioneParte1, a body kind from RicevutaPdf and a line spacing from Receipt, then hands
 * everything to stampa, which fills a fresh RicevutaPdf and returns its bytes. String overloads
 * turn single records into lists through lista, which drops nulls, and listaRQ orders the R
 * record, the list, then the S record. The only shared state is tipoChiamata, fixed at
 * construction and passed to every receipt. Overloads without descrizioneFornitura pass null, and
 * RicevutaPdf then adds no description line under the title.
 */
package it.talvalix.telematico.entrate.ricevute;

import it.talvalix.telematico.entrate.ricevute.util.BeanReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the receipts through RicevutaPdf. A single-record form puts its records into lists and
 * returns, inside a BeanReturn, what the matching list form renders.
 */
public class ModalitaFornitura implements ModalitaFornituraInterface {
	/**
	 * Passed to every RicevutaPdf in stampa, where Testata uses it to choose the heading lines of
	 * each receipt.
	 */
	private String tipoChiamata=null;

	/**
	 * tipoChiamata is the call type that every receipt gets, "P" for the precompilata.
	 */
	public ModalitaFornitura(String tipoChiamata){
		this.tipoChiamata=tipoChiamata;
	}

	public BeanReturn ricevutaFile(String recordP, String recordR) throws Exception {
		// Because lista drops nulls, a null recordR gives an empty R/Q list and an empty body
		// section, and a null recordP gives no receipt at all.
		return new BeanReturn(ricevutaFile(lista(recordP), lista(recordR)));
	}

	public byte[] ricevutaFile(List<String> recordPList, List<String> recordRQList) throws Exception {
		// Shares its title with ricevutaCompleta: the two differ only in the body, text alone
		// here, text plus codici di riscontro there.
		return stampa(SezioneParte1.RICEVUTA_FILE_TRA, RicevutaPdf.CORPO_TESTO, Receipt.leading, recordPList, recordRQList, null);
	}

	public BeanReturn ricevutaFileTrascodificataTesto(String recordP, String recordR) throws Exception {
		return ricevutaFileTrascodificataTesto(recordP, recordR, null);
	}

	public byte[] ricevutaFileTrascodificataTesto(List<String> recordPList, List<String> recordRQList) throws Exception {
		return ricevutaFileTrascodificataTesto(recordPList, recordRQList, null);
	}

	public BeanReturn ricevutaFileTrascodificataTesto(String recordP, String recordR, String descrizioneFornitura) throws Exception {
		return new BeanReturn(ricevutaFileTrascodificataTesto(lista(recordP), lista(recordR), descrizioneFornitura));
	}

	public byte[] ricevutaFileTrascodificataTesto(List<String> recordPList, List<String> recordRQList, String descrizioneFornitura) throws Exception {
		// The transcoded forms space lines by Receipt.leadingDecode, and that spacing also sets
		// how many lines fit on a page, since scrivi lowers y by it each line.
		return stampa(SezioneParte1.RICEVUTA_FILE_TRA_TESTO, RicevutaPdf.CORPO_TESTO, Receipt.leadingDecode, recordPList, recordRQList, descrizioneFornitura);
	}

	public BeanReturn singolaRicevutaTesto(String recordP, String recordR, String recordRQ, String recordS, String descrizioneFornitura) throws Exception {
		// lista keeps the order R, RQ, S and leaves out whichever are null.
		return new BeanReturn(singolaRicevutaTesto(recordP, lista(recordR, recordRQ, recordS), descrizioneFornitura));
	}

	public byte[] singolaRicevutaTesto(String recordP, String recordR, String descrizioneFornitura) throws Exception {
		// Unlike the other single-record text forms, this one returns the bytes bare, with no
		// BeanReturn.
		return singolaRicevutaTesto(recordP, lista(recordR), descrizioneFornitura);
	}

	public BeanReturn singolaRicevutaTesto(String recordP, String recordR, String recordRQ, String descrizioneFornitura) throws Exception {
		return singolaRicevutaTesto(recordP, recordR, recordRQ, null, descrizioneFornitura);
	}

	public byte[] singolaRicevutaTesto(String recordP, String recordR) throws Exception {
		return singolaRicevutaTesto(recordP, recordR, null);
	}

	private byte[] singolaRicevutaTesto(String recordP, List<String> recordRQList, String descrizioneFornitura) throws Exception {
		// The title is always RICEVUTA_TESTO here, with no DIN check as in singolaRicevuta.
		return stampa(SezioneParte1.RICEVUTA_TESTO, RicevutaPdf.CORPO_TESTO, Receipt.leading, lista(recordP), recordRQList, descrizioneFornitura);
	}

	public BeanReturn singolaRicevuta(String recordP, List<String> recordRQList, String recordR, String descrizioneFornitura) throws Exception {
		// recordRQList must not be null: listaRQ adds it with ArrayList.addAll, which throws
		// NullPointerException on null.
		return new BeanReturn(singolaRicevuta(recordP, listaRQ(recordR, recordRQList, null), descrizioneFornitura));
	}

	public byte[] singolaRicevuta(String recordP, List<String> recordRQList) throws Exception {
		return singolaRicevuta(recordP, recordRQList, null);
	}

	/**
	 * A DIN supply gets its own title.
	 */
	private byte[] singolaRicevuta(String recordP, List<String> recordRQList, String descrizioneFornitura) throws Exception {
		// For example, the supply code "DIN01" in the tests picks RICEVUTA_SINGOLA_DIN, while
		// "F24" picks RICEVUTA_TESTO.
		String titolo=new RecordP(recordP).isDIN() ? SezioneParte1.RICEVUTA_SINGOLA_DIN : SezioneParte1.RICEVUTA_TESTO;
		return stampa(titolo, RicevutaPdf.CORPO_TESTO, Receipt.leading, lista(recordP), recordRQList, descrizioneFornitura);
	}

	public BeanReturn singolaRicevutaTrascodificataTesto(String recordP, List<String> recordRQList, String recordR, String recordS, String descrizioneFornitura) throws Exception {
		// The R record goes before the list, so its text is drawn before that of the Q records.
		return new BeanReturn(singolaRicevutaTrascodificataTesto(recordP, listaRQ(recordR, recordRQList, recordS), descrizioneFornitura));
	}

	public byte[] singolaRicevutaTrascodificataTesto(String recordP, List<String> recordRQList, String descrizioneFornitura) throws Exception {
		// This form takes the title as given, with no DIN check, and uses the transcoded line
		// spacing.
		return stampa(SezioneParte1.RICEVUTA_SINGOLA_TRA_TESTO, RicevutaPdf.CORPO_TESTO, Receipt.leadingDecode, lista(recordP), recordRQList, descrizioneFornitura);
	}

	public BeanReturn elencoRicevute(String recordP, String recordR) throws Exception {
		return new BeanReturn(elencoRicevute(recordP, lista(recordR)));
	}

	/**
	 * A CUR supply lists certifications, any other documents.
	 */
	public byte[] elencoRicevute(String recordP, List<String> recordRQList) throws Exception {
		// For example, supply code "CUR20" gives ELENCO_CERTIFICAZIONI and "F24" gives
		// ELENCO_DOCUMENTI.
		String titolo=new RecordP(recordP).isCur() ? SezioneParte1.ELENCO_CERTIFICAZIONI : SezioneParte1.ELENCO_DOCUMENTI;
		// CORPO_ELENCO draws one row per R/Q record: the 17-character protocol padded to 20, then
		// only the first text line, so later lines are dropped.
		return stampa(titolo, RicevutaPdf.CORPO_ELENCO, Receipt.leading, lista(recordP), recordRQList, null);
	}

	public BeanReturn ricevutaCompleta(String recordP, String recordR) throws Exception {
		return new BeanReturn(ricevutaCompleta(lista(recordP), lista(recordR)));
	}

	public byte[] ricevutaCompleta(List<String> recordPList, List<String> recordRPProtList) throws Exception {
		// CORPO_COMPLETO adds two sections after the text: the declaration codes, then the receipt
		// codes of each P record.
		return stampa(SezioneParte1.RICEVUTA_FILE_TRA, RicevutaPdf.CORPO_COMPLETO, Receipt.leading, recordPList, recordRPProtList, null);
	}

	public BeanReturn ricevutaCompletaTrascodificataTesto(String recordP, String recordR) throws Exception {
		return ricevutaCompletaTrascodificataTesto(recordP, recordR, null);
	}

	public byte[] ricevutaCompletaTrascodificataTesto(List<String> recordPList, List<String> recordRPProtList) throws Exception {
		return ricevutaCompletaTrascodificataTesto(recordPList, recordRPProtList, null);
	}

	public BeanReturn ricevutaCompletaTrascodificataTesto(String recordP, String recordR, String descrizioneFornitura) throws Exception {
		return new BeanReturn(ricevutaCompletaTrascodificataTesto(lista(recordP), lista(recordR), descrizioneFornitura));
	}

	public byte[] ricevutaCompletaTrascodificataTesto(List<String> recordPList, List<String> recordRPProtList, String descrizioneFornitura) throws Exception {
		return stampa(SezioneParte1.RICEVUTA_FILE_TRA_TESTO, RicevutaPdf.CORPO_COMPLETO, Receipt.leadingDecode, recordPList, recordRPProtList, descrizioneFornitura);
	}

	private byte[] stampa(String titolo, int corpo, double interlinea, List<String> recordPList, List<String> recordRQList, String descrizioneFornitura) throws Exception {
		// A new RicevutaPdf on every call, so only tipoChiamata carries over between calls.
		RicevutaPdf ricevuta=new RicevutaPdf(titolo, corpo, interlinea);
		ricevuta.setTipoChiamata(tipoChiamata);
		// All the setters have to run before getByteArray, which reads the lists, the call type
		// and the text while it draws.
		ricevuta.setListaRecordP(recordPList);
		ricevuta.setListaRecordR_Q(recordRQList);
		ricevuta.setTesto(descrizioneFornitura);
		// getByteArray makes a new Document and closes its PDDocument once the bytes are saved,
		// even when rendering throws.
		return ricevuta.getByteArray();
	}

	/**
	 * The records that are not null, in order.
	 */
	private static List<String> lista(String... records){
		// A new mutable ArrayList, which listaRQ needs because it appends to the result.
		List<String> lista=new ArrayList<String>();
		for(String record: records){
			if(record!=null){
				lista.add(record);
			}
		}
		return lista;
	}

	/**
	 * The R record first, then those of the list, then the S record; nulls are left out.
	 */
	private static List<String> listaRQ(String recordR, List<String> recordRQList, String recordS){
		// Every R/Q record is matched to its P record by protocol at render time, so this order
		// only matters among records of the same protocol.
		List<String> lista=lista(recordR);
		lista.addAll(recordRQList);
		lista.addAll(lista(recordS));
		return lista;
	}
}
