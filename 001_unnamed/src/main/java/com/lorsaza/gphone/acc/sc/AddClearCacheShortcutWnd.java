package com.lorsaza.gphone.acc.sc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.AdBaseFragment;
import unnamed.StartupWnd;

/**
 * Returns a pinned shortcut that opens the main window; it shows no UI of its own.
 */
public final class AddClearCacheShortcutWnd extends AdBaseFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty layout, since the window finishes right away.
        final FrameLayout objLayout = new FrameLayout(this);
        setContentView(objLayout);
        ShowTransparentNavigationBar(null, null);

        Class<?> mainWndClass = CoreApp.Companion.getInstance().activityClass;
        Intent intent = new Intent(this, mainWndClass);
        // The main window reads this message code at startup.
        intent.putExtra(StartupWnd.EXTRA_START_STEP, 2);
        // setFlags replaces all flags, so it must come before addFlags or CLEAR_TASK would be
        // lost. NEW_TASK with CLEAR_TASK starts the shortcut in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this);
        ShortcutInfoCompat shortcut = builder.mInfo;
        shortcut.mLabel = getString(R.string.clear_cache);
        shortcut.mIcon = IconCompat.createWithResource(getResources(), getPackageName(), R.drawable.ic_cleaner_24dp);
        shortcut.mIntents = new Intent[]{intent};
        shortcut.ػ = true;
        // These checks run before the result is built, so an empty label resource or a missing
        // intent throws instead of returning a broken shortcut.
        if (TextUtils.isEmpty(shortcut.mLabel)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        Intent[] intents = shortcut.mIntents;
        if (intents == null || intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }

        // The caller receives the shortcut through the activity result; finishing here ends the
        // flow.
        setResult(RESULT_OK, ShortcutManagerCompat.createShortcutResultIntent(this, shortcut));
        finish();
    }
}
