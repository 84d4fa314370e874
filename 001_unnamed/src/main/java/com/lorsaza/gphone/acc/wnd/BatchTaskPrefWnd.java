/*
 * Hosts a preference screen for batch-task settings: the clear-cache mode label, the completion
 * notification and its sound. The activity builds a PrefFragment in its constructor and
 * initializes it once the layout and action bar are in place. The fragment loads the preference
 * XML, then removes or wires preferences depending on whether the device runs API 26 or newer,
 * where a channel-settings item replaces the in-app sound summary. Changes to the
 * done-notification key are passed to doneNotyPref, whose transform switches the setting back off
 * when the value it receives is not true.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import unnamed.AdBaseFragment;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.BaseActivity;
import unnamed.NotificationChannelHelper;
import unnamed.NotificationHelper;
import unnamed.PrefBaseFragment;
import unnamed.StateGuard;
import unnamed.Supplier;
import unnamed.ThemeUtils;
import unnamed.Transform;

public final class BatchTaskPrefWnd extends AdBaseFragment implements PrefBaseFragment.Host {

   public static final int DEFAULT_ID = 0;
   /**
    * Built in the constructor with this activity as host and returned by getPrefFragment.
    */
   public final PrefFragment prefFragment;
   
   /**
    * Its supplier reads "batch_task_done_noty" with false as the default. Its transform clears
    * that key and unchecks the switch when ThemeUtils.isTrue rejects the value.
    */
   public final StateGuard doneNotyPref;
   
   /**
    * The mode comes from "batch_task_clear_cache_mode" and defaults to 2. Modes 0 and 1 each
    * produce two strings joined by a format string, mode 2 produces one string, and any other mode
    * produces none.
    */
   public static String getClearCacheLabel(BaseActivity context) {
      String firstPart;
      String secondPart;
      switch (PreferenceManager.getDefaultSharedPreferences(context).getInt("batch_task_clear_cache_mode", 2)) {
         case 0:
            firstPart = context.getString(2131886143);
            secondPart = context.getString(2131886144);
            break;

         case 1:
            firstPart = context.getString(2131886598);
            secondPart = context.getString(2131886599);
            break;

         case 2:
            firstPart = context.getString(2131886140);
            secondPart = null;
            break;

         default:
            firstPart = null;
            secondPart = null;
            break;
      }
      // Trace: mode 2 sets only firstPart, so that string is returned alone; mode 7 leaves both
      // null, so the result is "".
      if (firstPart == null || secondPart == null) {
         if (firstPart != null) {
            return firstPart;
         } else {
            return ""; //$NON-NLS-1$
         }
      } else {
         return context.getString(2131886914, firstPart, secondPart);
      }
   }
   
   /**
    * The default value is the system notification sound setting. An empty stored string, or a
    * parse that throws, gives null.
    */
   public static android.net.Uri getRingtoneUri(Context context) {
      String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("batch_task_done_noty_ringtone",
            "content://settings/system/notification_sound");
      if (!TextUtils.isEmpty(stored)) {
         try {
            return android.net.Uri.parse(stored);
         } catch (Exception e) {
         }
      }
      return null;
   }
   
   // Interface
   @Override
   public final PrefBaseFragment getPrefFragment() {
      return prefFragment;
   }
   
   @Override
   public final AdManager CreateAdManager() {
      // Returns null in place of an ad manager.
      return null;
   }
   
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(2131493722);
      if (ShowTransparentNavigationBar(requireView(2131297803), null)) {
         blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView(2131296336)));
      }
      SetSupportActionBar(2131297804);
      // The fragment is initialized only after setContentView and the action bar setup.
      prefFragment.initialize();
   }
   
   public BatchTaskPrefWnd() {
      prefFragment = new PrefFragment(this);
      doneNotyPref = new StateGuard(this, new Supplier() {
         @Override
         public final Object invoke() {
            return PreferenceManager.getDefaultSharedPreferences(BatchTaskPrefWnd.this).getBoolean(
                  "batch_task_done_noty", false);
         }
      }, new Transform() {
         @Override
         public final Object apply(Object obj) {
            // Turn the notification setting off when it can not be granted
            if (!ThemeUtils.isTrue((Boolean) obj)) {
               PreferenceManager.getDefaultSharedPreferences(BatchTaskPrefWnd.this)
                  .edit().putBoolean("batch_task_done_noty", false).apply();
               // Unchecks the visible switch as well, so the screen matches the stored value; the
               // null check covers a screen that does not have this preference.
               TwoStatePreference pref_batch_task_done_noty = (TwoStatePreference) prefFragment
                     .getPreferenceManager().findPreference("batch_task_done_noty");
               if (pref_batch_task_done_noty != null) {
                  pref_batch_task_done_noty.setChecked(false);
               }
            }
            return null;
         }
      });
   }
   
   @Override
   public final void onStart()
   {
      super.onStart();
      ScreenAnalytics.getInstance().getClass();
      Analytics.initForActivity(this);
   }
   
   @Override
   public final void onStop()
   {
      super.onStop();
      ScreenAnalytics.getInstance().getClass();
      Analytics.isAnalyticsEnabled();
   }
   
   public static final class PrefFragment extends PrefBaseFragment implements 
      Preference.OnPreferenceChangeListener, android.content.SharedPreferences.OnSharedPreferenceChangeListener,
      Preference.OnPreferenceClickListener {
      
      public PrefFragment(AdBaseFragment wnd) {
         super(wnd);
      }
      
      @Override
      public final void onPrepareScreen() {
         // Loads the preference screen resource; the second argument is null.
         setupPreferences(2132082707, null);
      }
      
      // Interface
      @Override
      public final void onCreatePreferences() {
         Context context = getHostActivity();
         androidx.preference.PreferenceManager preferenceManager = getPreferenceManager();
         // On API 26 and above, the older extra-settings group is removed and the channel-settings
         // item is wired up. Below that, the channel item is removed and the sound title is shown
         // as the summary.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Preference pref_batch_task_done_noty_addl_settings_group = preferenceManager.findPreference("batch_task_done_noty_addl_settings_group");
            if (pref_batch_task_done_noty_addl_settings_group != null) {
               removePreference(pref_batch_task_done_noty_addl_settings_group);
            }
            Preference pref_batch_task_done_noty_addl_settings_26 = preferenceManager.findPreference("batch_task_done_noty_addl_settings_v26");
            if (pref_batch_task_done_noty_addl_settings_26 != null) {
               pref_batch_task_done_noty_addl_settings_26.setOnPreferenceClickListener(this);
            }
         } else {
            Preference pref_batch_task_done_noty_addl_settings_26 = preferenceManager.findPreference("batch_task_done_noty_addl_settings_v26");
            if (pref_batch_task_done_noty_addl_settings_26 != null) {
               removePreference(pref_batch_task_done_noty_addl_settings_26);
            }
            final Preference pref_batch_task_done_noty_ringtone = preferenceManager.findPreference("batch_task_done_noty_ringtone");
            if (pref_batch_task_done_noty_ringtone != null) {
               android.net.Uri ringtoneUri = getRingtoneUri(context);
               Context hostContext = getHostContext();
               String summary = "";
               if (ringtoneUri != null) {
                  try {
                     // RingtoneManager.getRingtone can return null; the resulting exception is
                     // caught and the summary stays "".
                     summary = RingtoneManager.getRingtone(hostContext, ringtoneUri).getTitle(hostContext);
                  } catch (Throwable th) {
                  }
               }
               pref_batch_task_done_noty_ringtone.setSummary(summary);
               pref_batch_task_done_noty_ringtone.setOnPreferenceChangeListener(this);
            }
         }
      }
      
      @Override
      public final void onStartListening() {
         // Paired with onStopListening, so onSharedPreferenceChanged receives events only between
         // these two calls.
         PreferenceManager.getDefaultSharedPreferences(getHostContext()).registerOnSharedPreferenceChangeListener(this);
      }
      
      @Override
      public final void onStopListening() {
         PreferenceManager.getDefaultSharedPreferences(getHostContext()).unregisterOnSharedPreferenceChangeListener(this);
      }
      
      // Interface
      @Override
      public final boolean onPreferenceChange(Preference pref, Object obj) {
         // An empty value gives a null URI and an empty summary. Returning true accepts the
         // change, while any other key returns false and the change is rejected.
         if ("batch_task_done_noty_ringtone".equals(pref.getKey())) {
            String value = (String) obj;
            Uri obtainRingtoneUri;
            if (!TextUtils.isEmpty(value)) {
               try {
                  obtainRingtoneUri = Uri.parse(value);
               } catch (Exception e) {
                  obtainRingtoneUri = null;
               }
            } else {
               obtainRingtoneUri = null;
            }
            Context context = getHostContext();
            String summary = "";
            if (obtainRingtoneUri != null) {
               try {
                  summary = RingtoneManager.getRingtone(context, obtainRingtoneUri).getTitle(context);
               } catch (Throwable th) {
               }
            }
            pref.setSummary(summary);
            return true;
         }
         return false;
      }
      
      // Interface
      @Override
      public final boolean onPreferenceClick(Preference pref) {
         FragmentActivity context = getHostContext();
         if ("batch_task_done_noty_addl_settings_v26".equals(pref.getKey())) {
            String prefName = "batch_task_done";
            // Makes sure the "batch_task_done" channel exists and then opens that channel's system
            // settings.
            NotificationHelper.openChannelSettings(context, context, 
                  NotificationChannelHelper.ensureNotificationChannel(context, prefName), -1);
            return true;
         }
         return false;
      }
      
      // Interface
      @Override
      public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
         // A null or empty key is ignored; newer Android versions report a clear() with a null
         // key.
         if (!TextUtils.isEmpty(key)) {
            if ("batch_task_done_noty".equals(key)) {
               FragmentActivity activity = getHostActivity();
               ((BatchTaskPrefWnd) activity).doneNotyPref.refresh(activity);
            }
         }
      }
      
   }
   
}
