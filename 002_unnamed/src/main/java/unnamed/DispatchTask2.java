/*
 * Runs one of many small actions, chosen by a byte id, against a single target object. The
 * constructor stores the target and the id. invoke switches on the id and casts the target to the
 * type that branch expects. Each branch then either performs a side effect and returns
 * KotlinUnit.INSTANCE, or returns a computed value. Branches 10 and 28 leave the switch and return
 * the shared boolean result; every other branch returns directly, and any id without its own case,
 * including 29, falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.acc.setup.AppSetupWnd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchTask2 implements Function0
{
    /**
     * Selects the branch in invoke; the target must be of the class that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final byte id;
    /**
     * Receiver of the chosen action, typed Object because each id expects a different class.
     */
    public final Object target;
    
    public DispatchTask2(final Object target, final byte id) {
        this.id = id;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        final byte id = this.id;
        // Set only by branches 10 and 28, and returned once the switch is left by break.
        boolean result = false;
        Context context = null;
        final SetupSteps fallbackSteps = null;
        // Remains null unless case 8 finds a step for the active key.
        SetupStep setupStep = null;
        final Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        switch (id) {
            case 0: {
                final ConfigurationHolder holder = (ConfigurationHolder)target;
                // Reads the configuration and context that Locals currently provides for this
                // holder and stores each in its own state, so readers of those states see the
                // latest values.
                final Configuration configuration = (Configuration)Locals.current(holder, AndroidLocals.LOCAL_CONFIGURATION);
                ((MutableStateValue)holder.configurationState).setValue(configuration);
                final Context localContext = (Context)Locals.current(holder, AndroidLocals.LOCAL_CONTEXT);
                ((MutableStateValue)holder.contextState).setValue(localContext);
                return unit;
            }
            case 1: {
                // Returns the record currently held in the holder's recordState.
                final RecordValue value = (RecordValue)((MutableStateValue)((RecordHolder)target).recordState).getValue();
                final long stamp = value.stamp;
                return value;
            }
            case 2: {
                // Cancels the collector's delegate with a null cause.
                CommonUtils.cancel(((ViewFlowCollector)target).delegate, null);
                return unit;
            }
            case 3: {
                SearchActions.reset((SearchHolder)target);
                return unit;
            }
            case 4: {
                return ((ValueProvider)target).provide();
            }
            case 5: {
                return unit;
            }
            case 6: {
                final AppGroupsImportWnd appGroupsImportWnd = (AppGroupsImportWnd)target;
                final int requestCode = AppGroupsImportWnd.REQUEST_CODE;
                // The RecyclerView comes from a lazily held value, and its adapter is cast to
                // GroupImportAdapter before being returned.
                return (GroupImportAdapter)((RecyclerView)appGroupsImportWnd.recyclerView.getValue()).getAdapter();
            }
            case 7: {
                // Returns the flag's current value as a boxed Boolean.
                return ((AtomicBoolean)target).get();
            }
            case 8: {
                final AppSetupWnd appSetupWnd = (AppSetupWnd)target;
                final int requestCode = AppSetupWnd.REQUEST_CODE;
                final SetupWizardViewModel setupWizardViewModel = appSetupWnd.getViewModel();
                final Set skippedSteps = setupWizardViewModel.skippedSteps;
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // Ignores the request while loading is set or within 500 ms of the last accepted
                // one. For example, after a request accepted at 1000 ms, one at 1300 is dropped
                // and one at 1500 passes. SystemClock.elapsedRealtime keeps counting through sleep
                // and does not jump with wall-clock changes.
                if (!(Boolean)((MutableStateValue)setupWizardViewModel.loadingState).getValue() && elapsedRealtime - setupWizardViewModel.lastUpdateTime >= 500L) {
                    // The window restarts on every accepted request, even when the phase check
                    // below then does nothing.
                    setupWizardViewModel.lastUpdateTime = elapsedRealtime;
                    if (setupWizardViewModel.phase == ChecklistStep.STEP_DETAIL) {
                        // Sets the loading flag, which the guard above checks, before acting on
                        // the step.
                        setupWizardViewModel.setLoading(true);
                        final String activeStep = setupWizardViewModel.activeStep;
                        if (activeStep != null) {
                            final SetupSteps setupSteps = setupWizardViewModel.setupSteps;
                            // Looks up the active step's key in the step map.
                            setupStep = (SetupStep)((LinkedHashMap)(setupSteps != null ? setupSteps : fallbackSteps).steps).get(activeStep);
                        }
                        if (setupStep != null) {
                            // Records the step as skipped and saves the whole set as an ArrayList
                            // under bl_setup_skipped_steps in savedState. It then runs the step's
                            // action, with a WorkTaskInvoker (id 12) over the view model and
                            // window as its callback.
                            skippedSteps.add(setupStep.getKey());
                            setupWizardViewModel.savedState.set("bl_setup_skipped_steps", new ArrayList<>((Collection)skippedSteps));
                            setupStep.runAction(appSetupWnd, new WorkTaskInvoker(setupWizardViewModel, appSetupWnd, (byte)12));
                        }
                        else {
                            // With no matching step, hands the application context to
                            // checkAndAdvance instead.
                            setupWizardViewModel.checkAndAdvance(appSetupWnd.getApplicationContext());
                        }
                    }
                }
                return unit;
            }
            case 9: {
                return ((MyAppsDb)target).getDatabase();
            }
            case 10: {
                final SizeHistoryFragment sizeHistoryFragment = (SizeHistoryFragment)target;
                final MetricsCalculatorLegacy shared = SizeHistoryFragment.SHARED;
                final ChartView chartView = sizeHistoryFragment.getChartView();
                // True only when the chart has a nonzero width and height and is not busy;
                // otherwise result stays false.
                if (chartView.chartWidth != 0 && chartView.chartHeight != 0 && !chartView.busy) {
                    result = true;
                }
                break;
            }
            case 11: {
                ((MutableStateValue)((CacheTask)target).resultState).getValue();
                return unit;
            }
            case 12: {
                // The string is the well-known value of Context.NOTIFICATION_SERVICE, so this
                // returns the system NotificationManager for the helper's context.
                return (NotificationManager)((NotificationHelper)target).context.getSystemService("notification");
            }
            case 13: {
                return ((SingleRunTask)target).reference.get();
            }
            case 14: {
                return (PackageKey)target;
            }
            case 15: {
                final Activity activity = (BatchTaskPrefsWnd)target;
                final int requestCode = BatchTaskPrefsWnd.REQUEST_CODE;
                // Closes the batch-task preferences window.
                activity.finish();
                return unit;
            }
            case 16: {
                ((SearchIcon)target).onQueryChange.invoke("");
                return unit;
            }
            case 17: {
                // Unboxes the animation's current value to a float.
                return ((Number)((AnimatableState)target).currentValue()).floatValue();
            }
            case 18: {
                final LazyComponentHost host = (LazyComponentHost)target;
                // Builds the component on first use through AdSdkInitializer.builderFor and caches
                // it on the host, so later calls return the same instance.
                ComponentInstance component = host.cachedComponent;
                if (component == null) {
                    component = AdSdkInitializer.builderFor(host).build();
                    host.cachedComponent = component;
                }
                return component;
            }
            case 19: {
                return (Rect2)target;
            }
            case 20: {
                final ClearCacheIgnoredImportWnd clearCacheIgnoredImportWnd = (ClearCacheIgnoredImportWnd)target;
                final int requestCode = ClearCacheIgnoredImportWnd.REQUEST_CODE;
                return (IgnoredImportAdapter)((RecyclerView)clearCacheIgnoredImportWnd.recyclerView.getValue()).getAdapter();
            }
            case 21: {
                final View view = ((AccessibilityHost)target).view;
                // When isSame reports a match, the size is measured from the window; otherwise a
                // zero pixel size is returned together with its dp conversion.
                if (IntPair2.isSame(0L, 0L)) {
                    final Context viewContext = view.getContext();
                    ContextWrapper wrapper;
                    // Walk the wrapper chain up to the hosting Activity, input method service or Application.
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            context = current;
                            break;
                        }
                        wrapper = (ContextWrapper)current;
                        // Stops once a wrapper has no base context, leaving context null so the
                        // configuration fallback below is used.
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (context != null) {
                        AboutConfig.INSTANCE.getClass();
                        final ConfigKey configKey = SharedInstances2.DEFAULT;
                        final int sdkInt = Build.VERSION.SDK_INT;
                        // Picks the window-metrics calculator by API level (34 and up, 30 and up,
                        // or the legacy one below 30) and takes the window bounds for the context
                        // that was found.
                        final BoundsHolder boundsHolder = (sdkInt >= 34 ? MetricsCalculatorApi34.INSTANCE : sdkInt >= 30 ? MetricsCalculatorApi30.INSTANCE : MetricsCalculatorLegacy.INSTANCE).compute(context, configKey.value).windowBounds;
                        // Packs the width into the high 32 bits and the height into the low 32.
                        // Masking the height keeps its sign bits out of the width half; for a 1080
                        // by 2400 window this is (1080L << 32) | 2400.
                        final long size = (long)boundsHolder.getBounds().width() << 32 | boundsHolder.getBounds().height() & 0xffffffffL;
                        // Converts the packed pixel size to dp using the context's density.
                        final long dpSize = CollectionArrays.densityOf(context).toDpSize(BillingResults.packSize(size));
                        return new SizePair(size, dpSize);
                    }
                    // Without an Activity, input method service or Application in the chain, falls
                    // back to the configuration's dp screen size and converts it to pixels.
                    final Configuration configuration = viewContext.getResources().getConfiguration();
                    final ScreenDensity density = CollectionArrays.densityOf(viewContext);
                    final long dpSize = SizePacking.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                    final long pxSize = density.toPxSize(dpSize);
                    // Each half of pxSize holds float bits. They are turned back into floats,
                    // truncated to int and repacked as above, so 1079.7 px becomes 1079.
                    final long size = (long)(int)Float.intBitsToFloat((int)(pxSize >> 32)) << 32
                            | (int)Float.intBitsToFloat((int)(pxSize & 0xffffffffL)) & 0xffffffffL;
                    return new SizePair(size, dpSize);
                }
                final long dpSize = CollectionArrays.densityOf(view.getContext()).toDpSize(BillingResults.packSize(0L));
                return new SizePair(0L, dpSize);
            }
            case 22: {
                return ((ValueBox)target).value;
            }
            case 23: {
                return ((LazyFactory)target).create();
            }
            case 24: {
                final AxisOrientation orientation = (AxisOrientation)target;
                // Creates a fresh offset state for the given orientation, starting at 0.
                return new OffsetState(orientation, 0.0f);
            }
            case 25: {
                ((AlarmManagerWithJobFallback)target).pending = null;
                return unit;
            }
            case 26: {
                final DashboardWnd dashboardWnd = (DashboardWnd)target;
                final int requestCode = DashboardWnd.REQUEST_CODE;
                return new DashboardHelper(dashboardWnd, true);
            }
            case 27: {
                ((DbConnection)target).close();
                return unit;
            }
            case 28: {
                final AppSizeHistoryFragment appSizeHistoryFragment = (AppSizeHistoryFragment)target;
                final HistoryDefaults shared = AppSizeHistoryFragment.SHARED;
                final ChartView chartView = appSizeHistoryFragment.getChartView();
                // Same readiness test as case 10, applied to the per-app chart.
                if (chartView.chartWidth != 0 && chartView.chartHeight != 0 && !chartView.busy) {
                    result = true;
                }
                break;
            }
            default: {
                // Reached by id 29 and by any other id without a case; casts the target to
                // EditAppsOfGroupsWnd and returns its group spinner's adapter.
                final EditAppsOfGroupsWnd editAppsOfGroupsWnd = (EditAppsOfGroupsWnd)target;
                final String tag = EditAppsOfGroupsWnd.TAG;
                return (ArrayAdapter)((Spinner)editAppsOfGroupsWnd.groupSpinner.getValue()).getAdapter();
            }
        }
        // Returns the boxed boolean from case 10 or 28.
        return result;
    }
}
