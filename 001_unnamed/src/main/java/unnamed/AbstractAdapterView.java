/*
 * An abstract adapter-backed view that adds no behaviour and only passes its context, icon item
 * and adapter to AdapterViewBase.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class AbstractAdapterView extends AdapterViewBase {

    public AbstractAdapterView(Context context, IconItem item, BaseAdapter source) {
        super(context, item, source);
    }
}
