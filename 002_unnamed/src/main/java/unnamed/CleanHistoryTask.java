/*
 * Runs a background pass over search history entries for a HistoryCleanerWnd: onPreExecute marks
 * the window busy and shows a status line, doInBackground loads details for each entry while
 * publishing a running count, and onPostExecute clears the busy flag, hides the status and
 * refreshes the list and buttons.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Looper;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

import java.util.ArrayList;
import java.util.Random;

public final class CleanHistoryTask extends AsyncTaskHolder {

    public final HistoryCleanerWnd cleanerWindow;
    public final ArrayList entries;

    public CleanHistoryTask(HistoryCleanerWnd wnd, ArrayList entries) {
        super();
        this.cleanerWindow = wnd;
        this.entries = entries;
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        // values holds the current item number and the total, both Integers, as published from
        // doInBackground.
        String progressText = this.cleanerWindow.getString(2131886862, new Object[]{(Integer) values[0], (Integer) values[1]});
        this.cleanerWindow.statusText.setText(progressText);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        ArrayList entries = this.entries;
        if (entries != null) {
            HistoryCleanerWnd window = this.cleanerWindow;
            window.getPackageManager();
            ContentResolver resolver = window.getContentResolver();
            // The total counts null entries too, so when some are null the final progress stays
            // below it, such as 2 of 3.
            int totalCount = entries.size();
            int itemCount = 0;
            try {
                // Looper.prepare throws if this thread already has a looper; the catch lets the
                // loop run either way.
                Looper.prepare();
            } catch (Exception e) {
            }

            Random random = AppBase.random;
            Uri uri = Uri.parse("content://" + ServiceLocator.getInstance().contentProviderName);
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                SearchHistoryEntry entry = (SearchHistoryEntry) entries.get(i);
                if (entry != null) {
                    itemCount++;
                    this.task.publisher.publishProgress(new Integer[]{itemCount, totalCount});

                    window.loadItemDetails(resolver, entry);

                    resolver.getType(uri);

                    try {
                        System.gc();
                        // Each entry is followed by a pause of about 100 ms; an interrupt only
                        // cuts that pause short and the loop goes on.
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        return (Object) null;
    }

    @Override
    public final void onPostExecute(Object result) {
        Void r = (Void) result;
        this.cleanerWindow.loading = false;
        HistoryCleanerWnd window = cleanerWindow;
        window.setStatusVisible(false);
        window.listView.invalidateViews();
        window.updateButtons();
        window.onScanFinished();
    }

    @Override
    public final void onPreExecute() {
        cleanerWindow.loading = true;
        HistoryCleanerWnd window = cleanerWindow;
        window.setStatusVisible(true);
        String statusText = window.getString(2131886313);
        window.statusText.setText(statusText);
        window.updateButtons();
    }
}
