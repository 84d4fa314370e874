/*
 * Describes one toolbar item: a required title, an optional subtitle and a set of display
 * settings. The constructor fills defaults, using -1 to mean unset for the icon resource, gravity,
 * the four insets and the badge count, and null for both colours. resolveColor turns a colour
 * resource into a value when one is set, and dispatch runs a given action.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public class ToolbarItemSpec {
    public final float scale = 0.96f;
    public boolean checked;
    public final int iconRes;
    public final boolean visible;
    public final int bottomInset;
    public Rect bounds;
    public final int gravity;
    public int minHeight = 44;
    public float alpha;
    public final int badgeCount;
    public final int topInset;
    public Integer tintColor;
    public final byte textSizeSp;
    public final byte iconSizeDp;
    public final int rightInset;
    public boolean enabled;
    public BitmapDrawable icon;
    public final int leftInset;
    public final String subtitle;
    public boolean selected;
    public Integer backgroundColor;
    public final String title;

    public ToolbarItemSpec(String str, String str2) {
        super();
        this.iconSizeDp = (byte) 18;
        this.gravity = -1;
        this.backgroundColor = null;
        this.tintColor = null;
        this.iconRes = -1;
        this.bottomInset = -1;
        this.rightInset = -1;
        this.topInset = -1;
        this.leftInset = -1;
        this.alpha = 0.54f;
        this.checked = false;
        this.selected = false;
        this.textSizeSp = (byte) 20;
        this.badgeCount = -1;
        this.visible = true;
        this.enabled = true;
        // A null title is rejected through Failures.throwIllegal. The throw that follows ends
        // construction even if that call returns.
        if (str == null) {
            Failures.throwIllegal("Cannot pass null title");
            throw null;
        }
        this.title = str;
        this.subtitle = str2;
    }

    /**
     * Returns the colour for resource id i from wnd when i is not -1, and otherwise the fallback
     * num, which may be null. For example, i = -1 with num = null yields null.
     */
    public static Integer resolveColor(blBaseGgFrgWnd wnd, Integer num, int i) {
        return i != -1 ? Integer.valueOf(wnd.getColor(i)) : num;
    }

    public void dispatch(ToolbarAction action) {
        action.run();
    }
}
