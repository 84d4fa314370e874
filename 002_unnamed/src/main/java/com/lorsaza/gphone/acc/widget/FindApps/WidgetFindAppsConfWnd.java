/*
 * Configuration screen for one find-apps widget, keyed by the appWidgetId from the launching
 * intent. It loads that widget's LabelPrefs from the "widget_find_apps" preferences and mirrors
 * them into a checkbox, a mode spinner and a keyword field. onPause copies the views back into
 * settings, reduces the keyword to unique non-blank characters, and launches a coroutine with this
 * activity on the default dispatcher. The OK result is set during onCreate, so leaving the screen
 * still keeps the widget.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import unnamed.ConfViewGetter;
import unnamed.HostActivity;
import unnamed.CoroutineStateMachine;
import unnamed.SdkChecks;
import unnamed.AppComponents2;
import unnamed.LabelPrefs;
import unnamed.Lazy2;
import unnamed.StringUtils2;
import unnamed.Dispatchers;
import unnamed.LabelCheckListener;
import unnamed.CoroutineLauncher;
import unnamed.Callbacks2;
import unnamed.CoroutineDispatchers;
import unnamed.ColorUtils2;

public final class WidgetFindAppsConfWnd extends HostActivity {
    public static final int DEFAULT_MODE = 0;
    public int appWidgetId;
    public LabelPrefs settings;
    /**
     * Each view is looked up lazily through ConfViewGetter. The selector byte picks which view: 0
     * is the CheckBox, 1 the Spinner and 2 the EditText, as the casts below show.
     */
    public final Lazy2 enabledCheckBox = ColorUtils2.lazy(3, new ConfViewGetter(this, (byte) 0));
    public final Lazy2 modeSpinner = ColorUtils2.lazy(3, new ConfViewGetter(this, (byte) 1));
    public final Lazy2 keywordEdit = ColorUtils2.lazy(3, new ConfViewGetter(this, (byte) 2));

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        int appWidgetId;
        if (intent != null) {
            appWidgetId = intent.getIntExtra("appWidgetId", 0);
        }
        else {
            appWidgetId = 0;
        }
        this.appWidgetId = appWidgetId;
        this.setContentView(2131494335);
        // An id of 0 means none was given. Finishing here leaves settings null, and onPause's id
        // check keeps it from touching settings in that case.
        if (this.appWidgetId == 0) {
            this.finish();
            return;
        }
        this.ShowTransparentNavigationBar(this.requireView(2131297820), this.requireView(2131297822));
        this.SetSupportActionBar(2131297821);
        this.settings = SdkChecks.load(this.getSharedPreferences("widget_find_apps", 0), this.appWidgetId);
        ((CheckBox)this.enabledCheckBox.getValue()).setOnCheckedChangeListener(new LabelCheckListener(this));
        ((CheckBox)this.enabledCheckBox.getValue()).setChecked(this.settings.labelEnabled);
        final Spinner value = (Spinner)this.modeSpinner.getValue();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.getResources().getStringArray(2130903054));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        value.setAdapter(adapter);
        final int labelStart = this.settings.labelStart;
        int selection = 0;
        // Maps labelStart 0, 1 and 2 to positions 0, 1 and 2; any other value, for example 5,
        // falls to position 1.
        if (0 != labelStart) {
            selection = 1;
            if (1 != labelStart) {
                if (2 == labelStart) {
                    selection = 2;
                }
            }
        }
        value.setSelection(selection);
        ((EditText)this.keywordEdit.getValue()).setText(this.settings.labelText);
        AppComponents2.trackScreen(this, "/Widget/FindAppsConf");
        // -1 is Activity.RESULT_OK, and the extra echoes the widget id as the widget host expects.
        this.setResult(-1, new Intent().putExtra("appWidgetId", this.appWidgetId));
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // The ad loads only on the first resume, not on every return to the screen.
        if (1 == GetResumeFragmentsCalledCount()) {
            loadAd("/Ad/Widget/FindAppsConf");
        }
    }

    @Override
    public final void onPause() {
        if (this.appWidgetId != 0) {
            this.settings.labelEnabled = ((CheckBox)this.enabledCheckBox.getValue()).isChecked();
            final int position = ((Spinner)this.modeSpinner.getValue()).getSelectedItemPosition();
            // Inverse of the onCreate mapping: position 0 gives 0 and 2 gives 2; anything else,
            // including -1 for no selection, gives 1.
            this.settings.labelStart = position != 0 ? (position != 1 && position == 2 ? 2 : 1) : 0;

            // keep each non-blank character once, ignoring case
            final StringBuilder builder = new StringBuilder();
            final CharSequence text = ((EditText)this.keywordEdit.getValue()).getText();
            for (int i = 0; i < text.length(); i++) {
                final char c = text.charAt(i);
                if (!Callbacks2.isWhitespace(c)) {
                    int found = -1;
                    // Each candidate is compared with every character already kept. For example,
                    // "Aa b,A" becomes "Ab,": the second 'a' and the final 'A' match the kept 'A',
                    // and the space is skipped.
                    final int lastIndex = StringUtils2.lastIndex(builder);
                    for (int j = 0; j <= lastIndex; j++) {
                        if (Callbacks2.charsEqual(c, builder.charAt(j), true)) {
                            found = j;
                            break;
                        }
                    }
                    if (found < 0) {
                        builder.append(c);
                    }
                }
            }
            final String labelText = builder.toString();
            // Empty or all-blank input falls back to the lowercase alphabet plus '.'.
            this.settings.labelText = labelText.length() == 0 ? "abcdefghijklmnopqrstuvwxyz." : labelText;
            // Launched only after settings hold the new values, so the coroutine sees them; it
            // runs off the main thread and does not hold up onPause.
            CoroutineLauncher.launchDefault(Dispatchers.scope, CoroutineDispatchers.defaultDispatcher, 0, new CoroutineStateMachine(this, null, (byte)5), 2);
        }
        // Called in every case, even when the id is 0 and nothing was saved.
        super.onPause();
    }
}
