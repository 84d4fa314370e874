/*
 * Background task that loads the clearable app list and clears its history, reporting progress and
 * results through an optional Handler. onPreExecute posts progressWhat. doInBackground builds the
 * list with loadApps and hands it to ClearableItem.clearHistory. onPostExecute posts resultWhat
 * with that call's count in arg1. The caller sets context, handler and both message codes before
 * the task runs; with a null handler the work still runs but nothing is reported.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class AppListTask extends TaskBase<Object, Void, Object> {
    /**
     * Used on the background thread by doInBackground, so it must be set before the task starts.
     */
    public Context context;

    public Handler handler;

    /**
     * Message code posted, with no arguments, when the task starts.
     */
    public int progressWhat;
    /**
     * Message code for the final result; the count travels in arg1 and arg2 is 0.
     */
    public int resultWhat;

    /**
     function get the app list
     */

    public static ArrayList<ClearableItem> loadApps(Context ctx) {
        // Check the saved share targets
        ArrayList<ClearableItem> apps = ShareTargets.loadSavedTargets(ctx);
        // With no saved targets the list starts empty, and share targets are still added below.
        if (apps == null) {
            apps = new ArrayList<>(8);
        }
        // load apps again
        ShareTargets.addShareTargets(ctx, ctx.getPackageManager(), true, apps);
        ctx.getContentResolver();

        try {
            // Gives the current thread a Looper if it has none; a thread that already has one
            // throws, and that is swallowed, so repeat calls on the same thread do no harm.
            Looper.prepare();
        } catch (Exception ignored) {
            // RuntimeException: Only one Looper may be created per thread
        }

        // add ignored
        UiUtils.loadIgnoredAndMark(ctx, apps);

        return apps;
    }

    /**
     count the selected items
     */

    public static int countSelected(FragmentActivity a) {
        // Each call rebuilds the full list through loadApps, including the share-target scan,
        // rather than reusing a cached list.
        Context context = a;
        final ArrayList<ClearableItem> list = loadApps(context);
        int selected = 0;
        for (ClearableItem i : list) {
            if (i.selected) {
                ++selected;
            }
        }
        return selected;
    }

    @Override
    public final void onPreExecute() {
        if (handler != null) {
            handler.sendEmptyMessage(progressWhat);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        final List<ClearableItem> list = loadApps(context);
        return ClearableItem.clearHistory(context, list);
    }

    /**
     after getting the apps
     */

    @Override
    public final void onPostExecute(Object result) {
        // The background result must be an Integer, or this cast fails.
        Integer total = (Integer) result;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(resultWhat, total.intValue(), 0));
        }
    }
}
