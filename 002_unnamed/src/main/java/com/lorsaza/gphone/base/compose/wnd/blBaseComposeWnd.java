/*
 * Base activity that tracks its own lifecycle state and keeps work away from a dead window.
 * Lifecycle callbacks set flags (destroyed, visible, instance state saved, recreated) and counters
 * that the public getters expose. CanPost reads those flags, so Post and PostDelayed drop tasks
 * once the activity is finishing or destroyed, and onDestroy clears anything still queued on the
 * main-thread handler. onCreate styles the system bars before super.onCreate and then builds the
 * ad manager, whose banner view is paused and resumed with the activity and released on destroy. A
 * result from onActivityResult is held until onResumeFragments and then handed to
 * onActivityResultFragments, which subclasses override.
 */
package com.lorsaza.gphone.base.compose.wnd;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ComposeHostView;
import unnamed.PostTask;
import unnamed.BaseApplication;
import unnamed.WindowStylerApi28;
import unnamed.Scope2;
import unnamed.WindowStylerApi29;
import unnamed.SystemBarColors;
import unnamed.WindowStylerLegacy;
import unnamed.WindowStyleTask;
import unnamed.EncoderBase;
import unnamed.DispatchFunction2;
import unnamed.ResultMarker;
import unnamed.DebugFlags;
import unnamed.WindowStyler;
import unnamed.WindowStylerApi30;
import unnamed.WindowStylerApi26;
import unnamed.SystemBarsStyler;
import unnamed.LocaleCompat;
import unnamed.DeviceInfoKt;
import unnamed.AppUtils4;
import unnamed.AdManager;
import unnamed.MainThreadPoster;

public abstract class blBaseComposeWnd extends Scope2 implements MainThreadPoster {
    /**
     * True when onCreate received a non-null saved state bundle, meaning the activity is being
     * rebuilt from saved state.
     */
    public final boolean IsReCreated() {
        return m_bIsWndReCreated;
    }

    /**
     * @return false if activity is destroyed/finishing
     */
    public boolean CanPost() {
        // m_bDestroyed is set only after super.onDestroy returns, so IsWndInvalid covers the
        // earlier stretch where the platform already reports finishing or destroyed.
        if (IsDestroyed() || IsWndInvalid()) {
            return false;
        }
        return true;
    }

    /**
     * Called from onCreate only when the app context is set. A null return is tolerated, since
     * every use of the manager inside this class checks for null first.
     */
    public abstract AdManager CreateAdManager();

    @Override
    public void Post(final PostTask r) {
        if (CanPost()) {
            // A task rejected by CanPost is dropped silently, not queued for later.
            m_handler.post(r);
        }
    }

    /**
     * PostTask with delay
     *
     * @param r the task
     * @param t delay time in millis
     */
    @Override
    public void PostDelayed(final PostTask r, final long t) {
        if (CanPost()) {
            m_handler.postDelayed(r, t);
        }
    }

