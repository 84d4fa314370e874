/*
 * Batch-task settings window, plus two static readers of its settings in the default
 * SharedPreferences. Creation inflates the shared pref_wnd layout and reserves ad space when the
 * navigation bar is drawn transparent. It then installs the toolbar and hands the screen to the
 * BatchTaskPrefHelper presenter, which is also what getPreferenceHost returns. The static helpers
 * turn the clear-cache mode into display text and the completion ringtone setting into a Uri, so
 * other code can read them without an instance.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.lorsaza.gphone.acc.free.R;

import unnamed.ActivityTracker;
import unnamed.AdExtraSpace;
import unnamed.AdManager;
import unnamed.AppInstance;
import unnamed.BaseWnd;
import unnamed.BatchTaskPrefHelper;
import unnamed.CompatActivity;
import unnamed.ExtraSpace;
import unnamed.PreferenceHost;
import unnamed.PreferenceHostProvider;
import unnamed.ResultCallback;
import unnamed.ResultFallback;
import unnamed.ResultHelper;
import unnamed.SpaceView;

final public class BatchTaskPrefWnd extends BaseWnd implements PreferenceHostProvider {

    /**
     * Created with this window in the constructor; it sets up the preference screen at the end of
     * onCreate and serves as the PreferenceHost.
     */
    final public BatchTaskPrefHelper presenter;
    final public ResultHelper helper;

    final public static int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public BatchTaskPrefWnd() {
        presenter = new BatchTaskPrefHelper(this);
        helper = new ResultHelper(this, new ResultCallback(1, this), new ResultFallback(1, this));
    }

    /**
     * Modes 0 and 1 yield the name and description joined through two_strings. Mode 2, which is
     * also the default when the key is absent, yields the name alone, and any other stored number
     * yields an empty string. For example, a fresh install reads 2 and returns just the
     * ask_every_time text.
     */
    final public static String getClearCacheModeSummary(CompatActivity context) {
        String displayName;
        String desc;
        int id;
        // Opens the default preferences file by its name with mode 0, the same file
        // PreferenceManager.getDefaultSharedPreferences reads.
        final int mode = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).getInt("batch_task_clear_cache_mode", 2);
        switch (mode) {
            case 0:
                displayName = context.getString(R.string.automatic);
                id = R.string.automatic_mode_desc;
                desc = context.getString(id);
                break;
            case 1:
                displayName = context.getString(R.string.manual);
                id = R.string.manual_mode_desc;
                desc = context.getString(id);
                break;
            case 2:
                displayName = context.getString(R.string.ask_every_time);
                desc = null;
                break;
            default:
                displayName = null;
                desc = null;
                break;
        }
        if (displayName != null && desc != null) {
            return context.getString(R.string.two_strings, displayName, desc);
        } else {
            if (displayName != null) {
                return displayName;
            } else {
                return "";
            }
        }
    }

    /**
     * With nothing stored, this falls back to the system notification sound setting. A stored
     * empty string, or one that throws while parsing, returns null, so callers must handle a null
     * Uri.
     */
    final public static Uri getDoneNotyRingtone(Context context) {
        Uri uri;
        final String uri_string = PreferenceManager.getDefaultSharedPreferences(context).getString("batch_task_done_noty_ringtone", "content://settings/system/notification_sound");
        if (!TextUtils.isEmpty(uri_string)) {
            try {
                uri = Uri.parse(uri_string);
            } catch (Exception e) {
                uri = null;
            }
        } else {
            uri = null;
        }
        return uri;
    }

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        AdExtraSpace ads_sb;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pref_wnd);
        final boolean is_transparent = ShowTransparentNavigationBar(requireView(R.id.toolbar_container), null);
        // The ad spacer is added only when the bar is transparent, and only if no AdExtraSpace is
        // already in the list, so this step never adds a second one.
        if (is_transparent) {
            final SpaceView ads_ctnr = new SpaceView(3, requireView(R.id.ad_container), false);
            ads_sb = null;
            for (ExtraSpace sb : m_oAddExtraSpaces) {
                if (sb instanceof AdExtraSpace) {
                    ads_sb = (AdExtraSpace) sb;
                    break;
                }
            }
            if (ads_sb == null) {
                m_oAddExtraSpaces.add(new AdExtraSpace(ads_ctnr));
            }
        }
        SetSupportActionBar(R.id.toolbar_top);
        presenter.setup();
    }

    @Override
    final public void onStart() {
        super.onStart();
        AppInstance.getInstance().getClass();
        // Attached on start and detached on stop, so the tracker refers to this window only while
        // it is started.
        ActivityTracker.attach(this);
    }

    @Override
    final public void onStop() {
        super.onStop();
        AppInstance.getInstance().getClass();
        ActivityTracker.detach();
    }

    @Override
    final public AdManager CreateAdManager() { return null; }

    @Override
    final public PreferenceHost getPreferenceHost() {
        return presenter;
    }
}
