/*
 * Runs one of several deferred setup steps for a HostActivity2, chosen by the kind byte given at
 * construction, so one class can back several lazy values. Kinds 0 to 3 report the activity fully
 * drawn, read its saved state, register a new ReportFullyDrawnExecutor with the navigation
 * dispatcher, or build a SavedStateFactory from the launching intent's extras. Kind 4 and any
 * other value fall through to building a KNativeBase.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredInitializer implements Function0 {
    public final byte kind;
    public final HostActivity2 activity;

    public DeferredInitializer(HostActivity2 hostActivity, byte by) {
        this.kind = by;
        this.activity = hostActivity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        HostActivity2 activity = this.activity;
        switch(kind) {
            case 0: {
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            case 1: {
                return HostActivity2.getSavedState(activity);
            }
            case 2: {
                ReportFullyDrawnExecutor reportFullyDrawnExecutor = new ReportFullyDrawnExecutor();
                NavigationEventDispatcher navigationEventDispatcher = activity.getNavigationEventDispatcher();
                navigationEventDispatcher.addHandler(reportFullyDrawnExecutor);
                return reportFullyDrawnExecutor;
            }
            case 3: {
                return new SavedStateFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            }
            case 4: 
        }
        // On API 33 and later this object is also registered as a lifecycle observer, and the
        // registration is posted to the main looper when invoked from another thread. Below API 33
        // it is returned without that hook.
        KNativeBase kNativeBase = new KNativeBase(new NavigationCallback(activity, (byte)1));
        if (Build.VERSION.SDK_INT >= 33) {
            if (!AppUtils4.equalsNullable(Looper.myLooper(), Looper.getMainLooper())) {
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(activity, kNativeBase, (byte)6));
            } else {
                activity.getLifecycle().addObserver(new LifecycleCallback(kNativeBase, activity, (byte)0));
            }
        }
        return kNativeBase;
    }
}
