/*
 * Runs one of two behaviours picked by the constructor: kind 0 drives a CallCleanerWnd's loading
 * display, and kind 1 forwards callbacks to a WindowHost2. Each callback switches on kind. For
 * kind 0, onPreExecute and onPostExecute toggle the window's loading and selection flags, summary
 * visibility and list redraw around doInBackground, which walks filterItems and throws
 * NullPointerException on a null item. Kind 1 reads its host through a WeakReference on every call
 * and skips it once cleared or once its activity is invalid.
 */
package unnamed;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class WindowUpdateTask extends ExecutableTask {

    /**
     * 0 from the CallCleanerWnd constructor, 1 from the WindowHost2 one; every switch treats any
     * non-zero value as kind 1.
     */
    public final byte kind;

    /**
     * The window itself for kind 0, a WeakReference to the host for kind 1, so each case's cast
     * depends on kind.
     */
    public final Object target;

    public WindowUpdateTask(CallCleanerWnd callCleanerWnd) {
        this.kind = 0;
        this.target = callCleanerWnd;
    }

    public WindowUpdateTask(WindowHost2 windowHost2) {
        this.kind = 1;
        this.target = new WeakReference(windowHost2);
        synchronized (WindowHost2.class) {
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                CallCleanerWnd callCleanerWnd = (CallCleanerWnd) this.target;
                callCleanerWnd.loading = true;
                callCleanerWnd.selectionEnabled = false;
				CallCleanerItem[] items = callCleanerWnd.filterItems;
				int length = items.length;
				int i = 0;
                while (i < length) {
					CallCleanerItem item = items[i];
					i++;
					Objects.requireNonNull(item);
				}
                // 0 is View.VISIBLE; onPostExecute later sets 4, View.INVISIBLE, which hides the
                // summary but keeps its layout space.
                callCleanerWnd.summaryText.setVisibility(0);
                callCleanerWnd.listView.invalidateViews();
                return;
            default:
                // The host is reached only while the weak reference still holds it and
                // IsWndInvalid reports its activity as valid.
                WindowHost2 windowHost2 = (WindowHost2) ((WeakReference) this.target).get();
                if (windowHost2 != null && !WindowUtils.IsWndInvalid(windowHost2.getActivity())) {
                    windowHost2.onReady();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object... objArr) {
        switch (this.kind) {
            case 0:
                return;
            default:
                WindowHost2 windowHost2 = (WindowHost2) ((WeakReference) this.target).get();
                if (windowHost2 != null) {
                    WindowUtils.IsWndInvalid(windowHost2.getActivity());
                    return;
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.kind) {
            case 0:
				for (CallCleanerItem callCleanerItem : ((CallCleanerWnd) this.target).filterItems) {
					Objects.requireNonNull(callCleanerItem);
				}
                return null;
            default:
                WindowHost2 windowHost2 = (WindowHost2) ((WeakReference) this.target).get();
                // Returns null once the host has been collected.
                return windowHost2 != null ? windowHost2.runInBackground(objArr) : null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                Void voidR = (Void) obj;
                CallCleanerWnd callCleanerWnd = (CallCleanerWnd) this.target;
                callCleanerWnd.loading = false;
                callCleanerWnd.selectionEnabled = true;
                callCleanerWnd.summaryText.setVisibility(4);
                callCleanerWnd.listView.invalidateViews();
                // stopRefresh runs only after loading is cleared and the list is redrawn.
                callCleanerWnd.stopRefresh();
                return;
            default:
                WindowHost2 windowHost2 = (WindowHost2) ((WeakReference) this.target).get();
                // obj reaches onResult only while the host is reachable and IsWndInvalid reports
                // its activity as valid.
                if (windowHost2 != null && !WindowUtils.IsWndInvalid(windowHost2.getActivity())) {
                    windowHost2.onResult(obj);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCancelled() {
        switch (this.kind) {
            case 0:
                return;
            default:
                WindowHost2 windowHost2 = (WindowHost2) ((WeakReference) this.target).get();
                return;
        }
    }
}
