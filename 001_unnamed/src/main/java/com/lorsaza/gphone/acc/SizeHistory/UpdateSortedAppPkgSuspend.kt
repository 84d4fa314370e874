package com.lorsaza.gphone.acc.SizeHistory

import android.view.View
import android.widget.TextView
import unnamed.AppPackageInfo
import unnamed.BinaryLambda
import unnamed.CoroutineDispatchers
import unnamed.GroupedItemsIndex
import unnamed.CreateSortedAppPkgsContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Refills the app list, sorted by the size kind selected in the flags.
 */
class UpdateSortedAppPkgSuspend(
    private val frg: SizeHistoryFragment,
    private val sizeProvider: GroupedItemsIndex,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : BinaryLambda<CoroutineScope, Continuation<Any?>, Any?> {

    /** Runs [run] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val items: ArrayList<AppPackageInfo> = frg.items
        val flags: Int = frg.getHistoryVm().getSizeFlags()
        // Size used for sorting, chosen by the flag bits
        val sizeGetter = when {
            (flags and 7) != 0 -> SizeGetter(sizeProvider, "_GetTotalSize", sizeProvider::_GetTotalSize)
            (flags and 8) != 0 -> SizeGetter(sizeProvider, "_GetCacheSize", sizeProvider::_GetCacheSize)
            (flags and 0x10) != 0 -> SizeGetter(sizeProvider, "_GetDataSize", sizeProvider::_GetDataSize)
            (flags and 0x20) != 0 -> SizeGetter(sizeProvider, "_GetCodeSize", sizeProvider::_GetCodeSize)
            else -> SizeGetter(sizeProvider, "_GetTotalSize", sizeProvider::_GetTotalSize)
        }
        // Sorting runs on the default dispatcher, away from the main thread.
        val sorted = withContext(CoroutineDispatchers.defaultDispatcher, CreateSortedAppPkgsContinuation(sizeProvider, null, sizeGetter) as suspend CoroutineScope.() -> Any?) as Collection<AppPackageInfo>
        // Clear the shared list so the new sort fully replaces the old entries.
        items.clear()
        items.addAll(sorted)
        val tvEmpty = frg.tvEmptyView.getView(frg, SizeHistoryFragment.vp[1]) as TextView
        if (items.isEmpty()) {
            frg.getRvApps().visibility = View.INVISIBLE
            tvEmpty.visibility = View.VISIBLE
        } else {
            frg.getRvApps().visibility = View.VISIBLE
            tvEmpty.visibility = View.GONE
        }
        // The whole list was replaced, so the adapter refreshes everything.
        (frg.adapterLazy.value as SizeHistoryFragment.AppListAdapter).notifyDataSetChanged()
    }

    /** The index's size getter [name], as the bound reference the sort step takes. */
    private class SizeGetter(index: GroupedItemsIndex, name: String, private val getter: (String) -> Long) :
        AdaptedFunctionReference(1, index, GroupedItemsIndex::class.java, name, "$name(Ljava/lang/String;)J", 0),
        (String) -> Any? {
        override fun invoke(packageName: String): Any? = getter(packageName)
    }
}
