/*
 * Runs at startup once blAllProcessInitializer has finished. On certain device brands, and only in
 * the process checked by AndroidUtils.isMainProcessPackage, it cancels all scheduled work once per
 * app version name. It records that version under "wc" in its own preference file.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.base.startup.blAllProcessInitializer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AndroidUtils;
import unnamed.ArrayChecks;
import unnamed.ArrayUtils;
import unnamed.CacheWidgetHelper;
import unnamed.CommonUtils;
import unnamed.ComponentInitializer;
import unnamed.SecurityUtils;
import unnamed.Ticket2;
import unnamed.WorkCleanupTask;
import unnamed.WorkExecutor;
import unnamed.WorkSchedulerHelper;

public final class MyAppInitializer implements ComponentInitializer {
	@Override
	public final List getDependencies() {
		// Declares the dependency, so this initializer runs after blAllProcessInitializer.
		return Collections.singletonList(blAllProcessInitializer.class);
	}

	@Override
	public final Object initialize(Context context) {
		// Any failure is swallowed so startup continues, and the result is always true.
		try {
			cancelWorkOnVendorDevices(context);
		} catch (Throwable ignored) {
		}
		return true;
	}

	public final void cancelWorkOnVendorDevices(Context context) {
		// cancel all scheduled work once per app version on the listed brands
		do {
			if (false == AndroidUtils.isMainProcessPackage(context)) {
				break;
			}

			// Lowercasing with Locale.ROOT makes the comparison independent of the device locale.
			// The brand must equal an entry exactly.
			String brand = Build.BRAND.toLowerCase(Locale.ROOT);
			String[] check = new String[] { "samsung", "vivo", "xiaomi", "oppo",
					"transsion", "motorola", "zte", "nothing", "oneplus",
					"tct mobile limited (alcatel)", "transsion - fih foxconn" };
			if (ArrayUtils.indexOf(check, brand) < 0) {
				break;
			}

			String workedVerName = context.getString(R.string.app_ver_name);
			SharedPreferences prefs = context.getSharedPreferences(
					"MyAppInitializer", Context.MODE_PRIVATE);
			String cancelVerName = prefs.getString("wc", "");
			// When the stored version equals the current one, the cancel has already run for this
			// version.
			if (CommonUtils.equalsNullSafe(cancelVerName, workedVerName)) {
				break;
			}

			Ticket2 manager = WorkSchedulerHelper
					.getWorkManager(context);
			// The cancel starts asynchronously under the name "CancelAllWork". The version is
			// saved right after the launch, not after it completes, so it will not run again for
			// this version.
			SecurityUtils.launchAsync(
					(CacheWidgetHelper) manager.runner.prefsManager, "CancelAllWork",
					(WorkExecutor) manager.callbacks.configChanges,
					new WorkCleanupTask(
							manager, (byte) 0));
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString("wc", workedVerName);
			ArrayChecks.applyEditor(edit);
		} while (false);
	}
}
