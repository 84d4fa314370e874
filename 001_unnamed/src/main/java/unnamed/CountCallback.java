package unnamed;

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;

import kotlin.Unit;

/**
 * New per-group counts refill the window's group spinner, whose names carry the counts.
 */
public final class CountCallback implements Transform {
    public final int kind;
    public final EditAppsOfGroupsWnd wnd;

    public CountCallback(int kind, EditAppsOfGroupsWnd wnd) {
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Object apply(Object counts) {
        wnd.updateSpinner();
        return Unit.INSTANCE;
    }
}
