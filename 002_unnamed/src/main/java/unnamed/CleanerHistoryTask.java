/*
 * Gathers a text preview of one kind of stored history, chosen by the target's type, and shows it
 * in a scrollable dialog whose positive button hands the window, target and index to
 * ClearConfirmListener. onPreExecute shows a progress dialog, doInBackground builds the preview
 * text, and onPostExecute dismisses the progress dialog before it builds the preview dialog. A
 * null result from doInBackground means no preview dialog is opened.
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

public final class CleanerHistoryTask extends ExecutableTask {
    public final HistoryCleanerWnd window;
    public final HistoryClearer target;
    /**
     * Not used for the lookup; it is passed unchanged to ClearConfirmListener.
     */
    public final int index;
    /**
     * Stays null when the window was already invalid in onPreExecute, so onPostExecute checks it
     * before dismissing.
     */
    public ProgressDialog3 progressDialog;

    public CleanerHistoryTask(final HistoryCleanerWnd paramWnd, final HistoryClearer paramTarget, final int paramIndex) {
        super();
        window = paramWnd;
        target = paramTarget;
        index = paramIndex;
    }

    @Override
    public final void onPreExecute() {
        final HistoryCleanerWnd thizWnd = window;
        // When the window is invalid no progress dialog is shown, and the task still runs.
        if (thizWnd.IsWndInvalid()) {
            return;
        }
        progressDialog = ProgressDialog3.showProgress(thizWnd, null, thizWnd.getString(2131886313), true);
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        final HistoryClearer customTarget = target;
        // A null target yields a null result, so onPostExecute shows nothing.
        if (customTarget == null) {
            return null;
        }

        // Each branch below either appends preview lines here or returns null early.
        final StringBuilder stringBuilder = new StringBuilder(1024);
        try {
            // Looper.prepare throws on a thread that already has a looper, so the exception is
            // ignored and the call only takes effect on a thread without one.
            Looper.prepare();
        } catch (final Exception e) {
            /* ignore */
        }
        // Type 1 means search suggestions, 3 visited history and 2 the clipboard; any other type
        // returns null.
        final int targetType = customTarget.type;
        final ContentResolver cr;
        if (targetType == 1) {
            cr = window.getContentResolver();
            // A positive sequence uses the shared counting helper; otherwise the provider's
            // /suggestions URI is queried directly, but only when sortOrder is positive.
            if (customTarget.sequence > 0) {
                HistoryCleanerWnd.getSearchSuggestCount(cr, customTarget.authority, stringBuilder);
            } else {
                if (customTarget.sortOrder <= 0) {
                    return null;
                }
                final Uri uri = Uri.parse("content://" + customTarget.authority + "/suggestions");
                try {
                    final String type = cr.getType(uri);
                    // The query runs only if the provider reports the suggestion directory type;
                    // otherwise the preview stays empty but still non-null.
                    if (type != null && type.equals("vnd.android.cursor.dir/suggestion")) {
                        Cursor c = null;
                        try {
                            // The projection aliases the query column so it can be found by the
                            // name suggest_intent_query below.
                            c = cr.query(uri, new String[]{"", "query AS suggest_intent_query"}, "", new String[]{"0"}, "");
                            if (c != null) {
                                if (c.getCount() > 0) {
                                    final int index = c.getColumnIndex("suggest_intent_query");
                                    if (index >= 0 && c.moveToFirst()) {
                                        int sequence = 0;
                                        do {
                                            final String queryText = c.getString(index);
                                            if (queryText != null) {
                                                // Null queries are skipped and not counted; the
                                                // 101st non-null query appends "..." instead and
                                                // ends the loop, so at most 100 queries are listed.
                                                if (sequence >= 100) {
                                                    stringBuilder.append("...").append("\n");
                                                    break;
                                                }
                                                stringBuilder.append(queryText).append("\n");
                                                ++sequence;
                                            }
                                        } while (c.moveToNext());
                                    }
                                }
                                c.close();
                            }
                        } catch (final Exception e) {
                            if (c != null) {
                                c.close();
                            }
                        }
                    }
                } catch (final Exception e) {
                    /* ignore */
                }
            }
        } else if (targetType == 3) {
            cr = window.getContentResolver();
            // Visited history is only read when sequence is positive.
            if (customTarget.sequence <= 0) {
                return null;
            }
            HistoryCleanerWnd.getVisitedHistoryCount(cr, stringBuilder);
        } else {
            if (targetType != 2) {
                return null;
            }
            final ClipboardManager clipboard = (ClipboardManager) window.getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard has no text, StringBuilder.append receives null and appends the
            // literal text "null".
            stringBuilder.append(clipboard.getText());
        }

        return stringBuilder.toString();
    }

    @Override
    public final void onPostExecute(final Object result) {
        final String strResult = (String) result;
        try {
            // A failure to dismiss is ignored so the preview can still be shown.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (final Exception e) {
            /* ignore */
        }

        if (strResult == null) {
            return;
        }
        final HistoryCleanerWnd thizWnd = window;
        // No dialog is opened on a window that is invalid or not visible.
        if (thizWnd.IsWndInvalid()) {
            return;
        } else if (!thizWnd.IsVisible()) {
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(thizWnd);
        final TextView text = (TextView) inflater.inflate(2131494324, null, false);
        // Long lines stay unwrapped, and the scrolling movement method lets the text be scrolled
        // in both directions.
        text.setHorizontallyScrolling(true);
        text.setText(strResult);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());
        final ObjectHolder3 dlgBuilder = AlertDialogBuilder.newBuilder(thizWnd);
        dlgBuilder.setTitle(target.appName)
                .setView(text)
                .setPositiveButton(2131886357, new ClearConfirmListener(thizWnd, target, index))
                .setNegativeButton(android.R.string.cancel, null)
                .show2();
    }
}
