/*
 * Reaches into a list view's private fast scroller through reflection so that its track can be
 * read and cleared. The constructor resolves the list's scroller field once and keeps it in a
 * static shared by all instances. refreshFastScroller reads the current scroller object and,
 * whenever it changes, finds a track field on its class. clearTrack then uses that field. Lookups
 * that fail leave the fields null instead of throwing.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.AbsListView;

import com.lorsaza.gphone.base.widget.blFastScrollBarListView;

import java.lang.reflect.Field;

public final class FastScrollReflector {

    /**
     * Set before the lookup runs, so a failed lookup is not tried again by later instances.
     */
    public static boolean initialized = false;

    /**
     * Null when neither field name could be resolved or hidden-API access was not available.
     */
    public static Field fastScrollerField = null;

    public boolean intercepting;

    /**
     * Track field on the current scroller's class, chosen by refreshFastScroller. It is null
     * before then or when neither candidate exists.
     */
    public Field trackField;

    public Object fastScroller;

    public boolean dragging;

    public final blFastScrollBarListView listView;

    public FastScrollReflector(blFastScrollBarListView blfastscrollbarlistview) {
        this.listView = blfastscrollbarlistview;
        if (!initialized) {
            initialized = true;
            try {
                try {
                    Field declaredField = AbsListView.class.getDeclaredField("mFastScroller");
                    fastScrollerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                    // older platforms name the field differently
                    try {
                        // From Android 10 the fallback name is read only after the hidden-API
                        // exemption. When that is not possible, the field stays null.
                        if (DeviceChecks.isAtLeastAndroid10()) {
                            if (HiddenApiBypass.canUseHiddenApis()) {
                                HiddenApiBypass.exemptHiddenApis();
                                fastScrollerField = AbsListView.class.getDeclaredField("mFastScroll");
                            } else {
                                fastScrollerField = null;
                            }
                        } else {
                            fastScrollerField = AbsListView.class.getDeclaredField("mFastScroll");
                        }
                        Field field = fastScrollerField;
                        if (field != null) {
                            field.setAccessible(true);
                        }
                    } catch (NoSuchFieldException unused2) {
                        fastScrollerField = null;
                    }
                }
            } catch (Exception unused3) {
            }
        }
    }

    /**
     * Handles either kind of track field. A Boolean true is set to false and the old value is
     * returned. Any non-Boolean value, such as a drawable, is set to null and returned. A Boolean
     * already false, an unset field or a reflection error gives null.
     */
    public final Object clearTrack(Object obj) {
        Field field = this.trackField;
        if (field != null) {
            try {
                Object obj2 = field.get(obj);
                if (!(obj2 instanceof Boolean)) {
                    this.trackField.set(obj, null);
                    return obj2;
                } else if (((Boolean) obj2).booleanValue()) {
                    this.trackField.set(obj, Boolean.FALSE);
                    return obj2;
                }
            } catch (Exception unused) {
            }
        }
        return null;
    }

    public final Object refreshFastScroller() {
        Field field = null;
        Object obj = null;
        try {
            // If the static field was never resolved, this call throws and obj stays null, which
            // is then handled like a list with no scroller.
            obj = fastScrollerField.get(this.listView);
        } catch (Exception unused) {
        }
        // The class is searched only when the scroller instance changes, so repeated calls on the
        // same scroller reuse trackField.
        if (this.fastScroller != obj) {
            this.fastScroller = obj;
            if (obj != null) {
                Field declaredField;
                try {
                    // The drawable field is tried first and the boolean flag second. If neither
                    // exists, trackField becomes null.
                    declaredField = obj.getClass().getDeclaredField("mTrackDrawable");
                    declaredField.setAccessible(true);
                    field = declaredField;
                } catch (NoSuchFieldException unused) {
                    try {
                        declaredField = obj.getClass().getDeclaredField("mHasTrackImage");
                        declaredField.setAccessible(true);
                        field = declaredField;
                    } catch (NoSuchFieldException unused2) {
                    }
                }
                this.trackField = field;
            } else {
                this.trackField = null;
            }
        }
        return obj;
    }

    public interface TouchHandler {
        boolean handleInterceptTouch(MotionEvent motionEvent);

        boolean handleTouch(MotionEvent motionEvent);
    }
}
