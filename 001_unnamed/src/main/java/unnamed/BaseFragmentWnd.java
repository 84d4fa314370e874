/*
 * Base FragmentActivity that adds locale overrides, density setup and an ad manager to the
 * activity lifecycle, and guards several framework callbacks so their exceptions are reported or
 * swallowed instead of propagating. Subclasses supply the ad manager through CreateAdManager,
 * which onCreate calls once; onPause, onResume and onDestroy then pause, resume and release it.
 * The isSaving and pendingRequestCode fields carry save and result state from one callback to the
 * next. Static helpers test whether a Context still leads to a usable or resumed activity.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base class for fragment activities.
 */
public abstract class BaseFragmentWnd extends FragmentActivity implements ActivityContract {
    public boolean hasSavedState;
    public AdManager adManager;

    /**
     * Returns true for null, or for an activity that is finishing, destroyed or has no window; a
     * wrapper context is first unwrapped to its activity. A context that leads to no activity,
     * such as an application context, returns false.
     */
    public static boolean IsWndInvalid(Context context) {
        if (null == context) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || (null == activity.getWindow()) || activity.isDestroyed();
        } else {
            Context baseContext = getActivity(context);
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                return activity.isFinishing() || (null == activity.getWindow()) || activity.isDestroyed();
            }
        }

        return false;
    }

    /**
     * Null check in front of isResumedState.
     */
    public static boolean isActivityResumed(Activity activity) {
        return null != activity && isResumedState(activity);
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until it reaches an Activity or a
     * context that is not a wrapper; a wrapper whose base is null is returned itself. The result
     * is not always an Activity, so callers must check its type.
     */
    public static Context getActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext == null) {
                return context;
            }

            context = baseContext;
        }

        return context;
    }

    /**
     * Walks the activity's class and each superclass up to Object and returns true if any of them
     * has the exact fully qualified name compared below; a null activity throws
     * NullPointerException.
     */
    public static boolean isBaseFrgWndSubclass(Activity activity) {
        Class<?> __cls = activity.getClass();

        do {
            if (__cls.getName().equals("com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd")) {
                return true;
            }

            __cls = __cls.getSuperclass();
        } while (null != __cls);

        return false;
    }

    public abstract AdManager CreateAdManager();

    @Override
    public final void Post(WeakActivityTask task) {
        // unsupported
    }

    @Override
    public final void PostDelayed(WeakActivityTask task, long delayMillis) {
        // unsupported
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The configuration passes through LocaleHelper before the superclass applies it, so every
        // caller of this method gets the locale adjustment, including attachBaseContext.
        LocaleHelper.applyOverride(overrideConfiguration);
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Runs after super.attachBaseContext and goes through the override above, so the
        // configuration from LocaleHelper.createConfiguration is also adjusted by
        // LocaleHelper.applyOverride.
        applyOverrideConfiguration(LocaleHelper.createConfiguration());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recorded before super dispatches the result; onResumeFragments later resets it to -1.
        pendingRequestCode = requestCode;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On Pie and older, the application is told about this activity before any other setup
        // here.
        if (DeviceChecks.isAtMostPie()) {
            BaseApplication app = BaseApplication.instance;
            BaseApplication.AppHolder.getInstance().notifyActivityChange(this);
        }

        // True when the activity is recreated from saved state, false on a fresh launch.
        hasSavedState = (null != savedInstanceState);
        // On Android 10 and later, empty shared element callbacks are set for enter and exit
        // before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setEnterSharedElementCallback(new SharedElementCallback() {});
            setExitSharedElementCallback(new SharedElementCallback() {});
        }

        super.onCreate(savedInstanceState);

        // Density is set after super.onCreate and before CreateAdManager runs.
        ScreenUtils.initDensity(this);

        // Created after super.onCreate and the density setup. It may be null, because every ad call below
        // checks for null first.
        adManager = CreateAdManager();
        BaseActivity.setLabel(this);
    }

    @Override
    public final void onDestroy() {
        // Ads are released and the reference cleared before super.onDestroy, so any later access
        // sees null.
        if (null != adManager) {
            adManager.destroyAds();
            adManager = null;
        }

        // Errors from the superclass teardown are reported instead of thrown.
        try {
            super.onDestroy();
        } catch (Throwable t) {
            BaseApplication app = BaseApplication.instance;
            BaseApplication.AppHolder.reportError("error", t);
        }
    }

    @Override
    public final void onEnterAnimationComplete() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // An invalid window reports the key event as unhandled without passing it on. If the
        // superclass throws IllegalStateException, the event is reported as handled; onKeyUp
        // follows the same rules.
        if (IsWndInvalid(this)) {
            return false;
        }

        boolean retval = true;

        try {
            retval = super.onKeyDown(keyCode, event);
        } catch (IllegalStateException ignored) {}

        return retval;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (IsWndInvalid(this)) {
            return false;
        }

        boolean retval = true;

        try {
            retval = super.onKeyUp(keyCode, event);
        } catch (IllegalStateException ignored) {}

        return retval;
    }

    @Override
    public final void onPause() {
        // Ads are paused before super.onPause but resumed only after super.onResume.
        if (null != adManager) {
            adManager.pauseAds();
        }

        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // isSaving is set only by onSaveInstanceState and cleared here, in onStart and in
        // onResume, so it is true between a save and the next of those callbacks.
        isSaving = false;

        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable t) {
            BaseApplication app = BaseApplication.instance;
            BaseApplication.AppHolder.reportError("onRestoreInstanceState err:", t);
        }
    }

    @Override
    public final void onResume() {
        isSaving = false;
        super.onResume();

        if (null != adManager) {
            adManager.resumeAds();
        }
    }

    /**
     * Holds the last requestCode given to onActivityResult until onResumeFragments resets it to
     * -1; before either runs it is 0, not -1.
     */
    public int pendingRequestCode;

    @Override
    public final void onResumeFragments() {
        if (pendingRequestCode != -1) {
            pendingRequestCode = -1;
        }

        super.onResumeFragments();
    }

    public boolean isSaving;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        isSaving = true;

        // workaround for Android issue 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        // Any failure while the superclass saves state is dropped, so outState may hold only part
        // of the state.
        try {
            super.onSaveInstanceState(outState);
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onStart() {
        isSaving = false;
        super.onStart();
    }

    @Override
    public final void setTheme(int resid) {
        // A failing setTheme is reported, and the translucent background setup still runs
        // afterwards.
        try {
            super.setTheme(resid);
        } catch (Throwable t) {
            BaseApplication app = BaseApplication.instance;
            BaseApplication.AppHolder.reportError("blBaseFrgWnd.setTheme()", t);
        }

        BaseActivity.setupTranslucentBackgroundColor(this);
    }

    /**
     * Lifecycle owners answer from their lifecycle state, and the four listed base activity types
     * return false. Any other activity counts as resumed only if it is the activity that the
     * application's tracker reports; with no tracker, a non-null activity returns false.
     */
    public static boolean isResumedState(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity)
                    .getLifecycle()
                    .getCurrentState()
                    .isAtLeast(Lifecycle.State.RESUMED);
        }

        if (activity instanceof BaseActivity) {
            return false;
        }

        if (activity instanceof BaseListActivity) {
            return false;
        }

        if (activity instanceof BasePrefActivity) {
            return false;
        }

        if (activity instanceof BaseExpandableListActivity) {
            return false;
        }

        BaseApplication app = BaseApplication.instance;
        BaseApplication.ActivityTracker tracker = BaseApplication.AppHolder.getInstance().activityTracker;
        return activity == (tracker != null ? tracker.getResumedActivity() : null);
    }
}
