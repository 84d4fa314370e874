package unnamed;

import android.widget.Spinner;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;

import kotlin.Lazy;

/**
 * Gives the adapter that ShowAppsOfGroupsWnd set on its group spinner in onCreate.
 */
public final class ShowGroupsAdapterProvider implements Supplier<Object> {
    public final int kind;
    public final ShowAppsOfGroupsWnd wnd;

    public ShowGroupsAdapterProvider(int kind, ShowAppsOfGroupsWnd wnd) {
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke() {
        return ((Spinner) ((Lazy) wnd.spinner).getValue()).getAdapter();
    }
}
