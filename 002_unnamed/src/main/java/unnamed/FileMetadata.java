/*
 * Records a file together with its computed size and a settable MIME type; the static helper maps
 * a URL's extension to a MIME type.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileMetadata {
    public final File file;
    public String mimeType;
    public final long size;

    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (!TextUtils.isEmpty(extension)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        // A missing extension and an unknown one both fall back to text/plain, so the result is
        // never empty.
        if (TextUtils.isEmpty(type)) {
            type = "text/plain";
        }
        return type;
    }

    public FileMetadata(File file) {
        this.file = file;
        this.size = DirectorySize.directorySize(file);
    }

    public FileMetadata(File file, int unused) {
        this.file = file;
        long computeSize = DirectorySize.directorySize(file);
        // For a directory, the directory entry's own length is taken off the size that
        // DirectorySize.directorySize returns.
        this.size = file.isDirectory() ? computeSize - file.length() : computeSize;
    }
}