    public void RemovePostedRunnable(final PostTask r) {
        // Removal does not go through CanPost, so it still works during teardown.
        m_handler.removeCallbacks(r);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        BaseApplication app = BaseApplication.instance;
        // The configuration is adjusted only when the app context is registered and LocaleCompat
        // reports no app locale support for this context. Otherwise it passes to the superclass
        // untouched.
        if (EncoderBase.isAppContextSet()) {
            if (!LocaleCompat.isAppLocaleSupported(this)) {
                DeviceInfoKt.adjustConfiguration(overrideConfiguration);
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(final Context newBase) {
        BaseApplication app = BaseApplication.instance;
        // The app context is initialized before super.attachBaseContext, so the isAppContextSet
        // check below can pass on the first attach.
        EncoderBase.initAppContext(newBase);
        super.attachBaseContext(newBase);
        if (EncoderBase.isAppContextSet()) {
            if (!LocaleCompat.isAppLocaleSupported(newBase)) {
                // A copy of the localized resources' configuration goes through
                // applyOverrideConfiguration above, which may adjust it further. The platform only
                // accepts an override configuration before the activity's resources are first
                // used, and attachBaseContext is that point.
                Configuration cfg = new Configuration(LocaleCompat.getLocalizedResources().getConfiguration());
                applyOverrideConfiguration(cfg);
            }
        }
    }

    @Override
    @ResultMarker
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is stored here rather than handled, and onResumeFragments replays it.
        m_nLastActivityResultRequestCode = requestCode;
        m_nLastActivityResultResultCode = resultCode;
        m_itLastActivityResultIntentData = data;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing by default. It receives each stored result at most once, from
     * onResumeFragments.
     */
    public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The light and dark bar color sets are handed to WindowStyleTask below.
        final SystemBarColors light = new SystemBarColors(0, 0, new DispatchFunction2((byte) 26));
        final SystemBarColors dark = new SystemBarColors(0xE6FFFFFF, 0x801B1B1B, new DispatchFunction2((byte) 26));

        final View decorView = getWindow().getDecorView();
        // The styler is chosen by SDK level only while the static cache is empty, so later
        // activities reuse the same instance. The branches run from the newest level down and the
        // first threshold met wins: for example, SDK 31 fails the 35 check, passes the 30 check
        // and gets WindowStylerApi30.
        WindowStyler windowStyler = AppUtils4.cachedWindowStyler;
        if (windowStyler == null) {
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                windowStyler = new SystemBarsStyler();
            } else if (sdk >= 30) {
                windowStyler = new WindowStylerApi30();
            } else if (sdk >= 29) {
                windowStyler = new WindowStylerApi29();
            } else if (sdk >= 28) {
                windowStyler = new WindowStylerApi28();
            } else if (sdk >= 26) {
                windowStyler = new WindowStylerApi26();
            } else {
                windowStyler = new WindowStylerLegacy();
            }
            AppUtils4.cachedWindowStyler = windowStyler;
        }
        final WindowStyleTask windowStyleTask = new WindowStyleTask(windowStyler, light, dark, this, decorView, (byte) 0);
        boolean found = false;
        int i = 0;
        // The decor view is cast to ViewGroup because the hidden host view is added as one of its
        // direct children.
        final ViewGroup vg = (ViewGroup) decorView;
        /* add a hidden view tagged with the styler unless the decor view already has one */
        while (i < vg.getChildCount()) {
            final View child = vg.getChildAt(i++);
            if (child != null) {
                if (child.getTag() instanceof WindowStyler) {
                    found = true;
                    break;
                }
            } else {
                // A null child inside the reported count is treated as an index error, not
                // skipped.
                throw new IndexOutOfBoundsException();
            }
        }
        if (!found) {
            // The host view keeps windowStyleTask but is GONE and does not draw, so it affects
            // neither layout nor rendering.
            View v = new ComposeHostView(windowStyleTask, vg.getContext());
            v.setTag(windowStyler);
            v.setVisibility(View.GONE);
            v.setWillNotDraw(true);
            vg.addView(v);
        }
        // Styling also runs at once, and the window is configured before super.onCreate is called.
        windowStyleTask.run();
        windowStyler.configureWindow(getWindow());
        super.onCreate(savedInstanceState);
        m_bIsWndReCreated = savedInstanceState != null;
        BaseApplication app = BaseApplication.instance;
        // Without an app context the ad manager stays null, which the other lifecycle methods
        // tolerate.
        if (!EncoderBase.isAppContextSet()) {
            return;
        }
        m_mgrAd = CreateAdManager();
    }

    @Override
    public void onDestroy() {
        // The ad manager is released and dropped before super.onDestroy, while the destroyed flag
        // is set only afterwards.
        if (m_mgrAd != null) {
            m_mgrAd.release();
        }
        m_mgrAd = null;
        super.onDestroy();
        m_bDestroyed = true;
        // Passing null removes every pending callback and message, so tasks posted earlier never
        // run on a destroyed activity.
        m_handler.removeCallbacksAndMessages(null);
        if (DebugFlags.enabled) {
            BaseApplication app = BaseApplication.instance;
            if (EncoderBase.isAppContextSet()) {
                EncoderBase.getInstance();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are refused with false once the window is invalid. An IllegalStateException
        // from the superclass is swallowed and the event is reported as handled.
        if (IsWndInvalid()) {
            return false;
        }
        try {
            return super.onKeyDown(keyCode, event);
        } catch (final IllegalStateException ex) {
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same guard and fallback as onKeyDown.
        if (IsWndInvalid()) {
            return false;
        }
        try {
            return super.onKeyUp(keyCode, event);
        } catch (final IllegalStateException ex) {
        }
        return true;
    }

    @Override
    public void onPause() {
        // Visibility drops before the banner is paused and before super.onPause. A failure in the
        // banner's Pause is ignored, so it cannot stop the pause.
        m_bVisible = false;
        if ((m_mgrAd != null) && (m_mgrAd.banner != null) && (m_mgrAd.banner.view != null)) {
            try {
                m_mgrAd.banner.view.Pause();
            } catch (final Throwable th) {
            }
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // A restore means the activity is live again, so the saved flag is cleared. A failing
        // superclass restore is logged and the activity carries on.
        m_bIsInstanceStateSaved = false;
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (final Throwable t) {
            BaseApplication app = BaseApplication.instance;
            EncoderBase.logError("onRestoreInstanceState err:", t);
        }
    }

    @Override
    public void onResume() {
        // The count rises even if super.onResume throws, and that exception is logged.
        ++m_nResumeCalledCount;
        m_bIsInstanceStateSaved = false;
        try {
            super.onResume();
        } catch (final Throwable th) {
            EncoderBase.logError("onResume err:", th);
        }
        // Visibility turns true after super.onResume even if that call threw, and the banner
        // resumes last.
        m_bVisible = true;
        if ((m_mgrAd != null) && (m_mgrAd.banner != null) && (m_mgrAd.banner.view != null)) {
            try {
                m_mgrAd.banner.view.Resume();
            } catch (final Throwable th) {
            }
        }
    }

    @Override
    public void onResumeFragments() {
        ++m_nResumeFragmentsCalledCount;
        // For example, a result with request code 7 sets the field to 7 in onActivityResult and is
        // delivered here, then the field returns to -1 so it is not delivered again. A result
        // whose request code is itself -1 is never replayed.
        if (m_nLastActivityResultRequestCode != -1) {
            onActivityResultFragments(m_nLastActivityResultRequestCode, m_nLastActivityResultResultCode,
                    m_itLastActivityResultIntentData);
            m_nLastActivityResultRequestCode = -1;
            m_itLastActivityResultIntentData = null;
        }
        // The pending result is delivered before super.onResumeFragments runs.
        super.onResumeFragments();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The flag stays true until onStart, onResume or onRestoreInstanceState clears it.
        // Exceptions from the superclass save are dropped.
        m_bIsInstanceStateSaved = true;
        try {
            super.onSaveInstanceState(outState);
        } catch (final Throwable t) {
        }
    }

    @Override
    public void onStart() {
        m_bIsInstanceStateSaved = false;
        super.onStart();
    }

    public final AdManager GetAdManager() {
        return m_mgrAd;
    }

    private boolean _IsWndInvalid() {
        // Reads the platform's own state, unlike IsDestroyed, which reads m_bDestroyed.
        return isFinishing() || (getWindow() == null) || isDestroyed();
    }

    /**
     * @return true if activity is finishing, destroyed or has no window
     */
    public final boolean IsWndInvalid() {
        return _IsWndInvalid();
    }

    public final boolean IsInstanceStateSaved() {
        return m_bIsInstanceStateSaved;
    }

    public final boolean IsDestroyed() {
        return m_bDestroyed;
    }

    /**
     * @return number of calls to onResume()
     */
    public final int GetResumeCalledCount() {
        return m_nResumeCalledCount;
    }

    /**
     * Counts onResumeFragments calls. The count rises before any pending result is replayed.
     */
    public final int GetResumeFragmentsCalledCount() {
        return m_nResumeFragmentsCalledCount;
    }

    public final boolean IsVisible() {
        return m_bVisible;
    }

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private boolean m_bIsWndReCreated;
    private boolean m_bIsInstanceStateSaved;
    private boolean m_bDestroyed;
    private boolean m_bVisible;
    private int m_nResumeCalledCount;
    private int m_nResumeFragmentsCalledCount;
    /**
     * -1 marks that no activity result is waiting for onResumeFragments.
     */
    private int m_nLastActivityResultRequestCode = -1;
    private int m_nLastActivityResultResultCode;
    private Intent m_itLastActivityResultIntentData;
    private AdManager m_mgrAd;
}
