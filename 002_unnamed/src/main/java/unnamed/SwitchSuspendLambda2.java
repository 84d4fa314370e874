/*
 * Runs one of thirty small coroutine bodies, picked by the byte kind fixed at construction, with
 * up to two captured objects held in first and second. The coroutine runtime calls invoke with a
 * receiver and a continuation. invoke asks create for a fresh instance with the same kind and
 * captured values, storing the receiver in first for the kinds that need it. It then runs
 * invokeSuspend on that copy with Unit as the incoming result. invokeSuspend switches on kind
 * again, casts first and second to that kind's types and does the work: usage-stat lookups, list
 * filtering and counting, a CSV export, preference updates, message building, child-job launches
 * and view updates. Kind values and the casts in all three switches must stay in step, since a
 * mismatch surfaces as a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.glance.session.SessionWorker;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Suspend lambda whose body is chosen by kind.
public final class SwitchSuspendLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Branch selector shared by create, invoke and invokeSuspend. Values 0 to 28 have their own
     * cases, and any other value reaches the default branches. create rebuilds such an instance as
     * kind 29, so every copy of an unknown kind becomes 29.
     */
    public final byte kind;
    /**
     * Not final because create assigns the coroutine receiver here after construction for kinds
     * 12, 13, 15, 17, 18, 19, 20, 23, 24 and 25. For those kinds it is null on an instance built
     * with the one-value constructor and is set only on the copy that invokeSuspend runs.
     */
    public Object first;
    /**
     * Captured value whose type depends on kind. create passes it unchanged to each copy, so every
     * copy made from one instance shares the same object.
     */
    public final Object second;

    /**
     * Kind 8 form. The 2 passed to super is the arity, matching the two arguments of
     * Function2.invoke.
     */
    public SwitchSuspendLambda2(StateHolder stateHolder, ProviderAdapter providerAdapter, Continuation suspendCallback) {
        super(2, suspendCallback);
        this.kind = 8;
        this.first = stateHolder;
        this.second = providerAdapter;
    }

    /**
     * Kind 3 form, taking the function reference last. create's case 3 calls it in this argument
     * order.
     */
    public SwitchSuspendLambda2(PackageList packageList, Continuation suspendCallback, FunctionReferenceBase functionReferenceBase) {
        super(2, suspendCallback);
        this.kind = 3;
        this.first = packageList;
        this.second = functionReferenceBase;
    }

    /**
     * General form for kinds that capture two values at construction. The caller must pass a kind
     * whose casts in create and invokeSuspend fit obj and obj2.
     */
    public SwitchSuspendLambda2(Object obj, Object obj2, Continuation suspendCallback, byte b) {
        super(2, suspendCallback);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Form for kinds whose first value is the coroutine receiver. first stays null until create
     * sets it.
     */
    public SwitchSuspendLambda2(Object obj, Continuation suspendCallback, byte b) {
        super(2, suspendCallback);
        this.kind = b;
        this.second = obj;
    }

    /**
     * Returns a new instance with the same kind, re-casting first and second to the types that
     * kind expects. For the receiver kinds it stores obj, the receiver, as the new first and
     * ignores the old first; for the others obj is unused. A fresh copy per call keeps each run's
     * receiver separate from other runs of the same instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation suspendCallback) {
        byte b = this.kind;
        Object obj2 = this.second;
        switch (b) {
            case 0:
                return new SwitchSuspendLambda2((androidx.fragment.app.FragmentActivity) this.first, (PendingRefresh) obj2, suspendCallback, (byte) 0);
            case 1:
                return new SwitchSuspendLambda2((Drawable) this.first, (Canvas) obj2, suspendCallback, (byte) 1);
            case 2:
                return new SwitchSuspendLambda2((Context) this.first, (AppCacheEntry) obj2, suspendCallback, (byte) 2);
            case 3:
                return new SwitchSuspendLambda2((PackageList) this.first, suspendCallback, (FunctionReferenceBase) obj2);
            case 4:
                return new SwitchSuspendLambda2((List) this.first, (List) obj2, suspendCallback, (byte) 4);
            case 5:
                return new SwitchSuspendLambda2((ActiveGroupViewModel) this.first, (ArrayList) obj2, suspendCallback, (byte) 5);
            case 6:
                return new SwitchSuspendLambda2((String) this.first, (BgBatchTaskerSrvc) obj2, suspendCallback, (byte) 6);
            case 7:
                return new SwitchSuspendLambda2((ProviderAdapter) this.first, (ResponseDetails) obj2, suspendCallback, (byte) 7);
            case 8:
                return new SwitchSuspendLambda2((StateHolder) this.first, (ProviderAdapter) obj2, suspendCallback);
            case 9:
                return new SwitchSuspendLambda2((String) this.first, (ClientWebView) obj2, suspendCallback, (byte) 9);
            case 10:
                return new SwitchSuspendLambda2((Context) this.first, (IgnoreListSource) obj2, suspendCallback, (byte) 10);
            case 11:
                return new SwitchSuspendLambda2((RandomHolder) this.first, (RandomHolder) obj2, suspendCallback, (byte) 11);
            case 12:
                // Receiver kinds are built through the one-value constructor and then get first
                // assigned, because the receiver is only known at this call.
                SwitchSuspendLambda2 switchSuspendLambda2 = new SwitchSuspendLambda2((SingleJobRunner) obj2, suspendCallback, (byte) 12);
                switchSuspendLambda2.first = obj;
                return switchSuspendLambda2;
            case 13:
                SwitchSuspendLambda2 switchSuspendLambda22 = new SwitchSuspendLambda2((IndexedValue) obj2, suspendCallback, (byte) 13);
                switchSuspendLambda22.first = obj;
                return switchSuspendLambda22;
            case 14:
                return new SwitchSuspendLambda2((List) this.first, (FlagReader) obj2, suspendCallback, (byte) 14);
            case 15:
                SwitchSuspendLambda2 switchSuspendLambda23 = new SwitchSuspendLambda2((String) obj2, suspendCallback, (byte) 15);
                switchSuspendLambda23.first = obj;
                return switchSuspendLambda23;
            case 16:
                return new SwitchSuspendLambda2((PackageSizeCollector) this.first, (String) obj2, suspendCallback, (byte) 16);
            case 17:
                SwitchSuspendLambda2 switchSuspendLambda24 = new SwitchSuspendLambda2((ArrayList) obj2, suspendCallback, (byte) 17);
                switchSuspendLambda24.first = obj;
                return switchSuspendLambda24;
            case 18:
                SwitchSuspendLambda2 switchSuspendLambda25 = new SwitchSuspendLambda2((Producer) obj2, suspendCallback, (byte) 18);
                switchSuspendLambda25.first = obj;
                return switchSuspendLambda25;
            case 19:
                SwitchSuspendLambda2 switchSuspendLambda26 = new SwitchSuspendLambda2((StatsSnapshot) obj2, suspendCallback, (byte) 19);
                switchSuspendLambda26.first = obj;
                return switchSuspendLambda26;
            case 20:
                SwitchSuspendLambda2 switchSuspendLambda27 = new SwitchSuspendLambda2((LifecycleBoundScope) obj2, suspendCallback, (byte) 20);
                switchSuspendLambda27.first = obj;
                return switchSuspendLambda27;
            case 21:
                return new SwitchSuspendLambda2((MainActivityBase) this.first, (AppSettings) obj2, suspendCallback, (byte) 21);
            case 22:
                return new SwitchSuspendLambda2((MenuReadyEvent) this.first, (ActivityMenu) obj2, suspendCallback, (byte) 22);
            case 23:
                SwitchSuspendLambda2 switchSuspendLambda28 = new SwitchSuspendLambda2((Function2) obj2, suspendCallback, (byte) 23);
                switchSuspendLambda28.first = obj;
                return switchSuspendLambda28;
            case 24:
                SwitchSuspendLambda2 switchSuspendLambda29 = new SwitchSuspendLambda2((SessionWorker) obj2, suspendCallback, (byte) 24);
                switchSuspendLambda29.first = obj;
                return switchSuspendLambda29;
            case 25:
                SwitchSuspendLambda2 switchSuspendLambda210 = new SwitchSuspendLambda2((MutationController) obj2, suspendCallback, (byte) 25);
                switchSuspendLambda210.first = obj;
                return switchSuspendLambda210;
            case 26:
                return new SwitchSuspendLambda2((SharedElementTransition) this.first, (SharedElementEntry) obj2, suspendCallback, (byte) 26);
            case 27:
                return new SwitchSuspendLambda2((ContentView) this.first, (BannerAd) obj2, suspendCallback, (byte) 27);
            case 28:
                return new SwitchSuspendLambda2((AdManager) this.first, (ContinuationWrapper) obj2, suspendCallback, (byte) 28);
            // Catch-all. Any kind above 28, or a negative byte, is rebuilt with kind 29, so it
            // runs the default branch of invokeSuspend.
            default:
                return new SwitchSuspendLambda2((AdShowCallback) this.first, (ResultData) obj2, suspendCallback, (byte) 29);
        }
    }

    /**
     * Entry point the coroutine runtime calls with a receiver and a continuation. Each case makes
     * a copy and runs its body with Unit as the result, so throwOnFailure in the body does not
     * throw on this path. Some kinds return the body's value; others drop it and return Unit. The
     * receiver cast differs by kind: Command for 13, PreferenceMap for 15 and 17, StatsMessage for
     * 19, SessionStore for 24, and CoroutineScope otherwise. A receiver of another type fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 13:
                return ((SwitchSuspendLambda2) create((Command) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 14:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                ((SwitchSuspendLambda2) create((PreferenceMap) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((SwitchSuspendLambda2) create((PreferenceMap) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 18:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 19:
                return ((SwitchSuspendLambda2) create((StatsMessage) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 20:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 21:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                return ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 24:
                return ((SwitchSuspendLambda2) create((SessionStore) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 25:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 26:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 27:
                // Builds the copy directly from the captured fields instead of calling create.
                // create's kind 27 case also ignores the receiver, so both routes give an
                // equivalent instance.
                new SwitchSuspendLambda2((ContentView) this.first, (BannerAd) this.second, (Continuation) obj2, (byte) 27).invokeSuspend(unit);
                return unit;
            case 28:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((SwitchSuspendLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Runs the body selected by kind and returns its value directly. The locals declared before
     * the switch serve several branches: i is a zero-based loop index for kinds 5 and 17, and z
     * starts true and becomes the result or flag for kinds 12, 13 and 21. The outer try hands
     * every throwable to sneakyThrow, so checked exceptions reach the caller unwrapped.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = 0;
            boolean z = true;
            RegistryFactory ag = null;
            switch (this.kind) {
                case 0:
                    // Rethrows if obj carries a failed result. Every branch makes this check
                    // before doing its work.
                    ResultKt.throwOnFailure(obj);
                    ((PendingRefresh) this.second).task.run();
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    Drawable drawable = (Drawable) this.first;
                    Canvas canvas = (Canvas) this.second;
                    drawable.draw(canvas);
                    // Detaches the target bitmap once drawing is done, so the canvas no longer
                    // refers to it.
                    canvas.setBitmap(null);
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) this.first;
                    String str = ((AppCacheEntry) this.second).packageName;
                    // Foreground time in milliseconds. It stays 0 when usage access is missing or
                    // no stats entry matches the package.
                    long j = 0;
                    if (DelegateBase.hasUsageAccess(context)) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Start of the query window, derived from the current time by
                        // usageQueryStart. The window ends now.
                        long startTime = AppUtils2.usageQueryStart(currentTimeMillis);
                        Iterator<UsageStats> it = ((UsageStatsManager) context.getSystemService(UsageStatsManager.class)).queryUsageStats(4, startTime, currentTimeMillis).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            UsageStats next = it.next();
                            // The first matching entry wins and the loop stops there, so later
                            // entries for the same package are not counted.
                            if (AppUtils4.samePackage(str, next.getPackageName())) {
                                j = next.getTotalTimeInForeground();
                                break;
                            }
                        }
                    }
                    return new Long(j);
                case 3:
                    // Function reference used as a Function1 from package name to a Number. It
                    // drives the filter below and is also passed to StatsCallback for the
                    // comparator.
                    FunctionReferenceBase functionReferenceBase = (FunctionReferenceBase) this.second;
                    ResultKt.throwOnFailure(obj);
                    ArrayList arrayList = (ArrayList) ((PackageList) this.first).packages;
                    ArrayList arrayList2 = new ArrayList();
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Object obj2 = arrayList.get(i2);
                        // Keeps only packages whose value is above zero. For values 5, 0 and 12,
                        // the result holds the first and third entries.
                        if (((Number) ((Function1) functionReferenceBase).invoke(((PackageEntry) obj2).packageName)).longValue() > 0) {
                            arrayList2.add(obj2);
                        }
                    }
                    StatsCallback statsCallback = new StatsCallback(functionReferenceBase, (byte) 1);
                    // The sort works on the filtered copy, so the list held by the PackageList
                    // keeps its original order.
                    ListSorting.sortWith(arrayList2, new ComparatorWrapper(statsCallback, (byte) 0));
                    return arrayList2;
                case 4:
                    ResultKt.throwOnFailure(obj);
                    List list = (List) this.first;
                    Iterable iterable = (Iterable) list;
                    // Ids of every package in the list, used to skip links whose item is not in
                    // it.
                    HashSet hashSet = new HashSet();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        hashSet.add(((PackageEntry) it2.next()).id);
                    }
                    // Counts per group id. Key -1 holds the size of the whole list, and duplicate
                    // ids are included in that size.
                    SimpleMap countMap = new ArraySimpleMap(0);
                    countMap.put(new Long(-1L), new Integer(list.size()));
                    // Example: ids 1, 2 and 3 with links (1 to group 10), (2 to group 10) and (9
                    // to group 11) give {-1: 3, 10: 2}. The link for item 9 is skipped, so group
                    // 11 gets no key.
                    for (GroupLink groupLink : (List<GroupLink>) this.second) {
                        long j2 = groupLink.itemId;
                        long j3 = groupLink.groupId;
                        if (hashSet.contains(new Long(j2))) {
                            Integer num = (Integer) countMap.get(new Long(j3));
                            countMap.put(new Long(j3), new Integer((num != null ? num.intValue() : 0) + 1));
                        }
                    }
                    return countMap;
                case 5:
                    ResultKt.throwOnFailure(obj);
                    ItemMap itemMap = ((ActiveGroupViewModel) this.first).scope2;
                    ArrayList arrayList3 = (ArrayList) this.second;
                    // Cleared first so keys absent from the new list do not survive. When two
                    // items share a key, the later one replaces the earlier.
                    itemMap.clear();
                    int size2 = arrayList3.size();
                    while (i < size2) {
                        Object obj3 = arrayList3.get(i);
                        i++;
                        AppListItem appListItem = (AppListItem) obj3;
                        itemMap.put(appListItem.key, appListItem);
                    }
                    return Unit.INSTANCE;
                case 6:
                    ResultKt.throwOnFailure(obj);
                    EventHub.DEFAULT.post(new TaskerStatusEvent((String) this.first));
                    return Unit.INSTANCE;
                case 7:
                    ResultKt.throwOnFailure(obj);
                    ((ProviderAdapter) this.first).bind((ResponseDetails) this.second);
                    return Unit.INSTANCE;
                case 8:
                    ResultKt.throwOnFailure(obj);
                    ((StateHolder) this.first).setState(new ObjectHolder((ProviderAdapter) this.second));
                    return Unit.INSTANCE;
                case 9:
                    String str2 = (String) this.first;
                    Unit unit = Unit.INSTANCE;
                    ClientWebView clientWebView = (ClientWebView) this.second;
                    ResultKt.throwOnFailure(obj);
                    // A null view is skipped. An empty query clears existing highlights; any other
                    // text starts an asynchronous search for all matches.
                    if (clientWebView != null) {
                        if (str2.length() > 0) {
                            clientWebView.findAllAsync(str2);
                        } else {
                            clientWebView.clearMatches();
                        }
                    }
                    return unit;
                case 10:
                    ResultKt.throwOnFailure(obj);
                    Context context2 = (Context) this.first;
                    // Gets a timestamped target from writeTimestampedFile. A null result makes the
                    // branch return null with nothing written.
                    FileStore writeTimestampedFile = SemanticsUtils.writeTimestampedFile(context2, "_ClearCacheIgnored_");
                    if (writeTimestampedFile != null) {
                        Collection ignoredPackages = ClearCacheIgnoreList.getPackages();
                        // A null ignore list is treated as empty, so only the three header rows
                        // are written.
                        if (ignoredPackages == null) {
                            ignoredPackages = EmptySetHolder.INSTANCE;
                        }
                        CsvWriter csvWriter = null;
                        try {
                            // The log is cleared before the export starts, and a failure below
                            // appends to it.
                            SemanticsUtils.clearLog();
                            FileStore csvFile = writeTimestampedFile.createFile("clear_cache_ignored.csv");
                            if (csvFile == null) {
                                // Thrown into the catch below, so the failure is only logged and
                                // the target is still returned.
                                throw new IOException("failed to create clear_cache_ignored.csv under " + writeTimestampedFile.getPath());
                            }
                            OutputStream stream = csvFile.openOutputStream(context2);
                            csvWriter = new CsvWriter(new OutputStreamWriter(stream));
                            String createdTime = DateUtils.formatDateTime(context2, System.currentTimeMillis(), 23);
                            // One array is reused for every row. The rows are the creation line,
                            // "version=1", the "pkg_name" column header, then one package name per
                            // row; two ignored packages give five rows.
                            String[] strArr = new String[1];
                            strArr[0] = String.format("Created by %s on %s", Arrays.copyOf(new Object[]{SideSheetHelper.getApp().getVersionLabel(), createdTime}, 2));
                            csvWriter.writeRow(strArr);
                            // Locale.US keeps the version digits in ASCII whatever the device
                            // locale.
                            strArr[0] = String.format(Locale.US, "%s%d", Arrays.copyOf(new Object[]{"version=", Integer.valueOf(1)}, 2));
                            csvWriter.writeRow(strArr);
                            String[] strArr2 = {"pkg_name"};
                            csvWriter.writeRow(strArr2);
                            Iterator it3 = ignoredPackages.iterator();
                            while (it3.hasNext()) {
                                strArr2[0] = (String) it3.next();
                                csvWriter.writeRow(strArr2);
                            }
                        } catch (IOException e) {
                            SemanticsUtils.log("ClearCacheIgnoredExport: exception=" + e);
                        } finally {
                            // Closed in finally, so the stream is released on both the success
                            // path and the logged-failure path. The writer is null when the file
                            // could not be created or opened.
                            if (csvWriter != null) {
                                CacheCleaner2.closeQuietly(csvWriter);
                            }
                        }
                        // Returned even when writing failed, since the IOException was caught
                        // above.
                        return writeTimestampedFile;
                    }
                    return null;
                case 11:
                    ResultKt.throwOnFailure(obj);
                    RandomHolder app = (RandomHolder) this.first;
                    RandomHolder app2 = (RandomHolder) this.second;
                    // Wrapper around the second captured object. It is handed to Source only if
                    // this call creates the instance.
                    ObjectHolder2 holder = new ObjectHolder2(app2, (byte) 10);
                    FloatMath.execute(new BackgroundTask((byte) 0));
                    // If a Source instance already exists, a warning is recorded and
                    // AppsDbProvider is set up with second. Otherwise the warning is cleared and
                    // the instance is created under the class lock. The null check is repeated
                    // inside the lock so that two concurrent callers create only one instance.
                    if (Source.instance != null) {
                        Source.initWarning = EventFilter.create(5, app, "call BillingManagerGlobal.InitWhenAppCreated() again");
                        AppsDbProvider.init(app2, null);
                    } else {
                        Source.initWarning = null;
                        synchronized (Source.class) {
                            if (Source.instance == null) {
                                Source.instance = new Source(app, holder);
                            }
                        }
                    }
                    AppsDbProvider.init((RandomHolder) this.first, null);
                    BaseApplication baseApp = (RandomHolder) this.second;
                    // checkSessionTime runs before each read of usageCount. Below the threshold
                    // the ad-free state is checked; at or above it the reward prompt is shown.
                    // Each test re-reads the count and the threshold, so the outcome depends on
                    // their values at that read.
                    baseApp.checkSessionTime();
                    if (baseApp.usageCount < HandlerQueue.getThreshold()) {
                        AdFreeRewardedVideoWnd.checkAdFreeState((RandomHolder) this.first, true);
                    }
                    BaseApplication baseApp2 = (RandomHolder) this.second;
                    baseApp2.checkSessionTime();
                    if (baseApp2.usageCount >= HandlerQueue.getThreshold()) {
                        RewardPrompt.show((RandomHolder) this.first, true);
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Receiver scope in which the new job is launched.
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    SingleJobRunner runner = (SingleJobRunner) this.second;
                    AtomicReference atomicReference = runner.currentJob;
                    // Takes the running job out of the slot, leaving it null, and passes it to the
                    // new coroutine.
                    ErrorSink previousJob = (ErrorSink) atomicReference.getAndSet(null);
                    ErrorSink job = BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetProviderCoroutine(previousJob, runner, null, (byte) 5));
                    // Stores the new job only if the slot is still empty. The loop retries while
                    // the slot stays null and stops with false once another job has been stored.
                    // True therefore means this job now holds the slot; the job is launched either
                    // way.
                    while (!atomicReference.compareAndSet(null, job)) {
                        if (atomicReference.get() != null) {
                            z = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(z);
                case 13:
                    Command command = (Command) this.first;
                    ResultKt.throwOnFailure(obj);
                    // True only when the command is an IndexedValue whose index is at most the
                    // captured one. With a captured index of 5, index 3 or 5 gives true and index
                    // 7 gives false; any other command type also gives false.
                    return !(command instanceof IndexedValue) || ((IndexedValue) command).index > ((IndexedValue) this.second).index ? false : z;
                case 14:
                    ResultKt.throwOnFailure(obj);
                    Collection collection = (Collection) ((List) this.first);
                    // Filters a copy, leaving the caller's list unchanged.
                    ArrayList arrayList4 = new ArrayList(collection);
                    CollectionsHelper.filterInPlace(arrayList4, new DispatchingFunction((FlagReader) this.second, (byte) 8), false);
                    return arrayList4;
                case 15:
                    PreferenceMap preferences = (PreferenceMap) this.first;
                    ResultKt.throwOnFailure(obj);
                    // Writes the captured string under the text key of the receiver preference
                    // map.
                    preferences.set(WidgetPrefs.TEXT_KEY, (String) this.second);
                    return Unit.INSTANCE;
                case 16:
                    ResultKt.throwOnFailure(obj);
                    PackageSizeCollector packageSizeCollector = (PackageSizeCollector) this.first;
                    // Reports a new PackageStats for the captured package name to the collector's
                    // observer.
                    packageSizeCollector.observer.onStats(new PackageStats((String) this.second), false);
                    return Unit.INSTANCE;
                case 17:
                    ResultKt.throwOnFailure(obj);
                    // All edits go to a mutable copy. It is returned as immutable only when every
                    // provider resolves both names; otherwise the branch returns null and the
                    // edits are dropped.
                    PreferenceMap mutablePrefs = ((PreferenceMap) this.first).toMutable();
                    ArrayList arrayList5 = (ArrayList) this.second;
                    PrefKey prefKey = AppWidgetHost.RECEIVERS_KEY;
                    // Initial capacity comes from sizeOrDefault, with 10 as the fallback.
                    ArrayList arrayList6 = new ArrayList(ListPartitioner.sizeOrDefault(arrayList5, 10));
                    int size3 = arrayList5.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        // getName here and getCanonicalName below differ for nested classes. The
                        // binary name uses '$' and the canonical name uses '.', so the stored set
                        // and the per-receiver keys can spell the same class differently.
                        arrayList6.add(((WidgetFindAppsProvider) arrayList5.get(i3)).getClass().getName());
                    }
                    mutablePrefs.set(prefKey, CollectionUtils.toSet(arrayList6));
                    int size4 = arrayList5.size();
                    while (i < size4) {
                        Object obj4 = arrayList5.get(i);
                        i++;
                        WidgetFindAppsProvider widgetFindAppsProvider = (WidgetFindAppsProvider) obj4;
                        String receiverName = widgetFindAppsProvider.getClass().getCanonicalName();
                        // getCanonicalName returns null for anonymous and local classes. Such a
                        // receiver or provider stops the whole update.
                        if (receiverName == null) {
                            Logger5.warn("no receiver name");
                            return null;
                        }
                        // Each receiver gets its own key, whose stored value is its provider's
                        // class name.
                        PrefKey providerKey = ProviderKeyFactory.keyFor(receiverName);
                        String canonicalName = widgetFindAppsProvider.provider.getClass().getCanonicalName();
                        if (canonicalName == null) {
                            Logger5.warn("no provider name");
                            return null;
                        }
                        mutablePrefs.set(providerKey, canonicalName);
                    }
                    return mutablePrefs.toImmutable();
                case 18:
                    // Its coroutine context supplies the job whose cancellation is turned into an
                    // interrupt of the blocking call.
                    CoroutineScope blockingScope = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = blockingScope.getCoroutineContext();
                    Producer producer = (Producer) this.second;
                    try {
                        // never taken; lets the InterruptedException handler compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingInterruptHandler handler = new BlockingInterruptHandler();
                        // The handler is registered on the job's completion before the producer
                        // runs, and the returned handle is kept in the handler.
                        handler.handle = CommonUtils.invokeOnCompletion(CommonUtils.getJob(coroutineContext), true, handler);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long stateOffset = BlockingInterruptHandler.STATE_OFFSET;
                            // State is read with a volatile read through Unsafe. State 0 proceeds
                            // once a compare-and-swap confirms it is unchanged and retries
                            // otherwise. States 2 and 3 proceed at once, and any other value goes
                            // to invalidState.
                            int state = unsafe.getIntVolatile(handler, stateOffset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingInterruptHandler.invalidState(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(handler, stateOffset, state, 0)) {
                                continue;
                            }
                            try {
                                // The producer runs on the current thread. clearInterrupt in
                                // finally runs whether it returns or throws.
                                return producer.invoke();
                            } finally {
                                handler.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e2) {
                        // An interrupt during the call becomes a CancellationException, with the
                        // InterruptedException as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e2);
                    }
                case 19:
                    ResultKt.throwOnFailure(obj);
                    StatsMessage message = (StatsMessage) this.first;
                    // Builder obtained from the message through dynamicMethod. When the message
                    // differs from the builder's default instance, its contents are merged in
                    // first.
                    MessageBuilder builder = (MessageBuilder) message.dynamicMethod(5);
                    if (!builder.defaultInstance.equals(message)) {
                        builder.copyOnWrite();
                        MessageBuilder.mergeInto(builder.instance, message);
                    }
                    StatsSnapshot snapshot = (StatsSnapshot) this.second;
                    MessageBuilder statsBuilder = (StatsMessageBuilder) builder;
                    // The version is read from the builder and written back unchanged. The entry
                    // list is then cleared, so only the entries added below remain.
                    int version = ((StatsMessage) statsBuilder.instance).getVersion();
                    statsBuilder.copyOnWrite();
                    ((StatsMessage) statsBuilder.instance).setVersion(version);
                    statsBuilder.copyOnWrite();
                    ((StatsMessage) statsBuilder.instance).clearEntries();
                    // An entry is kept when its count, not its key, is in snapshot.included.
                    // Counts {A: 2, B: 5} with included {5} yield one entry: B with count 5.
                    for (Map.Entry entry : (Set<Map.Entry>) snapshot.counts.entrySet()) {
                        StatsKey key = (StatsKey) entry.getKey();
                        int intValue = ((Number) entry.getValue()).intValue();
                        if (snapshot.included.contains(new Integer(intValue))) {
                            MessageBuilder entryBuilder = EntryMessage.newBuilder();
                            // copyOnWrite precedes every setter, so each edit applies to the
                            // builder's own instance.
                            entryBuilder.copyOnWrite();
                            ((EntryMessage) entryBuilder.instance).setKey(key);
                            entryBuilder.copyOnWrite();
                            ((EntryMessage) entryBuilder.instance).setCount(intValue);
                            statsBuilder.copyOnWrite();
                            ((StatsMessage) statsBuilder.instance).addEntry((EntryMessage) entryBuilder.build());
                        }
                    }
                    return statsBuilder.build();
                case 20:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope42 = (CoroutineScope) this.first;
                    LifecycleBoundScope boundScope = (LifecycleBoundScope) this.second;
                    LifecycleHost lifecycle = boundScope.lifecycle;
                    // At INITIALIZED or later, the bound scope is added as an observer. An earlier
                    // state cancels the receiver scope's context instead.
                    if (((LifecycleRegistry) lifecycle).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(boundScope);
                    } else {
                        CommonUtils.cancel(coroutineScope42.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                case 21:
                    ResultKt.throwOnFailure(obj);
                    MainActivityBase mainActivityBase = (MainActivityBase) this.first;
                    try {
                        // Any throwable in this block is swallowed, so the retrySelected call
                        // below still runs.
                        BaseApplication application = SideSheetHelper.getApp();
                        // The toast path runs only for a fresh activity, run mode 0 and an enabled
                        // ToastHelper.
                        if (!mainActivityBase.IsReCreated()) {
                            if (SettingsHelper.getRunMode() == 0) {
                                Analytics.getInstance().getClass();
                                if (ToastHelper.isEnabled()) {
                                    TextUtils.isEmpty(PackageHelper2.getPackageManager(mainActivityBase).getInstallerPackageName(mainActivityBase.getPackageName()));
                                    ToastHelper.show(mainActivityBase);
                                }
                            }
                        }
                        if (((AppSettings) this.second).adsInitialized.get()) {
                            application.checkSessionTime();
                            // Same threshold rule as kind 11, applied only after ads are
                            // initialized. Below the threshold the ad-free state is checked; at or
                            // above it the reward prompt is shown.
                            int i4 = application.usageCount < HandlerQueue.getThreshold() ? 1 : 0;
                            if (i4 != 0) {
                                AdFreeRewardedVideoWnd.checkAdFreeState(mainActivityBase, false);
                            }
                            application.checkSessionTime();
                            if (application.usageCount < HandlerQueue.getThreshold()) {
                                z = false;
                            }
                            if (z) {
                                RewardPrompt.show(mainActivityBase, false);
                            }
                        }
                    } catch (Throwable unused) {
                    }
                    RegistryFactory navigator = mainActivityBase.navigator;
                    if (navigator != null) {
                        ag = navigator;
                    }
                    // Runs after the guarded block whatever its outcome.
                    ag.retrySelected();
                    return Unit.INSTANCE;
                case 22:
                    ResultKt.throwOnFailure(obj);
                    MenuHostFragment menuHost = ((MenuReadyEvent) this.first).host;
                    ActivityMenu menu = (ActivityMenu) this.second;
                    // The submenu task is launched only when the item exists and has a submenu.
                    MenuItem findItem = menu.findItem(2131297440);
                    if (findItem != null) {
                        SubMenu subMenu = findItem.getSubMenu();
                        if (subMenu != null) {
                            Launcher.launch(menuHost, new SuspendTask(subMenu, menuHost, null, (byte) 26));
                        }
                    }
                    return Unit.INSTANCE;
                case 23:
                    ResultKt.throwOnFailure(obj);
                    // Dispatcher taken from the receiver's context. It is used both to start the
                    // state-machine lambda and to wait for it.
                    MainDispatcher dispatcher = (MainDispatcher) ((CoroutineScope) this.first).getCoroutineContext().get(WebViewFlags.TAG_4);
                    SemaphoreLock lock = new SemaphoreLock();
                    // The lambda is started with the lock and the captured function, and its
                    // result is read from the lock once done.
                    AppUtils2.start(4, dispatcher, StartMode.INSTANT, new StateMachineLambda(lock, (Function2) this.second, null, (byte) 2));
                    // Returns the lock's result if ready, else waits through awaitResult. An
                    // InterruptedException is swallowed and the loop checks the lock again.
                    while (true) {
                        if (lock.isDone()) {
                            return lock.getResult();
                        }
                        try {
                            // never taken; lets the InterruptedException handler compile
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            return ComposeHelper.awaitResult(dispatcher, new CheckStateContinuation(lock, null, (byte) 0));
                        } catch (InterruptedException unused2) {
                        }
                    }
                case 24:
                    ResultKt.throwOnFailure(obj);
                    // Looks up the repository for the worker's key in the store's session map.
                    return (Repository) ((SessionStore) this.first).sessions.get(((SessionWorker) this.second).ఆ);
                case 25:
                    CoroutineScope coroutineScope43 = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    MutationController mutationController = (MutationController) this.second;
                    // Both locals read the same pending field. Each kind of change launches its
                    // own child job in the receiver scope, and nothing is launched when no change
                    // is pending.
                    PendingChanges pendingChanges = mutationController.pending;
                    PendingChanges pendingChanges2 = mutationController.pending;
                    if (pendingChanges.hasInserts()) {
                        BuildersKt.launch(coroutineScope43, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MutationJob(mutationController, null, (byte) 0));
                    }
                    if (pendingChanges2.hasUpdates()) {
                        BuildersKt.launch(coroutineScope43, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MutationJob(mutationController, null, (byte) 1));
                    }
                    if (pendingChanges2.hasDeletes()) {
                        BuildersKt.launch(coroutineScope43, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MutationJob(mutationController, null, (byte) 2));
                    }
                    // Reordering is signalled by a boolean held in a MutableState rather than by a
                    // has method.
                    if ((Boolean) ((MutableValue) (MutableState) pendingChanges2.reorderFlag).getValue()) {
                        BuildersKt.launch(coroutineScope43, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MutationJob(mutationController, null, (byte) 3));
                    }
                    return Unit.INSTANCE;
                case 26:
                    ResultKt.throwOnFailure(obj);
                    SharedElementTransition transition = (SharedElementTransition) this.first;
                    if (transition.state.isRunning()) {
                        transition.owner.entries.remove(transition.key);
                    }
                    return Unit.INSTANCE;
                case 27:
                    ResultKt.throwOnFailure(obj);
                    ContentView contentView = (ContentView) this.first;
                    BannerAd bannerAd = (BannerAd) this.second;
                    Context context6 = contentView.getContext();
                    Activity activity;
                    // activity is null for any non-Activity context, and the activity-only call
                    // below is then skipped.
                    if (context6 instanceof Activity) {
                        activity = (Activity) context6;
                    } else {
                        activity = null;
                    }
                    // Old children are removed and the new ad stored before the layout update, so
                    // updateLayout sees the new ad.
                    contentView.removeAllViews();
                    contentView.ad = bannerAd;
                    contentView.adInfo = ((dramerex.rp) bannerAd).b().l();
                    contentView.updateLayout();
                    if (activity != null) {
                        ((dramerex.i0) ((dramerex.vh0) dramerex.d21.a()).E.get()).a$1(activity, 4);
                    }
                    dramerex.rp rpVar = (dramerex.rp) bannerAd;
                    View view = rpVar.c;
                    ViewParent parent = view.getParent();
                    // Android's addView throws IllegalStateException for a child that already has
                    // a parent. An attached banner view is therefore detached from its old
                    // ViewGroup, with a log line naming the adapter, before being added here.
                    if (parent instanceof ViewGroup) {
                        String adapterName = ((BannerAdImpl) bannerAd).a().getResponseInfo().齴();
                        dramerex.j21.c("Banner view provided from " + adapterName + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) parent).removeView(view);
                    }
                    contentView.addView(view);
                    return Unit.INSTANCE;
                case 28:
                    ResultKt.throwOnFailure(obj);
                    ((AdManager) this.first).getCallbacks().add((ContinuationWrapper) this.second);
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(obj);
                    AdShowCallback adShowCallback = (AdShowCallback) this.first;
                    ((dramerex.nl) adShowCallback.owner.viewModel).c.setValue(null);
                    adShowCallback.state.showing.update(Boolean.FALSE);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; writing it as a throw statement lets each path of the
            // catch end visibly.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable propagates as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
