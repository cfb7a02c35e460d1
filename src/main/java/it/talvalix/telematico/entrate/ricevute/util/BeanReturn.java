package it.talvalix.telematico.entrate.ricevute.util;

/**
 * What a single-record call returns: the bytes of the rendered PDF.
 */
public class BeanReturn {
	private byte[] arrayResult=null;

	public BeanReturn(byte[] arrayResult){
		// The array is kept as given, not copied, so later changes to it show through
		// getArrayResult.
		this.arrayResult=arrayResult;
	}

	public byte[] getArrayResult() {
		return arrayResult;
	}
}
