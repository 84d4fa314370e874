/*
 * Configuration screen for one group-style widget. The user picks a cache group, background and
 * text colors and a title, and these are written into the widget's WidgetSettings. Views, settings
 * and the widget id are resolved lazily on first use, and the group list comes from
 * GroupViewModel's LiveData, observed through ObserverWrapper. Every edit runs syncViews, which
 * copies the views into the settings and pushes them back to the views and presenter. onPause
 * saves the settings and launches a job to redraw the widget, and the result is set to OK up front
 * so the host keeps the widget.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.widget.blColorBtn;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenAnalytics;
import unnamed.AppWidgetIdSupplier;
import unnamed.AdBaseFragment;
import unnamed.CacheGroup;
import unnamed.ColorPickerDialog;
import unnamed.CompareUtils;
import unnamed.ConfigSupplier;
import unnamed.CoroutineHolder;
import unnamed.CoroutineUtils2;
import unnamed.DeferredSupplier;
import unnamed.GroupConfigCallback;
import unnamed.GroupConfViewHolder;
import unnamed.GroupViewModel;
import unnamed.LicenseState;
import unnamed.SpinnerAdapterProvider;
import unnamed.SynchronizedLazy;
import unnamed.Supplier;
import unnamed.ValueHolder;
import unnamed.ViewInsetApplier;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;

public final class WidgetGroupConfWnd extends AdBaseFragment implements ColorPickerDialog.ColorSelectedListener, View.OnClickListener {
    /**
     * Widget id 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, so onCreate treats it as a launch
     * without a widget.
     */
    public static final int ZERO = 0;

    public final SynchronizedLazy<Integer> appWidgetIdLazy = new SynchronizedLazy<>(new AppWidgetIdSupplier(this));

    /**
     * The view holders in this class call requireView on first access, so none of them may be read
     * before setContentView runs in onCreate.
     */
    public final Object bcButtonHolder = new SynchronizedLazy<>( //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.requireView(R.id.bcbutton);
                }
            });

    /**
     * Settings for this widget, resolved on first access and then shared by reads, syncs and the
     * save in onPause.
     */
    public final SynchronizedLazy<WidgetSettings> configLazy = new SynchronizedLazy<>(new ConfigSupplier(0, this));

    public final Object icButtonHolder = new SynchronizedLazy<>( //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.requireView(R.id.icbutton);
                }
            });

    public final Object nameEditHolder = new SynchronizedLazy<>( //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.requireView(R.id.edit);
                }
            });

    public final SynchronizedLazy<GroupConfViewHolder> presenterLazy = new SynchronizedLazy<>(new DeferredSupplier(1, this));

    public final SynchronizedLazy<ArrayAdapter<?>> pickerLazy = new SynchronizedLazy<>(
            new SpinnerAdapterProvider(this));

    public final Object spinnerHolder = new SynchronizedLazy<>( //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.requireView(R.id.spinner);
                }
            });

    /**
     * ViewModel scoped to this activity's ViewModelStore, so the group list survives configuration
     * changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(GroupViewModel.class), //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.getViewModelStore();
                }
            }, //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.getDefaultViewModelProviderFactory();
                }
            }, //
            new Supplier() {
                @Override
                public final Object invoke() {
                    return WidgetGroupConfWnd.this.getDefaultViewModelCreationExtras();
                }
            });

    /**
     * Reentrancy guard for syncViews: writing the title back fires the TextWatcher, which calls
     * syncViews again.
     */
    public boolean updating;

    public final int getAppWidgetId() {
        return this.appWidgetIdLazy.getValue();
    }

    public final WidgetSettings getConfig() {
        return this.configLazy.getValue();
    }

    /**
     * Copies the current state of the views into the settings without changing any view.
     */
    public final void readFromViews() {
        int pos = ((Spinner) ((ValueHolder) spinnerHolder).getValue())
                .getSelectedItemPosition();
        // -1 is Spinner's position when nothing is selected, and it is treated as the first entry.
        if (pos == -1) {
            pos = 0;
        }
        List<CacheGroup> list = ((GroupViewModel) viewModel.getValue()).groups.getValue();
        List<CacheGroup> groups = list == null ? EmptyList.INSTANCE : list;
        // A null or too-short group list leaves the position without a match, so the previously
        // saved group id is kept. For example, position 2 with two groups loaded keeps
        // settings.groupId.
        CacheGroup group = pos < groups.size() ? groups.get(pos) : null;
        WidgetSettings settings = getConfig();
        final long groupId = group != null ? group.id : settings.groupId;
        final int backgroundColor = ((blColorBtn) ((ValueHolder) bcButtonHolder).getValue())
                .color;
        final int textColor = ((blColorBtn) ((ValueHolder) icButtonHolder).getValue()).color;
        final String title = ((EditText) ((ValueHolder) nameEditHolder).getValue()).getText()
                .toString();
        settings.groupId = groupId;
        settings.backgroundColor = backgroundColor;
        settings.textColor = textColor;
        settings.title = title;
    }

    /**
     * Reads first, so the settings hold the latest edits even on a nested call. Then, unless
     * already inside a sync, it writes the colors, title and presenter state back to the views.
     */
    public final void syncViews() {
        readFromViews();
        if (updating) {
            return;
        }
        // setTextKeepState keeps the cursor and selection while rewriting the title. Its text
        // change re-enters this method, where this flag makes the nested call return right after
        // reading.
        updating = true;
        ((blColorBtn) ((ValueHolder) bcButtonHolder).getValue())
                .setColor(getConfig().backgroundColor);
        ((blColorBtn) ((ValueHolder) icButtonHolder).getValue())
                .setColor(getConfig().textColor);
        ((EditText) ((ValueHolder) nameEditHolder).getValue()).setTextKeepState(
                getConfig().title);
        presenterLazy.getValue().bind();
        updating = false;
    }

    @Override
    public void onClick(View view) {
        if (IsWndInvalid()) {
            return;
        }
        final int id = view.getId();
        // Each picker dialog is tagged so onColorSelected can tell which color came back; the tags
        // here and in onColorSelected must match.
        if (id == R.id.bcbutton) {
            ColorPickerDialog.show(getConfig().backgroundColor, this, "bc_picker");
        } else if (id == R.id.icbutton) {
            ColorPickerDialog.show(getConfig().textColor, this, "ic_picker");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wnd_widget_group_conf);
        // A widget id of 0 finishes the screen at once, before any lazy view or settings are
        // touched.
        if (getAppWidgetId() == ZERO) {
            finish();
            return;
        }

        // When ShowTransparentNavigationBar returns true, insets are applied to the root and
        // background views.
        if (ShowTransparentNavigationBar(requireView(R.id.wndroot), null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this, new ViewInsetApplier(requireView(
                            R.id.root), 1, true), //
                    blBaseGgFrgWnd.InsetHelper.of(requireView(
                            R.id.wndbg)));
        }
        SetSupportActionBar(R.id.toolbar);

        if (LicenseState.INSTANCE.licensed.get()) {
            LicWnd.resetAppsDb(this);
        }

        // The spinner starts with an empty adapter; each group list from GroupViewModel is
        // delivered to the observer registered below.
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                new ArrayList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) ((ValueHolder) spinnerHolder).getValue()).setAdapter(adapter);
        ((GroupViewModel) viewModel.getValue()).groups.observe(
                this, new ObserverWrapper(new GroupConfigCallback(this, 1)));

        // Both color buttons start from the saved settings and route their clicks to onClick.
        blColorBtn btn = (blColorBtn) ((ValueHolder) bcButtonHolder).getValue();
        btn.setColor(getConfig().backgroundColor);
        btn.setCircle();
        btn.setOnClickListener(this);
        btn = (blColorBtn) ((ValueHolder) icButtonHolder).getValue();
        btn.setColor(getConfig().textColor);
        btn.setCircle();
        btn.setOnClickListener(this);

        ((EditText) ((ValueHolder) nameEditHolder).getValue()).setText(getConfig().title);
        ((EditText) ((ValueHolder) nameEditHolder).getValue())
                .addTextChangedListener(new TextWatcher() {

                    // Every keystroke runs syncViews, which copies the whole form into the
                    // settings, not just the title.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        final int n = ZERO;
                        syncViews();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

        // Binds the presenter once with the initial settings; later binds happen inside syncViews.
        this.presenterLazy.getValue().bind();
        ScreenAnalytics.trackScreen(this, "/WidgetGroupConf");

        // RESULT_OK with the widget id is set during creation. A configuration screen must return
        // it for the host to keep the widget, so leaving by any route confirms it.
        final Intent data = new Intent();
        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getAppWidgetId());
        setResult(RESULT_OK, data);
    }

    @Override
    public void onPause() {
        // Only a real widget id is saved, and the form is read once more first so the last edit is
        // not lost.
        if (getAppWidgetId() != 0) {
            readFromViews();
            getConfig().save(this);
            final int n = ZERO;
            final AppWidgetManager mgr = AppWidgetManager.getInstance(this);
            final int appWidgetId = getAppWidgetId();
            final Context ctx = getApplicationContext();
            // The redraw is launched as a job with the application context, which outlives this
            // activity.
            CoroutineUtils2.launchAsyncDefaults(CoroutineHolder.INSTANCE, null, null,
                    new UpdateAppWidgetJob(ctx, mgr, appWidgetId, null), 3);
        }

        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The ad is requested on the first onResumeFragments call only, not on every resume.
        if (GetResumeFragmentsCalledCount() == 1) {
            requestAd("/Ad/WidgetGroupConf");
        }
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog,
            int color) {
        // The new color is set on the matching button first, because syncViews reads the settings
        // back from the buttons; any other tag changes nothing.
        String tag = dialog.getTag();
        if (CompareUtils.safeEquals(tag, "bc_picker")) {
            ((blColorBtn) ((ValueHolder) bcButtonHolder).getValue()).setColor(color);
            syncViews();
        } else if (CompareUtils.safeEquals(tag, "ic_picker")) {
            ((blColorBtn) ((ValueHolder) icButtonHolder).getValue()).setColor(color);
            syncViews();
        }
    }
}
