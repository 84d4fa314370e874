/*
 * Pairs a file with its size and a MIME type field, and maps URLs to MIME types by file extension.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeFileInfo {
    public String mimeType;
    public File file;
    public long size;

    /**
     * Falls back to "text/plain" when the URL has no extension or the extension is unknown.
     * Example: "docs/a.png" yields "png" and then "image/png", while "docs/readme" has no
     * extension and yields "text/plain".
     */
    public static String getMimeType(String url) {
        String mimeTypeFromExtension;
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);

        if (TextUtils.isEmpty(fileExtensionFromUrl)) {
            mimeTypeFromExtension = null;
        } else {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        if (TextUtils.isEmpty(mimeTypeFromExtension))
            mimeTypeFromExtension = "text/plain";
        return mimeTypeFromExtension;
    }

    public MimeFileInfo() {
    }

    public MimeFileInfo(File file) {
        this.file = file;
        // size comes from DirectorySize.directorySize; with the no-argument constructor it stays
        // 0.
        size = DirectorySize.directorySize(this.file);
    }
}
