/*
 * Feeds a list view from the owner window's filterItems array and fills each row from one
 * CallCleanerItem. Rows are inflated once and then reused through convertView. One-time setup
 * (checked listener, DeviceUtils posting, 32 dp icon sizing) happens only at inflation, while item
 * data is applied again on every getView call. A position outside the array gives a null item, and
 * such a row is returned untouched.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;

public final class CallCleanerAdapter extends BaseAdapter {

    public final CallCleanerWnd owner;

    public boolean selectAll;

    public final ViewBinder checkedListener;
    public final LayoutInflater inflater;

    /**
     * owner supplies the items and the selection state, and activity only supplies the inflater's
     * context; the ViewBinder is built with this adapter and byte 1.
     */
    public CallCleanerAdapter(CallCleanerWnd owner, CallCleanerWnd activity) {
        checkedListener = new ViewBinder(this, (byte) 1);
        this.owner = owner;
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        // Reads filterItems on each call, so replacing the owner's array changes the count at
        // once.
        return owner.filterItems.length;
    }

    public Object getItem(int position) {
        CallCleanerItem[] fItems = owner.filterItems;

        return ((position < 0) || (position >= fItems.length)) ? null : fItems[position];
    }

    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions rather than items when filterItems
        // changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_ext_selectable, parent, false);
            var cb = (CheckBox)convertView.findViewById(R.id.ckb);
            cb.setOnCheckedChangeListener(checkedListener);
            DeviceUtils.postIfParentIsView(cb);

            var iv = (ImageView)convertView.findViewById(R.id.icon);
            if (iv != null) {
                int size = ScreenUtils.dpToPx(32);

                var lp = iv.getLayoutParams();
                if (lp != null) {
                    lp.width = size;
                    lp.height = size;
                    iv.requestLayout();
                }
            }
        }

        CallCleanerItem[] fItems = owner.filterItems;
        // Bounds-checked like getItem; when the position is out of range, a reused row keeps
        // whatever it showed before.
        CallCleanerItem app = ((position < 0) || (position >= fItems.length)) ? null : fItems[position];
        if (app == null) {
            return convertView;
        }

        // The CheckBox is held through its TextView supertype so that the same variable can hold
        // the label and size views below.
        TextView tv = (CheckBox)convertView.findViewById(R.id.ckb);

        // Tagging with the current item ties the reused checkbox to the row's present data, not to
        // the item it was first inflated for.
        tv.setTag(app);
        tv.setVisibility(View.INVISIBLE);
        // The checkbox ends up GONE, so it takes no space in the row.
        tv.setVisibility(View.GONE);

        tv.setEnabled(owner.selectionEnabled);
        tv = (TextView)convertView.findViewById(R.id.label);
        tv.setText(app.label);

        tv = (TextView)convertView.findViewById(R.id.size);
        // A count of 0 or more is shown through the n__s string; a negative count hides the size
        // text but keeps its space.
        if (app.count >= 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(owner.getString(R.string.n__s, app.count));
        } else {
            tv.setVisibility(View.INVISIBLE);
        }

        var imageView = (ImageView)convertView.findViewById(R.id.icon);
        imageView.setImageResource(app.iconResId);

        return convertView;
    }
}
