/*
 * Binds one key of a PrefStore to a long value with a default. getValue reads storage only on its
 * first call; setValue writes through with apply and also updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

/**
 * Long preference entry that caches the value after the first read.
 */
public final class PrefLongValue {
   public boolean loaded;

   public long cachedValue;

   public final PrefStore prefs;

   public final String key;

   public final long defaultValue;


   public PrefLongValue(PrefStore prefs, String key, long defaultValue) {
      Objects.requireNonNull(prefs);
      this.prefs = prefs;
      BaseJsCallback.checkNotEmpty(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final long getValue() {
      // Once loaded, the cached value is returned as is, so writes to this key from other code are
      // not seen here.
      if (!this.loaded) {
         this.loaded = true;
         this.cachedValue = this.prefs.getPreferences().getLong(this.key, this.defaultValue);
      }

      return this.cachedValue;
   }

   public final void setValue(long value) {
      SharedPreferences preferences = this.prefs.getPreferences();
      SharedPreferences.Editor editor = preferences.edit();
      editor.putLong(this.key, value);
      // apply finishes the disk write in the background, but the in-memory preferences already
      // hold the value. That is why a later first getValue on an entry that was never read still
      // returns the value written here.
      editor.apply();
      this.cachedValue = value;
   }
}
