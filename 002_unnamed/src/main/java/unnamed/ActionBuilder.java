/*
 * Builds an action from an optional resource icon, a pending intent and a title, recording the
 * icon's resource id when the icon turns out to be a resource. An icon of unknown type is resolved
 * from the wrapped platform object: through a helper on API 28 and above, by reflection on
 * "getType" below that. Reflection failures leave the type at -1, so iconResId keeps its default
 * of 0. The extras bundle starts empty, and showsTimestamp and hasStyle are always true once the
 * constructor returns.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class ActionBuilder {
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent contentIntent;
    public final Bundle extras;
    public IconCompat icon;
    public final boolean showsTimestamp;
    public boolean hasStyle;

    public ActionBuilder(int iconResource, PendingIntent contentIntent, String title) {
        IconCompat iconRes = null;
        // A resource of 0 means no icon, so icon stays null and the type check is skipped.
        if (iconResource != 0) {
            iconRes = IconCompat.createWithResource(null, "", iconResource);
        }

        Bundle bundle = new Bundle();
        hasStyle = true;
        icon = iconRes;

        if (iconRes != null) {
            int type = iconRes.mType;
            // Type -1 marks a wrapped icon whose kind must be read from the object itself.
            if (type == -1) {
                Object obj = iconRes.mObj1;
                int typeValue = -1;
                if (Build.VERSION.SDK_INT >= 28) {
                    typeValue = AndroidUtils.getIconType(obj);
                } else {
                    try {
                        // The reflective call asks the wrapped object for its own type on older
                        // releases.
                        typeValue = ((Integer) obj.getClass().getMethod("getType", null).invoke(obj, null)).intValue();
                    } catch (IllegalAccessException e) {
                        Objects.toString(obj);
                        typeValue = -1;
                    } catch (InvocationTargetException e) {
                        Objects.toString(obj);
                        typeValue = -1;
                    } catch (NoSuchMethodException e) {
                        Objects.toString(obj);
                        typeValue = -1;
                    }
                }
                type = typeValue;
            }
            // Only type 2 records the resource id; every other type leaves iconResId at 0.
            if (type == 2) {
                iconResId = iconRes.getResId();
            }
        }
        this.title = NotificationBuilder.createTitle(title);
        this.contentIntent = contentIntent;
        this.extras = bundle;
        this.showsTimestamp = true;
        this.hasStyle = true;
    }
}
