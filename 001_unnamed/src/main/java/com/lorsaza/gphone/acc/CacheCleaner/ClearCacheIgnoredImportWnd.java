/*
 * Shows the import folders found under the configured I/O path as a list, and lets the user start
 * an import by tapping one. The view model loads the folder list on the IO dispatcher when it is
 * created and posts it to `ignoredDirs`, which the window observes to fill the adapter. A tap
 * launches `StartImportSuspend` in the view model scope. Import progress reaches the window
 * through `importStatus`. When the confirm dialog reports `import_done`, the app process is
 * restarted.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdBaseFragment;
import unnamed.ScreenAnalytics;
import unnamed.ClearCacheFilter;
import unnamed.CompareUtils;
import unnamed.ConfirmDialogFragment4;
import unnamed.CoroutineDispatchers;
import unnamed.ScreenUtils;
import unnamed.DrawerItem;
import unnamed.IdUtils;
import unnamed.ImportProgressObserver;
import unnamed.IgnoredAppsObserver;
import unnamed.ItemComparator;
import unnamed.ItemDividerDecoration;
import unnamed.LogHelper;
import unnamed.NavigationBarUtils;
import unnamed.ObserverForwarder;
import unnamed.PackageUtils;
import unnamed.ProgressDialogFragment;
import unnamed.ThemedDialogFragment;
import unnamed.SafFile;
import unnamed.SingleEventLiveData;
import unnamed.SuspendLambdaBase;
import unnamed.Supplier;
import unnamed.SynchronizedLazy;
import unnamed.ThemeAttrReader;
import unnamed.ViewUtils;
import unnamed.BinaryLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Reflection;

public final class ClearCacheIgnoredImportWnd extends AdBaseFragment implements ConfirmDialogFragment4.Listener {
    public ClearCacheIgnoredImportWnd() {
        // The view model is resolved lazily against this window's own store, factory and creation
        // extras, so it survives configuration changes and is created on first `getValue()`.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(IgnoredViewModel.class), new Supplier() {
            @Override
            public Object invoke() {
                return ClearCacheIgnoredImportWnd.this.getViewModelStore();
            }
        }, new Supplier() {
            @Override
            public Object invoke() {
                return ClearCacheIgnoredImportWnd.this.getDefaultViewModelProviderFactory();
            }
        }, new Supplier() {
            @Override
            public Object invoke() {
                return ClearCacheIgnoredImportWnd.this.getDefaultViewModelCreationExtras();
            }
        });
    }

    @Override
    public void onCancelled(String msg) {
    }

    @Override
    public void onConfirmed(String msg) {
        // Only the `import_done` confirmation acts; any other message, like cancellation, changes
        // nothing.
        if ("import_done".equals(msg)) {
            // The progress dialog stays up while the process restart is triggered, so the user
            // sees a wait message until the app relaunches.
            ThemedDialogFragment pr = (ThemedDialogFragment) ProgressDialogFragment.show(this,
                    this.getString(R.string._please_wait_), new ThemedDialogFragment());
            try {
                // Restarting with this package's launch intent reopens the app at its entry
                // screen; the no-intent overload is the fallback when the package manager returns
                // null.
                Intent it = PackageUtils.packageManagerOf(this).getLaunchIntentForPackage(getPackageName());
                if (it != null) {
                    ProcessPhoenix.triggerRebirth(this, it);
                    return;
                }
                ProcessPhoenix.triggerRebirth(this);
            } catch (Exception e) {
                // restarting is best effort
            }
        }
    }

    /**
     * Binds `DrawerItem`s from `items` to rows and turns a row tap into an import of that folder.
     * The adapter is also the single click listener for every row.
     */
    public static final class IgnoredDirAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {
        public final WndRefs wndRefs;
        public final LayoutInflater inflater;
        public final DateFormat dateFormat;
        public final ArrayList<DrawerItem> items;

        public IgnoredDirAdapter(ClearCacheIgnoredImportWnd hostWnd, WndRefs wndRefs) {
            super();
            this.wndRefs = wndRefs;
            inflater = LayoutInflater.from(hostWnd);
            dateFormat = java.text.DateFormat.getDateTimeInstance(
                    java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT);
            items = new java.util.ArrayList<DrawerItem>();

            // Stable ids come from `getItemId`, which hashes each item's path, so two items with
            // the same path would share an id.
            setHasStableIds(true);
        }

        @Override
        public void onClick(View v) {
            // The holder is stored as the view's tag in `onCreateViewHolder`; a view without one
            // is not a row of this adapter.
            if (null != v.getTag()) {
                final ItemViewHolder vh = (ItemViewHolder) v.getTag();
                final int pos = vh.getBindingAdapterPosition();
                // The binding position is -1 while the row is being removed or rebound, so the
                // bounds check skips such taps.
                if (pos >= 0 && pos < items.size()) {
                    final DrawerItem df = items.get(pos);
                    final IgnoredViewModel vm = wndRefs.hostWnd.viewModel.getValue();
                    final ClearCacheIgnoredImportWnd parentWnd = wndRefs.parentWnd;
                    final IgnoredViewModel.ImportStatus status = vm.importStatus.getValue();
                    // ignore clicks while an import is running
                    if (status == null || !status.importing) {
                        // The import runs on the main dispatcher inside the view model scope, so
                        // it is cancelled when the view model is cleared, not when this window is
                        // recreated.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                                CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT,
                                (scope, cont) -> new StartImportSuspend(vm, df, parentWnd).run(cont));
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder vh, int pos) {
            if (pos >= 0 && pos < items.size()) {
                final DrawerItem item = items.get(pos);
                final String s = item.getName();
                // Stored folder names carry a fixed suffix that is hidden in the list; for example
                // "backup1_ClearCacheIgnored_" is shown as "backup1", and a null name shows as
                // empty text.
                vh.nameView.setText(null == s ? "" : StringsKt.removeSuffix(s, "_ClearCacheIgnored_"));
                vh.dateView.setText(dateFormat.format(item.getDate()));
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.clear_cache_ignored_import_wnd_item, parent, false);
            ItemViewHolder vh = new ItemViewHolder(v);
            v.setTag(vh);
            v.setOnClickListener(this);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int pos) {
            final DrawerItem item = items.get(pos);
            return IdUtils.stableId(item.getPath2());
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Both text views are looked up once per holder rather than on every bind.
            nameView = (TextView) ViewUtils.requireView(itemView, R.id.name_view);
            dateView = (TextView) ViewUtils.requireView(itemView, R.id.date_view);
        }
    }

    /**
     * Holds the folder list and the import state. Its loading job starts in the constructor, so
     * the list begins loading as soon as the window first asks for the view model.
     */
    public static final class IgnoredViewModel extends ViewModel {
        public IgnoredViewModel() {
            super();
            // Starts as an empty array so observers have a non-null value before loading finishes;
            // the loader may later post null.
            ignoredDirs = new MutableLiveData<DrawerItem[]>(new DrawerItem[0]);
            MutableLiveData<ImportStatus> importingProgress = new MutableLiveData<>(null);
            LiveData[] sources = {importingProgress,};
            // `importStatus` is a `SingleEventLiveData` that mirrors `importingProgress` through
            // an `ObserverForwarder`, so observers receive each status the source emits.
            SingleEventLiveData<ImportStatus> status = new SingleEventLiveData<>();
            status.addSource(sources[0], new ObserverForwarder(status));
            importStatus = status;

            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT, new LoadIgnoredDirsJob(null));
        }


        /**
         * Value object for the import state: whether an import is running, and the folder that was
         * imported most recently, which may be null.
         */
        public static final class ImportStatus {
            public ImportStatus() {
                this(false, null);
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof ImportStatus) {
                        ImportStatus other = (ImportStatus) o;
                        if (this.importing == other.importing && CompareUtils.safeEquals(this.lastImportedDir, other.lastImportedDir)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {

                // 1231 and 1237 are the standard `Boolean` hash codes. For example, `importing =
                // true` with a null dir gives 1231 * 31 + 0 = 38161.
                int flagHash = this.importing ? 1231 : 1237;
                int dirHash = this.lastImportedDir == null ? 0 : this.lastImportedDir.hashCode();
                return flagHash * 31 + dirHash;
            }

            @Override
            public String toString() {
                return "ImportStatus(m_bImporting=" + this.importing + ", m_dfLastImportedDir=" + this.lastImportedDir + ')';
            }

            public final boolean importing;
            public final DrawerItem lastImportedDir;

            public ImportStatus(boolean importing, DrawerItem lastImportedDir) {
                this.importing = importing;
                this.lastImportedDir = lastImportedDir;
            }
        }

        @DebugMetadata(
                c = "com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd$MyViewModel$1",
                f = "ClearCacheIgnoredImportWnd.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class LoadIgnoredDirsJob extends SuspendLambdaBase implements BinaryLambda {

            LoadIgnoredDirsJob(Continuation<? super LoadIgnoredDirsJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Continuation create(Object value, Continuation completion) {
                return new LoadIgnoredDirsJob(completion);
            }

            @Override
            public Object invoke(Object value1, Object value2) {
                return ((LoadIgnoredDirsJob) this.create(value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                final MutableLiveData<DrawerItem[]> dirs = IgnoredViewModel.this.ignoredDirs;
                DrawerItem[] cis;
                final Context context = CoreApp.Companion.getInstance();
                // The shared log is cleared first so that it only holds messages from this load,
                // such as the missing-path notice.
                LogHelper.clearLog();

                DrawerItem[] files;
                final SafFile ioDir = PrefWnd.getIoPathFile(context);

                // With no I/O path set, a notice is logged and null is posted, so observers of
                // `ignoredDirs` must handle a null array.
                if (null == ioDir) {
                    LogHelper.appendLog(context.getResources().getString(R.string.io_path_not_set, "SD"));
                    cis = null;
                } else {
                    files = ioDir.listFiltered(new ClearCacheFilter());
                    // Sorting is skipped for zero or one entry, since there is nothing to order.
                    if (files.length > 1) {
                        Arrays.sort(files, new ItemComparator<DrawerItem>());
                    }

                    cis = files;
                }

                // `postValue` is used because this runs on the IO dispatcher; `setValue` would
                // throw off the main thread.
                dirs.postValue(cis);
                return Unit.INSTANCE;
            }

        }

        public final MutableLiveData<DrawerItem[]> ignoredDirs;
        public final SingleEventLiveData<ImportStatus> importStatus;
    }

    public final ViewModelLazy<IgnoredViewModel> viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_cache_ignored_import_wnd);

        // Insets are applied to the content layout and the list only when the transparent
        // navigation bar is set up.
        if (ShowTransparentNavigationBar(requireView(R.id.root_view), null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this,
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.content_layout)),
                    blBaseGgFrgWnd.InsetHelper.of((RecyclerView) ((Lazy) recyclerView).getValue()));
        }
        SetSupportActionBar(R.id.toolbar);
        final RecyclerView rv = (RecyclerView) ((Lazy) recyclerView).getValue();
        rv.setHasFixedSize(true);

        int navBarHeight = 0;
        // When a transparent navigation bar sits at the bottom, its height is added as bottom
        // padding so the last rows can scroll out from under it.
        if (HasVisibleTransparentNavigationBarAtBottom()) {
            navBarHeight = NavigationBarUtils.getNavigationBarHeight(this);
        }
        if (navBarHeight > 0) {
            ViewUtils.addBottomPadding(rv, navBarHeight);
        }
        final LinearLayoutManager llm = new blLinearLayoutManager(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        // The divider is inset by the theme's list item paddings, each falling back to 16dp when
        // the theme does not define it.
        final float defSize = ScreenUtils.dpToPx(16);
        final int paddingStart = (int) ThemeAttrReader.getDimensionAttr(this, android.R.attr.listPreferredItemPaddingStart, defSize);
        final int paddingEnd = (int) ThemeAttrReader.getDimensionAttr(this, android.R.attr.listPreferredItemPaddingEnd, defSize);
        final ItemDividerDecoration div = new ItemDividerDecoration(this, llm.getOrientation(), paddingStart, paddingEnd);
        // The divider is configured for a reversed layout.
        div.reverseLayout = true;
        rv.addItemDecoration(div);
        // The window passes itself as both the host and the parent reference.
        final IgnoredDirAdapter adapter = new IgnoredDirAdapter(this, new WndRefs(this, this));
        rv.setAdapter(adapter);

        final TextView pathText = (TextView) ((Lazy) pathView).getValue();
        final SafFile ioDir = PrefWnd.getIoPathFile(this);
        String ioPath;
        // If there is no I/O directory, or it has no path, the label shows placeholder text
        // instead.
        if (ioDir == null || (ioPath = ioDir.getPath2()) == null) {
            ioPath = "not exits";
        }
        pathText.setText(ioPath);

        // Observers are bound to this window's lifecycle, so they stop delivering updates once it
        // is destroyed.
        this.viewModel.getValue().ignoredDirs.observe(this,
                new IgnoredAppsObserver(this));
        this.viewModel.getValue().importStatus.observe(this,
                new ImportProgressObserver(this, this));
        ScreenAnalytics.trackScreen(this, "/ClearCacheIgnoredImportWnd");
    }

    public static final int INITIAL_INDEX = 0;
    /**
     * Reads the adapter from the list on first access, so it must not be touched before `onCreate`
     * has called `setAdapter`.
     */
    public final SynchronizedLazy lazyAdapter = new SynchronizedLazy<>(new Supplier() {
        @Override
        public Object invoke() {
            return ((RecyclerView) ((Lazy) recyclerView).getValue()).getAdapter();
        }
    });
    /**
     * The view lookups use `LazyThreadSafetyMode.NONE`, so they must be read only on the main
     * thread. Each calls `requireView`, so they are valid only after `setContentView`.
     */
    public final Object recyclerView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Supplier() {
        @Override
        public Object invoke() {
            return requireView(R.id.recycle_view);
        }
    });
    public final Object pathView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Supplier() {
        @Override
        public Object invoke() {
            return requireView(R.id.path_view);
        }
    });
    public final Object contentView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Supplier() {
        @Override
        public Object invoke() {
            return requireView(2131296672);
        }
    });
    public final Object summaryView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Supplier() {
        @Override
        public Object invoke() {
            return requireView(2131297589);
        }
    });
}
