/*
 * Wraps a java.io.File as a FileNodeBase. Queries go straight to the wrapped File, children come
 * back as new FileNode wrappers, and creation failures are reported as null instead of exceptions.
 */
package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class FileNode extends FileNodeBase {
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    @Override
    public final boolean canRead() {
        return file.canRead();
    }

    @Override
    public final boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public final FileNodeBase createChild(String mimeType, String filename) {
        // MimeTypeMap gives null for an unknown MIME type, and filename is then used bare.
        // Otherwise the name is built from filename, "." and the extension with
        // StringFormatter.concat.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File file = new File(this.file, extension != null ? StringFormatter.concat(filename, ".", extension) : filename);
        try {
            // createNewFile returns false when the name is already taken, so an existing file is
            // never wrapped and null comes back, as it does after an IOException.
            if (file.createNewFile()) {
                return new FileNode(file);
            }
        } catch (IOException e) {
            e.toString();
        }
        return null;
    }

    @Override
    public final FileNodeBase createDirectory(String directory) {
        File child = new File(file, directory);
        // An existing directory counts as success; a plain file of that name, or a failed mkdir,
        // yields null.
        if (child.isDirectory() || child.mkdir()) {
            return new FileNode(child);
        } else {
            return null;
        }
    }

    @Override
    public final boolean exists() {
        return file.exists();
    }

    @Override
    public final long getLastModified() {
        return file.lastModified();
    }

    @Override
    public final String getName() {
        return file.getName();
    }

    @Override
    public final Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public final boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public final boolean isFile() {
        return file.isFile();
    }

    @Override
    public final FileNodeBase[] listChildren() {
        ArrayList<FileNodeBase> children = new ArrayList<FileNodeBase>();
        File[] files = file.listFiles();
        // listFiles gives null when this is not a directory or an I/O error occurs, so the result
        // is then an empty array.
        if (files != null) {
            for (File file: files) {
                children.add(new FileNode(file));
            }
        }
        return children.toArray(new FileNodeBase[0]);
    }
}
