package com.lorsaza.gphone.acc.SizeHistory

import android.view.View
import unnamed.CoroutineDispatchers
import unnamed.GroupedItemsIndex
import unnamed.SortedPkgCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Refills the app list, sorted by the size kind selected in the flags.
 */
class UpdateSortedAppPkgSuspend(
    private val frg: AppListByTimeFrg,
    private val sizeProvider: GroupedItemsIndex
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val items: ArrayList<String> = frg.items
        // Clear the shared list first so the new sort fully replaces the old entries.
        items.clear()
        val flags: Int = frg.getHistoryVm().getSortFlags()
        // Size used for sorting, chosen by the flag bits
        val sizeGetter = when {
            (flags and 7) != 0 -> sizeProvider::_GetTotalSize
            (flags and 8) != 0 -> sizeProvider::_GetCacheSize
            (flags and 0x10) != 0 -> sizeProvider::_GetDataSize
            (flags and 0x20) != 0 -> sizeProvider::_GetCodeSize
            else -> sizeProvider::_GetTotalSize
        }
        // Sorting runs on the default dispatcher, away from the main thread.
        items.addAll(withContext(CoroutineDispatchers.defaultDispatcher, SortedPkgCoroutine(sizeProvider, null, sizeGetter) as suspend CoroutineScope.() -> Any?) as Collection<String>)
        if (items.isEmpty()) {
            frg.getRvApps().visibility = View.INVISIBLE
            frg.tvEmpty.visibility = View.VISIBLE
        } else {
            frg.getRvApps().visibility = View.VISIBLE
            frg.tvEmpty.visibility = View.GONE
        }
        // The whole list was replaced, so the adapter refreshes everything.
        frg.adapterLazy.value.notifyDataSetChanged()
    }
}
