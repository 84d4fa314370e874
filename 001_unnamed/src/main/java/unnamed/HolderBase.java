package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Fragment that shows a list of rows from the adapter its subclass sets (setCurrentAdapter,
 * usually from onCreate once the view exists) and hands each row click to handleMenuClick.
 */
public abstract class HolderBase extends Fragment implements AdapterView.OnItemClickListener {
    public ListAdapter currentAdapter;
    public ListView listView;

    /** Called once the list view is made, before it is shown. */
    public void onCreate() {
    }

    /** Called with the position of the clicked row. */
    public abstract void handleMenuClick(int position);

    /** Shows the given adapter's rows in the list. */
    public final void setCurrentAdapter(ListAdapter adapter) {
        currentAdapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener(this);
        onCreate();
        listView.setAdapter(currentAdapter);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleMenuClick(position);
    }
}
