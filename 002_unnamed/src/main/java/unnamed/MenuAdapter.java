/*
 * RecyclerView adapter for the navigation drawer, built from the activity's menu state. Position 0
 * shows the given container, and positions 1 to n show the menu items shifted by one.
 * getItemViewType picks a view type for each position, onCreateViewHolder inflates the matching
 * layout, onBindViewHolder fills it from the MenuItem, and getItemId gives stable ids. Compact
 * layouts are used when the activity's menu flag is true.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuAdapter extends FoundAppsAdapterBase {
    public final NavigationDrawerActivity activity;
    public final ViewGroup container;
    public final DispatchFunction4 listener;
    public final boolean compact;
    public final byte itemType;
    public final RecyclerView recyclerView;
    public final LayoutInflater inflater;
    public final boolean hasHeader;

    public MenuAdapter(NavigationDrawerActivity navigationDrawerActivity, ViewGroup viewGroup, DispatchFunction4 dispatchFunction4) {
        this.activity = navigationDrawerActivity;
        this.container = viewGroup;
        this.listener = dispatchFunction4;
        // Read once here, so later changes to the flag do not affect this adapter.
        this.compact = ((Boolean) navigationDrawerActivity.activityMenuLazy.getValue()).booleanValue();
        this.recyclerView = navigationDrawerActivity.getRecyclerView();
        this.inflater = navigationDrawerActivity.getLayoutInflater();
        this.hasHeader = true;
        this.itemType = 2;
        // Stable ids make RecyclerView rely on getItemId, so each position must keep the same id
        // while its item is unchanged.
        setHasStableIds(true);
    }

    /**
     * menuState.index is the count of valid entries in its MenuItem array. A negative position or
     * one at or past that count gives null, so the header position (-1 after the shift) gets no
     * item.
     */
    public final MenuItem getMenuItem(int position) {
        if (position >= 0) {
            ObjectHolder3 objectHolder = this.activity.menuState;
            if (position < objectHolder.index) {
                return ((MenuItem[]) objectHolder.payload)[position];
            }
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int index) {
        // Position 0 maps to -1, which has no item, so the container holder returns early without
        // binding.
        int headerOffset = index - 1;
        MenuItem menuItem = getMenuItem(headerOffset);
        if (menuItem == null) {
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            View dividerTop = header.topDivider;
            // The top divider is INVISIBLE (4) above the first menu item and VISIBLE (0) above
            // every later section header.
            int visibility = (headerOffset == 0) ? 4 : 0;
            dividerTop.setVisibility(visibility);
            ImageView appIconView = header.iconView;
            Drawable icon = menuItem.getIcon();
            if (icon == null) {
                appIconView.setVisibility(4);
            } else {
                appIconView.setImageDrawable(icon);
                appIconView.setVisibility(0);
            }
            TextView appNameView = header.titleView;
            appNameView.setText(menuItem.getTitle());
            appNameView.setVisibility(0);
            View root = header.root;
            int visible = menuItem.isVisible() ? 0 : 8;
            root.setVisibility(visible);
            return;
        }
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder folder = (LocationViewHolder) holder;
            MenuItem item = getMenuItem(headerOffset);
            // The row counts as enabled only if the item is visible, enabled and has a nonzero id.
            // For example, a visible, enabled item with id 0 is shown but disabled.
            boolean enabled = item != null && item.isVisible() && item.isEnabled() && item.getItemId() != 0;
            View iconView = folder.rootView;
            iconView.setEnabled(enabled);
            // Only checkable items can appear activated, and then only while checked.
            iconView.setActivated(menuItem.isCheckable() ? menuItem.isChecked() : false);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            // A hidden row becomes GONE with height 0 so it takes no space, and a shown row gets
            // WRAP_CONTENT (-2) back. The layout params change only when the visibility actually
            // flips, so repeated binds do not ask for a new layout.
            if (menuItem.isVisible()) {
                if (iconView.getVisibility() != 0) {
                    iconView.setVisibility(0);
                    layoutParams.height = -2;
                    iconView.setLayoutParams(layoutParams);
                }
            } else if (iconView.getVisibility() != 8) {
                iconView.setVisibility(8);
                layoutParams.height = 0;
                iconView.setLayoutParams(layoutParams);
            }
            ImageView imageView = folder.iconView;
            try {
                Drawable icon2 = menuItem.getIcon();
                // An item without an icon gets a blank drawable, so a recycled view never keeps
                // the previous row's icon. Errors while loading the icon are ignored.
                if (icon2 == null) {
                    imageView.setImageResource(R.drawable.ic_blank);
                } else {
                    imageView.setImageDrawable(icon2);
                }
            } catch (Throwable th) {
            }
            imageView.setEnabled(enabled);
            imageView.setVisibility(0);
            TextView titleView = folder.titleView;
            titleView.setText(menuItem.getTitle());
            titleView.setEnabled(enabled);
            titleView.setVisibility(0);
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderImpl(this.container);
        }
        boolean compactMode = this.compact;
        boolean hasHeaderSection = this.hasHeader;
        LayoutInflater inflater = this.inflater;
        View view;
        // Because hasHeader is true, type 1 is a section header; type 0 was already handled above.
        if (viewType == (hasHeaderSection ? 1 : 0)) {
            view = inflater.inflate(compactMode ? R.layout.base_navdrawer_header_compact : R.layout.base_navdrawer_header, parent, false);
            return new HeaderViewHolder(view);
        }
        view = inflater.inflate(compactMode ? R.layout.base_navdrawer_item_compact : R.layout.base_navdrawer_item, parent, false);
        // Only ordinary item rows get a click listener; section headers and the container do not.
        view.setOnClickListener(new ActionClickListener(this, (byte) 7));
        return new LocationViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The extra 1 counts the container row at position 0.
        return this.activity.menuState.index + 1;
    }

    @Override
    public final int getItemViewType(int index) {
        int headerOffset = index - 1;
        if (headerOffset < 0) {
            return 0;
        }
        MenuItem item = getMenuItem(headerOffset);
        // A menu item with id 0 is shown as a section header (type 1); any other item gets type 2.
        if (item != null && item.getItemId() == 0) {
            return this.hasHeader ? 1 : 0;
        }
        return this.itemType;
    }

    @Override
    public final long getItemId(int position) {
        // For each id, a positive view or menu id is used and anything else falls back to
        // hashCode. For example, a container with id -1 gets its hashCode as its id, while an item
        // with id 7 gets id 7.
        int type = getItemViewType(position);
        if (type == 0) {
            Integer id = this.container.getId();
            Long idLong = null;
            if (id.intValue() <= 0) {
                id = null;
            }
            if (id != null) {
                idLong = (long) id.intValue();
            }
            return idLong != null ? idLong : this.container.hashCode();
        }
        MenuItem item = getMenuItem(position - 1);
        // A position with no menu item gets id 0.
        if (item == null) {
            return 0L;
        }
        Integer itemId = item.getItemId();
        Long longId = null;
        if (itemId.intValue() <= 0) {
            itemId = null;
        }
        if (itemId != null) {
            longId = (long) itemId.intValue();
        }
        return longId != null ? longId : item.hashCode();
    }
}
