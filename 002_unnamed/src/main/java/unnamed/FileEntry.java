/*
 * Stores a file with its size from DirectorySize.directorySize, and maps a URL's extension to a
 * MIME type through MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileEntry
{
	public final File file;
	public final long size;
	public String mimeType;
	
	
	public FileEntry(File file) {
		this.file = file;
		this.size = DirectorySize.directorySize(this.file);
	}
	
	public FileEntry(File file, int what) {
		this.file = file;
		long totalSize = DirectorySize.directorySize(this.file);
		// a directory's own length is left out
		this.size = this.file.isDirectory() ? totalSize - this.file.length() : totalSize;
	}
	
	public static String getMimeType(String url) {
		String mimeType;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (TextUtils.isEmpty(extension)) {
			mimeType = null;
		} else {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			mimeType = mime.getMimeTypeFromExtension(extension);
		}

		// Both a missing extension and an extension the map cannot resolve end up here.
		if (TextUtils.isEmpty(mimeType)) {
			mimeType = "text/plain";
		}
		
		return mimeType;
	}
}
