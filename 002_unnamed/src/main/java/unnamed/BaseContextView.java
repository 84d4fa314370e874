/*
 * A final BaseView that is built from a Context alone and adds nothing to it.
 */
package unnamed;

import android.content.Context;

public final class BaseContextView extends BaseView {
    public BaseContextView(final Context context) {
        super(context);
    }
}
