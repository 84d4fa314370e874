/*
 * Shows the owning window's clear items as checkable rows, reading the owner's items array on
 * every call so counts and rows follow whatever array the owner currently holds. New rows get one
 * shared check listener and a 32dp icon. Each bind then fills the checkbox, title, a size or count
 * line and the icon from the item at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.wnd.ClearAllWnd;

public final class ClearAllAdapter extends BaseAdapter {
    public final ClearAllWnd owner;
    public final LayoutInflater inflater;
    public final ViewBinder checkListener = new ViewBinder(this, (byte) 3);
    public boolean suppressListener;

    public ClearAllAdapter(ClearAllWnd owner, ClearAllWnd context) {
        this.owner = owner;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return this.owner.items.length;
    }

    public final Object getItem(int pos) {
        // Out-of-range positions give null rather than throwing.
        return pos >= 0 && pos < this.owner.items.length ? this.owner.items[pos] : null;
    }

    public final long getItemId(int index) {
        return (long)index;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only freshly inflated rows get the listener and the icon sizing; recycled views keep
        // what they were given then.
        if (convertView == null) {
            convertView = this.inflater.inflate(2131493158, parent, false);
            CheckBox checkBox = convertView.findViewById(2131297680);
            checkBox.setOnCheckedChangeListener(this.checkListener);
            DeviceUtils.postIfParentIsView(checkBox);
            ImageView icon = convertView.findViewById(2131297295);
            if (icon != null) {
                int size = ScreenUtils.dpToPx(32);
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                if (params != null) {
                    params.width = size;
                    params.height = size;
                    icon.requestLayout();
                }
            }
        }

        ClearItem item = null;
        ClearItem[] items = owner.items;
        if (position >= 0 && position < items.length) {
            item = items[position];
        }
        // With no item at this position, the view is returned unchanged, either as inflated or as
        // recycled.
        if (item != null) {
            CheckBox box = convertView.findViewById(2131297680);
            box.setTag(item);
            // suppressListener is true only while setChecked runs, marking that check change as
            // coming from binding rather than from the user.
            this.suppressListener = true;
            box.setChecked(item.checked);
            this.suppressListener = false;
            // A box can be used only when the owner allows selection and the item is selectable;
            // unselectable items hide the box but keep its space.
            box.setEnabled(owner.selectionEnabled && item.selectable);
            box.setVisibility(item.selectable ? View.VISIBLE : View.INVISIBLE);
            TextView label = convertView.findViewById(2131296389);
            label.setText(item.title);
            label = convertView.findViewById(2131296639);
            // Type 1 rows show a formatted byte size. When the owner lacks the clear-cache
            // permission, the first line of a hint is appended after a blank line, so a two-line
            // hint adds only its first line.
            if (item.type == 1) {
                String text = this.owner.getString(2131886800, new Object[]{unnamed.AppUtils4.formatByteSize(2, item.size, false)});
                String message = text;
                if (!unnamed.AppUtils.hasClearCachePermission(owner)) {
                    String hint = this.owner.getString(2131886931);
                    int newline = hint.indexOf('\n');
                    if (newline >= 0) {
                        hint = hint.substring(0, newline);
                    }

                    message = text + "\n\n" + hint;
                }

                label.setText(message);
            } else {
                label.setText(this.owner.getString(2131886804, new Object[]{item.count}));
            }

            ImageView iconView = convertView.findViewById(2131297295);

            // Failures while loading the icon resource are swallowed, leaving the icon as it was.
            try {
                iconView.setImageResource(item.iconRes);
            } catch (Throwable ignored) {
            }
        }

        return convertView;
    }
}
