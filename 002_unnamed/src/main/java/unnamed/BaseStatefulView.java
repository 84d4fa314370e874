/*
 * Abstract View base for Stateful views, built from a Context alone with null attributes and zero
 * default style.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseStatefulView extends View implements Stateful {
    public static final int DEFAULT_STATE = 0;

    public BaseStatefulView(Context context) {
        super(context, null, 0);
    }
}
