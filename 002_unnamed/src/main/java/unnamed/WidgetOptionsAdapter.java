/*
 * A list adapter for widget option rows. The constructor reads feature flags from the host
 * activity, picks the full or simple string array, and writes row indices into the host fragment.
 * When a widget component exists it also builds a longer array with a configuration row. isEnabled
 * uses the stored flags and the fragment's indices, and getView renders each string with that
 * enabled state.
 */
package unnamed;

import android.content.ComponentName;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.widget.WidgetMainWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;

public final class WidgetOptionsAdapter extends BaseAdapter {
    public final String[] items;
    public final WidgetMainFrg hostFragment;
    public final LayoutInflater inflater;
    /**
     * These flags are captured once at construction; later changes in the activity are not seen.
     */
    public final boolean isLocked, hasShortcut, hasAppWidget, hasDirectOption, hasLargeCache;
    public ComponentName componentName;

    public WidgetOptionsAdapter(WidgetMainFrg hostFragment) {
        this.hostFragment = hostFragment;
        FragmentActivity activity = hostFragment.requireActivity();
        this.hasDirectOption = ((WidgetMainWnd) activity).directOptionAllowed;
        final HostActivity host = hostFragment.host;
        // A null host counts as unlocked.
        this.isLocked = null != host ? ((WidgetMainWnd) host).locked : false;
        this.hasShortcut = (null != ((WidgetMainWnd) activity).filter) && ((WidgetMainWnd) activity).filter.isValid();
        this.hasAppWidget = ((WidgetMainWnd) activity).isAppWidgetAvailable();
        this.hasLargeCache = WidgetMainWnd.isLargeCacheSupported(activity);
        this.inflater = LayoutInflater.from(activity);

        // When none of the four features is available, the simple array is used and only then is a
        // license row placed.
        final boolean noDirectOption = !hasDirectOption && !hasAppWidget && !hasShortcut &&
            !hasLargeCache;
        final String[] options = activity.getResources().getStringArray(noDirectOption ? R.array.widget_options_simple :
            R.array.widget_options);
        this.componentName = host != null ? ((WidgetMainWnd) host).widgetComponent : null;
        int licenseIndex;
        int widgetConfigIndex;

        // isEnabled later reads hasHomeItem and permissionsIndex back from the fragment.
        hostFragment.hasHomeItem = true;
        hostFragment.permissionsIndex = 2;
        hostFragment.shortcutIndex = 3;
        hostFragment.removeWidgetIndex = 4;
        // With a component, configuration takes slot 5 and license slot 6; without one, license
        // takes slot 5 and configuration is -1.
        if (this.componentName != null) {
            licenseIndex = 6;
            widgetConfigIndex = 5;
            hostFragment.widgetConfigIndex = 5;
        } else {
            licenseIndex = 5;
            widgetConfigIndex = hostFragment.widgetConfigIndex = -1;
        }
        // licenseIndex stays -1 unless the simple array is in use.
        hostFragment.licenseIndex = -1;
        if (noDirectOption)
            hostFragment.licenseIndex = licenseIndex;

        String[] result = options;
        if (this.componentName != null) {
            // One extra slot for the widget configuration entry.
            result = new String[options.length + 1];
            // Example: a simple array of 6 strings becomes 7 slots, with [0..4] copied, [5] the
            // configuration text and [6] options[5]. The source array needs at least five entries,
            // and six when a license slot is written.
            result[0] = options[0];
            result[1] = options[1];
            result[2] = options[2];
            result[3] = options[3];
            result[4] = options[4];
            if (widgetConfigIndex >= 0)
                result[widgetConfigIndex] = activity.getString(R.string.widget_options_config);
            if (hostFragment.licenseIndex >= 0)
                result[hostFragment.licenseIndex] = options[5];
        }
        this.items = result;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // A locked state disables every row.
        if (isLocked) {
            return false;
        } else if (0 == position) {
            // Row 0 is enabled when any one of the four features is available.
            if (hasDirectOption || hasAppWidget || hasShortcut || hasLargeCache) {
                return true;
            }
            return false;
        } else if (position == (hostFragment.hasHomeItem ? 1 : 0)) {
            if (hasDirectOption || hasAppWidget || hasShortcut) {
                return true;
            }
            return false;
        } else if (position == hostFragment.permissionsIndex) {
            String key = LargeCacheWnd.KEY;
            // The stats are loaded on every call, including each getView, and the row is enabled
            // only for a positive count.
            return LargeCacheStats.load(false).count > 0;
        } else {
            return true;
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A recycled view is reused, so the inflated layout's root must be a TextView for the
            // cast below.
            convertView = inflater.inflate(R.layout.simple_list_item, parent, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(items[position]);
        tv.setEnabled(isEnabled(position));
        return convertView;
    }
}
