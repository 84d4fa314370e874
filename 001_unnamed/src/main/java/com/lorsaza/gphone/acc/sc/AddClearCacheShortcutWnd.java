/*
 * Answers a request to create a home-screen shortcut. It builds an intent that opens the app's
 * main activity with start step 2, wraps that intent in a "clear_cache" shortcut, returns the
 * shortcut as the activity result and finishes straight away.
 */
package com.lorsaza.gphone.acc.sc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.AdBaseFragment;
import unnamed.StartupWnd;

public final class AddClearCacheShortcutWnd extends AdBaseFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty frame is set only so the activity has content during the short time before
        // finish.
        final FrameLayout objLayout = new FrameLayout(this);
        setContentView(objLayout);
        ShowTransparentNavigationBar(null, null);

        // The target activity class comes from the app singleton, so the shortcut opens whatever
        // class it names.
        Class<?> mainWndClass = CoreApp.Companion.getInstance().activityClass;
        Intent intent = new Intent(this, mainWndClass);
        // The extra key is defined by StartupWnd; the value 2 is passed on as is.
        intent.putExtra(StartupWnd.EXTRA_START_STEP, 2);
        // setFlags replaces every flag, so it must come before addFlags. NEW_TASK together with
        // CLEAR_TASK makes the shortcut start a fresh task, dropping activities already in the
        // app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Shortcut intents must carry an action, or building the shortcut fails.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this, "clear_cache");
        builder.setShortLabel(getString(R.string.clear_cache));
        builder.setIcon(IconCompat.createWithResource(getResources(), getPackageName(), R.drawable.ic_cleaner_24dp));
        builder.setIntents(new Intent[]{intent});
        builder.setAlwaysBadged();
        // build() checks the label and the intents, so an empty label resource or a missing
        // intent throws instead of returning a broken shortcut.
        ShortcutInfoCompat shortcut = builder.build();

        // The requester reads RESULT_OK together with the shortcut intent; finish then closes this
        // screen without any user input.
        setResult(RESULT_OK, ShortcutManagerCompat.createShortcutResultIntent(this, shortcut));
        finish();
    }
}
