/*
 * Resolves a Uri to a file-system path, or returns null. getPath checks, in order, a raw path
 * string, then document URIs from the external-storage, downloads and media providers, then other
 * content URIs, then file URIs. The content cases end in getDataColumn, which reads the DATA
 * column of the first matching row. Document URIs from any other provider yield null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

public final class UriPaths {

  public static String getPath(Context context, Uri contentUri) {
    // Check String.
    String stringUri = contentUri.toString();
    // A string like "/sdcard/a.jpg" parses to a Uri with no scheme, so it is returned here before
    // the scheme check would reject it.
    if (stringUri.startsWith(File.separator)) return stringUri;

    String scheme = contentUri.getScheme();
    // Only content and file URIs are resolved.
    if (!"content".equalsIgnoreCase(scheme) && !"file".equalsIgnoreCase(scheme)) return null;

    if (DocumentsContract.isDocumentUri(context, contentUri)) {
      // ExternalStorageProvider
      String authority = contentUri.getAuthority();
      if ("com.android.externalstorage.documents".equals(authority)) {
        String documentId = DocumentsContract.getDocumentId(contentUri);

        // A document id like "primary:DCIM/a.jpg" gives storage "primary" and directories
        // "DCIM/a.jpg"; "primary:" splits to one element, so directories is null.
        String[] splits = documentId.split(":");

        String storage = splits[0];
        String directories =
            splits.length >= 2
                ? splits[1]
                : null;

        // "primary" is the primary external storage.
        if ("primary".equalsIgnoreCase(storage)) {
          String path = Environment.getExternalStorageDirectory().getAbsolutePath();
          return directories != null
              ? CrashlyticsReportTransformer.concat(path, "/", directories)
              : path;
        }

        File[] volumes = context.getExternalCacheDirs();
        String volume = null;
        // Each non-null cache dir whose path contains the storage id is cut just after that id,
        // e.g. "/storage/1234-ABCD/Android/data/x/cache" becomes "/storage/1234-ABCD"; a later
        // match replaces an earlier one.
        for (File volume_ : volumes) {
          if (volume_ != null) {
            String volumePath = volume_.getPath();
            int startAt = volumePath.indexOf(storage);
            if (startAt >= 0) {
              volume = volumePath.substring(0, startAt + storage.length());
            }
          }
        }

        // Only if no cache dir matched, mount paths are searched for the storage id, using the
        // single SD-card path when no list comes back; the last match wins.
        if (volume == null) {
          String[] mounts = StorageUtils.getVolumePaths();
          if (mounts == null) {
            String mount = StorageUtils.findSdCardPath(false);
            if (mount != null) mounts = new String[] {mount};
          }
          if (mounts != null) {
            for (String mount : mounts) {
              if (mount.contains(storage)) {
                volume = mount;
              }
            }
          }
        }

        // With no volume found, control reaches the final return null.
        if (volume != null) {
          return directories != null
              ? CrashlyticsReportTransformer.concat(volume, "/", directories)
              : volume;
        }
      }
      // DownloadsProvider
      else if ("com.android.providers.downloads.documents".equals(contentUri.getAuthority())) {

        String id = DocumentsContract.getDocumentId(contentUri);

        // The document id becomes the last segment of the public downloads URI, whose DATA column
        // is then read.
        Uri contentUri_ =
            Uri.withAppendedPath(Uri.parse("content://downloads/public_downloads"), id);

        return getDataColumn(context, contentUri_, null, null);
      }
      // MediaProvider
      else if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {
        String documentId = DocumentsContract.getDocumentId(contentUri);

        String[] splits = documentId.split(":");

        // An id like "image:42" must hold a type and a row id; "image" alone yields null, as do
        // types other than image, video and audio.
        if (splits.length < 2) return null;

        String type = splits[0];

        Uri baseUri;

        if ("image".equals(type)) {
          baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
          baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
          baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
          return null;
        }

        String selection = "_id=?";
        String[] selectionArgs = new String[] {splits[1]};

        return getDataColumn(context, baseUri, selection, selectionArgs);
      }
    }
    // MediaStore (and general)
    else if ("content".equalsIgnoreCase(contentUri.getScheme())) {

      // For this authority the path is taken from the last path segment, with no query.
      if ("com.google.android.apps.photos.content".equals(contentUri.getAuthority())) {
        return contentUri.getLastPathSegment();
      }

      return getDataColumn(context, contentUri, null, null);
    }
    // File
    else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
      return contentUri.getPath();
    }

    return null;
  }

  /**
   * Returns the DATA value of the first row; a null or empty cursor, a missing column or any
   * exception thrown while querying gives null.
   */
  public static String getDataColumn(
      Context context, Uri uri, String selection, String[] selectionArgs) {

    Cursor cursor = null;
    String column = MediaStore.Files.FileColumns.DATA;
    String[] projection = {column};

    try {
      cursor =
          context
              .getContentResolver()
              .query(uri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        int column_index = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(column_index);
      }
    } catch (Exception e) {
      // Eat it.
    } finally {
      // Runs on every path, so the cursor is closed after a return or a caught exception.
      if (cursor != null) cursor.close();
    }

    return null;
  }
}
