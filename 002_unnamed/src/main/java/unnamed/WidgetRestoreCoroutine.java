/*
 * Two-argument suspend lambda holding three separate jobs, picked by kind, with captured values
 * kept in firstArg, secondArg, thirdArg and receiver. Kind 0 starts two loader coroutines in the
 * given scope, kind 1 scans installed packages into a list and a cache, and kind 2 remaps restored
 * widget ids and refreshes the group widgets. create copies the captured values into a new
 * instance per call, invoke runs that copy at once, and invokeSuspend carries out the job.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WidgetRestoreCoroutine extends SuspendLambda2 implements SuspendFunction {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final byte kind;

    /**
     * Constructor for kinds 0 and 1; receiver is filled in later by create.
     */
    public WidgetRestoreCoroutine(Object results, Object oldArgs, Object newArgs, SuspendCallback completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        firstArg = results;
        secondArg = oldArgs;
        thirdArg = newArgs;
    }

    public Object receiver;

    /**
     * Constructor for kind 2, which keeps both Contexts: receiver for the id remap, widget query
     * and log, thirdArg for widget updates.
     */
    public WidgetRestoreCoroutine(Context context, int[] oldWidgetIds, int[] newWidgetIds, Context context2, SuspendCallback completion) {
        super(2, completion);
        this.kind = 2;
        receiver = context;
        firstArg = oldWidgetIds;
        secondArg = newWidgetIds;
        thirdArg = context2;
    }

    @Override
    public final SuspendCallback create(SuspendCallback completion, Object value) {
        switch (this.kind) {
            case 0:
                WidgetRestoreCoroutine coroutine = new WidgetRestoreCoroutine((ListLoader) firstArg, (LoadRequest) secondArg, (LoadListener) thirdArg, completion, (byte) 0);
                coroutine.receiver = value;
                return coroutine;
            case 1:
                coroutine = new WidgetRestoreCoroutine((RandomHolder) firstArg, (ArrayList) secondArg, (CacheBuilder) thirdArg, completion, (byte) 1);
                coroutine.receiver = value;
                return coroutine;
            default:
                // Kind 2 keeps its own Context as receiver, so the scope passed in value is not
                // stored.
                return new WidgetRestoreCoroutine((Context) receiver, (int[]) firstArg, (int[]) secondArg, (Context) thirdArg, completion);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope4 scope = (CoroutineScope4) obj;
        SuspendCallback completion = (SuspendCallback) obj2;
        switch (this.kind) {
            // Every kind runs a fresh copy with Unit as input and returns Unit, whatever that run
            // returns.
            case 0:
                ((WidgetRestoreCoroutine) create(completion, scope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((WidgetRestoreCoroutine) create(completion, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((WidgetRestoreCoroutine) create(completion, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    CoroutineScope4 coroutineScope4 = (CoroutineScope4) receiver;
                    ResultUtils.throwOnFailure(obj);
                    ListLoader loader = (ListLoader) firstArg;
                    // The two launches are siblings in the same scope; this body returns right
                    // after starting both.
                    AppUtils2.launchCoroutineDefault(coroutineScope4, null, 4, new TaskRunLambda(loader, (LoadRequest) secondArg, null, (byte) 0), 1);
                    AppUtils2.launchCoroutineDefault(coroutineScope4, null, 4, new SuspendTaskCoroutine(loader, (LoadListener) thirdArg, null, (byte) 24), 1);
                    return unit;
                }
            case 1:
                {
                    CoroutineScope4 coroutineScope4 = (CoroutineScope4) receiver;
                    ResultUtils.throwOnFailure(obj);
                    // firstArg is used as a Context for the package manager and label loading.
                    Context context = (RandomHolder) firstArg;
                    PackageManager packageManager = context.getPackageManager();
                    List installed = PackageHelper2.getInstalledPackages(packageManager);
                    Iterator iterator = installed.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        PackageInfo packageInfo = (PackageInfo) iterator.next();
                        String str = packageInfo.packageName;

                        // Packages without application info are skipped, since label and flags
                        // come from it.
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        if (applicationInfo != null) {
                            ArrayList arrayList = (ArrayList) secondArg;
                            CacheBuilder cache = (CacheBuilder) thirdArg;
                            String label = AppCacheEntry.loadLabel(context, packageManager, applicationInfo, str);
                            String versionName = packageInfo.versionName;
                            String str2 = versionName;
                            // A missing versionName is stored as an empty string; the list gets
                            // every entry, and the cache maps each package name to its entry, so a
                            // repeated name keeps only the later one there.
                            PackageEntry packageEntry = new PackageEntry(str, label, PackageUtils.versionCodeOf(packageInfo), str2 == null ? "" : str2, packageInfo.lastUpdateTime, packageInfo.firstInstallTime, applicationInfo.flags, true, 0L);
                            arrayList.add(packageEntry);
                            cache.set(str, packageEntry);
                        }
                    }
                    return unit;
                }
            default:
                {
                    int[] widgetIds = null;
                    Context context = (Context) receiver;
                    ResultUtils.throwOnFailure(obj);
                    try {
                        PrefDelegateKt.remapWidgetIds(context, (int[]) firstArg, (int[]) secondArg);
                        int i = WidgetGroupProvider.DEFAULT_FLAGS;
                        AppWidgetManager instance = AppWidgetManager.getInstance(context);
                        try {
                            // A failing query is swallowed and leaves widgetIds null, which, like
                            // an empty array, skips all widget work.
                            widgetIds = instance.getAppWidgetIds(new ComponentName(context, WidgetGroupProvider.class));
                            if (widgetIds == null || widgetIds.length == 0) {
                                widgetIds = null;
                            }
                        } catch (Exception ignored) {
                        }
                        if (widgetIds != null && widgetIds.length != 0) {
                            AppWidgetManager instance2 = AppWidgetManager.getInstance(context);
                            // One bundle with appWidgetRestoreCompleted set to true is built and
                            // applied to every widget.
                            BatchResult[] pairs = new BatchResult[1];
                            pairs[0] = new BatchResult("appWidgetRestoreCompleted", Boolean.TRUE);
                            Bundle bundle = CornerUtils.bundleOf(pairs);
                            for (int i2 : widgetIds) {
                                instance2.updateAppWidgetOptions(i2, bundle);
                            }
                            // This loop starts only after all options are written, so every widget
                            // has the flag before the first update.
                            for (int i3 : widgetIds) {
                                int i4 = WidgetGroupProvider.DEFAULT_FLAGS;
                                // Updates use thirdArg as the Context, while the log line uses
                                // receiver.
                                CacheCleaner2.updateWidget((Context) thirdArg, instance2, i3);
                                CalcLog.log(context, "widget #" + i3 + " settings restored");
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // Any Throwable in the remap, lookup or updates is dropped, so a failure past
                    // the result check still ends with Unit and later widgets may be left
                    // unupdated.
                    return unit;
                }
        }
    }
}
