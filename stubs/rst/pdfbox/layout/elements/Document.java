package rst.pdfbox.layout.elements;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for the Document of pdfbox-layout, which Maven Central does not serve: it only holds the
 * PDFBox PDDocument that a receipt draws its pages on.
 */
public class Document {
	private PDDocument pdDocument=new PDDocument();

	public PDDocument getPDDocument() {
		return pdDocument;
	}
}
