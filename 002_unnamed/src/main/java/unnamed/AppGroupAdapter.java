/*
 * Shows a list of app groups as recycler rows, with an icon for each group's lock state and its
 * name as the title. Each new row stores its view holder in the tags of both its icon and its root
 * view, and one click handler serves both. onClick reads the tag back and finds the item. A tap on
 * the icon starts a background block on the host window's lifecycle scope and marks the window
 * dirty. A tap anywhere else opens the group editor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;

import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppGroupAdapter
		extends BaseAdapter2
		implements View.OnClickListener {

	public final LayoutInflater m_Inflater;
	public final ArrayList m_Items;
	public final TaggedHolder3 m_Host;

	public AppGroupAdapter(ManageAppGroupsWnd wnd, TaggedHolder3 host) {
		m_Host = host;
		m_Inflater = LayoutInflater.from(wnd);
		m_Items = new ArrayList<>();
		// Runs after m_Items exists, so refresh sees an empty list and not null.
		refresh(true);
	}

	// BaseAdapter2
	@Override
	public final void onBindViewHolder(RecyclerHolder holder, int position) {
		GroupViewHolder vh = (GroupViewHolder) holder;
		AppGroupItem item = getItem(position);
		// A position outside the list leaves the row's views as they were.
		if (item == null) {
			return;
		}

		vh.iconView.setIconResource(item.locked ? R.drawable.ic_lock : R.drawable.ic_unlocked_white);
		vh.titleView.setText(item.name);
	}

	@Override
	public final int getItemCount() {
		return m_Items.size();
	}

	// BaseAdapter2
	@Override
	public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = m_Inflater.inflate(R.layout.app_grp_item, parent, false);
		GroupViewHolder vh = new GroupViewHolder(rootView);
		// Nothing else here touches the badge, so this adapter never shows it.
		vh.badgeView.setVisibility(View.GONE);
		
		View v = vh.iconView;
		// Both views carry the same holder so either can find the item. The icon has its own
		// listener, so onClick tells the two apart by comparing the clicked view with the icon.
		v.setTag(vh);
		v.setOnClickListener(this);
		v = rootView;
		v.setTag(vh);
		v.setOnClickListener(this);
		
		return vh;
	}

	/**
	 * Returns the group ID
	 */
	// BaseAdapter2
	@Override
	public final long getItemId(int pos) {
		AppGroupItem item = getItem(pos);
		// A row with no item reports ID 0.
		return item != null ? item.id : 0;
	}
	
	public final AppGroupItem getItem(int pos) {
		if (pos >= 0 && pos < m_Items.size()) {
			return (AppGroupItem) m_Items.get(pos);
		}
		return null;
	}
	
	// View.OnClickListener
	@Override
	public final void onClick(View v) {
		// Views with no holder tag are ignored.
		if (v.getTag() == null) {
			return;
		}
		
		GroupViewHolder vh = (GroupViewHolder) v.getTag();
		// getItem returns null for any position outside 0..size-1, and the click is then dropped.
		AppGroupItem item = getItem(vh.position());
		if (item == null) {
			return;
		}
		
		if (v.equals(vh.iconView)) {
			// The host's payload must be the ManageAppGroupsWnd, or this cast throws. isDirty is
			// set as soon as the block is launched, before that block finishes.
			com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd wnd = (com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd) m_Host.payload;
			BuildersKt.launch(LifecycleScopes.scopeOf(wnd), DispatcherHolder.WORKER, CoroutineStart.DEFAULT, new CoroutineBlock(item, wnd, null, (byte) 6));
			wnd.isDirty = true;
			
			return;
		} if (!v.equals(vh.iconView)) {
			com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd wnd = (com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd) m_Host.payload;
			AppGroupEditor.open(wnd, item.name, item.id);
		}
	}
}
