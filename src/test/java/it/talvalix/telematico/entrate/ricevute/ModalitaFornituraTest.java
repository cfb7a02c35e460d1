/*
 * Builds P records and R/Q records of fixed widths, renders them through each ModalitaFornitura
 * entry point and reads the PDF text back with PDFBox's PDFTextStripper. The tests check titles,
 * descriptions, record text, P data, page breaks and page numbers. verifica checks that the first
 * page shows the P fields and every expected text. The RunPdf test writes an input file to a fixed
 * path, runs RunPdf.main, reads the PDF it wrote and deletes both files in a finally block. Every
 * receipt here uses call type "F", not the precompilata "P".
 */
package it.talvalix.telematico.entrate.ricevute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class ModalitaFornituraTest {
	/**
	 * 17 characters, the width of RecordRQ.getProtocollo. ALTRO_PROTOCOLLO differs only in the
	 * last character, so prefix matching on all 17 characters keeps the two receipts apart.
	 */
	final static String PROTOCOLLO       ="24011512345678901";
	final static String ALTRO_PROTOCOLLO ="24011512345678902";
	final static String DESCRIZIONE      ="Esito versamento unificato - F24";
	private ModalitaFornitura modalitaFornitura=new ModalitaFornitura("F");

	/**
	 * A P record: supply code at 27, date at 52, fiscal code at 63, version at 460, codici di
	 * riscontro at 573.
	 */
	static String recordP(String protocollo, String fornitura, int lunghezza){
		// The field widths add up to the offsets: 27 for protocol plus "P", 25 for supply, 11 for
		// date, 16 for fiscal code, 381 blank, 113 for version, then four codes of 20 at 573, 593,
		// 613 and 633. The whole record is then padded to lunghezza, and 2500 or 2000 is accepted.
		return String.format("%-"+lunghezza+"s", String.format("%-27s%-25s%-11s%-16s%-381s%-113s%-20s%-20s%-20s%-20s",
				protocollo+"P", fornitura, "20240131", "RSSMRA80A01H501U", "", "01", "DICH1", "DICH2", "RIC1", "RIC2"));
	}

	/**
	 * An R/Q/S record of 2000 characters: inizio holds protocol, type and flags, then one text line
	 * of 105 characters for each riga.
	 */
	static String recordRQ(String inizio, String... righe){
		// In the tests, inizio is the protocol plus three characters, such as "R 1", so the text
		// starts at 20, where RecordRQ.getRighe starts reading.
		StringBuilder record=new StringBuilder(inizio);
		for(String riga: righe){
			record.append(Formatter.rightPad(riga, RecordRQ.LUNGHEZZA_RIGA, ' '));
		}
		// For example, 18 lines give 20+18*105=1910 characters, which fits in 2000. The blank tail
		// yields no lines, since getRighe drops blank ones.
		return Formatter.rightPad(record.toString(), 2000, ' ');
	}

	static String testo(byte[] pdf, int pagina) throws Exception {
		PDDocument document=PDDocument.load(pdf);
		try {
			PDFTextStripper stripper=new PDFTextStripper();
			// Pages are counted from 1, and setting both bounds extracts one page only.
			stripper.setStartPage(pagina);
			stripper.setEndPage(pagina);
			return stripper.getText(document);
		} finally {
			document.close();
		}
	}

	/**
	 * The first page carries the P data and each expected text.
	 */
	static String verifica(byte[] pdf, String... attesi) throws Exception {
		String testo=testo(pdf, 1);
		// "VERSIONE" is padded to the 20-character label width, hence 12 spaces before "01", and
		// the date 20240131 is shown as 31/01/2024.
		for(String atteso: Arrays.asList("CODICE FORNITURA", "RSSMRA80A01H501U", "31/01/2024", "VERSIONE            01")){
			assertTrue(atteso, testo.contains(atteso));
		}
		for(String atteso: attesi){
			// The message includes the whole page text, so a failure shows what was actually
			// drawn.
			assertTrue(atteso+" in "+testo, testo.contains(atteso));
		}
		return testo;
	}

	private List<String> lista(String... records){
		// Arrays.asList gives a fixed-size list, which works here because ModalitaFornitura only
		// reads the lists it is given.
		return Arrays.asList(records);
	}

	@Test
	public void ricevutaFile() throws Exception {
		// Length 2500 is a coded P record, while most other tests use 2000, the transcoded length.
		verifica(modalitaFornitura.ricevutaFile(lista(recordP(PROTOCOLLO, "F24", 2500)), lista(recordRQ(PROTOCOLLO+"R 1", "ESITO POSITIVO"))),
				SezioneParte1.RICEVUTA_FILE_TRA, "ESITO POSITIVO");
	}

	@Test
	public void ricevutaFileTrascodificataTesto() throws Exception {
		verifica(modalitaFornitura.ricevutaFileTrascodificataTesto(lista(recordP(PROTOCOLLO, "F24", 2000)), lista(recordRQ(PROTOCOLLO+"R 1", "ESITO POSITIVO")), DESCRIZIONE),
				SezioneParte1.RICEVUTA_FILE_TRA_TESTO, DESCRIZIONE, "ESITO POSITIVO");
	}

	@Test
	public void singolaRicevutaTitoloDaFornitura() throws Exception {
		List<String> recordRQList=lista(recordRQ(PROTOCOLLO+"R 1", "ESITO POSITIVO"));
		verifica(modalitaFornitura.singolaRicevuta(recordP(PROTOCOLLO, "DIN01", 2000), recordRQList), SezioneParte1.RICEVUTA_SINGOLA_DIN, "ESITO POSITIVO");
		verifica(modalitaFornitura.singolaRicevuta(recordP(PROTOCOLLO, "F24", 2000), recordRQList), SezioneParte1.RICEVUTA_TESTO, "ESITO POSITIVO");
	}

	@Test
	public void singolaRicevutaTesto() throws Exception {
		verifica(modalitaFornitura.singolaRicevutaTesto(recordP(PROTOCOLLO, "F24", 2000), recordRQ(PROTOCOLLO+"R 1", "ESITO POSITIVO")),
				SezioneParte1.RICEVUTA_TESTO, "ESITO POSITIVO");
	}

	@Test
	public void singolaRicevutaTrascodificataTestoMetteIlRecordRPrimaDegliAltri() throws Exception {
		// Q sits in the list, R is passed on its own and S is null, so the check below tests that
		// listaRQ puts R first.
		byte[] pdf=modalitaFornitura.singolaRicevutaTrascodificataTesto(recordP(PROTOCOLLO, "F24", 2000),
				lista(recordRQ(PROTOCOLLO+"Q 1", "TESTO Q")), recordRQ(PROTOCOLLO+"R 1", "TESTO R"), null, DESCRIZIONE).getArrayResult();
		String testo=verifica(pdf, SezioneParte1.RICEVUTA_SINGOLA_TRA_TESTO, DESCRIZIONE, "TESTO R", "TESTO Q");
		assertTrue(testo.indexOf("TESTO R")<testo.indexOf("TESTO Q"));
	}

	@Test
	public void elencoRicevuteUnaRigaPerRecord() throws Exception {
		List<String> recordRQList=lista(recordRQ(PROTOCOLLO+"R 1", "PRIMA RIGA", "SECONDA RIGA"));
		// The 17-character protocol plus 3 spaces fills the 20-character label, and only the first
		// text line follows it.
		String testo=verifica(modalitaFornitura.elencoRicevute(recordP(PROTOCOLLO, "CUR20", 2000), recordRQList),
				SezioneParte1.ELENCO_CERTIFICAZIONI, PROTOCOLLO+"   PRIMA RIGA");
		assertFalse(testo.contains("SECONDA RIGA"));
		verifica(modalitaFornitura.elencoRicevute(recordP(PROTOCOLLO, "F24", 2000), recordRQList), SezioneParte1.ELENCO_DOCUMENTI);
	}

	@Test
	public void ricevutaCompleta() throws Exception {
		// DICH2 and RIC2 are the second code of each pair, so this shows that both codes of a
		// section are drawn.
		verifica(modalitaFornitura.ricevutaCompleta(lista(recordP(PROTOCOLLO, "F24", 2500)), lista(recordRQ(PROTOCOLLO+"R 1", "ESITO POSITIVO"))),
				SezioneParte1.RICEVUTA_FILE_TRA, "ESITO POSITIVO", SezioneParte1.CODICE_RISCONTRO_DICHIARAZIONE, "DICH2", SezioneParte1.CODICE_RISCONTRO_RICEVUTA, "RIC2");
	}

	@Test
	public void ricevutaCompletaTrascodificataTesto() throws Exception {
		verifica(modalitaFornitura.ricevutaCompletaTrascodificataTesto(lista(recordP(PROTOCOLLO, "F24", 2000)), lista(recordRQ(PROTOCOLLO+"R 1", "ESITO POSITIVO")), DESCRIZIONE),
				SezioneParte1.RICEVUTA_FILE_TRA_TESTO, DESCRIZIONE, "ESITO POSITIVO", SezioneParte1.CODICE_RISCONTRO_DICHIARAZIONE, "DICH1", "RIC1");
	}

	/**
	 * Four full R records overflow the first receipt onto a second page; the second P record's
	 * receipt starts on the third page with its own record alone.
	 */
	@Test
	public void ogniRecordPHaISuoiRecordRQDaUnaNuovaPagina() throws Exception {
		// 18 lines is the most a 2000-character record holds, so each of the four R records adds
		// 18 body lines.
		String[] righe=new String[18];
		Arrays.fill(righe, "RIGA DEL PRIMO");
		String recordR=recordRQ(PROTOCOLLO+"R 1", righe);
		// The second protocol's R record comes first in the list, yet it is drawn only in the
		// second receipt, because make filters R/Q records by protocol.
		byte[] pdf=modalitaFornitura.ricevutaFile(lista(recordP(PROTOCOLLO, "F24", 2000), recordP(ALTRO_PROTOCOLLO, "F24", 2000)),
				lista(recordRQ(ALTRO_PROTOCOLLO+"R 1", "DEL SECONDO"), recordR, recordR, recordR, recordR));
		assertTrue(testo(pdf, 2).contains("RIGA DEL PRIMO"));
		// The trim removes getPagina's padding, so the page number is the last thing on the page.
		assertTrue(testo(pdf, 2).trim().endsWith("2"));
		String terza=testo(pdf, 3);
		assertTrue(terza.contains("DEL SECONDO"));
		assertFalse(terza.contains("RIGA DEL PRIMO"));
		// The number is 1 because scrivi counts pages again from 1 for each receipt.
		assertTrue(terza.trim().endsWith("1"));
	}

	@Test
	public void rifiutaUnRecordPDiAltraLunghezza() {
		// 2100 is neither 2500 nor 2000, so make throws before anything is drawn, and the message
		// carries the actual length.
		Exception e=assertThrows(Exception.class, () -> modalitaFornitura.ricevutaFile(recordP(PROTOCOLLO, "F24", 2100), recordRQ(PROTOCOLLO+"R 1")));
		assertTrue(e.getMessage().contains("2100"));
	}

	@Test
	public void runPdfScriveIlPdfDelFile() throws Exception {
		File input=new File("C:\\Entratel-Multifile\\Entratel_MF_cartelle\\ricevute_elaborate\\I24.rel");
		File output=new File("C:\\Entratel-Multifile\\Entratel_MF_cartelle\\ricevute_pdf\\I24.pdf");
		// One P record and two R records of the same protocol, in US-ASCII.
		FileUtils.writeStringToFile(input, recordP(PROTOCOLLO, "F24", 2000)+recordRQ(PROTOCOLLO+"R 1", "PRIMO ESITO")
				+recordRQ(PROTOCOLLO+"R 1", "SECONDO ESITO")+"\n", "US-ASCII");
		try {
			RunPdf.main(new String[0]);
			// The assertions expect a transcoded title, DESCRIZIONE, both R texts and a receipt
			// code.
			verifica(FileUtils.readFileToByteArray(output), SezioneParte1.RICEVUTA_FILE_TRA_TESTO, DESCRIZIONE, "PRIMO ESITO", "SECONDO ESITO", "RIC2");
		} finally {
			input.delete();
			output.delete();
		}
	}

	@Test
	public void testataSecondoChiamataERecord() {
		// "RS0" sets the trial flag at position 18 and clears the notice flag at 19.
		RecordRQ sperimentale=new RecordRQ(recordRQ(PROTOCOLLO+"RS0"));
		// With call "F", a trial record gives these two lines, while "R 0" gives none. With call
		// "P", a "Q 1" record gives none and a trial record gives one. With call "E", an "R 1"
		// record gives two.
		assertEquals(Arrays.asList("TRASMISSIONE EFFETTUATA IN VIA SPERIMENTALE", "NON VALIDA AI FINI DELLA PRESENTAZIONE DELLA DICHIARAZIONE"),
				new Testata(sperimentale).get("F"));
		assertTrue(new Testata(new RecordRQ(recordRQ(PROTOCOLLO+"R 0"))).get("F").isEmpty());
		assertTrue(new Testata(new RecordRQ(recordRQ(PROTOCOLLO+"Q 1"))).get("P").isEmpty());
		assertEquals(1, new Testata(sperimentale).get("P").size());
		assertEquals(2, new Testata(new RecordRQ(recordRQ(PROTOCOLLO+"R 1"))).get("E").size());
	}

	@Test
	public void paginaEDataDelRecordP() {
		// getPagina puts 50 spaces on each side whatever the width of the number: "7" and "12"
		// both get 50.
		assertEquals(Formatter.rightPad("", 50, ' ')+"7"+Formatter.rightPad("", 50, ' '), Formatter.getPagina("7"));
		assertEquals(Formatter.rightPad("", 50, ' ')+"12"+Formatter.rightPad("", 50, ' '), Formatter.getPagina("12"));
		assertEquals("31/01/2024", new RecordP(recordP(PROTOCOLLO, "F24", 2000)).getDataProdRicevuta());
	}
}
