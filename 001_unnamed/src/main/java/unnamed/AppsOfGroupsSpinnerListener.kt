/*
 * When a spinner item is picked, this refreshes the apps view model in the window's lifecycle
 * scope, fetches the group list, and activates the group at the picked position.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd
import kotlinx.coroutines.launch

class AppsOfGroupsSpinnerListener(val wnd: ShowAppsOfGroupsWnd) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        wnd.lifecycleScope.launch {
            wnd.appsViewModel.refreshIfNeeded(false, false)
            val groups = wnd.appsViewModel.getGroupList(true)
            // A position outside the fetched list is ignored, so the active group stays unchanged.
            if (position in groups.indices) {
                wnd.appsViewModel.setActiveGroupId(groups[position].id)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
