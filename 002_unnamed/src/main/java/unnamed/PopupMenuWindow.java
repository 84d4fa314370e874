/*
 * A final PopupWindow whose single constructor passes context, attributes, style attribute and
 * style resource unchanged to PopupWindow.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class PopupMenuWindow extends PopupWindow {

    public PopupMenuWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){

        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
