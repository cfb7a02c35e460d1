package it.talvalix.telematico.entrate.ricevute.util;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class Utilita {
	/**
	 * Writes the bytes to the named file, replacing what it held.
	 */
	public static void generateFile(String fileName, byte[] arrayResult) throws IOException {
		// Commons IO also creates missing parent folders; an existing file is overwritten.
		FileUtils.writeByteArrayToFile(new File(fileName), arrayResult);
	}
}
