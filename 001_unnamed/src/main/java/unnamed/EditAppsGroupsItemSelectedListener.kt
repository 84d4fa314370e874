/*
 * When the group spinner's selection changes, refreshes the window's apps view model, then makes
 * the group at the selected position the active one.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import kotlinx.coroutines.launch

class EditAppsGroupsItemSelectedListener(private val wnd: EditAppsOfGroupsWnd) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        wnd.lifecycleScope.launch {
            val vm = wnd.appsViewModel
            vm.refreshIfNeeded(false, false)
            val groups = wnd.appsViewModel.getGroupList(true)
            // A position outside the list read after the refresh is ignored, so no group becomes
            // active.
            if (position >= 0 && position < groups.size)
                wnd.appsViewModel.setActiveGroupId(groups[position].id)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
