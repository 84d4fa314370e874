/*
 * Collects the text behind one history entry on a worker thread and shows it in a scrollable
 * dialog. onPreExecute opens a wait dialog. doInBackground builds a string by entry type: type 1
 * reads a provider's history or its suggestions table, type 3 appends default history, and type 2
 * copies the clipboard text. onPostExecute dismisses the wait dialog and, if text came back and
 * the window is still usable, shows it with a positive button that hands the entry and list
 * position to an EntryActionListener. progressDialog is the only state carried from the first step
 * to the last.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

public final class ClipboardHistoryTask extends AsyncTaskHolder {
   /**
    * Set in onPreExecute only when the window is valid, so it can still be null when onPostExecute
    * runs.
    */
   public ProgressWaitDialog progressDialog;
   public final HistoryCleanerWnd historyCleanerWnd;
   public final SearchHistoryEntry searchHistoryEntry;
   /**
    * The entry's position in the caller's list, passed unchanged to the positive button's
    * listener.
    */
   public final int mPosition;


   public ClipboardHistoryTask(HistoryCleanerWnd wnd, SearchHistoryEntry entry, int position) {
      super();
      this.historyCleanerWnd = wnd;
      this.searchHistoryEntry = entry;
      this.mPosition = position;
   }

   /**
    * Returns null for a null entry, an unknown type, or when the relevant counts are not positive,
    * and onPostExecute then shows nothing. Otherwise it returns the built text, which may be empty
    * if a query failed.
    */
   @Override
   public final Object doInBackground(Object[] params) {
      Cursor cursor = null;
      Object result = null;
      SearchHistoryEntry entry = this.searchHistoryEntry;
      if(entry == null) {
         return null;
      }

      StringBuilder builder = new StringBuilder(1024);
      try {
         // Gives the worker thread a Looper; the exception raised when the thread already has one
         // is swallowed so the task goes on.
         Looper.prepare();
      } catch (Exception e) {
      }

      int type = entry.type;
      Context context = this.historyCleanerWnd;
      if(type == 1) {
         ContentResolver resolver = context.getContentResolver();
         // A positive itemCount uses the direct history path; otherwise the suggestions table is
         // read only when suggestionCount is positive.
         if(entry.itemCount > 0) {
            HistoryCleanerWnd.appendHistory(resolver, entry.authority, builder);
         } else {
            if(entry.suggestionCount <= 0) {
               return result;
            }

            String authority = entry.authority;
            int flag = HistoryCleanerWnd.NO_FLAG;
            Uri uri = Uri.parse("content://" + authority + "/suggestions");
            try {
               String mimeType = resolver.getType(uri);
               // The query runs only when the provider reports the suggestion directory MIME type.
               // Errors from getType or the query are swallowed, and the text built so far is
               // still returned.
               if(mimeType != null && mimeType.equals("vnd.android.cursor.dir/suggestion")) {
                  String[] selectionArgs = {"0"};
                  String[] projection = {"", "query AS suggest_intent_query"};
                  try {
                     cursor = resolver.query(uri, projection, "", selectionArgs, "");
                     result = cursor;
                     if(result != null) {
                        if(cursor.getCount() > 0) {
                           int columnIndex = cursor.getColumnIndex("suggest_intent_query");
                           if(columnIndex >= 0 && cursor.moveToFirst()) {
                              // Lists at most 100 queries, then marks the rest with "..."
                              int count = 0;
                              do {
                                 String query = cursor.getString(columnIndex);
                                 if(query != null) {
                                    // Null queries are skipped and not counted. For example, 101
                                    // non-null queries give 100 lines plus one "..." line, while
                                    // exactly 100 give no marker.
                                    if(count >= 100) {
                                       builder.append("...");
                                       builder.append("\n");
                                       break;
                                    }
                                    builder.append(query);
                                    builder.append("\n");
                                    count++;
                                 }
                              } while(cursor.moveToNext());
                           }
                        }
                        // Closes the cursor on the normal path; the catch below closes it only
                        // when the query returned a cursor.
                        cursor.close();
                     }
                  } catch (Exception e) {
                     if(result != null) {
                        cursor.close();
                     }
                  }
               }
            } catch (Exception e) {
            }
         }
      } else if(type == 3) {
         ContentResolver resolver = context.getContentResolver();
         if(entry.itemCount <= 0) {
            return result;
         }
         HistoryCleanerWnd.appendDefaultHistory(resolver, builder);
      } else {
         if(type != 2) {
            return result;
         }
         // Type 2 takes the current text from the text-package ClipboardManager looked up under
         // the "clipboard" service name.
         builder.append(((ClipboardManager)context.getSystemService("clipboard")).getText());
      }

      result = builder.toString();
      return result;
   }

   @Override
   public final void onPostExecute(Object value) {
      // Null means doInBackground produced nothing; the wait dialog is still dismissed below, but
      // no result dialog is built.
      String text = (String)value;

      // Errors while dismissing are ignored so that showing the result still runs.
      try {
         if(this.progressDialog != null) {
            this.progressDialog.dismiss();
         }
      } catch (Exception e) {
      }

      if(text != null) {
         int flag = HistoryCleanerWnd.NO_FLAG;
         HistoryCleanerWnd wnd = this.historyCleanerWnd;
         // The window may have been closed or hidden while the task ran, so the result dialog is
         // built only for a valid, visible window.
         if(!wnd.IsWndInvalid() && wnd.IsVisible()) {
            LayoutInflater inflater = LayoutInflater.from(wnd);
            // The inflated layout's root must be a TextView because of the cast. Horizontal
            // scrolling and ScrollingMovementMethod let long lines and long lists scroll inside
            // the dialog.
            TextView view = (TextView)inflater.inflate(2131494324, null, false);
            view.setHorizontallyScrolling(true);
            view.setText(text);
            view.setMovementMethod(ScrollingMovementMethod.getInstance());
            DialogBuilder2 dialogBuilder = AlertBuilder.create(wnd);
            SearchHistoryEntry entry = this.searchHistoryEntry;
            dialogBuilder.setTitle(entry.appName).setCustomView(view).setPositiveButtonRes(2131886357, new EntryActionListener(wnd, entry, this.mPosition)).setNegativeButtonRes(android.R.string.cancel, null).show2();
         }
      }
   }

   @Override
   public final void onPreExecute() {
      HistoryCleanerWnd wnd = this.historyCleanerWnd;
      if(!wnd.IsWndInvalid()) {
         // Stored so onPostExecute can dismiss it; if the window is already invalid, no wait
         // dialog is shown.
         ProgressWaitDialog dialog = ProgressWaitDialog.createAndShow(wnd, null, wnd.getString(2131886313), true);
         this.progressDialog = dialog;
      }
   }
}
