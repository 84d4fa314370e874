/*
 * A preferences screen for auto clear and app options, plus static helpers that read and write the
 * app's default SharedPreferences for the whole program. onCreate loads the preference XML,
 * attaches click and change listeners, shows the trial end date for non-premium users and records
 * the current auto-clear hours. onStop compares the hours again and reschedules the alarm through
 * PkgChangedRecv only if they changed. Each helper fetches the default preferences on its own, and
 * the writers use commit, which writes synchronously.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorsaza.gphone.acc.R;

public class PrefWnd extends PreferenceActivity {
	@SuppressWarnings("unused")
	static String TAG = PrefWnd.class.getSimpleName();

	/**
	 * The interval in hours seen at onCreate (or the last onStop), used to detect a change.
	 */
	private int lastAutoClearMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_lay_setting);
		addPreferencesFromResource(R.xml.setting);

		final ListPreference autoClear = (ListPreference)findPreference("auto_clear");
		// ListPreference stores strings, so the integer hours are turned back into the matching
		// entry value.
		autoClear.setValue(Integer.toString(getAutoClearHours(this)));
		autoClear.setOnPreferenceChangeListener(new AutoClearChangeListener(this));

		findPreference("log").setOnPreferenceClickListener(new LogClickListener(this));
		findPreference("share").setOnPreferenceClickListener(new ShareClickListener(this));
		findPreference("more_apps").setOnPreferenceClickListener(new MoreAppsClickListener(this));

		final Preference aboutPref = findPreference("about");
		aboutPref.setOnPreferenceClickListener(new AboutClickListener(this));

		final CoreApp app = CoreApp.getInstance();
		if (!app.isPremium()) {
			final long trialTs = app.getTrialEndTime();
			// A trial end time of zero or less leaves the about summary as it is.
			if (trialTs > 0) {
				final String date = DateUtils.formatDateTime(this, trialTs,
						DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
				aboutPref.setSummary(getString(R.string.ac_trial_end, date));
			}
		}

		lastAutoClearMode = getAutoClearHours(this);
		// The history and call sub-options are usable only while auto clear is on, i.e. hours are
		// non-zero.
		setHistoryPrefEnabled(lastAutoClearMode);
		setCallPrefEnabled(lastAutoClearMode);

		Analytics.getInstance().trackPageView("/Settings");
		AdLoader.load(this, "/Ad/Settings");
	}

	private void setHistoryPrefEnabled(final int autoClearMode) {
		final boolean enabled = (0 != autoClearMode);
		Preference pref = findPreference("auto_clear_history");
		pref.setEnabled(enabled);
	}

	private void setCallPrefEnabled(final int autoClearMode) {
		final boolean enabled = (0 != autoClearMode);
		Preference pref = findPreference("auto_clear_call");
		pref.setEnabled(enabled);
	}

	@Override
	protected void onStop() {
		final int autoClearMode = getAutoClearHours(this);
		if (lastAutoClearMode != autoClearMode) {
			// forceStart makes the next time be recomputed from the last clear time rather than
			// kept, and userTouch logs the outcome.
			PkgChangedRecv.scheduleAutoClear(this, true, false, true);
			lastAutoClearMode = autoClearMode;
		}
		super.onStop();
	}

	// ----------------------- Helper Functions ------------------------

	public static int getAutoClearHours(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// The default "0" means disabled; a stored value that is not a decimal integer makes
		// parseInt throw NumberFormatException.
		final String value = sp.getString("auto_clear", "0");
		return Integer.parseInt(value);
	}

	public static void saveLastClearTime(final Context ctx, final long time) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("last_auto_clear_time", time);
		editor.commit();
	}

	public static long getLastClearTime(final Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Long.MIN_VALUE marks "never cleared"; scheduleAutoClear tests for a value >= 0.
		return sp.getLong("last_auto_clear_time", Long.MIN_VALUE);
	}

	public static void saveNextClearTime(final Context ctx, final long time) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("next_auto_clear_time", time);
		editor.commit();
	}

	public static long getNextClearTime(final Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// The default 0 is always in the past, so the first schedule treats the clear as due and
		// computes a fresh time.
		return sp.getLong("next_auto_clear_time", 0);
	}

	public static boolean isAutoClearHistory(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getBoolean("auto_clear_history", true);
	}

	public static boolean isAutoClearCall(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getBoolean("auto_clear_call", false);
	}

	public static boolean isClearNotificationEnabled(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getBoolean("clear_cache_notification", true);
	}

	public static int getSortSizeIndex(Context ctx) {
		final String[] keys = ctx.getResources().getStringArray(R.array.sort_size_key_array);
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Returns the position of the stored key within sort_size_key_array; a key not found in
		// the array gives index 1.
		final String value = sp.getString("sort_size", "cache");
		for (int i = 0 ; i < keys.length ; ++i) {
			if (value.equals(keys[i])) return i;
		}
		return 1;
	}

	public static void setSortSizeIndex(Context ctx, int index) {
		final String[] keys = ctx.getResources().getStringArray(R.array.sort_size_key_array);

		// An out-of-range index falls back to the first key instead of throwing.
		if (index < 0 || index >= keys.length) {
			index = 0;
		}

		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sort_size", keys[index]);
		editor.commit();
	}

	public static boolean isTipPopupEnabled(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getBoolean("tip_popup", true);
	}

	public static void disableTipPopup(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("tip_popup", false);
		editor.commit();
	}

	public static final int getAppUseCount(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getInt("app_use_count", 0);
	}

	public static final void incrementAppUseCount(Context ctx) {
		// Reads the count and writes count + 1 back as two separate steps.
		final int count = getAppUseCount(ctx);
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putInt("app_use_count", count + 1);
		editor.commit();
	}

	private static int currentVersion() {
		return CoreApp.getInstance().getVersionCode();
	}

	public static final boolean isVersionOutdated(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// The default -1 makes a fresh install count as outdated for any non-negative version
		// code.
		final int lastVer = sp.getInt("last_ver", -1);
		return lastVer < currentVersion();
	}

	public static final void saveCurrentVersion(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putInt("last_ver", currentVersion());
		editor.commit();
	}

	public static boolean isRhcTipPending(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getBoolean("rhc1t", true);
	}

	public static void markRhcTipShown(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("rhc1t", false);
		editor.commit();
	}

	public static boolean isLastVersionCheckDue(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Due until saveLastVersionCheck stores the current version code; the default 0 makes it
		// due for any positive version code.
		return sp.getInt("lrlvc", 0) < currentVersion();
	}

	public static void saveLastVersionCheck(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putInt("lrlvc", currentVersion());
		editor.commit();
	}

	public static final boolean isEulaAccepted(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		return sp.getBoolean("eula", false);
	}

	public static final void acceptEula(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("eula", true);
		editor.commit();
	}

	// 数字以冒号为分隔。
	public static final int[] getChoiceIndexes(Context ctx) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final String val = sp.getString("scct", null);
		// Example: "2:0:5" gives {2, 0, 5}. A missing or empty value returns null, and any part
		// that is not an integer throws NumberFormatException.
		if (!TextUtils.isEmpty(val)) {
			final String[] vals = TextUtils.split(val, ":");
			if (null != vals && 0 != vals.length) {
				final int[] ints = new int[vals.length];
				for (int i = 0 ; i < ints.length ; ++i) {
					ints[i] = Integer.parseInt(vals[i]);
				}
				return ints;
			}
		}
		return null;
	}

	public static final void saveChoiceIndexes(Context ctx, int[] selIdxes) {
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		final SharedPreferences.Editor editor = sp.edit();
		String val;
		// Example: {1, 3} is stored as "1:3". A null or empty array is stored as "", which
		// getChoiceIndexes reads back as null.
		if (null != selIdxes && 0 != selIdxes.length) {
			final String[] vals = new String[selIdxes.length];
			for (int i = 0 ; i < vals.length ; ++i) {
				vals[i] = Integer.toString(selIdxes[i]);
			}
			val = TextUtils.join(":", vals);
		} else {
			val = "";
		}
		editor.putString("scct", val);
		editor.commit();
	}
}
