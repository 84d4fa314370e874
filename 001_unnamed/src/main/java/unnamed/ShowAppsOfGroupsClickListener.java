/*
 * Click listener that opens the apps-of-groups screen from the fragment's activity; CLEAR_TOP
 * closes the activities above that screen if it is already in the task.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;

public final class ShowAppsOfGroupsClickListener implements View.OnClickListener {
    public final OptionsFrg fragment;

    public ShowAppsOfGroupsClickListener(OptionsFrg optionsFrg) {
        this.fragment = optionsFrg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionsFrg.Companion companion = OptionsFrg.companion;
        String tag = ShowAppsOfGroupsWnd.EXTRA_KEY;
        Activity activity = this.fragment.getActivity();
        // No extras are attached to the intent.
        activity.startActivity(new Intent(activity, ShowAppsOfGroupsWnd.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
