/*
 * A fragment that shows a searchable app list filtered by a group spinner, with a toolbar,
 * progress bar and empty view, all looked up lazily from the inflated layout. onViewCreated
 * prepares the host activity and toolbar, then starts a suspend block tied to the CREATED
 * lifecycle state. An AppsPresenter from helperLazy is resumed in onResume and reset in
 * onDestroyView. loadJob, when set, is cancelled on every pause. The view model comes from the
 * fragment-scoped viewModels delegate.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import unnamed.AppListAdapter
import unnamed.AppListViewModel
import unnamed.AppsPresenter
import unnamed.CacheWidgetHelper
import unnamed.CoroutineJob
import unnamed.ExtraSpace
import unnamed.FindAppsMenuListener
import unnamed.FindAppsSuspendLambda
import unnamed.FrgLazyInitializer
import unnamed.SizeHistoryBase
import unnamed.SynchronizedLazy
import unnamed.WidgetFindAppsStore
import unnamed.launchOnLifecycle
import unnamed.lazyView

class FindAppsFrg : SizeHistoryBase() {
	companion object {
		@JvmField
		val defaultFactory = CacheWidgetHelper(6)
		@JvmField
		val rvListId = R.id.m_rvList
	}

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?): View = inflater.inflate(R.layout.view_fragment_find_apps, container, false)

	/**
	 * Reads the fragment-scoped delegate, so the same AppListViewModel instance is returned for
	 * this fragment across calls.
	 */
	fun getViewModel(): AppListViewModel = viewModelLazy.value

	override fun onDestroyView() {
		// Accessing helperLazy.value builds the presenter if it was never created, so a reset
		// always has an instance to act on.
		helperLazy.value.onReset()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val act = activity
		// Extra list spacing is registered only when the host is a blBaseGgFrgWnd that reports a
		// transparent navigation bar.
		if (act is blBaseGgFrgWnd && act.GetShowTransparentNavigationBarResult()) {
			act.m_oAddExtraSpaces.add(ExtraSpace(m_rvList, 3, true))
		}
		// initText is lateinit and gets a value here, with an empty string when the intent has no
		// "init_txt" extra; reading it before onViewCreated throws.
		initText = act?.intent?.getStringExtra("init_txt")
			?: ""
		val ctx = requireContext()
		m_tbTop.run {
			inflateMenu(R.menu.menu_find_apps)
			setOnMenuItemClickListener(FindAppsMenuListener(ctx))
		}
		launchOnLifecycle(this, Lifecycle.State.CREATED, FindAppsSuspendLambda(this, ctx, null, 1, false))
	}

	// Moves the group spinner to the entry whose id matches the stored group id.
	suspend fun syncSpinnerSelection() {
		val currentPosition = m_spGroup.selectedItemPosition
		val selectedGroupId = WidgetFindAppsStore.createEnvelope().appGroupId
		// A null pending list is treated as empty, and with no matching entry indexOfFirst gives
		// -1.
		val position = (getViewModel().pendingList.value ?: emptyList()).indexOfFirst { it.index == selectedGroupId }
		// Skips setSelection when the spinner already shows that position.
		if (position != currentPosition) {
			m_spGroup.setSelection(position)
		}
	}

	override fun onResume() {
		super.onResume()
		helperLazy.value.resume()
	}

	override fun onPause() {
		// loadJob is lateinit, so the check stops a pause that comes before any load from
		// throwing.
		if (::loadJob.isInitialized) {
			loadJob.cancel()
		}
		super.onPause()
	}

	private val viewModelLazy = viewModels<AppListViewModel>()
	private val helperLazy = SynchronizedLazy { AppsPresenter(this) }
	private val appListStore = SynchronizedLazy(FrgLazyInitializer(this, 0))
	val m_tbTop: Toolbar by lazyView(R.id.m_tbTop)
	val m_vProgress: ProgressBar by lazyView(R.id.m_vProgress)
	val m_rvList: RecyclerView by lazyView(rvListId)
	val m_vEmpty: View by lazyView(R.id.m_vEmpty)
	val m_vSearch: SearchView by lazyView(R.id.m_vSearch)
	val m_spGroup: Spinner by lazyView(R.id.m_spGroup)
	lateinit var initText: String
	lateinit var listAdapter: AppListAdapter
	lateinit var loadJob: CoroutineJob
}
