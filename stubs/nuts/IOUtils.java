/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
	/**
	 * Reads the stream to its end and decodes it with the platform charset; the stream is left
	 * open.
	 */
	public static String readFromStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read( buffer )) != -1;) {
			out.write( buffer, 0, n );
		}
		return out.toString();
	}
}
