/*
 * Wraps a `FileNodeBase` document to navigate paths, list and filter children, create or find
 * files, and open streams. Nodes with the "file" scheme have their directories created on disk
 * first. Other schemes reuse matching existing children before looking up or creating one. The
 * display name is resolved lazily and cached, navigation and creation failures give null or an
 * empty array, and stream failures are rethrown unchecked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DocumentNode {

  public final FileNodeBase documentRef;

  public DocumentNode(FileNodeBase documentRef) {
    this.documentRef = documentRef;
  }

  /**
   * Holds the display name after the first `getDisplayName` call.
   */
  public String cachedPath;

  public final String getDisplayName() {
    String tmp = cachedPath;
    if (tmp == null) {
      synchronized (documentRef) {
        final BaseApplication app = BaseApplication.instance;
        BaseApplication c = Logger6.getContext();
        Uri uri = documentRef.getUri();
        // Resolution runs while holding the `documentRef` lock; when `ServiceLocator` returns
        // null, the Uri's string form is cached instead.
        String name = ServiceLocator.resolveDisplayName(c, uri);
        if (name == null) {
          name = uri.toString();
        }
        cachedPath = name;
        tmp = name;
      }
    }
    return tmp;
  }

  public final DocumentNode resolvePath(String fullPath) {
    DocumentNode current = this;
    // With the "/" separator, "a/b" splits into "a" and "b", and each segment moves one level down
    // from the current node.
    final String[] segments = fullPath.split(File.separator);
    segmentLoop:
    for (String segment : segments) {
      FileNodeBase doc = current.documentRef;
      // A virtual entry that is not a directory ends navigation with null.
      if (doc.isVirtualDirectory() && !doc.isDirectory()) {
        return null;
      }
      // For non-file schemes, an existing child directory with the same name is reused before any
      // lookup.
      if (!"file".equalsIgnoreCase(doc.getUri().getScheme())) {
           // An existing child directory with this name is taken as is.
           DocumentNode[] children = current.listChildren();
           if (children.length != 0) {
           for (DocumentNode c : children) {
           if (c.documentRef.isDirectory() && segment.equals(c.documentRef.getName())) {
           current = c;
           continue segmentLoop;
           }
           }
           }
      } else {
        // For file-scheme nodes, directories are created on disk before the child is looked up.
        current.ensureDirectory();
      }

      try {
        // A missing child or any thrown error ends navigation with null.
        doc = doc.findChild(segment);
        current = doc != null ? new DocumentNode(doc) : null;
        if (current == null) {
          return null;
        }
      } catch (Throwable e) {
        return null;
      }
    }
    return current;
  }

  /**
   * Lists children.
   * @return the resource children of this entity. Can be empty but never {@code null}.
   */
  public final DocumentNode[] listChildren() {
    // Non-directories and any listing failure give this empty array, never null.
    final DocumentNode[] EMPTY = {};
    FileNodeBase documentRef = this.documentRef;
    if (!documentRef.isDirectory()) {
      return EMPTY;
    }
    try {
      // Each child is wrapped in a fresh `DocumentNode`, so cached display names are not shared
      // between calls.
      FileNodeBase[] children = documentRef.listFiles();
      final int count = children.length;
      DocumentNode[] result = new DocumentNode[count];
      for (int i = 0; i < count; ++i) {
        result[i] = new DocumentNode(children[i]);
      }
      return result;
    } catch (UnsupportedOperationException readOnly) {
      return EMPTY;
    } catch (Throwable e) {
      return EMPTY;
    }
  }

  public final InputStream openInputStream2(HostActivity app) {
    try {
      ContentResolver r = app.getContentResolver();
      Uri uri = documentRef.getUri();
      @SuppressWarnings("null")
      InputStream result = (InputStream) (r.openInputStream(uri));
      // A null stream from the resolver becomes an `IOException`, which `rethrow` passes on
      // unchecked along with any other failure.
      if (result == null) {
        throw new IOException("failed to open " + getDisplayName() + " for reading");
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public final OutputStream openOutputStream2(Context app) {
    try {
      ContentResolver r = app.getContentResolver();
      Uri uri = documentRef.getUri();
      // The stream opens in "w" mode; a null result is reported the same way as for reading.
      OutputStream result = (OutputStream) (r.openOutputStream(uri, "w"));
      if (result == null) {
        throw new IOException("failed to open " + getDisplayName() + " for 'w' mode");
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public final DocumentNode createFile(String displayName) {
    FileNodeBase documentRef = this.documentRef;
    String typeFilter = null;

    // A virtual non-directory cannot hold children, so no file is created.
    if (documentRef.isVirtualDirectory() && !documentRef.isDirectory()) {
      return null;
    } else if ("file".equalsIgnoreCase(documentRef.getUri().getScheme())) {
      ensureDirectory();
      // File-scheme directories are ensured on disk, and "null/null" is passed as the type
      // argument to `createChild`.
      typeFilter = "null/null";
    } else {
      DocumentNode[] children = this.listChildren();
      if (children.length != 0) {
        for (DocumentNode c : children) {
          // For other schemes, an existing file with the same name is returned instead of creating
          // a second one.
          if ((c.documentRef.isFile()) && displayName.equals(c.documentRef.getName())) {
            return c;
          }
        }
      }
      typeFilter = "text/comma-separated-values";
    }
    try {
      // A null result or any thrown error gives null.
      FileNodeBase ddf = documentRef.createChild(typeFilter, displayName);
      return ddf != null ? new DocumentNode(ddf) : null;
    } catch (Throwable exception) {
      return null;
    }
  }

  public final DocumentNode findFile(String displayName) {
    final DocumentNode[] children = listChildren();

    for (DocumentNode child : children) {
      // Matches files and directories alike, returning the first child with an equal name, or
      // null.
      if (displayName.equals(child.documentRef.getName())) {
        return child;
      }
    }
    return null;
  }

  public final void ensureDirectory() {
    FileNodeBase documentRef = this.documentRef;
    // Virtual directories are left as they are; the `isDirectory` result is discarded.
    if (documentRef.isVirtualDirectory()) {
      documentRef.isDirectory();
      return;
    }
    if ("file".equalsIgnoreCase(documentRef.getUri().getScheme())) {
      String path = documentRef.getUri().getPath();
      if (path != null) {
        File dir = new File(path);
        // `mkdirs` also creates missing parent folders, and its result is ignored.
        dir.mkdirs();
        dir.isDirectory();
      }
    }
  }

  public final DocumentNode[] listFiltered(DocumentFilter filter) {
    final DocumentNode[] children = listChildren();
    if (children.length != 0) {
      // Retain matching Nodes only.
      final ArrayList out = new ArrayList(Arrays.asList(children));
      int filteredOut = 0;
      // Rejected nodes are removed through the iterator while it walks, and `filteredOut` counts
      // them.
      for (Iterator walk = out.listIterator(); walk.hasNext();) {
        final DocumentNode cand = (DocumentNode) walk.next();
        if (!filter.accepts(cand)) {
          walk.remove();
          ++filteredOut;
        }
      }
      // If the filter removed anything, return the remaining children, otherwise the original array.
      return filteredOut != 0 ? (DocumentNode[]) out.toArray(new DocumentNode[0]) : children;
    } else {
      return children;
    }
  }

  /**
   * Throws the given throwable unchanged through an unchecked cast, letting checked exceptions
   * leave methods that do not declare them.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
