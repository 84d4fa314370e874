/*
 * Function object that, when invoked, makes the dashboard window invalidate its options menu and
 * returns the unit value. Every kind value takes the same path, and the argument passed to invoke
 * is not read.
 */
package unnamed;

import com.lorsaza.gphone.acc.dash.DashboardWnd;

import kotlin.jvm.functions.Function1;

public final class InvalidateMenuAction implements Function1 {
    public final byte kind;
    public final DashboardWnd wnd;

    public InvalidateMenuAction(DashboardWnd wnd, byte kind) {
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke(Object binding) {
        switch (this.kind) {
            case 0:
                this.wnd.invalidateOptionsMenu();
                return KotlinUnit.INSTANCE;
            default:
                this.wnd.invalidateOptionsMenu();
                return KotlinUnit.INSTANCE;
        }
    }
}
