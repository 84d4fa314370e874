/*
 * Wraps a DocumentFile as a DrawerItem, answering name, size, time and path queries from the
 * document and building child lookup, creation and nested path walks on listFiles. Every child
 * operation lists the directory again, so each is a full scan. file: URIs are handled by making
 * directories on disk, other schemes through DocumentFile creation calls. Failures in listing or
 * creation give an empty array or null rather than an exception; only the stream openers throw
 * IOException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A {@link DocumentFile} wrapper class that provides utility functions for this app's use.
 */
public final class SafFile extends DrawerItem {

    /**
     * Backing document; every query and child operation goes to it.
     */
    public final DocumentFile document;
    /**
     * Cached display path, filled on the first getPath2 call and kept afterwards.
     */
    public String displayPath;

    public SafFile(DocumentFile file) {
        document = file;
    }

    /**
     * Returns the listed children that pass check; when none is rejected the array from listFiles
     * comes back as it is, otherwise a new array holds the survivors in listing order.
     */
    public DrawerItem[] listFiltered(DrawerItem.EligibilityCheck check) {
        SafFile[] files = listFiles();
        if (files.length != 0) {
            ArrayList list = new ArrayList(Arrays.asList(files));
            int removed = 0;
            Iterator iterator = list.listIterator();

            while (iterator.hasNext()) {
                if (!check.isEligible((SafFile) iterator.next())) {
                    iterator.remove();
                    ++removed;
                }
            }

            if (removed != 0) {
                files = (SafFile[]) list.toArray(new SafFile[0]);
            }
        }

        return files;
    }

    @Override
    public String getName() {
        return document.getName();
    }

    @Override
    public String getPath2() {
        // The path is resolved once under a lock on the document; later calls return the cached
        // string without locking.
        if (displayPath == null) {
            synchronized (document) {
                BaseApplication defaultHolder = BaseApplication.instance;
                var holder = BaseApplication.AppHolder.getInstance();
                String path;
                Uri uri = document.getUri();
                // When UriPaths returns null, the URI's own string form is shown instead.
                String resolved = UriPaths.getPath(holder, uri);
                if (resolved == null)  {
                    path = uri.toString();
                } else  {
                    path = resolved;
                }

                displayPath = path;
            }
        }

        return displayPath;
    }

    @Override
    public long lastModified() {
        return document.lastModified();
    }

    @Override
    public long getLength() {
        return document.length();
    }

    @Override
    public SafFile getChild(String name) {
        SafFile[] children = listFiles();
        int count = children.length;

        for (int i = 0; i < count; ++i) {
            SafFile child = children[i];
            if (name.equals(child.getName())) return child;
        }

        return null;
    }

    @Override
    public SafFile createChild(String name) {
        DocumentFile docFile = document;
        String mimeType;
        // A document for which exists() is true and isDirectory() false gets no child.
        if (docFile.exists() && !docFile.isDirectory()) {
            return null;
        } else {
            mimeType = null;
        }

        if (mimeType == null) {
            // For file: URIs the directory is made on disk first. For other schemes, an existing
            // child with the same name for which isFile() holds is returned instead of creating a
            // duplicate.
            if ("file".equalsIgnoreCase(docFile.getUri().getScheme())) {
                ensureDirectory();
                mimeType = "null/null";
            } else {
                SafFile[] children = listFiles();
                if ((children).length != 0) {
                    for (SafFile child : children) {
                        DocumentFile childDocument = child.document;
                        if (childDocument.isFile() && name.equals(childDocument.getName()))
                            return child;
                    }
                }

                mimeType = "text/comma-separated-values";
            }
        }

        // An error thrown by createFile and a null result both end in null.
        try {
            DocumentFile created = docFile.createFile(mimeType, name);
            if (created != null) {
                return new SafFile(created);
            }
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Acts only when exists() is false and the URI has the file scheme. The result of mkdirs is not
     * checked.
     */
    public void ensureDirectory() {
        DocumentFile docFile = document;
        if (docFile.exists()) {
            if (docFile.isDirectory()) {
                return;
            }

            return;
        }

        if ("file".equalsIgnoreCase(docFile.getUri().getScheme())) {
            String path = docFile.getUri().getPath();
            if (path != null) {
                File file = new File(path);
                file.mkdirs();
            }
        }
    }

    /**
     * Walks relativePath one segment at a time, reusing an existing sub-directory or creating one,
     * and returns the last SafFile reached. For "a/b" it resolves or creates a, then b inside it;
     * a leading separator gives an empty first segment, and a path made only of separators, such
     * as "/", splits to no segments and returns this.
     */
    public SafFile getChildByPath(String relativePath) {
        // File.separator is used as a regular expression; split drops trailing empty segments, so
        // "a/b/" walks the same two segments as "a/b".
        String[] parts = relativePath.split(File.separator);
        int count = parts.length;
        SafFile current = this;
        DocumentFile document;
        int index = 0;

        while (true) {
            document = current.document;

            if (index >= count) {
                return current;
            }

            String part = parts[index];
            SafFile next = null;
            // A document that exists and is not a directory leaves next null, so the walk ends
            // with null.
            if (!document.exists() || document.isDirectory()) {
                // For file: URIs no search is made, so the next segment always goes through createDirectory.
                if ("file".equalsIgnoreCase(document.getUri().getScheme())) {
                    current.ensureDirectory();
                } else {
                    SafFile[] children = current.listFiles();
                    if ((children).length != 0) {
                        for (SafFile child : children) {
                            if (child.document.isDirectory() && part.equals(child.document.getName())) {
                                next = child;
                                break;
                            }
                        }
                    }
                }

                // An existing sub-directory is used as it is; otherwise one is created.
                if (next == null) {
                    try {
                        DocumentFile created = document.createDirectory(part);
                        next = created != null ? new SafFile(created) : null;
                    } catch (Throwable e) {
                        next = null;
                    }
                }
            }

            if (next == null) {
                return null;
            }

            current = next;
            ++index;
        }
    }

    /**
     * Opens the document for reading through the fragment's content resolver; a null stream
     * becomes an IOException naming the display path.
     */
    public InputStream openInputStream2(AdBaseFragment fragment) throws IOException {
        InputStream is = fragment.getContentResolver().openInputStream(document.getUri());
        if (is == null) {
            throw new IOException("failed to open " + getPath2() + " for reading");
        } else {
            return is;
        }
    }

    public SafFile[] listFiles() {
        DocumentFile document = this.document;
        // Never returns null. When isDirectory() is false or listing throws anything, the result is an empty
        // array.
        if (!document.isDirectory()) {
            return new SafFile[0];
        }
        try {
            DocumentFile[] documents = document.listFiles();
            SafFile[] safFiles = new SafFile[documents.length];
            for (int i = 0; i < safFiles.length; ++i) {
                safFiles[i] = new SafFile(documents[i]);
            }
            return safFiles;
        }
        catch (UnsupportedOperationException e) {
            return new SafFile[0];
        }
        catch (Throwable e) {
            return new SafFile[0];
        }
    }

    /**
     * Opens the document in "w" mode through the context's content resolver; a null stream becomes
     * an IOException naming the display path.
     */
    public OutputStream openOutputStream2(Context context) throws IOException {
        OutputStream outputStream = context.getContentResolver().openOutputStream(document.getUri(), "w");
        if (outputStream == null) {
            throw new IOException("failed to open " + getPath2() + " for 'w' mode");
        }
        else {
            return outputStream;
        }
    }
}
