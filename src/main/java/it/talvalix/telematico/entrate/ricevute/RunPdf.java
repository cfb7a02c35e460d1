/*
 * Command-line runner that reads the first line of a fixed .rel file. It cuts that line into a
 * 2000-character P record followed by 2000-character R/Q records. ModalitaFornitura then renders a
 * transcoded text receipt, and the bytes are written to a fixed .pdf path. Two or more R/Q records
 * select the complete-receipt call, otherwise the single-receipt one. Any exception is printed and
 * the run stops.
 */
package it.talvalix.telematico.entrate.ricevute;

import it.talvalix.telematico.entrate.ricevute.util.Utilita;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class RunPdf {

	public static void main(String[] args) {

		try {

	   		String pathInput="C:\\Entratel-Multifile\\Entratel_MF_cartelle\\ricevute_elaborate\\";
			String fileNameInput=pathInput+"I24.rel";

			String pathOutput="C:\\Entratel-Multifile\\Entratel_MF_cartelle\\ricevute_pdf\\";
			String fileOutput=pathOutput+"I24.pdf";

			File fileInput        =new File(fileNameInput);
			List<String> rows     =FileUtils.readLines(fileInput);

			byte[] arrayResult    =null;
			ModalitaFornitura modalitaFornitura= new ModalitaFornitura("F");

			int lrecp=2000;
			int lrecr=2000;
	    	// Only the first line is read; one shorter than 2000 characters throws in this
	    	// substring.
	    	String riga       = rows.get(0);
	    	String recordP    = riga.substring(0,lrecp);
	    	ArrayList<String> recordPList=new ArrayList<String>();
	    	recordPList.add(recordP);
	    	List<String> recordRQList=new ArrayList<String>();
	    	String descrizione="Esito versamento unificato - F24";
	    	// split the remaining line into fixed-length R/Q records
	    	for(int lrec=lrecp;lrec<riga.length();lrec=lrec+lrecr){
	    		// A trailing piece shorter than 2000 is dropped: a 5500-character line yields one
	    		// R/Q record (2000-3999), so the single-receipt call runs.
	    		if(riga.length()>=lrec+lrecr) {
					String recordRQ=riga.substring(lrec,lrec+lrecr);
					recordRQList.add(recordRQ);
				}
			}

	    	if(recordRQList.size()>1) {
				arrayResult = modalitaFornitura.ricevutaCompletaTrascodificataTesto(recordPList, recordRQList, descrizione);
			}else {
				arrayResult = modalitaFornitura.singolaRicevutaTrascodificataTesto(recordP, recordRQList, descrizione);
			}

			Utilita.generateFile(fileOutput, arrayResult);

			System.out.println("SUCCESS");

		} catch (Exception e1) {
			e1.printStackTrace();
		}



	}


}
