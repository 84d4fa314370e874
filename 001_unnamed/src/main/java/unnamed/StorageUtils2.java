/*
 * Storage and view helpers. They sum free or total bytes across primary storage and each volume
 * that has a path, report whether external storage is removable, enlarge a view's touch target and
 * format an item count label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.view.TouchDelegate;
import android.view.View;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public final class StorageUtils2 {
  public static boolean hasRemovableStorage() {
    // Above N_MR1, emulated external storage gives false, and a throw counts as not emulated. On
    // N_MR1 and below the answer is always true without any check.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
      File rootDir = StorageUtils.apexRoot;
      boolean emulated = false;
      try {
        emulated = Environment.isExternalStorageEmulated();
      } catch (Throwable ignored) {
      }
      if (emulated) {
        return false;
      }
    }

    return true;
  }

  public static long getTotalFreeSpace() {
    Random random = CoreApp.random;
    Context appInstance = CoreApp.Companion.getInstance();

    // Starts from the primary storage's free bytes and adds each volume's free space; volumes
    // whose path is null are skipped.
    long freeSpace = 0 + StorageUtils.getAvailableStorageBytes(false);

    ArrayList volumes = VolumeUtils.getVolumes((StorageManager) appInstance
        .getSystemService(Context.STORAGE_SERVICE));
    int size = volumes.size();
    for (int i = 0; i < size; i++) {
      VolumeInfo volumeInfo = (VolumeInfo) volumes.get(i);
      File file = volumeInfo.getPath();
      if (file != null) {
        freeSpace += file.getFreeSpace();
      }
    }

    return freeSpace;
  }

  /**
   * Works by posting to the parent, so the hit rect is read after the pending layout. The rect
   * grows by 16 dp on each side as converted by ScreenUtils.dpToPx. A view holds one
   * TouchDelegate, so a second child under the same parent replaces the first. A parent that is
   * not a View leaves the touch area unchanged.
   */
  public static void expandTouchArea(final View view) {
    final Object parent = view.getParent();
    if ((parent != null) && (View.class.isInstance(parent))) {
      final View container = (View) parent;
      container.post(new Runnable() {
        @Override
        public final void run() {
          int delta = ScreenUtils.dpToPx(16);
          Rect bounds = new Rect();
          view.getHitRect(bounds);
          bounds.top -= delta;
          bounds.bottom += delta;
          bounds.left -= delta;
          bounds.right += delta;
          TouchDelegate delegate = new TouchDelegate(bounds, view);
          container.setTouchDelegate(delegate);
        }
      });
    }
  }

  public static String formatItemCount(Context context, int count) {
    Locale locale = LocaleHelper.getAppLocale();
    // The resource string is lowercased in the app locale and placed after the count, so 3 with a
    // label of "Items" gives "3 items".
    String label = context.getString(2131886138)
        .toLowerCase(locale);
    return String.format(locale, "%d %s", count, label);
  }

  public static long getTotalStorageSize() {
    Random random = CoreApp.random;
    Context context = CoreApp.Companion.getInstance();
    // Same summing as getTotalFreeSpace, but it passes true and adds each volume's total space
    // instead of its free space.
    long total = 0 + StorageUtils.getAvailableStorageBytes(true);
    ArrayList volumes = VolumeUtils.getVolumes((StorageManager) context
        .getSystemService(Context.STORAGE_SERVICE));
    int size = volumes.size();
    for (int i = 0; i < size; i++) {
      VolumeInfo volumeInfo = (VolumeInfo) volumes.get(i);
      File path = volumeInfo.getPath();
      if (path != null) {
        total += path.getTotalSpace();
      }
    }

    return total;
  }
}
