/*
 * Holds the settings for a popup: a required title, an optional message, and appearance and cancel
 * options, many of them fixed defaults such as -1 for colors. resolveColor picks a color from the
 * owner window when a resource id is given, and invokeAction runs a supplied callback.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public class PopupBuilder {
    public final CharSequence title;
    public final CharSequence message;

    public final float backgroundAlpha = 0.96f;

    public int minHeight = 44;

    public final int titleColor = -1;
    public final int messageColor = -1;

    public final int positiveColor = -1;
    public final int negativeColor = -1;
    public final int neutralColor = -1;

    public Integer iconResId = null;
    public BitmapDrawable iconDrawable = null;
    public Integer iconTintRes = null;

    public final int backgroundColor = -1;

    public final int textColor = -1;

    public final int paddingDp = 20;
    public final int textSizeSp = 18;

    public boolean isOutsideCancelable = false;
    public boolean isCancelable = true;

    public final boolean isFullWidth = true;
    public boolean isBold = false;
    public float dimAmount = 0.54f;

    public Rect iconBounds;

    public PopupBuilder(CharSequence title, CharSequence message) {
        if (title == null) {
            // A null title is rejected at construction, while a null message is accepted and
            // stored as is.
            throw new IllegalArgumentException("Cannot pass null title");
        }

        this.title = title;
        this.message = message;
    }

    public static Integer resolveColor(blBaseGgFrgWnd owner, Integer initial, int resId) {
        Integer color = initial;
        // A resId of -1 means there is no resource, so initial is returned unchanged. For example,
        // resolveColor(w, null, -1) gives null, and any other id gives w.getColor(resId).
        if (resId != -1) {
            color = owner.getColor(resId);
        }
        return color;
    }

    public void invokeAction(RunnableAction callback) {
        // The callback runs synchronously on the caller's thread before this method returns.
        callback.run();
    }
}
