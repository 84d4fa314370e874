/*
 * Acts as a zero-argument function over a ShowAppsOfGroupsWnd, where kind picks what invoke
 * returns: the empty view, the progress bar, or the window's default view-model factory,
 * view-model store or creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;

import kotlin.jvm.functions.Function0;

public final class ShowAppsWndProvider implements Function0 {
    public final byte kind;

    public final ShowAppsOfGroupsWnd wnd;

    public ShowAppsWndProvider(ShowAppsOfGroupsWnd wnd, byte kind) {
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 3 takes the default branch; for example kind 4 or kind -1 returns
        // the creation extras.
        return switch (kind) {
            case 0 ->
                    this.wnd.requireView(R.id.empty_view);
            case 1 ->
                    this.wnd.requireView(R.id.progress_bar);
            case 2 ->
                    wnd.getDefaultViewModelProviderFactory();
            case 3 ->
                    wnd.getViewModelStore();
            default ->
                    wnd.getDefaultViewModelCreationExtras();
        };
    }
}
