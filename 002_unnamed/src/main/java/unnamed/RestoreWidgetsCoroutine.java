/*
 * Implements a suspendable two-argument lambda whose id picks one of three jobs. Id 0 starts two
 * child coroutines from a config, and id 1 collects installed packages into a list and a lookup
 * keyed by package name. Id 2 restores home screen widgets after saving how old widget ids map to
 * new ones. create copies the captured values into a fresh instance for each run, and invoke
 * builds that instance and runs invokeSuspend once with the unit value.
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
import java.util.List;

public final class RestoreWidgetsCoroutine extends LambdaBase implements BinaryFunction {
    /**
     * Picks the job in create and invokeSuspend; the first constructor always uses 2.
     */
    public final byte id;
    /**
     * Holds the coroutine scope for ids 0 and 1, set by create after construction, and the Context
     * for id 2.
     */
    public Object underlying;
    public final Object context;
    public final Object dataHolder;
    public final Object data;

    /**
     * Used for widget restore: the context goes into underlying, and the two id arrays and the app
     * context become the captured values.
     */
    public RestoreWidgetsCoroutine(Context context, int[] oldWidgetIds, int[] newWidgetIds, Context appContext, Continuation3 continuation) {
        super(2, continuation);
        this.id = 2;
        this.underlying = context;
        this.context = oldWidgetIds;
        this.dataHolder = newWidgetIds;
        this.data = appContext;
    }

    public RestoreWidgetsCoroutine(Object first, Object second, Object third, Continuation3 continuation, byte b) {
        super(2, continuation);
        this.id = b;
        this.context = first;
        this.dataHolder = second;
        this.data = third;
        int unusedSum = -524290 - 65551;
        int unusedMask = 0x4668 ^ 0x1dab0000;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation, Object value) {
        byte b = this.id;
        Object third = this.data;
        Object second = this.dataHolder;
        Object first = this.context;
        switch (b) {
            case 0: {
                RestoreWidgetsCoroutine coroutine = new RestoreWidgetsCoroutine((MotionCurveConfig) first, (DataHolder) second, (Logger2) third, continuation, (byte) 0);
                // The scope passed in as value is stored for invokeSuspend to read.
                coroutine.underlying = value;
                return coroutine;
            }
            case 1: {
                RestoreWidgetsCoroutine coroutine = new RestoreWidgetsCoroutine((AppBase) first, (ArrayList) second, (ReadOnlyCollection2) third, continuation, (byte) 1);
                coroutine.underlying = value;
                return coroutine;
            }
            default:
                // For id 2 the Context is carried over from this instance, and value is ignored.
                return new RestoreWidgetsCoroutine((Context) this.underlying, (int[]) first, (int[]) second, (Context) third, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte b = this.id;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ResultProvider resultProvider = (ResultProvider) scope;
        Continuation3 continuation3 = (Continuation3) continuation;
        // Each branch creates a fresh copy bound to the given continuation and runs it directly;
        // whatever invokeSuspend returns is discarded and unit is returned.
        switch (b) {
            case 0:
                ((RestoreWidgetsCoroutine) create(continuation3, resultProvider)).invokeSuspend(unit);
                return unit;
            case 1:
                ((RestoreWidgetsCoroutine) create(continuation3, resultProvider)).invokeSuspend(unit);
                return unit;
            default:
                ((RestoreWidgetsCoroutine) create(continuation3, resultProvider)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.id;
        int[] widgetIds = null;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object third = this.data;
        Object second = this.dataHolder;
        Object first = this.context;
        switch (b) {
            case 0: {
                ResultProvider resultProvider = (ResultProvider) this.underlying;
                y6.讎(result);
                MotionCurveConfig config = (MotionCurveConfig) first;
                // Both child coroutines share the config: the first also gets the data holder, the
                // second the logger.
                CoroutineLauncher.launch(resultProvider, null, 4, new FlowCollectCoroutine(config, (DataHolder) second, null, (byte) 0), 1);
                CoroutineLauncher.launch(resultProvider, null, 4, new ContinuationJob(config, (Logger2) third, null, (byte) 24), 1);
                return unit;
            }
            case 1: {
                ResultProvider resultProvider = (ResultProvider) this.underlying;
                y6.讎(result);
                Context context = (AppBase) first;
                PackageManager pkManager = context.getPackageManager();
                // Packages without applicationInfo are skipped; every other package adds one entry
                // to the list and one to the lookup.
                for (PackageInfo packageInfo : (List<PackageInfo>) PackageUtils.getInstalledApplications(pkManager)) {
                    String packageName = packageInfo.packageName;
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        ArrayList list = (ArrayList) second;
                        ReadOnlyCollection2 appsByPackage = (ReadOnlyCollection2) third;
                        String label = AppLabels.getLabel(context, pkManager, applicationInfo, packageName);
                        // A null versionName is stored as an empty string, the flags come from
                        // applicationInfo, and the last two arguments are fixed at true and 0.
                        InstalledApp app = new InstalledApp(packageName, label, PackageVersions.getVersionCode(packageInfo),
                                packageInfo.versionName == null ? "" : packageInfo.versionName, packageInfo.lastUpdateTime,
                                packageInfo.firstInstallTime, applicationInfo.flags, true, 0L);
                        list.add(app);
                        appsByPackage.put(packageName, app);
                    }
                }
                return unit;
            }
            default: {
                Context context = (Context) this.underlying;
                y6.讎(result);
                try {
                    // The old-to-new id mapping is saved before any widget is touched; a failure
                    // anywhere in this block, this call included, ends the job with unit.
                    SearchState.saveWidgetStyle(context, (int[]) first, (int[]) second);
                    int providerId = WidgetGroupProvider.UNSET_ID;
                    AppWidgetManager instance = AppWidgetManager.getInstance(context);
                    try {
                        // An exception or an empty result leaves widgetIds null, so nothing
                        // further runs.
                        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, WidgetGroupProvider.class));
                        if (appWidgetIds != null && appWidgetIds.length != 0) {
                            widgetIds = appWidgetIds;
                        }
                    } catch (Exception e) {
                        // no widgets to restore
                    }
                    if (widgetIds != null && widgetIds.length != 0) {
                        AppWidgetManager instance2 = AppWidgetManager.getInstance(context);
                        // One shared bundle that marks the restore as completed is built and
                        // applied to every widget before any widget state is restored.
                        Bundle buildBundle = SdkChecks.buildBundle(new PositionedItem[]{new PositionedItem("appWidgetRestoreCompleted", Boolean.TRUE)});
                        for (int sysWidgetId : widgetIds) {
                            instance2.updateAppWidgetOptions(sysWidgetId, buildBundle);
                        }
                        for (int sysWidgetId : widgetIds) {
                            int unusedId = WidgetGroupProvider.UNSET_ID;
                            // State is restored with the captured app context, while logging uses
                            // the coroutine's own context.
                            Delay.restoreWidgetState((Context) third, instance2, sysWidgetId);
                            Logger6.log(context, "widget #" + sysWidgetId + " settings restored");
                        }
                    }
                } catch (Throwable th) {
                    // restore failures are ignored
                }
                return unit;
            }
        }
    }
}
