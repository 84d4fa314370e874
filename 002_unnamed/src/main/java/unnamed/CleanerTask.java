/*
 * Background task that runs in one of two modes, chosen by the constructor. Mode 0 drives a
 * CallCleanerWnd directly, setting its loading and finished flags, progress bar and list around
 * the background step. Mode 1 holds a BaseTask only through a WeakReference and, while the task is
 * still reachable, forwards the pre-execute, background and post-execute steps to onReady,
 * executeBackground and publishResult. In mode 1 the UI callbacks reach the task only when
 * ActivityStateHelper.IsWndInvalid returns false for the task's 蘼() value.
 */
package unnamed;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;

import java.lang.ref.WeakReference;

public final class CleanerTask extends BaseAsyncTask {
    /**
     * 0 when target is a CallCleanerWnd, 1 when it is a WeakReference to a BaseTask; every
     * callback switches on this value to cast target.
     */
    public final byte kind;
    public final Object target;

    public CleanerTask(BaseTask task) {
        this.kind = 1;
        // The task is held weakly, so this object does not keep it reachable; each callback reads
        // the reference again and may get null.
        this.target = new WeakReference<>(task);
        synchronized (BaseTask.class) {
        }
    }

    public CleanerTask(CallCleanerWnd wnd) {
        this.kind = 0;
        this.target = wnd;
    }

    @Override
    public final void onDetached() {
        switch (this.kind) {
            case 1:
                BaseTask task = (BaseTask) ((WeakReference) this.target).get();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object... values) {
        int i = -1392732977 + 713555968;
        switch (this.kind) {
            case 1:
                androidx.fragment.app.Fragment fragment = (BaseTask) ((WeakReference) this.target).get();
                if (fragment != null) {
                    ActivityStateHelper.IsWndInvalid(fragment.getActivity());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0:
                TextSnapshot[] snapshots = ((CallCleanerWnd) this.target).snapshots;
                // Calling getClass on each snapshot throws NullPointerException if any entry is
                // null, before the background step returns.
                for (TextSnapshot snapshot : snapshots) {
                    snapshot.getClass();
                }
                return null;
            default:
                BaseTask task = (BaseTask) ((WeakReference) this.target).get();
                // A cleared reference yields null, and onPostExecute then receives that null as
                // its result.
                return task != null ? task.executeBackground(params) : null;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                CallCleanerWnd wnd = (CallCleanerWnd) this.target;
                wnd.loading = true;
                wnd.finished = false;
                TextSnapshot[] snapshots = wnd.snapshots;
                for (TextSnapshot snapshot : snapshots) {
                    snapshot.getClass();
                }
                // 0 is View.VISIBLE; the bar stays shown until onPostExecute sets it to 4,
                // View.INVISIBLE.
                wnd.progressBar.setVisibility(0);
                wnd.listView.invalidateViews();
                return;
            default:
                BaseTask task = (BaseTask) ((WeakReference) this.target).get();
                if (task != null && !ActivityStateHelper.IsWndInvalid(task.蘼())) {
                    task.onReady();
                }
                return;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
                CallCleanerWnd wnd = (CallCleanerWnd) this.target;
                wnd.loading = false;
                wnd.finished = true;
                wnd.progressBar.setVisibility(4);
                wnd.listView.invalidateViews();
                // updateUi runs after both flags have flipped, so it sees loading false and
                // finished true.
                wnd.updateUi();
                return;
            default:
                BaseTask task = (BaseTask) ((WeakReference) this.target).get();
                if (task != null && !ActivityStateHelper.IsWndInvalid(task.蘼())) {
                    task.publishResult(result);
                }
                return;
        }
    }
}
