package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;

/**
 * The add button of the group list opens EditAppsOfGroupsWnd with request 100, whose result makes
 * the list reload.
 */
public final class FabClickListener implements View.OnClickListener {
    public final GroupAppsListFragment fragment;

    public FabClickListener(GroupAppsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), EditAppsOfGroupsWnd.class), 100);
    }
}
