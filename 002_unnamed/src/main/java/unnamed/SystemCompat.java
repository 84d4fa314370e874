/*
 * Static wrappers over single platform calls, plus storage totals. The storage totals read the
 * application context from ServiceLocator and fold each volume's free or total space into one long
 * on top of StorageInfo's figure. Version-dependent paths check ApiLevelChecker or
 * Build.VERSION.SDK_INT. The guarded calls fall back to false instead of throwing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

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
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

public abstract class SystemCompat {
    public static boolean isAdvancedProtectionEnabled2(Context context) {
        // Returns false both when ApiLevelChecker rejects the device and when the service lookup
        // or query throws, so callers never see an exception.
        if (ApiLevelChecker.isSupported()) {
            try {
                return context.getSystemService(AdvancedProtectionManager.class).isAdvancedProtectionEnabled();
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public static void postParentLayout(View view) {
        Object viewParent = view.getParent();
        if (viewParent == null || !View.class.isInstance(viewParent)) {
            return;
        }
        View parent = (View) viewParent;
        // The runnable receives both views and runs later on the parent's queue, not during this
        // call; a view with no parent posts nothing.
        parent.post(new TraceRunnable(view, parent, (byte) 8));
    }

    public static void setPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean z) {
        activityOptions.setAllowPassThroughOnTouchOutside(z);
    }

    public static boolean isExternalStorageEmulated() {
        // The result is true unless the SDK is above 25 and Environment reports emulated storage.
        // A throwing query counts as not emulated, so it also yields true.
        if (Build.VERSION.SDK_INT > 25) {
            // Reading the field makes sure StorageInfo is initialized.
            File file = StorageInfo.INSTANCE;
            boolean isExternalStorageEmulated = false;
            try {
                isExternalStorageEmulated = Environment.isExternalStorageEmulated();
            } catch (Throwable e) {
            }
            if (isExternalStorageEmulated) {
                return false;
            }
        }
        return true;
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    public static final NavigationEvent toBackEventCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // NavigationEvent takes progress first, then the touch coordinates. Frame time is read
        // only on SDK 36 and above and is 0 on earlier versions.
        return new NavigationEvent(progress, touchX, touchY, swipeEdge, Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L);
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }

    public static long getFreeStorageBytes() {
        // Reading the field makes sure AppBase is initialized.
        Random random = AppBase.INSTANCE;
        Context context = ServiceLocator.getContext();
        // Starts from StorageInfo.getStorageBytes(false) and adds the free space of each volume
        // whose path is non-null; volumes with no path add nothing.
        long storageBytes = StorageInfo.getStorageBytes(false);
        Iterator it = VolumeUtils.getVolumes((StorageManager) context.getSystemService("storage")).iterator();
        while (it.hasNext()) {
            VolumeInfo volumeInfo = (VolumeInfo) it.next();
            File path = volumeInfo.getPath();
            if (path != null) {
                storageBytes += path.getFreeSpace();
            }
        }
        return storageBytes;
    }

    public static String formatCount(Context context, int i) {
        Locale appLocale = LocalePicker.getAppLocale();
        String string = context.getString(R.string.count);
        String lowerCase = string.toLowerCase(appLocale);
        // The label is lowercased with the app locale, so locale-specific case rules apply: a
        // label "Items" with i 3 formats as "3 items".
        return String.format(appLocale, "%d %s", new Object[]{Integer.valueOf(i), lowerCase});
    }

    public static long getTotalStorageBytes() {
        // Reading the field makes sure AppBase is initialized.
        Random random = AppBase.INSTANCE;
        Context context = ServiceLocator.getContext();
        // Mirrors getFreeStorageBytes with true and each volume's total space, skipping the same
        // pathless volumes.
        long storageBytes = StorageInfo.getStorageBytes(true);
        Iterator it = VolumeUtils.getVolumes((StorageManager) context.getSystemService("storage")).iterator();
        while (it.hasNext()) {
            VolumeInfo volumeInfo = (VolumeInfo) it.next();
            File path = volumeInfo.getPath();
            if (path != null) {
                storageBytes += path.getTotalSpace();
            }
        }
        return storageBytes;
    }

    public static int getChecked(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    public static final ColorSpace toColorSpace(ColorSpaceSpec colorSpaceSpec) {
        // Only OK_LAB maps to a platform ColorSpace; every other spec returns null.
        if (Intrinsics.areEqual(colorSpaceSpec, ColorSpaces.OK_LAB)) {
            return ColorSpace.get(ColorSpace.Named.OK_LAB);
        }
        return null;
    }

    public static void clearCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText(null);
    }
}
