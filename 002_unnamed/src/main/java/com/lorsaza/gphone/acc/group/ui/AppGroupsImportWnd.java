/*
 * Shows the groups found in an export document, lets the user import them, and restarts the app
 * once the import is done. The nested view model starts a background load on the IO dispatcher as
 * soon as it is built. The load feeds the groups live data, which starts as an empty DocumentNode
 * array, and the apps mediator. The activity resolves its views and adapter lazily, wires the list
 * in onCreate, and only then observes both live data. An "import_done" event shows a message
 * dialog and relaunches the process through ProcessPhoenix.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.jakewharton.processphoenix.ProcessPhoenix;

import unnamed.AdapterInitializer;
import unnamed.AppComponents2;
import unnamed.BaseViewModel;
import unnamed.CleanerSettings;
import unnamed.CompatUtils;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.DocumentNode;
import unnamed.HostActivity;
import unnamed.ImportAdapter;
import unnamed.ImportEventListener;
import unnamed.ImportProgressCallback;
import unnamed.ImportResultCallback;
import unnamed.ImportWndLambda;
import unnamed.InsetDividerDecoration;
import unnamed.InsetGroup;
import unnamed.InsetItem;
import unnamed.InsetSpacer;
import unnamed.KotlinReflection;
import unnamed.Lazies;
import unnamed.Lazy2;
import unnamed.LazyViewModel;
import unnamed.LiveData2;
import unnamed.MediatorLiveData2;
import unnamed.MediatorSourceObserver;
import unnamed.MessageDialog;
import unnamed.NavBarUtils;
import unnamed.PackageUtils;
import unnamed.SynchronizedLazy;
import unnamed.ThemeAttrs;
import unnamed.ViewModelScopes;

public final class AppGroupsImportWnd extends HostActivity
        implements ImportEventListener {

    // region ViewModel
    public static final class ImportViewModel extends BaseViewModel {
        // region Fields
        public final LiveData2 groups = new LiveData2(new DocumentNode[0]);
        /**
         * Re-emits values from its single source through a MediatorSourceObserver; it is built in
         * the constructor rather than inline so the source can be attached first.
         */
        public final MediatorLiveData2 apps;
        // endregion Fields

        // region Constructor
        public ImportViewModel() {
            // The only source starts holding null, so an observer of apps may first receive null
            // before any real value.
            final LiveData2[] sources = {new LiveData2(null)};
            final MediatorLiveData2 mediator = new MediatorLiveData2((byte) 1);
            mediator.addSource(sources[0], new MediatorSourceObserver(mediator, (byte) 3));
            apps = mediator;
            // The load starts once per view model instance in the scope obtained from
            // ViewModelScopes.of(this), so it runs when the view model is created, not on each
            // onCreate of the activity.
            CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    CoroutineDispatchers.ioDispatcher,
                    0,
                    new ImportGroupsLoader(this, null),
                    2
            );
        }
        // endregion Constructor
    }
    // endregion ViewModel

    // region Fields
    public static final int INITIAL_INDEX = 0;
    /**
     * Resolved on first getValue, using the three ImportWndLambda instances built in the
     * initializer; the one with code 4 is built first and passed third.
     */
    public final LazyViewModel viewModel;
    public final Lazy2 statusText;
    public final Lazy2 headerView;
    public final Lazy2 progressBar;
    public final Lazy2 recyclerView;
    public final SynchronizedLazy adapter;
    // endregion Fields

    // region Constructor
    {
        final ImportWndLambda factoryProducer = new ImportWndLambda(this, (byte) 4);
        viewModel = new LazyViewModel(KotlinReflection.createKClass(ImportViewModel.class),
                new ImportWndLambda(this, (byte) 5), factoryProducer, new ImportWndLambda(this, (byte) 6));
        // Each view lookup is deferred to its first getValue, so none of these may be read before
        // setContentView in onCreate.
        statusText = Lazies.create(3, new ImportWndLambda(this, (byte) 0));
        headerView = Lazies.create(3, new ImportWndLambda(this, (byte) 1));
        progressBar = Lazies.create(3, new ImportWndLambda(this, (byte) 2));
        recyclerView = Lazies.create(3, new ImportWndLambda(this, (byte) 3));
        // Guarded by a lock, so concurrent first reads build the AdapterInitializer result only
        // once.
        adapter = new SynchronizedLazy(new AdapterInitializer(this, (byte) 6));
    }
    // endregion Constructor

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any lazy view is read, because those lazies look the views up in this
        // layout.
        setContentView(2131492922);

        final View rootView = requireView(2131297820);
        // Inset spacers that pad the content view and the list are registered only when the
        // transparent navigation bar is shown.
        if (ShowTransparentNavigationBar(rootView, null)) {
            final View contentView = requireView(2131296338);
            final InsetSpacer headerSpacer = new InsetSpacer(contentView, 3, false);
            final InsetItem[] spacers = {
                    new InsetSpacer((RecyclerView) recyclerView.getValue(), 3, true)
            };
            // only one inset group may be registered
            InsetGroup existingGroup = null;
            // The scan stops at the first InsetGroup, and a new group is added only when none was
            // found.
            for (final InsetItem item : m_oAddExtraSpaces) {
                if (item instanceof InsetGroup) {
                    existingGroup = (InsetGroup) item;
                    break;
                }
            }
            if (existingGroup == null) {
                m_oAddExtraSpaces.add(new InsetGroup(headerSpacer, spacers));
            }
        }

        SetSupportActionBar(2131297821);

        final RecyclerView listView = (RecyclerView) recyclerView.getValue();
        listView.setHasFixedSize(true);

        final int bottomPadding;
        // The bottom padding equals the navigation bar height only when a transparent bar is
        // visible at the bottom; with 0, the list padding is left as the layout set it.
        if (HasVisibleTransparentNavigationBarAtBottom()) {
            bottomPadding = NavBarUtils.getNavigationBarHeight(this);
        } else {
            bottomPadding = 0;
        }
        if (bottomPadding > 0) {
            CompatUtils.setRecyclerBottomPadding(listView, bottomPadding);
        }

        final LinearLayoutManager layoutManager = new blLinearLayoutManager(0);
        listView.setLayoutManager(layoutManager);

        // Divider insets come from the theme's list item start and end padding, falling back to 16
        // dp in pixels; the float is cut to an int, so 42.75 px becomes 42.
        final float defaultHPadding = DisplayUtils.dpToPx(16f);
        final int firstPxPadding = (int) ThemeAttrs.getFloatAttr(this,
                android.R.attr.listPreferredItemPaddingStart, defaultHPadding);
        final int lastPxPadding = (int) ThemeAttrs.getFloatAttr(this,
                android.R.attr.listPreferredItemPaddingEnd, defaultHPadding);

        final InsetDividerDecoration itemDecor = new InsetDividerDecoration(this,
                layoutManager.getOrientation(),
                firstPxPadding, lastPxPadding);
        // No divider is drawn below the final row.
        itemDecor.hideLastDivider = true;
        listView.addItemDecoration(itemDecor);
        listView.setAdapter(new ImportAdapter(this, new ImportItemBinder(this, this)));

        // Shows the export file's name, or a fixed fallback text when there is no export file or
        // it has no name.
        final TextView statusView = (TextView) statusText.getValue();
        final DocumentNode exportFile = CleanerSettings.getExportFile(this);
        String fileName;
        if (exportFile == null || (fileName = exportFile.getName()) == null) {
            fileName = "not exits";
        }
        statusView.setText(fileName);

        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is active and are dropped when it is destroyed.
        final LazyViewModel model = viewModel;
        ((ImportViewModel) model.getValue()).groups.observe(this, new ImportResultCallback(this, (byte) 0));
        ((ImportViewModel) model.getValue()).apps.observe(this, new ImportProgressCallback(this, this, (byte) 0));

        AppComponents2.logScreen(this, "/AppGroupsImportWnd");
    }

    @Override
    public final void onEvent(final String name) {
        // Only the "import_done" event is acted on; every other name is ignored.
        if ("import_done".equals(name)) {
            final MessageDialog dlg = (MessageDialog) DialogHelper.showDialog(
                    this, getString(2131886312), new MessageDialog());
            try {
                // The package's own launch intent is preferred for the restart; when the package
                // manager returns none, the no-intent form of triggerRebirth is used, and the
                // return keeps both from running.
                final Intent intent = PackageUtils.getPackageManager(this).
                        getLaunchIntentForPackage(getPackageName());
                if (null != intent) {
                    ProcessPhoenix.triggerRebirth(this, intent);
                    return;
                }
                ProcessPhoenix.triggerRebirth(this);
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Cancelling a dialog needs no action here.
     */
    @Override
    public final void onCancel(final String name) {}
}
