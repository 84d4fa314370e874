/*
 * Suspend lambda that reports how long one app was in the foreground, as a boxed Long of
 * milliseconds. It queries usage stats through the captured Context from DateHelper.startOfDay of
 * the current time up to now. It resolves to 0 when PermissionUtils.hasUsageStatsAccess is false
 * or the app's package has no entry.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.wnd.AppOptsFrg$_UpdateUseTimeCard$2$lUseTime$1", f = "AppOptsFrg.kt", l = {}, m = "invokeSuspend")
public final class AppUseTimeQuery extends SuspendLambdaBase implements BinaryLambda {
    public final AppInfo $card;
    public final Context $ctx;

    public AppUseTimeQuery(Context context, AppInfo appInfo, Continuation<? super AppUseTimeQuery> continuation2) {
        super(2, (Continuation) continuation2);
        $ctx = context;
        $card = appInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call returns a fresh instance with the same Context and AppInfo; the scope argument
        // itself is not kept.
        return new AppUseTimeQuery($ctx, $card, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppUseTimeQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any usage query is made.
        ResultKt.throwOnFailure(obj);
        long foregroundTime = 0;
        String packageName = $card.packageName;
        Context context = $ctx;
        if (PermissionUtils.hasUsageStatsAccess(context)) {
            long currentTimeMillis = System.currentTimeMillis();
            long startOfDay = DateHelper.startOfDay(currentTimeMillis);
            // Both bounds come from the same currentTimeMillis reading, so the window ends exactly
            // at the moment that was measured.
            List<UsageStats> queryUsageStats = context.getSystemService(UsageStatsManager.class).queryUsageStats(UsageStatsManager.INTERVAL_BEST, startOfDay, currentTimeMillis);
            Iterator<UsageStats> it = queryUsageStats.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                UsageStats usageStats = it.next();
                // Only the first entry for the package counts, and later entries with the same
                // name are not added in; entries of 5000 and 2000 ms give 5000.
                if (CompareUtils.safeEquals(packageName, usageStats.getPackageName()) == true) {
                    foregroundTime = usageStats.getTotalTimeInForeground();
                    break;
                }
            }
        }
        return new Long(foregroundTime);
    }
}
