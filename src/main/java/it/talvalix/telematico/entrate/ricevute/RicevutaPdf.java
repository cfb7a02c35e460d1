package it.talvalix.telematico.entrate.ricevute;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import rst.pdfbox.layout.elements.Document;

/**
 * Renders the receipts of ModalitaFornitura: one for each P record, from a new page, with the R/Q
 * records whose protocol is the P record's.
 */
public class RicevutaPdf extends Receipt {
	/**
	 * What the body holds: the text of the R/Q records; one row for each R/Q record, its protocol
	 * and its first text line; the text followed by the codici di riscontro of the P record.
	 */
	public final static int CORPO_TESTO    =0;
	public final static int CORPO_ELENCO   =1;
	public final static int CORPO_COMPLETO =2;
	/**
	 * Labels are padded to 20 characters, so values start in column 21: "VERSIONE" plus 12 spaces,
	 * then "01".
	 */
	public final static int LUNGHEZZA_ETICHETTA =20;
	/**
	 * Courier at 8 points fits the 105 characters of a line on an A4 page.
	 */
	public final static float DIMENSIONE_CARATTERE =8;

	private String titolo     =null;
	private int    corpo;
	private double interlinea;

	public RicevutaPdf(String titolo, int corpo, double interlinea){
		this.titolo=titolo;
		this.corpo=corpo;
		this.interlinea=interlinea;
	}

	public byte[] getByteArray() throws Exception {
		// Each call needs a fresh Document: make closes its PDDocument at the end.
		doc=new Document();
		return make(doc);
	}

	public byte[] make(Document document) throws Exception {
		docFinale=document.getPDDocument();
		try {
			for(String stringaP: listaRecordP){
				recordP=new RecordP(stringaP);
				// Any other length ends the whole run with nothing returned, even after earlier
				// receipts are drawn; the message gives the length.
				if(!recordP.isLengthCodificata() && !recordP.isLengthTranscodificata()){
					throw new Exception("Record P di "+stringaP.length()+" caratteri: attesi 2500 (codificato) o 2000 (trascodificato)");
				}
				List<RecordRQ> listaRQ=new ArrayList<RecordRQ>();
				for(String stringaRQ: listaRecordR_Q){
					RecordRQ rq=new RecordRQ(stringaRQ);
					// Matched by prefix: the P record starts with the 17-character protocol. An
					// R/Q record that matches no P record is never printed.
					if(stringaP.startsWith(rq.getProtocollo())){
						listaRQ.add(rq);
					}
				}
				// Only the first matching record decides the heading.
				recordR_Q=listaRQ.isEmpty() ? null : listaRQ.get(0);
				scrivi(getRighe(listaRQ));
			}
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			docFinale.save(out);
			return out.toByteArray();
		} finally {
			// Closed in finally, so a failing record still releases the document.
			docFinale.close();
		}
	}

	/**
	 * The lines of one receipt: heading, title and supply data, body, and the closing separator.
	 */
	private ArrayList<String> getRighe(List<RecordRQ> listaRQ){
		ArrayList<String> righe=new Testata(recordR_Q).get(tipoChiamata);
		SezioneParte1 fornitura=new SezioneParte1();
		fornitura.titolo.add(titolo);
		if(testo!=null){
			fornitura.titolo.add(testo);
		}
		fornitura.addRiga("CODICE FORNITURA", recordP.getCodiceFornitura());
		fornitura.addRiga("CODICE FISCALE", recordP.getCodiceFiscaleUtente());
		fornitura.addRiga("DATA", recordP.getDataProdRicevuta());
		fornitura.addRiga("VERSIONE", recordP.getVersione());
		aggiungi(righe, fornitura);
		SezioneParte1 sezioneCorpo=new SezioneParte1();
		for(RecordRQ rq: listaRQ){
			ArrayList<String> testoRQ=rq.getRighe();
			if(corpo==CORPO_ELENCO){
				// Only the first text line goes in the list; a record with no text gets an empty
				// value.
				sezioneCorpo.addRiga(rq.getProtocollo(), testoRQ.isEmpty() ? "" : testoRQ.get(0));
			}else{
				sezioneCorpo.titolo.addAll(testoRQ);
			}
		}
		aggiungi(righe, sezioneCorpo);
		if(corpo==CORPO_COMPLETO){
			aggiungi(righe, getRiscontro(SezioneParte1.CODICE_RISCONTRO_DICHIARAZIONE, recordP.getRiscontroDich()));
			aggiungi(righe, getRiscontro(SezioneParte1.CODICE_RISCONTRO_RICEVUTA, recordP.getRiscontroRic()));
		}
		righe.add(Formatter.getSeparatoreContinuo());
		return righe;
	}

	private SezioneParte1 getRiscontro(String titoloSezione, Vector<String> codici){
		SezioneParte1 sezione=new SezioneParte1();
		sezione.titolo.add(titoloSezione);
		for(String codice: codici){
			sezione.addRiga("", codice);
		}
		return sezione;
	}

	/**
	 * Adds the section after a separator: its title lines, then a line for each row.
	 */
	private void aggiungi(List<String> righe, SezioneParte1 sezione){
		righe.add(Formatter.getSeparatoreSezione());
		righe.addAll(sezione.titolo);
		for(int i=0;i<sezione.getTesto().size();i++){
			righe.add(Formatter.rightPad(sezione.getTesto().get(i), LUNGHEZZA_ETICHETTA, ' ')+sezione.getValore().get(i));
		}
	}

	/**
	 * Writes the lines from a new page on, going on to another when a page is full; each page ends
	 * with its number, counted from 1 in every receipt.
	 */
	private void scrivi(List<String> righe) throws IOException {
		PDPageContentStream contenuto=null;
		int pagina=0;
		float y=0;
		for(String riga: righe){
			// y starts at 0, so the first line always opens a page. A page counts as full once y
			// falls below twice initialX, which leaves room for the page number drawn at initialX.
			if(y<2*initialX){
				if(contenuto!=null){
					chiudiPagina(contenuto, pagina);
				}
				PDPage page=new PDPage(PDRectangle.A4);
				docFinale.addPage(page);
				contenuto=new PDPageContentStream(docFinale, page);
				pagina++;
				y=initialY;
			}
			scriviRiga(contenuto, riga, y);
			y-=interlinea;
		}
		// getRighe always adds separators, so at least one page is open here.
		chiudiPagina(contenuto, pagina);
	}

	private void chiudiPagina(PDPageContentStream contenuto, int pagina) throws IOException {
		// The number goes at y = initialX, beneath the last line of text.
		scriviRiga(contenuto, Formatter.getPagina(String.valueOf(pagina)), initialX);
		contenuto.close();
	}

	private void scriviRiga(PDPageContentStream contenuto, String riga, float y) throws IOException {
		contenuto.beginText();
		contenuto.setFont(PDType1Font.COURIER, DIMENSIONE_CARATTERE);
		contenuto.newLineAtOffset(initialX, y);
		contenuto.showText(riga);
		contenuto.endText();
	}
}
