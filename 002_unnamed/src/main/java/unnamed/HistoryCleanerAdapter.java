/*
 * List adapter for the history-cleaner screen. It turns each SearchHistoryEntry into a row with a
 * checkbox, app name, optional title, a type-dependent subtitle and an icon. The owning
 * HistoryCleanerWnd supplies strings and context. The adapter calls back into the owner to redraw
 * its list and refresh its buttons after selection or item changes. Entries with a type of 100 or
 * above can't be selected: their checkbox is hidden and bulk selection skips them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

import java.util.ArrayList;
import java.util.Iterator;

public final class HistoryCleanerAdapter extends BaseAdapter {
    /**
     * Holds SearchHistoryEntry objects. It may be null, and most methods then behave as if the
     * list were empty.
     */
    public ArrayList items;
    public HistoryCleanerWnd owner;
    public CheckedChangeListener checkChangeListener;
    /**
     * Raised while getView sets a checkbox from data, so the checked-change listener can tell a
     * bound value from a user tap.
     */
    public boolean suppressCallbacks;

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(final int n) {
        final ArrayList items = this.items;
        if (items == null) {
            return null;
        }
        return items.get(n);
    }

    @Override // android.widget.Adapter
    public final long getItemId(final int n) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return n;
    }

    @Override // android.widget.Adapter
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        final HistoryCleanerWnd owner = this.owner;
        View inflate = view;
        // Inflation, listener wiring and icon sizing happen only for a new row. Recycled rows
        // already carry them.
        if (view == null) {
            inflate = LayoutInflater.from((Context)owner).inflate(2131493642, viewGroup, false);
            final CheckBox checkBox = (CheckBox)CompatUtils.findViewByIdOrNull(inflate, 2131297681);
            checkBox.setOnCheckedChangeListener(this.checkChangeListener);
            SystemCompat.postParentLayout(checkBox);
            final ImageView imageView = (ImageView)CompatUtils.findViewByIdOrNull(inflate, 2131297296);
            if (imageView != null) {
                // The icon is forced to a square 32 dp in pixels, applied only when the view has
                // layout params.
                final int dpToPxRounded = DisplayPermissionUtils.dpToPxRounded(32);
                final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = dpToPxRounded;
                    layoutParams.height = dpToPxRounded;
                    imageView.requestLayout();
                }
            }
        }
        final ArrayList items = this.items;
        SearchHistoryEntry searchHistoryEntry;
        if (items == null) {
            searchHistoryEntry = null;
        }
        else {
            searchHistoryEntry = (SearchHistoryEntry)items.get(n);
        }
        if (searchHistoryEntry == null) {
            // A missing list or a null entry leaves the row unbound, showing whatever a recycled
            // view last held.
            return inflate;
        }
        final CheckBox checkBox2 = (CheckBox)inflate.findViewById(2131297681);
        // The position is stored as the tag so the shared listener can tell which row's checkbox
        // changed.
        checkBox2.setTag((Object)n);
        if (searchHistoryEntry.type >= 100) {
            // Value 4 is INVISIBLE, so rows of type 100 or above keep the checkbox's space and
            // stay aligned.
            checkBox2.setVisibility(4);
        }
        else {
            // The flag is set only around setChecked, because that call fires the listener
            // synchronously.
            this.suppressCallbacks = true;
            checkBox2.setChecked(searchHistoryEntry.selected);
            this.suppressCallbacks = false;
            checkBox2.setVisibility(0);
        }
        ((TextView)inflate.findViewById(2131296389)).setText((CharSequence)searchHistoryEntry.appName);
        final TextView textView = (TextView)inflate.findViewById(2131296587);
        // The title line appears only for type 113 with a non-null title. In every other case it
        // is GONE.
        if (searchHistoryEntry.type == 113 && searchHistoryEntry.title != null) {
            textView.setText((CharSequence)searchHistoryEntry.title);
            textView.setVisibility(0);
        }
        else {
            textView.setVisibility(8);
        }
        final TextView textView2 = (TextView)inflate.findViewById(2131296640);
        final int type = searchHistoryEntry.type;
        String s;
        if (type == 1) {
            int sourceQuery;
            // A negative count is clamped to 0 before formatting. For example, sourceQuery -3 is
            // shown as 0.
            if ((sourceQuery = searchHistoryEntry.sourceQuery) < 0) {
                sourceQuery = 0;
            }
            s = owner.getString(2131886802, new Object[] { sourceQuery });
        }
        else if (type == 2) {
            s = searchHistoryEntry.title;
        }
        else if (type != 3) {
            if (type != 112) {
                if (type != 101) {
                    s = null;
                }
                else {
                    s = owner.getString(2131886884);
                }
            }
            else {
                s = owner.getString(2131886636);
            }
        }
        else if (searchHistoryEntry.sourceQuery > 0) {
            s = owner.getString(2131886803, new Object[] { searchHistoryEntry.sourceQuery });
        }
        else {
            s = owner.getString(2131886790);
        }
        // Types with no subtitle (anything besides 1, 2, 3, 101 and 112) hide the subtitle line.
        // Type 2 with a null title does too.
        if (s == null) {
            textView2.setVisibility(8);
        }
        else {
            textView2.setVisibility(0);
            textView2.setText((CharSequence)s);
        }
        ((ImageView)inflate.findViewById(2131297296)).setImageDrawable(searchHistoryEntry.icon);
        return inflate;
    }

    public final void setItem(final int n, final SearchHistoryEntry searchHistoryEntry) {
        final ArrayList items = this.items;
        if (items == null) {
            return;
        }
        // An out-of-range position is ignored silently instead of throwing.
        if (n >= 0 && n < items.size()) {
            items.set(n, searchHistoryEntry);
            final HistoryCleanerWnd owner = this.owner;
            final int noFlag = HistoryCleanerWnd.NO_FLAG;
            // The visible rows are redrawn in place rather than the data set being re-notified,
            // followed by a refresh of the owner's buttons.
            owner.listView.invalidateViews();
            owner.updateButtons();
        }
    }

    public final void setAllChecked(final boolean selected) {
        final HistoryCleanerWnd owner = this.owner;
        // Unlike the other methods, this one does not check items for null.
        final Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            final SearchHistoryEntry searchHistoryEntry = (SearchHistoryEntry)iterator.next();
            if (searchHistoryEntry != null) {
                // Null entries and entries of type 100 or above keep their selection unchanged.
                if (searchHistoryEntry.type >= 100) {
                    continue;
                }
                searchHistoryEntry.selected = selected;
            }
        }
        final int noFlag = HistoryCleanerWnd.NO_FLAG;
        // The owner is marked modified even when no entry actually changed.
        owner.modified = true;
        owner.updateButtons();
        owner.listView.invalidateViews();
        owner.updateButtons();
    }
}
