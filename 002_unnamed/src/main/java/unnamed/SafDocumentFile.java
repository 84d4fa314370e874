/*
 * Wraps a Storage Access Framework document Uri and answers file questions by querying the
 * ContentResolver for single columns through DefaultColorSpec helpers: mime type, display name,
 * flags and last-modified time. Directory status depends only on the directory mime type. The read
 * and write checks combine the caller's Uri permission with that metadata. Children are listed by
 * querying the tree's child-documents Uri, and each returned id is wrapped as a new instance
 * sharing the same Context. Failures in queries and creation are swallowed, giving false, a
 * partial or empty array, or null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;

public final class SafDocumentFile extends FileNodeBase {
   public final Context context;
   public final Uri uri;

   public SafDocumentFile(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
   }

   @Override
   public final boolean exists() {
      Uri uri = this.uri;
      ContentResolver resolver = this.context.getContentResolver();
      boolean exists = false;
      Cursor cursor = null;
      try {
         // Existence means the query returned at least one row; a null cursor or any exception
         // leaves the result false.
         cursor = resolver.query(uri, new String[]{"document_id"}, null, null, null);
         if (cursor.getCount() > 0) {
            exists = true;
         }
      } catch (Exception e) {
         e.toString();
      } finally {
         DefaultColorSpec.closeQuietly(cursor);
      }

      return exists;
   }

   @Override
   public final boolean canRead() {
      Context context = this.context;
      Uri uri = this.uri;
      // Mode 1 asks for read permission and 0 means granted; a document with no mime type counts
      // as unreadable.
      return context.checkCallingOrSelfUriPermission(uri, 1) == 0
            && !TextUtils.isEmpty(DefaultColorSpec.queryString(context, uri, "mime_type"));
   }

   @Override
   public final FileNodeBase[] listFiles() {
      Context context = this.context;
      ContentResolver resolver = context.getContentResolver();
      Uri uri = this.uri;
      // The children Uri is built from this Uri's document id under the same tree, so this Uri
      // must be tree-based; each child Uri is built under that tree as well.
      Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
      ArrayList<Uri> list = new ArrayList<>();
      Cursor cursor = null;

      try {
         cursor = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);

         while (cursor.moveToNext()) {
            list.add(DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
         }
      } catch (Exception e) {
         e.toString();
      } finally {
         if (cursor != null) {
            try {
               FillTypeFlags.closeSilently(cursor);
            } catch (RuntimeException rethrown) {
               throw rethrown;
            } catch (Exception ignored) {
            }
         }
      }

      Uri[] uris = list.toArray(new Uri[0]);
      FileNodeBase[] files = new FileNodeBase[uris.length];

      for (int i = 0; i < uris.length; i++) {
         files[i] = new SafDocumentFile(context, uris[i]);
      }

      return files;
   }

   @Override
   public final Uri getUri() {
      int i = 0x1993 ^ 0xd322cc0a;
      return this.uri;
   }

   @Override
   public final boolean isDirectory() {
      return "vnd.android.document/directory".equals(DefaultColorSpec.queryString(this.context, this.uri, "mime_type"));
   }

   @Override
   public final boolean isFile() {
      Uri uri = this.uri;
      String type = DefaultColorSpec.queryString(this.context, uri, "mime_type");
      // Anything with a non-empty mime type other than the directory type counts as a file; a
      // missing type makes it neither a file nor a directory.
      return !"vnd.android.document/directory".equals(type) && !TextUtils.isEmpty(type);
   }

   @Override
   public final boolean canWrite() {
      Context context = this.context;
      Uri uri = this.uri;
      // Requires write permission (mode 2) and a mime type, plus one flag bit: 4 (supports
      // delete), 8 on a directory (supports creating children) or 2 (supports write). With the
      // default flags of 0, no bit is set.
      if (context.checkCallingOrSelfUriPermission(uri, 2) == 0) {
         String type = DefaultColorSpec.queryString(context, uri, "mime_type");
         int flags = (int) DefaultColorSpec.queryLong(context, uri, "flags", 0L);
         if (!TextUtils.isEmpty(type) && ((flags & 4) != 0
               || "vnd.android.document/directory".equals(type) && (flags & 8) != 0
               || !TextUtils.isEmpty(type) && (flags & 2) != 0)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final FileNodeBase createFile(String mimeType, String displayName) {
      Context context = this.context;
      Uri uri = this.uri;
      Uri created = null;

      try {
         // Any exception during creation leaves created null, so the method returns null rather
         // than throwing.
         created = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, displayName);
      } catch (Exception e) {
      }

      if (created != null) {
         return new SafDocumentFile(context, created);
      }

      return null;
   }

   @Override
   public final FileNodeBase createDirectory(String displayName) {
      Context context = this.context;
      Uri uri = this.uri;
      Uri created = null;

      try {
         // Creates the child with the directory mime type, which isDirectory later recognizes.
         created = DocumentsContract.createDocument(context.getContentResolver(), uri, "vnd.android.document/directory",
               displayName);
      } catch (Exception e) {
      }

      if (created != null) {
         return new SafDocumentFile(context, created);
      }

      return null;
   }

   @Override
   public final String getName() {
      Uri uri = this.uri;
      return DefaultColorSpec.queryString(this.context, uri, "_display_name");
   }

   @Override
   public final long lastModified() {
      // 0 is passed as the default for when no value is read.
      return DefaultColorSpec.queryLong(this.context, this.uri, "last_modified", 0L);
   }
}
