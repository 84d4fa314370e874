/*
 * Passes the context and string array unchanged to LocalePicker and adds no behavior of its own.
 */
package unnamed;

import android.content.Context;

public final class StringArrayAdapter extends LocalePicker {
    public StringArrayAdapter(Context context, String[] objects) {
        super(context, objects);
    }
}
