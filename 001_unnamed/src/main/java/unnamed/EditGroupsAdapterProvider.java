package unnamed;

import android.widget.Spinner;

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;

import kotlin.Lazy;

/**
 * Gives the adapter that EditAppsOfGroupsWnd set on its group spinner in onCreate.
 */
public final class EditGroupsAdapterProvider implements Supplier<Object> {
    public final int kind;
    public final EditAppsOfGroupsWnd wnd;

    public EditGroupsAdapterProvider(int kind, EditAppsOfGroupsWnd wnd) {
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke() {
        return ((Spinner) ((Lazy) wnd.spinner).getValue()).getAdapter();
    }
}
