/*
 * UTF-8 text file helpers. readFile returns a file's whole content, or null. writeFile replaces a
 * file's content and reports success as a boolean. createCancellation builds a
 * CancellationException that carries a cause. Both file methods swallow every error and close
 * their streams with PathUtil.closeQuietly.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.CancellationException;

public final class FileIoUtils {
	public static StringBuilder readFile(File file) {
		// A missing file returns null without opening anything; read errors also end in null
		// through the empty catch.
		if (file.exists()) {
			FileInputStream finput = null;
			InputStreamReader reader = null;
			try {
				finput = new FileInputStream(file);
				reader = new InputStreamReader(finput, "UTF-8");
				StringBuilder out = new StringBuilder(1024);
				char buf[] = new char[2 * 1024];
				int read;
				// read returns -1 at end of stream, and a zero-length read appends nothing.
				while ((read = reader.read(buf)) >= 0) {
					if (read > 0) {
						out.append(buf, 0, read);
					}
				}
				return out;
			} catch (Throwable th) {
			} finally {
				if (null != reader) {
					PathUtil.closeQuietly(reader);
				}
				if (null != finput) {
					PathUtil.closeQuietly(finput);
				}
			}
		}
		
		return null;
	}
	
	public static final CancellationException createCancellation(String message, Throwable cause) {
		CancellationException ce = new CancellationException(message);
		// initCause is needed because CancellationException has no constructor that takes a cause.
		ce.initCause(cause);
		return ce;
	}

	public static boolean writeFile(File file, String content) {
		FileOutputStream foutput = null;
		OutputStreamWriter writer = null;
		try {
			// Opening truncates any existing file, so a failure partway through leaves partial
			// content behind.
			foutput = new FileOutputStream(file);
			writer = new OutputStreamWriter(foutput, "UTF-8");
			int i = 0;
			final int maxLen = content.length();
			char buf[] = new char[2 * 1024];
			// Copies the string in 2048-char chunks, e.g. 5000 chars are written as 2048, 2048 and
			// 904.
			while (i < maxLen) {
				int nextI = i + 2 * 1024;
				if (nextI > maxLen) {
					nextI = maxLen;
				}
				content.getChars(i, nextI, buf, 0);
				writer.write(buf, 0, nextI - i);
				i = nextI;
			}
		} catch (Throwable th) {
			// Closes whichever streams were opened before the failure, then reports false.
			if (null != writer) {
				PathUtil.closeQuietly(writer);
			}
			if (null != foutput) {
				PathUtil.closeQuietly(foutput);
			}
			return false;
		}
		// A flush failure returns false. Sync failures are ignored, and the result is still true.
		try {
			writer.flush();
		} catch (Throwable th) {
			PathUtil.closeQuietly(writer);
			PathUtil.closeQuietly(foutput);
			return false;
		}
		try {
			// make sure the written data reaches the storage device
			foutput.getChannel().force(true);
		} catch (Throwable th) {
		}
		PathUtil.closeQuietly(writer);
		PathUtil.closeQuietly(foutput);
		return true;
	}
}
