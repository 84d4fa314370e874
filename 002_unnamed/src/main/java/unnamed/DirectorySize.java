/*
 * Computes byte totals for a file or a directory tree by recursing into each child and adding up
 * file lengths.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DirectorySize {

  public final Context context;

  public   DirectorySize (Context context) {
    this.context = context;
  }

  /** Returns the size of a file, or the total size of all files below a directory. */
  public static long directorySize(File file) {
    if (!file.isDirectory()) {
      return file.length();
    }
    long result = 0;
    File[] children = file.listFiles();
    // listFiles returns null when a directory can't be listed, so such a directory adds zero.
    if (children != null) {
      for (int i = 0; i < children.length; i++) {
        result += directorySize(children[i]);
      }
    }
    return result;
  }
}
