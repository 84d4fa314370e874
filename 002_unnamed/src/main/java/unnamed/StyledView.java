/*
 * Abstract Android View base that also implements Styleable, built from a Context alone;
 * DEFAULT_FLAGS is 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class StyledView extends View implements Styleable {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StyledView(Context context) {
        super(context);
    }
}
