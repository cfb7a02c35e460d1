/*
 * Builds the list of heading lines for a receipt from a call type and an optional RecordRQ.
 */
package it.talvalix.telematico.entrate.ricevute;

import java.util.ArrayList;

public class Testata {
    private RecordRQ recordR_Q =null;
    public Testata(){

    }
    public Testata( RecordRQ recordR_Q){
        this.recordR_Q=recordR_Q;
    }
    /**
     * tipoChiamata must be non-null. Type "E" adds the service line. Precompilata types need
     * recordR_Q set, since it is read directly, and add the receipt notice unless character 17 is
     * "Q". Other types with a record add the two sperimentale lines, or else the receipt notice.
     */
    public ArrayList<String> get(String tipoChiamata) {
        ArrayList<String> testata = new ArrayList<String>();
        if(tipoChiamata.equals("E")){
            testata.add("SERVIZIO TELEMATICO ENTRATEL DI PRESENTAZIONE DELLE DICHIARAZIONI");

        }
        if(CallType.isPrecompilata(tipoChiamata)){
            if (!recordR_Q.getRecordR_Q_string().substring(17,18).equals("Q")) {
                testata.add("COMUNICAZIONE DI AVVENUTO RICEVIMENTO (art. 3, comma 10, D.P.R. 322/1998)");
            }
        }else if(recordR_Q!=null &&recordR_Q.isSperimentale()) {
            testata.add("TRASMISSIONE EFFETTUATA IN VIA SPERIMENTALE");
            testata.add("NON VALIDA AI FINI DELLA PRESENTAZIONE DELLA DICHIARAZIONE");
        }else if(recordR_Q!=null && recordR_Q.isComunicazioneRicevimento()) {
            testata.add("COMUNICAZIONE DI AVVENUTO RICEVIMENTO (art. 3, comma 10, D.P.R. 322/1998)");
        }
        return testata;
    }
}
