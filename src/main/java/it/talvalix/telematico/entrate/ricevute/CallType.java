package it.talvalix.telematico.entrate.ricevute;

/**
 * Rules on the call type that a receipt is made for.
 */
public class CallType {
	/**
	 * Only "P" is the precompilata call.
	 */
	public static boolean isPrecompilata(String tipoChiamata){
		// The constant comes first, so a null call type gives false instead of throwing.
		return "P".equals(tipoChiamata);
	}
}
