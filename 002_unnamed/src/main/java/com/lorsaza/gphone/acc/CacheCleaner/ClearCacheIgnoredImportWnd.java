/*
 * A screen that lists entries found in the export source, such as folders to import from, and
 * restarts the app once an import finishes. onCreate sets the layout, routes insets, configures
 * the RecyclerView with an ImportAdapter, shows the export source name and observes the
 * AppsViewModel's flows. The view model starts LoadAppsTask on the IO context as soon as it is
 * built, which fills its apps flow. When an import reports "import_done" through onNext, a restart
 * dialog is shown and the process is relaunched with ProcessPhoenix.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.Arrays;

import unnamed.AppLauncher;
import unnamed.AppSizeHistoryWindow;
import unnamed.AppStatsFlow;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.Analytics;
import unnamed.ClassRefKt;
import unnamed.CoroutineContexts;
import unnamed.DataHolder;
import unnamed.DbReadyRunnable;
import unnamed.DialogUtils;
import unnamed.EdgeSpacingDecoration;
import unnamed.FileStore;
import unnamed.ImportAdapter;
import unnamed.ImportDialogFragment;
import unnamed.ImportObserver;
import unnamed.InsetItem;
import unnamed.NavigationBarUtils;
import unnamed.PackageHelper2;
import unnamed.ScopeProvider;
import unnamed.ScreenUtils;
import unnamed.SettingsHelper;
import unnamed.SpacingGroup;
import unnamed.StateBinder;
import unnamed.StatusObserver;
import unnamed.StringCallback;
import unnamed.StyleableIds;
import unnamed.ValueHolder;
import unnamed.ValueObserver;
import unnamed.ValueProvider;
import unnamed.ViewCompatUtils;
import unnamed.ViewInsetApplier;
import unnamed.ViewModel;

public final class ClearCacheIgnoredImportWnd extends AppSizeHistoryWindow implements StringCallback {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The AppsViewModel is resolved through getValue in onCreate, after the views have been
     * configured.
     */
    public final AppLauncher viewModel = new AppLauncher(ClassRefKt.toKotlinClass(AppsViewModel.class),
        new ValueProvider(this, (byte) 5),
        new ValueProvider(this, (byte) 4),
        new ValueProvider(this, (byte) 6));
    /**
     * Each view holder is read through getValue only in onCreate, after setContentView has set the
     * layout.
     */
    public final ValueHolder statusText = AppUtils3.createByType(3, new ValueProvider(this, (byte) 0));
    public final ValueHolder ignoredLabel = AppUtils3.createByType(3, new ValueProvider(this, (byte) 1));
    public final ValueHolder importButton = AppUtils3.createByType(3, new ValueProvider(this, (byte) 2));
    public final ValueHolder recyclerView = AppUtils3.createByType(3, new ValueProvider(this, (byte) 3));
    public final DataHolder wnd = new DataHolder(new DbReadyRunnable(this, (byte) 20));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.import_list_wnd);

        SpacingGroup spacingGroup = null;
        // Insets are routed only when the transparent navigation bar is shown: the toolbar gets
        // one applier and the list gets another.
        if (ShowTransparentNavigationBar(requireView(R.id.import_list_wnd), null)) {
            View topView = requireView(R.id.Toolbar);
            ViewInsetApplier applier1 = new ViewInsetApplier(topView, 3, false);
            RecyclerView recyclerView = (RecyclerView) this.recyclerView.getValue();
            InsetItem[] appliers = {new ViewInsetApplier(recyclerView, 3, true)};
            // add the spacing group only once
            for (InsetItem item : m_oAddExtraSpaces) {
                if (item instanceof SpacingGroup) {
                    spacingGroup = (SpacingGroup) item;
                    break;
                }
            }
            // If m_oAddExtraSpaces already holds any SpacingGroup, that group is kept and the
            // appliers built above are not added.
            if (spacingGroup == null) {
                this.m_oAddExtraSpaces.add(new SpacingGroup(applier1, Arrays.copyOf(appliers, 1)));
            }
        }

        SetSupportActionBar(2131297820);

        RecyclerView recyclerView = (RecyclerView) this.recyclerView.getValue();
        recyclerView.setHasFixedSize(true);
        int bottomPadding = 0;
        // The padding equals the navigation bar height only when a transparent bar sits at the
        // bottom. Otherwise it stays 0 and no padding is added.
        if (HasVisibleTransparentNavigationBarAtBottom()) {
            bottomPadding = NavigationBarUtils.getNavigationBarHeight(this);
        }
        if (bottomPadding > 0) {
            ViewCompatUtils.addBottomPadding(recyclerView, bottomPadding);
        }
        LinearLayoutManager layoutManager = new blLinearLayoutManager(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Start and end padding come from the theme's listPreferredItemPadding attributes, with 16
        // converted by ScreenUtils.toPixels as the fallback. The float results are truncated to
        // int.
        float defaultPadding =
            ScreenUtils.toPixels(16f);
        int paddingStart = (int)
            StyleableIds.resolveDimension(this, android.R.attr.listPreferredItemPaddingStart, defaultPadding);
        int paddingEnd = (int)
            StyleableIds.resolveDimension(this, android.R.attr.listPreferredItemPaddingEnd, defaultPadding);
        EdgeSpacingDecoration decoration =
            new EdgeSpacingDecoration(this, layoutManager.getOrientation(), paddingStart, paddingEnd);
        decoration.includeEdge = true;
        recyclerView.addItemDecoration(decoration);

        // ImportCallbacks receives this window in both of its fields.
        ImportAdapter importAdapter = new ImportAdapter(this, new ImportCallbacks(this, this));
        recyclerView.setAdapter(importAdapter);

        TextView statusText = (TextView) this.statusText.getValue();
        FileStore exportSource = SettingsHelper.getExportSource(this);
        String displayName;
        // A fixed placeholder string is shown when there is no export source or when it has no
        // display name.
        if (exportSource == null || (displayName = exportSource.getDisplayName()) == null) {
            displayName = "not exits";
        }
        statusText.setText(displayName);
        AppsViewModel model = (AppsViewModel) viewModel.getValue();
        // Both observers are tied to this window as lifecycle owner, so they follow its lifecycle.
        model.apps.observe(this, new StatusObserver(this, (byte) 1));
        model.appsState.observe(this, new ImportObserver(this, this, (byte) 1));
        Analytics.trackScreen(this, "/ClearCacheIgnoredImportWnd");
    }

    @Override
    public final void onNext(String message) {
        // Only "import_done" triggers a reaction. The restart dialog is shown first, then the
        // process is relaunched with the package's launch intent, or with ProcessPhoenix's default
        // when none is found. Any exception during the restart is caught, so onNext returns
        // normally.
        if ("import_done".equals(message)) {
            DialogUtils.show(this, getString(R.string.pmgRestartUi),
                new ImportDialogFragment());
            try {
                PackageManager packageManager = PackageHelper2.getPackageManager(this);
                Intent launchIntent = packageManager.getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null) {
                    ProcessPhoenix.triggerRebirth(this, launchIntent);
                } else {
                    ProcessPhoenix.triggerRebirth(this);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * apps starts as an empty array until LoadAppsTask sets it. appsState is a StateBinder bound
     * to a separate AppStatsFlow that starts with null. The constructor launches loading on the IO
     * context within the model's own scope.
     */
    public static final class AppsViewModel extends ViewModel {
        public final AppStatsFlow apps = new AppStatsFlow(new FileStore[0]);
        public final StateBinder appsState;

        public AppsViewModel() {
            AppStatsFlow[] sources = {new AppStatsFlow(null)};
            StateBinder binder = new StateBinder((byte) 1);
            binder.bind(sources[0], new ValueObserver(binder, (byte) 3));
            appsState = binder;

            AppUtils2.launchCoroutineDefault(ScopeProvider.getScope(this), CoroutineContexts.IO, 0,
                new LoadAppsTask(this, null), 2);
        }
    }

    /**
     * Failures reported through StringCallback are ignored; only onNext acts.
     */
    @Override
    public final void onFailure(String message) {
    }
}
