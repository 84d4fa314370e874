/*
 * Collects packages whose measured size reaches a configured byte threshold, keeps them in a
 * shared preference store, and may post a notification about them. refresh seeds the in-memory map
 * and starts a RefreshTask on the shared executor. During sizing the base class calls
 * onPackageSized for each package and then onAllSized once, which rewrites the store and decides
 * whether to notify. The hasExternal flag keeps a second refresh from starting while one is
 * running.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import androidx.collection.MutableObjectLongMap;
import androidx.core.app.NotificationCompat;

import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Collections;

import java.util.Iterator;
import java.util.Set;

public class LargeCacheScanner extends PkgSizeAccumulator {
   /**
    * Read from the "ignore_tiny_cache2" preference, true by default; it selects which measured
    * sizes onPackageSized adds together.
    */
   public final boolean ignoreTiny;
   /**
    * Set to true in the constructor and never changed here.
    */
   public final boolean includeStats;
   /**
    * Byte limit from PrefWnd.getLargeCacheBytes; a value of 0 or less turns off both collection
    * and notification.
    */
   public final long threshold;
   /**
    * Package name mapped to its recorded size, filled by refresh and onPackageSized and written
    * out by onAllSized.
    */
   public final MutableObjectLongMap<String> largeCaches;
   public final boolean notifyEnabled;

   public LargeCacheScanner(Context context, boolean notifyEnabled, StoredStatsHost ctxHolder) {
      super(context, ctxHolder);
      this.notifyEnabled = notifyEnabled;
      this.largeCaches = new MutableObjectLongMap<>();
      this.ignoreTiny = PrefWnd.SettingsFragment.getPrefs(context).getBoolean("ignore_tiny_cache2", true);
      this.includeStats = true;
      this.threshold = PrefWnd.getLargeCacheBytes(context);
   }

   /**
    * Rebuilds the map from the "LargeCache" store. Only keys starting with "p_" are used, the
    * package name is the rest of the key, and sizes of 0 or less are dropped. For example, "p_a.b"
    * holding 5000 becomes a.b mapped to 5000. When the argument is true, packages that
    * IgnoredAppsStore reports as ignored are skipped.
    */
   public static MutableObjectLongMap loadLargeCaches(boolean ignoreIgnoredPackages) {
      MutableObjectLongMap largeCaches = new MutableObjectLongMap();
      PrefsStore prefs = CacheRegistry.Holder.INSTANCE.getStore("LargeCache");
      Iterator keyIterator = Collections.unmodifiableCollection(prefs.getAllKeys(true)).iterator();

      while(keyIterator.hasNext()) {
         String key = (String)keyIterator.next();
         if (key.startsWith("p_")) {
            String packageName = key.substring("p_".length());
            if (!ignoreIgnoredPackages || !IgnoredAppsStore.isIgnored(packageName)) {
               long size = prefs.getLong(key);
               if (size > 0L) {
                  largeCaches.put(packageName, size);
               }
            }
         }
      }

      return largeCaches;
   }

   public boolean refresh(Set<String> pendingPkgNames) {
      // A scan already running keeps its collected results.
      if (this.hasExternal) {
         return false;
      }
      // A null or empty set leaves the map empty, so the scan starts from nothing. Otherwise the
      // stored results are loaded first and the named packages are removed, so only those packages
      // are measured again.
      boolean pkgRemoving = pendingPkgNames == null || pendingPkgNames.size() == 0;
      this.largeCaches.clear();
      if (!pkgRemoving) {
         this.largeCaches.putAll(loadLargeCaches(false));
         Iterator pkgIterator = pendingPkgNames.iterator();

         while(pkgIterator.hasNext()) {
            String pkgName = (String)pkgIterator.next();
            this.largeCaches.remove(pkgName);
         }
      }

      // The flag is checked again after the map work, and set just before the task is submitted,
      // so a caller that gets false started nothing.
      if (this.hasExternal) {
         return false;
      }
      this.hasExternal = true;
      AppExecutors.INSTANCE.executor.execute(new RefreshTask(this, pendingPkgNames));
      return true;
   }

   @Override
   public void onAllSized(long totalCacheBytes, long totalDataBytes, long totalApkBytes, long totalExternalCacheBytes, long totalExternalDataBytes, long totalExternalApkBytes) {
      CacheRegistry registry = CacheRegistry.Holder.INSTANCE;
      PrefsStore prefs = registry.getStore("LargeCache");
      // The last notification time is read before the store is cleared and written back
      // afterwards, so the hourly limit survives each rewrite.
      long notyTime = prefs.getLong("nt");
      PrefsStore.Editor editor = prefs.new Editor();
      editor.clear();
      // "ut" records when the results were last written.
      editor.putLong(System.currentTimeMillis(), "ut");
      editor.putLong(notyTime, "nt");
      StringBuilder keys = new StringBuilder();
      PrefKeyWriter prefKeyWriter = new PrefKeyWriter(keys, editor);
      // Each map entry is handed to PrefKeyWriter, which shares one StringBuilder and the editor;
      // both are applied in one commit.
      this.largeCaches.forEach(prefKeyWriter);
      editor.apply(true);
      if (this.threshold > 0L && this.notifyEnabled) {
         PrefsStore notyPrefs = registry.getStore("LargeCache");
         long lastNotyTime = notyPrefs.getLong("nt");
         long now = System.currentTimeMillis();
         // notify at most once an hour
         if (lastNotyTime < now - 3600000L) {
            // The stored results are read back with ignored packages left out, so ignored apps are
            // neither counted nor summed in the notification.
            MutableObjectLongMap caches = loadLargeCaches(true);
            int count = caches._size;
            if (count > 0) {
               long totalSize = CacheSizeSum.totalSize(caches);
               PrefsStore.Editor notyEditor = notyPrefs.new Editor();
               // "nt" is written before the permission and preference checks, so the hourly limit
               // applies even when no notification is shown.
               notyEditor.putLong(now, "nt");
               notyEditor.apply(true);
               Context context = this.context;
               // The "noty_large_cache_enable" preference wins when it is set. When it is missing,
               // the notification is on unless the "noty_large_cache" string equals "0" (default
               // "1024").
               if (NotificationHelper.areNotificationsEnabled(context) && PrefWnd.SettingsFragment.getPrefs(context)
                     .getBoolean("noty_large_cache_enable",
                     !PrefWnd.SettingsFragment.getPrefs(context).getString("noty_large_cache", "1024").equals("0"))) {
                  long thresholdBytes = PrefWnd.getLargeCacheBytes(context);
                  LogFacade.isAllowed(context, "show large cache noty");
                  NotificationManager manager = (NotificationManager)context.getSystemService("notification");
                  String thresholdText = AppUtils4.formatByteSize(0, thresholdBytes, false);
                  PendingIntent contentIntent = PendingIntentFactory.getImmutableActivity(context, LargeCacheWnd.createIntent(context), 0);

                  try {
                     String title = context.getString(2131886749, Integer.valueOf(count), thresholdText);
                     String text = context.getString(2131886752, AppUtils4.formatByteSize(2, totalSize, false));
                     NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                           NotificationChannelHelper.ensureNotificationChannel(context, "large_cache"));
                     builder.setColor(ThemeUtils.resolveThemeColor(context));
                     builder.setSmallIcon(2131231040);
                     builder.setNumber(count);
                     builder.setAutoCancel(true);
                     builder.setOnlyAlertOnce(true);
                     builder.setContentText(text);
                     builder.setContentTitle(title);
                     builder.setContentIntent(contentIntent);
                     builder.setWhen(System.currentTimeMillis());
                     // A fixed id means each new notification replaces the one shown before.
                     manager.notify(104, builder.build());
                  } catch (Exception e) {
                  }
               }
            }
         }
      }
   }

   @Override
   public void onPackageSized(String pkgName, PackageStats stats, long cache, long code, long data, long externalCache) {
      // Packages with an empty name, or any package when the threshold is 0 or less, are not
      // recorded.
      if (this.threshold > 0L && !TextUtils.isEmpty(pkgName)) {
         if (this.ignoreTiny) {
            cache = data;
         }

         if (this.includeStats) {
            cache += this.ignoreTiny ? externalCache : code;
         }

         // Only sums at or above the threshold are added; an equal value counts as large.
         if (cache >= this.threshold) {
            this.largeCaches.put(pkgName, cache);
         }

      }
   }
}
