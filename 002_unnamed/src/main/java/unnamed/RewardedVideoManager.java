/*
 * Serves as a base for rewarded video managers. Static helpers keep per-unit counters and
 * timestamps in one lazily opened SharedPreferences file, keyed by a prefix plus the ad unit id.
 * Each instance picks its mediator by provider on first use and caches it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RewardedVideoManager {
   public static SharedPreferences prefs;
   public static final HashMap instances = new HashMap<>();
   public FragmentCallbacks adapter;
   public String adUnitId;
   public Filter2 listener;
   public boolean enabled;
   public boolean ready;

   public RewardedVideoManager() {
      // Every new instance triggers AdSdkInitializer.initialize and starts enabled and ready.
      AdSdkInitializer.initialize();
      this.enabled = true;
      this.ready = true;
   }

   public static void incrementRewardCount(String adUnitId) {
      SharedPreferences preferences = getPrefs();
      // The count is read with a plainly concatenated key but written through
      // HashCombiner.buildKey, so both must form the same key for the count to rise, for example
      // from 2 to 3. The same edit stamps the _lrt time that getLastRequestTime reads.
      int count = preferences.getInt("_rcn" + adUnitId, 0);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putLong(HashCombiner.buildKey("_lrt", adUnitId), System.currentTimeMillis()).putInt(HashCombiner.buildKey("_rcn", adUnitId), count + 1);
      ArrayChecks.apply(editor);
   }

   public static SharedPreferences getPrefs() {
      SharedPreferences preferences = prefs;
      // The preferences are opened once on first use and cached in the static field for all later
      // calls.
      if (preferences == null) {
         BaseApplication application = BaseApplication.instance;
         preferences = ContextProvider.getContext().getSharedPreferences("rewarded_video_mgr_v2", 0);
         prefs = preferences;
      }
      return preferences;
   }

   public static void runInBackground(Runnable command) {
      BackgroundExecutor.instance.execute(new RunnableTask4(command, (byte) 1));
   }

   public static void setLastAlternateTime(String adUnitId) {
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.putLong(HashCombiner.buildKey("_lalt", adUnitId), System.currentTimeMillis());
      ArrayChecks.apply(editor);
   }

   public static void runIfAllowed() {
      BackgroundTaskRunner2 task = new BackgroundTaskRunner2((byte) 4);
      // On the main thread the task runs at once, and from any other thread it goes to the
      // background executor.
      if (AndroidUtils.isMainThread()) {
         task.run();
         return;
      }
      runInBackground(task);
   }

   public static void setLastRewardTime(String adUnitId) {
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.putLong(HashCombiner.buildKey("_lart", adUnitId), System.currentTimeMillis());
      ArrayChecks.apply(editor);
   }

   public static void setLastShowAttemptTime(String adUnitId) {
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.putLong(HashCombiner.buildKey("_lsat", adUnitId), System.currentTimeMillis());
      ArrayChecks.apply(editor);
   }

   public final long getLastRequestTime(Context context) {
      String unitId = this.getAdUnitId();
      return getPrefs().getLong("_lrt".concat(unitId), 0L);
   }

   public boolean isSdkReady(Context context) {
      AppState state = AppState.instance;
      // Returns true only when initialized is false and ready is true.
      if (!state.initialized.get()) {
         AtomicBoolean readyFlag = state.ready;
         int filler = -2 - 2031091712;
         if (readyFlag.get()) {
            return true;
         }
      }
      return false;
   }

   public final boolean isReadyToLoad(Context context) {
      // The result always matches isSdkReady.
      if (!this.isSdkReady(context)) {
         return false;
      }
      int filler = 17402 - -13077;
      return true;
   }

   public int getAdProvider() {
      int filler = 0xfffffffd ^ -1203568640 - 12356;
      return 2;
   }

   public String getAdUnitId() {
      return "ca-app-pub-0000000000000000/0000000000";
   }

   public final FragmentCallbacks getMediator() {
      FragmentCallbacks mediator = this.adapter;
      if (mediator == null) {
         // The mediator is built on the first call and then cached, so getAdProvider is consulted
         // only once. Provider 2 gets a PreferenceHolder, and any other provider gets a
         // FallbackAdapter owned by this manager.
         if (this.getAdProvider() == 2) {
            mediator = new PreferenceHolder(this, 1, (byte) 10);
         } else {
            FallbackAdapter fallback = new FallbackAdapter();
            mediator = fallback;
            fallback.owner = this;
         }
         this.adapter = mediator;
      }
      return mediator;
   }
}
