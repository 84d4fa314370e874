/*
 * Static helpers around Android platform services. They sum free or total bytes over internal
 * storage and every listed volume, check advanced protection and emulated storage, and convert a
 * back gesture event. The rest pass calls straight through to accessibility, notification and
 * activity-option APIs. Each method stands alone: nothing is cached between calls, and the two
 * storage methods share the same loop over volumes from the storage system service.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.content.Context;
import android.graphics.ColorSpace;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.security.advancedprotection.AdvancedProtectionManager;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public abstract class DeviceUtils {
    public static long getFreeStorageSpace() {
        Random random = Randoms.shared;
        Context context = AppContextHolder.get();
        int i = 0;
        // Starts from the internal figure, asked with false where the total variant passes true,
        // and adds each volume's free bytes. For example, 8 GB internal plus one 32 GB volume
        // gives 40 GB; a volume whose path is null adds nothing.
        long j = StorageDirs.internalSpace(false);
        ArrayList list = StorageVolumes.list((StorageManager) context.getSystemService("storage"));
        int size = list.size();
        while (i < size) {
            Object volume = list.get(i);
            i++;
            File path = ((VolumeInfo) volume).getPath();
            if (path != null) {
                j = path.getFreeSpace() + j;
            }
        }
        return j;
    }

    public static final ColorSpace getColorSpace(ColorModel colorModel) {
        // Only the OkLab model maps to a platform color space; every other model yields null.
        if (AppUtils4.equalsNullable(colorModel, OkLabSpec.INSTANCE)) {
            return ColorSpace.get(ColorSpace.Named.OK_LAB);
        }
        return null;
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    /**
     * The device locale is used both to lowercase the string resource and to format, so case
     * folding and number formatting follow the same locale.
     */
    public static String getFormattedString(Context context, int i) {
        Object[] args = new Object[2];
        Locale locale = DeviceInfoKt.getLocale();
        args[0] = i;
        args[1] = context.getString(2131886143).toLowerCase(locale);
        return String.format(locale, "", args);
    }

    public static void setAllowPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean z) {
        activityOptions.setAllowPassThroughOnTouchOutside(z);
    }

    public static long getTotalStorageSpace() {
        Random random = Randoms.shared;
        Context context = AppContextHolder.get();
        // Same walk as getFreeStorageSpace but summing total capacity in bytes.
        long j = StorageDirs.internalSpace(true);
        ArrayList list = StorageVolumes.list((StorageManager) context.getSystemService("storage"));
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object volume = list.get(i);
            i++;
            File path = ((VolumeInfo) volume).getPath();
            if (path != null) {
                j = path.getTotalSpace() + j;
            }
        }
        return j;
    }

    public static boolean isAdvancedProtectionEnabled2(Context context) {
        // Reports false when the version check rejects the platform, and also when the service
        // lookup or its query throws, so a missing service counts as disabled instead of crashing.
        if (BuildChecker.isSupported()) {
            try {
                return context.getSystemService(AdvancedProtectionManager.class).isAdvancedProtectionEnabled();
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    public static int isChecked(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }

    public static void clearShortCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText(null);
    }

    public static boolean isStorageNotEmulated() {
        // At SDK 25 and below no check is made and true is returned; from 26 up, true unless the
        // emulation query returns true, and an exception counts as not emulated.
        if (Build.VERSION.SDK_INT > 25) {
            File file = StorageDirs.dataDir;
            boolean emulated = false;
            try {
                emulated = Environment.isExternalStorageEmulated();
            } catch (Throwable th) {
            }
            if (emulated) {
                return false;
            }
        }
        return true;
    }

    public static void postIfParentIsView(View view) {
        ViewParent viewParent = view.getParent();
        // A parent that is not a View, such as null for a detached view, means nothing is posted.
        View parent = viewParent instanceof View ? (View) viewParent : null;
        if (parent != null && View.class.isInstance(parent)) {
            parent.post(new ViewRunnable(view, parent, (byte) 8));
        }
    }

    public static final BackGestureEvent toBackEventCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // Frame time exists only from SDK 36, so older events report 0; the compat object takes
        // progress before the touch coordinates.
        long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L;
        return new BackGestureEvent(progress, touchX, touchY, swipeEdge, frameTimeMillis);
    }
}
