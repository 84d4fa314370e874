/*
 * Shows the user's app groups in a list and lets them rename or add groups. The list follows
 * viewModel.groups through an ObserverAdapter that wraps a GroupListRefresher. Tapping a row opens
 * GroupNameInputDlg with that group's name and id, and the floating button has its own click
 * listener. The dialog answers through onNameEntered, which writes to the database on the IO
 * dispatcher. The interstitial ad manager is registered on the first onResumeFragments and
 * unregistered in onDestroy.
 */
package com.lorsaza.gphone.acc.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import unnamed.AdBaseFragment
import unnamed.ScreenAnalytics
import unnamed.CacheGroup
import unnamed.AppInterstitialManager
import unnamed.GroupCacheViewModel
import unnamed.GroupListRefresher
import unnamed.InterstitialAdManager
import unnamed.ManageAppGroupsClickListener
import unnamed.ViewUtils

import unnamed.CoroutineDispatchers
import kotlinx.coroutines.launch
class ManageAppGroupsWnd : AdBaseFragment(), InterstitialAdManager.AdListener2, GroupNameInputDlg.OnGroupNameListener {

	/**
	 * Holds the name most recently passed to onNameEntered.
	 */
	@JvmField
	var selectedGroup : String? = null
	val viewModel : GroupCacheViewModel by viewModels()
	/**
	 * Looks the view up in the layout, so it must first be read after setContentView in onCreate,
	 * and on the main thread, because this lazy has no locking.
	 */
	val recyclerView : RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
		requireView<RecyclerView>(R.id.recycler_view)
	}
	// The list's adapter, looked up on the recycler view the first time it is needed.
	@JvmField
	val adapterLazy : Lazy<GroupAdapter> = lazy(LazyThreadSafetyMode.NONE) {
		// The cast assumes onCreate has already installed a GroupAdapter, so reading this before
		// then fails.
		recyclerView.adapter as GroupAdapter
	}

	class GroupViewHolder(view : View) : RecyclerView.ViewHolder(view) {
		val nameView : TextView = ViewUtils.requireView(view, R.id.name) as TextView
		val subtitleView : TextView = ViewUtils.requireView(view, R.id.subtitle) as TextView
	}

	/**
	 * Shows one row for each CacheGroup in items with only its name, and opens the rename dialog
	 * when a row is tapped.
	 */
	class GroupAdapter(wnd : ManageAppGroupsWnd, private val groupFrgHost : WndHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener
	{
		init {
			// Stable ids come from CacheGroup.id, so the list can keep track of a row while the
			// data changes.
			setHasStableIds(true)
		}

		private val inflater : LayoutInflater = LayoutInflater.from(wnd)
		@JvmField
		val items = ArrayList<CacheGroup>()
		private fun getItem(position : Int) : CacheGroup? {
			// Out-of-range positions give null, for example -1 (NO_POSITION) for a row that is
			// being removed.
			if (position < 0 || position >= items.size) {
				return null
			}
			return items[position]
		}

		override fun getItemCount(): Int {
			return items.size
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			val viewHolder = holder as GroupViewHolder
			val group = getItem(position) ?: return
			viewHolder.nameView.text = group.name
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val view = inflater.inflate(R.layout.package_list_group_item, parent, false)
			val viewHolder = GroupViewHolder(view)
			// The subtitle is hidden on every row, because only names are shown.
			viewHolder.subtitleView.visibility = View.GONE
			// The tag stores the holder, so that onClick can find the row's current position.
			view.tag = viewHolder
			view.setOnClickListener(this)
			return viewHolder
		}

		override fun getItemId(position: Int): Long {
			// Positions outside items get id 0.
			return getItem(position)?.id ?: 0
		}

		override fun onClick(view: View) {
			if (view.tag != null) {
				// A tap on a row whose position is -1 is ignored, because getItem returns null.
				val pos = (view.tag as GroupViewHolder).bindingAdapterPosition
				val group = getItem(pos)
				if (group != null) {
					// The dialog returns its result through onNameEntered on the host window.
					GroupNameInputDlg.GroupNameDialogLauncher.show(groupFrgHost.wnd, group.name, group.id)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.group_list_wnd)
		// Insets are applied to the floating button only when the transparent navigation bar
		// helper reports true.
		if (ShowTransparentNavigationBar(getView<View>(R.id.list), getView<View>(R.id.recycler_view))) {
			blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView<View>(R.id.add_floating_button)))
		}
		SetSupportActionBar(R.id.toolbar)
		viewModel.groups.observe(this, ObserverAdapter(GroupListRefresher(this)))
		recyclerView.setHasFixedSize(true)
		recyclerView.layoutManager = blLinearLayoutManager(RecyclerView.VERTICAL)
		recyclerView.adapter = GroupAdapter(this, WndHolder(this))
		requireView<View>(R.id.add_floating_button).setOnClickListener(
			ManageAppGroupsClickListener(this)
		)
		ScreenAnalytics.trackScreen(this, "/ManageAppGroups")
	}

	override fun onDestroy() {
		AppInterstitialManager.getInstance().unregister(this)
		super.onDestroy()
	}

	override fun onResumeFragments() {
		super.onResumeFragments()
		// Registering only on the first call keeps later resumes from registering again; onDestroy
		// undoes it.
		if (1 == GetResumeFragmentsCalledCount()) {
			AppInterstitialManager.getInstance().register(this)
		}
	}

	override fun onAdReady(valid: Boolean) {
	}

	override fun onAdDismissed() {
	}

	override fun onNameEntered(name: String, actualName: String?, groupId: Long) {
		selectedGroup = name
		// The database calls run on the IO dispatcher, off the main thread.
		lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
			val appDao = MyAppsDb.getInstanceAsync().appDao

			// A non-null actualName means the group with groupId is being renamed; null means a
			// new group is added.
			if (actualName != null) {
				// Only exactly one match counts; zero or several matches leave the database
				// unchanged.
				val group = appDao.getByIds(listOf(groupId)).let {
					if (it.size == 1) {
						it.first()
					} else {
						null
					}
				}

				if (group != null) {
					// Keeps the id and user-created flag so that only the name changes.
					appDao.update(CacheGroup(group.id, name, group.userCreated))
				}
			} else {
				appDao.insert(CacheGroup(name))
			}
		}
	}
}
