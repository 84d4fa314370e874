package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the ignored-apps list by the search text: the apps whose name or package name contains
 * it, ignoring case. An empty text shows every app again.
 */
public final class NameFilter extends Filter {
    public final IgnoredAppsAdapter adapter;

    public NameFilter(IgnoredAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (constraint == null || constraint.length() == 0) {
            return results;
        }
        String text = constraint.toString().toLowerCase(adapter.locale);
        String[] names;
        synchronized (adapter.lock) {
            names = adapter.allNames;
        }
        ArrayList<String> found = new ArrayList<>();
        for (String name : names) {
            AppInfo info = adapter.appDatabase.get(name);
            String label = info != null ? info.displayName : null;
            if (name.toLowerCase(Locale.ROOT).contains(text)
                    || (label != null && label.toLowerCase(adapter.locale).contains(text))) {
                found.add(name);
            }
        }
        results.values = found.toArray(new String[0]);
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        synchronized (adapter.lock) {
            adapter.filteredNames = (String[]) results.values;
        }
        adapter.notifyDataChanged();
        adapter.updateEmptyView();
    }
}
