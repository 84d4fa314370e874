package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * The lists' native-ad wrapper: the wrapped adapter's rows with one ad row, which shows the
 * "more apps" item until an ad loads.
 */
public final class CheckableListAdapter extends AbstractAdapterView {

    public CheckableListAdapter(Context context, BaseAdapter adapter) {
        super(context, new IconItem(), adapter);
    }
}
