/*
 * Screen that lists exported app-group folders under the configured I/O path and imports the one
 * the user taps. ImportViewModel starts loading the folder list on the IO dispatcher when it is
 * created and posts it to dirs. The screen observes dirs and importStatus through separate
 * observer classes. A tap reaches ItemAdapter.onClick, which launches StartImportCoroutine in the
 * view model's scope unless the last status says an import is running. Confirming the dialog
 * tagged import_done shows a restart message and restarts the process through ProcessPhoenix.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.AdBaseFragment;
import unnamed.AppGroupsObserver;
import unnamed.ScreenAnalytics;
import unnamed.BinaryLambda;
import unnamed.ConfirmDialogFragment4;
import unnamed.CoroutineDispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CompareUtils;
import unnamed.DescendingComparator;
import unnamed.ScreenUtils;
import unnamed.DrawerItem;
import unnamed.ImportStatusObserver;
import unnamed.LogHelper;
import unnamed.NavigationBarUtils;
import unnamed.ObserverForwarder;
import unnamed.PackageUtils;
import unnamed.ProgressDialogFragment;
import unnamed.SafFile;
import unnamed.SingleEventLiveData;
import unnamed.IdUtils;
import unnamed.Supplier;
import unnamed.GroupCsvFolderCheck;
import unnamed.ThemedDialogFragment;
import unnamed.SuspendLambdaBase;
import unnamed.SynchronizedLazy;
import unnamed.ThemeAttrReader;
import unnamed.ItemDividerDecoration;
import unnamed.ViewUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Reflection;

public final class AppGroupsImportWnd
extends AdBaseFragment
implements ConfirmDialogFragment4.Listener
{
    public static final int STABLE;
    /**
     * Scoped to this screen's ViewModelStore, so the same ImportViewModel and its loaded folder
     * list outlive a configuration change.
     */
    public final ViewModelLazy viewModel;
    public final Object statusText;
    public final Object footerView;
    public final Object progressView;
    public final Object listHolder;
    public final SynchronizedLazy importBinder;

    static {
        STABLE = 0;
    }

    public AppGroupsImportWnd() {
        // The three suppliers give ViewModelLazy this screen's store, default factory and creation
        // extras; they run only when viewModel is first read.
        var viewModelFactory = new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.getDefaultViewModelProviderFactory();
            }
        };
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ImportViewModel.class), new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.getViewModelStore();
            }
        }, viewModelFactory, new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.getDefaultViewModelCreationExtras();
            }
        });
        Supplier statusTextSupplier = new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.requireView(R.id.importStatus);
            }
        };
        // With NONE there is no locking, so the four view fields below must be read only on the
        // main thread, and only after setContentView, because each calls requireView on first
        // access.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.statusText = LazyKt.lazy(lazyMode, statusTextSupplier);
        this.footerView = LazyKt.lazy(lazyMode, new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.requireView(R.id.footer);
            }
        });
        this.progressView = LazyKt.lazy(lazyMode, new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.requireView(R.id.progress);
            }
        });
        this.listHolder = LazyKt.lazy(lazyMode, new Supplier() {
            @Override
            public final Object invoke() {
                return AppGroupsImportWnd.this.requireView(R.id.list);
            }
        });
        // The list's adapter, looked up on the list the first time it is needed.
        this.importBinder = new SynchronizedLazy<>(new Supplier() {
            @Override
            public final Object invoke() {
                // Reading importBinder before onCreate sets the adapter yields null, since the
                // list has no adapter yet.
                return ((RecyclerView) ((Lazy) AppGroupsImportWnd.this.listHolder).getValue()).getAdapter();
            }
        });
    }

    /**
     * The order matters: setContentView must come before any of the lazy views is read, and the
     * adapter must be set before importBinder is used.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.al_import_ag);
        // The background and the list are passed to InsetHelper only when
        // ShowTransparentNavigationBar returns true.
        if (ShowTransparentNavigationBar(requireView(R.id.content), null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.bkgd)),
                    blBaseGgFrgWnd.InsetHelper.of((RecyclerView) ((Lazy) this.listHolder).getValue()));
        }
        SetSupportActionBar(R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) ((Lazy) this.listHolder).getValue();
        recyclerView.setHasFixedSize(true);
        // Bottom padding is added only for a visible transparent bar at the bottom; a bar height
        // of 48 adds 48 to the list's bottom padding, otherwise the height is 0 and nothing
        // changes.
        int navBarHeight = HasVisibleTransparentNavigationBarAtBottom() ? NavigationBarUtils.getNavigationBarHeight(this) : 0;
        if (navBarHeight > 0) {
            ViewUtils.addBottomPadding(recyclerView, navBarHeight);
        }
        LinearLayoutManager linearLayoutManager = new blLinearLayoutManager(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 16 dp in pixels is the fallback when the theme lacks the list item padding attributes;
        // the int casts truncate, so 42.7 becomes 42.
        float px16 = ScreenUtils.dpToPx(16);
        int start = (int) ThemeAttrReader.getDimensionAttr(this, android.R.attr.listPreferredItemPaddingStart, px16);
        int end = (int) ThemeAttrReader.getDimensionAttr(this, android.R.attr.listPreferredItemPaddingEnd, px16);
        ItemDividerDecoration itemDividerDecoration = new ItemDividerDecoration(this, linearLayoutManager.getOrientation(), start, end);
        itemDividerDecoration.reverseLayout = true;

        recyclerView.addItemDecoration(itemDividerDecoration);

        // The pair holds this screen twice: onClick uses first to reach the view model and passes
        // second into StartImportCoroutine.
        recyclerView.setAdapter(new ItemAdapter(this, new AppGroupsImportWndPair(this, this)));
        TextView textView = (TextView) ((Lazy) this.statusText).getValue();
        // The status line shows the I/O path, or "not exits" when there is no path file or it
        // reports no path.
        SafFile ioPathFile = PrefWnd.getIoPathFile(this);
        String path = ioPathFile != null ? ioPathFile.getPath2() : null;
        if (path == null) {
            path = "not exits";
        }
        // After the path text, both observers are bound to this screen's lifecycle, so folder
        // lists and import statuses reach it only while it is active.
        textView.setText(path);
        ((ImportViewModel) this.viewModel.getValue()).dirs.observe(this, new AppGroupsObserver(this));
        ((ImportViewModel) this.viewModel.getValue()).importStatus.observe(this, new ImportStatusObserver(this, this));
        ScreenAnalytics.trackScreen(this, "/AppGroupsImportWnd");
    }

    /**
     * Only the import_done tag acts. The restart message dialog is shown first, then the process
     * restarts with the package's launch intent, or with ProcessPhoenix's default when there is
     * none. Exceptions from the lookup or the restart are caught and ignored.
     */
    @Override
    public final void onConfirmed(String tag) {
        if ("import_done".equals(tag)) {
            ThemedDialogFragment progressHandle = (ThemedDialogFragment) ProgressDialogFragment.show(this, getString(R.string.req_restart), new ThemedDialogFragment());
            try {
                PackageManager packageManager = PackageUtils.packageManagerOf(this);
                Intent launchIntent = packageManager.getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null) {
                    ProcessPhoenix.triggerRebirth(this, launchIntent);
                } else {
                    ProcessPhoenix.triggerRebirth(this);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Cancelling a dialog needs no action.
     */
    @Override
    public final void onCancelled(String tag) {
    }

    /**
     * Adapter over the items list of folder entries; the adapter itself is the click listener for
     * every row and finds the row through the holder stored as the view's tag.
     */
    public static final class ItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public final AppGroupsImportWndPair listener;
        public final LayoutInflater inflater;
        public final DateFormat dateFormat;
        public final ArrayList<DrawerItem> items;

        public ItemAdapter(AppGroupsImportWnd wnd, AppGroupsImportWndPair listener) {
            this.listener = listener;
            this.inflater = LayoutInflater.from(wnd);
            // Medium date with short time, in the default locale, for each folder's date.
            this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            this.items = new ArrayList<>();
            // Ids come from each item's path in getItemId, so the same folder keeps its id when
            // the list is replaced.
            setHasStableIds(true);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final long getItemId(int pos) {
            return IdUtils.stableId(this.items.get(pos).getPath2());
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = this.inflater.inflate(R.layout.item_import_ag, parent, false);
            ItemHolder itemHolder = new ItemHolder(itemView);
            // The tag lets onClick get from the clicked view back to its holder and position.
            itemView.setTag(itemHolder);
            itemView.setOnClickListener(this);
            return itemHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // A position outside 0 to size minus 1 leaves the row untouched instead of throwing.
            if (pos < 0 || pos >= this.items.size()) {
                return;
            }
            DrawerItem item = this.items.get(pos);
            TextView nameView = itemHolder.nameView;
            String name = item.getName();
            // The _AppGroup_ suffix is dropped for display, so Work_AppGroup_ shows as Work; a
            // null name shows as empty text.
            nameView.setText(name != null ? StringsKt.removeSuffix(name, "_AppGroup_") : "");
            TextView dateView = itemHolder.dateView;
            DateFormat dateFormat = this.dateFormat;
            dateView.setText(dateFormat.format(item.getDate()));
        }

        @Override
        public final void onClick(View view) {
            // Clicks are dropped when the view has no holder tag or the holder's position is
            // invalid, such as -1 while the row is being removed.
            if (view.getTag() == null || ((ItemHolder) view.getTag()).getBindingAdapterPosition() < 0 || ((ItemHolder) view.getTag()).getBindingAdapterPosition() >= this.items.size()) {
                return;
            }
            DrawerItem drawerItem = this.items.get(((ItemHolder) view.getTag()).getBindingAdapterPosition());
            AppGroupsImportWndPair listener = this.listener;
            AppGroupsImportWnd first = listener.first;
            ImportViewModel viewModel = (ImportViewModel) first.viewModel.getValue();
            AppGroupsImportWnd second = listener.second;
            ImportViewModel.ImportStatus value = viewModel.importStatus.getValue();
            // A tap is ignored while the last status has importing set; a null status counts as
            // idle.
            if (value != null && value.importing) {
                return;
            }
            // The import runs in the view model's scope on the main dispatcher, so it is cancelled
            // when the view model is cleared, not when the views go away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT,
                    (scope, cont) -> StartImportCoroutineKt.StartImportCoroutine(viewModel, drawerItem, second, (Continuation) cont));
        }
    }

    /**
     * Looks up the name and date views once per inflated row.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;

        public ItemHolder(View view) {
            super(view);
            this.nameView = (TextView) ViewUtils.requireView(view, R.id.name);
            this.dateView = (TextView) ViewUtils.requireView(view, R.id.date);
        }
    }

    public static final class ImportViewModel extends ViewModel {
        /**
         * Starts as an empty array, so observers see a non-empty-safe value before loading ends;
         * DirsLoader may later post null when no I/O path is set.
         */
        public final MutableLiveData<DrawerItem[]> dirs = new MutableLiveData<>(new DrawerItem[0]);
        public final SingleEventLiveData<ImportStatus> importStatus;

        /**
         * Import progress: whether an import is running and which folder was imported last; equals
         * and hashCode use both fields, so importing true with no folder hashes to 1231 times 31,
         * which is 38161.
         */
        public static final class ImportStatus {
            public final boolean importing;
            public final DrawerItem lastImportedDir;

            /**
             * Idle, with nothing imported yet.
             */
            public ImportStatus() {
                this(false, null);
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof ImportStatus) {
                        ImportStatus importStatus = (ImportStatus) obj;
                        if (this.importing == importStatus.importing && CompareUtils.safeEquals(this.lastImportedDir, importStatus.lastImportedDir)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return ((this.importing ? 1231 : 1237) * 31) + (this.lastImportedDir == null ? 0 : this.lastImportedDir.hashCode());
            }

            @Override
            public final String toString() {
                return "ImportStatus(m_bImporting=" + this.importing + ", m_dfLastImportedDir=" + this.lastImportedDir + ")";
            }

            public ImportStatus(boolean importing, DrawerItem lastImportedDir) {
                this.importing = importing;
                this.lastImportedDir = lastImportedDir;
            }
        }

        public ImportViewModel() {
            // importStatus is fed from one source LiveData whose first value is null, forwarded
            // through ObserverForwarder.
            LiveData[] sources = {new MutableLiveData<>(null)};
            SingleEventLiveData<ImportStatus> singleEventLiveData = new SingleEventLiveData<>();
            singleEventLiveData.addSource(sources[0], new ObserverForwarder(singleEventLiveData));
            this.importStatus = singleEventLiveData;
            // Folder loading starts as soon as the view model exists, on the IO dispatcher, and
            // stops if the view model is cleared first.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT, new DirsLoader(null));
        }

        // Lists the exported group folders of the I/O path, newest first.
        @DebugMetadata(c = "com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd$MyViewModel$1", f = "AppGroupsImportWnd.kt", l = {}, m = "invokeSuspend")
        public final class DirsLoader extends SuspendLambdaBase implements BinaryLambda {
            // create builds a fresh DirsLoader bound to the same view model, and invoke runs it at
            // once with Unit.
            DirsLoader(Continuation<? super DirsLoader> continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new DirsLoader(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((DirsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MutableLiveData dirs = ImportViewModel.this.dirs;
                Context ctx = CoreApp.Companion.getInstance();
                // The log is cleared at the start of each load; if no I/O path exists, the sd_err
                // message with SD as its argument is appended and the list becomes null.
                LogHelper.clearLog();
                SafFile ioPathFile = PrefWnd.getIoPathFile(ctx);
                DrawerItem[] drawerItemArr;
                if (ioPathFile == null) {
                    LogHelper.appendLog(ctx.getResources().getString(R.string.sd_err, "SD"));
                    drawerItemArr = null;
                } else {
                    // Only entries accepted by GroupCsvFolderCheck are kept, and lists of 0 or 1
                    // entries are left unsorted.
                    drawerItemArr = ioPathFile.listFiltered(new GroupCsvFolderCheck());
                    if (drawerItemArr.length > 1) {
                        DescendingComparator comparator = new DescendingComparator<>();
                        if (drawerItemArr.length > 1) {
                            Arrays.sort(drawerItemArr, comparator);
                        }
                    }
                }
                // postValue is needed because this runs on the IO dispatcher, where setValue would
                // throw.
                dirs.postValue(drawerItemArr);
                return Unit.INSTANCE;
            }
        }
    }
}
