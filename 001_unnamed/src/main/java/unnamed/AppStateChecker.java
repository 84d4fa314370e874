/*
 * Answers whether a restriction applies, from CacheSizeTask state and its preference store. The
 * two empty nested classes serve only as the types of the static fields.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

import java.util.Iterator;

public final class AppStateChecker {
  public static SharedStateLock sharedStateLock;
  public static SharedTokenLock sharedTokenLock;

  /**
   * True while a calculation runs or no last time is recorded (value 0). Otherwise false when
   * checkKeys is false. When it is true, the result is true once any key starting with "dt_" holds
   * true, and false if none does or the store is empty.
   */
  public static boolean isRestrictedByPrefs(Context context, boolean checkKeys) {
    if (!CacheSizeTask.isCalculating() && 0L != CacheSizeTask.getLastCalcTime(context)) {
      if (checkKeys) {
        PrefsStore store = CacheSizeTask.getStorage(context);
        Iterator iterator = Collections.unmodifiableCollection(store.getAllKeys(true)).iterator();

        String key;
        do {
          if (!iterator.hasNext()) {
            return false;
          }

          key = (String)iterator.next();
        } while(!key.startsWith("dt_") || !store.getBoolean(key));

        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public static final class SharedStateLock {
  }

  public static final class SharedTokenLock {
  }
}
