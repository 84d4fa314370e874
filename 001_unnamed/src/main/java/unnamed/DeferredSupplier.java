/*
 * Defers one of three lookups until invoke. kind picks the lookup, and source is cast to the type
 * that kind expects.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.work.Worker;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;

public final class DeferredSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public DeferredSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            // Kind 0 returns the adapter of the spinner held by the window's spinner holder.
            case 0: {
                ShowAppsOfGroupsWnd showAppsOfGroupsWnd = (ShowAppsOfGroupsWnd) source;
                String str2 = ShowAppsOfGroupsWnd.EXTRA_KEY;
                return (ArrayAdapter) ((Spinner) ((ValueHolder) showAppsOfGroupsWnd.spinner).getValue()).getAdapter();
            }

            // Kind 1 builds a new GroupConfViewHolder from the window and its current config.
            case 1: {
                WidgetGroupConfWnd widgetGroupConfWnd = (WidgetGroupConfWnd) source;
                int str3 = WidgetGroupConfWnd.ZERO;
                return new GroupConfViewHolder(widgetGroupConfWnd, widgetGroupConfWnd.getConfig());
            }

            // Any other kind treats source as a Worker and returns its foreground info; a kind
            // that does not match its source fails with ClassCastException.
            default: {
                return ((Worker) source).getForegroundInfo();
            }
        }
    }
}
