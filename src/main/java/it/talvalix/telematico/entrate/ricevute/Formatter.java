/*
 * Static helpers that build fixed-width receipt text: padding to a width with a repeated
 * character, two 105-character underscore rulers, and a page number centred between 50-space
 * blocks.
 */
package it.talvalix.telematico.entrate.ricevute;

public class Formatter {
	/**
	 * Appends padChar until size is reached; input already at or past size comes back unchanged,
	 * never cut.
	 */
	public static String rightPad(String str, int size, char padChar) {
		StringBuffer padded = new StringBuffer(str);
		while (padded.length() < size) {
			padded.append(padChar);
		}
		return padded.toString();

	}

	public static String leftPad(String str, int size, char padChar) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < size) {
            sb.insert(0, padChar);
        }
        return sb.toString();
	}

	public static String getSeparatoreSezione(){
		StringBuffer separator = new StringBuffer("");
		separator.append(rightPad("", 35, '_'));
		separator.append(rightPad("", 2,  ' '));
		separator.append(rightPad("", 68, '_'));
		return separator.toString();
	}

	public static String getSeparatoreContinuo(){
		return rightPad("", 105, '_');
	}

	public static String getPagina(String pagina){
		StringBuffer separator = new StringBuffer("");
		separator.append(rightPad("", 50, ' '));
		separator.append(rightPad("", 1,   pagina.charAt(0)));
		// Only up to two digits are kept: "12" gives 50 spaces, "12", 50 spaces, while "05" parses
		// to 5 so only "0" shows; non-numeric input throws NumberFormatException.
		if (Integer.parseInt(pagina) > 9)
			separator.append(rightPad("", 1,   pagina.charAt(1)));
		separator.append(rightPad("", 50, ' '));
		return separator.toString();
	}
}
