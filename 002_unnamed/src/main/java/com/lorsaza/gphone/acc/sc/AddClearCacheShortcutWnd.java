/*
 * Builds a long-lived launcher shortcut whose single intent reopens the app through the restart
 * intent, hands it back as this activity's RESULT_OK data, and closes without showing any content.
 */
package com.lorsaza.gphone.acc.sc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.graphics.drawable.IconCompat;

import com.lorsaza.gphone.acc.R;

import unnamed.AdActivityBase;
import unnamed.ApiCompat;
import unnamed.ConfigKey;
import unnamed.Logger5;
import unnamed.MainActivityBase;
import unnamed.ShortcutSpec;

public final class AddClearCacheShortcutWnd extends AdActivityBase {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FrameLayout root = new FrameLayout(this);
		setContentView(root);

		ShowTransparentNavigationBar(null, null);

		String tag = MainActivityBase.SWITCH_TAG;

		// create shortcut
		Intent clearCache = ConfigKey.createRestartIntent(this);
		// With FLAG_ACTIVITY_CLEAR_TASK, launching from the shortcut clears the existing task of
		// the target activity before it starts.
		clearCache.setAction(Intent.ACTION_VIEW);
		clearCache.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

		ShortcutSpec spec = new ShortcutSpec();
		spec.context = this;
		spec.label = getString(R.string.sc_clear_cache_name);
		spec.icon = IconCompat.createWithResource(getResources(), getPackageName(), R.drawable.ic_action_clear_fork);
		spec.intents = new Intent[] { clearCache };
		spec.longLived = true;

		// These guards log and return early, so no result is set and finish is not called on that
		// path.
		if (TextUtils.isEmpty(spec.label)) {
			Logger5.reportError("Shortcut must have a non-empty label");
			return;
		}
		if (spec.intents == null || spec.intents.length == 0) {
			Logger5.reportError("Shortcut must have an intent");
			return;
		}

		Intent shortcut = ApiCompat.createShortcutIntent(this, spec);
		setResult(RESULT_OK, shortcut);
		finish();
	}
}
