/*
 * Abstract base for receipt renderers. It fixes the page start position and line spacing. It holds
 * the state a renderer works from: the PDFBox output document, a pdfbox-layout Document, parsed
 * RecordP and RecordRQ, the raw P and R/Q lists, a call type, an office and free text. All state
 * starts null and is set only through the setters. Subclasses supply make, which turns a given
 * Document into bytes, and getByteArray.
 */
package it.talvalix.telematico.entrate.ricevute;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;

import rst.pdfbox.layout.elements.Document;

abstract public class Receipt {
	/**
	 * Vertical step between lines; leadingDecode is the slightly tighter 12.0 alternative.
	 */
	public final static double leading               =12.5;
	public final static double leadingDecode         =12.0;
	public final static float  initialX              =25;
	/**
	 * PDF coordinates start at the bottom-left, so y 750 places the first line near the top of the
	 * page.
	 */
	public final static float  initialY              =750;
	protected PDDocument docFinale                   =null;
	protected Document   doc                         =null;
	protected RecordP    recordP	                     =null;
	protected RecordRQ recordR_Q                     =null;
	protected String     tipoChiamata                =null;
	protected String     ufficio                 	 =null;
	protected List<String>  listaRecordR_Q              =null;
	protected List<String>  listaRecordP                =null;
	protected String     testo                       =null;

	abstract public byte[] make(Document document) throws Exception;
	public RecordRQ getRecordR_Q() {
		return recordR_Q;
	}
	abstract public byte[] getByteArray() throws Exception ;
	public void setRecordR_Q(RecordRQ recordR_Q) {
		this.recordR_Q = recordR_Q;
	}
	public RecordP getRecordP() {
		return recordP;
	}
	public void setRecordP(RecordP recordP) {
		this.recordP = recordP;
	}
	public String getTipoChiamata() {
		return tipoChiamata;
	}
	public void setTipoChiamata(String tipoChiamata) {
		this.tipoChiamata = tipoChiamata;
	}
	public List<String> getListaRecordR_Q() {
		return listaRecordR_Q;
	}
	public void setListaRecordR_Q(List<String> listaRecordR_Q) {
		this.listaRecordR_Q = listaRecordR_Q;
	}
	public List<String> getListaRecordP() {
		return listaRecordP;
	}
	public void setListaRecordP(List<String> listaRecordP) {
		this.listaRecordP = listaRecordP;
	}
	public String getTesto() {
		return testo;
	}
	public void setTesto(String testo) {
		this.testo = testo;
	}
	public String getUfficio() {
		return ufficio;
	}
	public void setUfficio(String ufficio) {
		this.ufficio = ufficio;
	}

	/**
	 * Returns null unless a subclass overrides it, so callers must handle null.
	 */
	public byte[] makeFirstPage(Document document,boolean makeFirstPage) throws Exception {
		return null;
	}

}
