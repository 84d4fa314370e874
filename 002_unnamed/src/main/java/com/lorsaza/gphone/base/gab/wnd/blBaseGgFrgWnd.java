/*
 * Serves as the abstract base activity that screens in this package extend. On Android 15 and
 * later, when the app also targets 15 or later, each setContentView overload puts the caller's
 * content inside a wrapper layout with its own status-bar and side-edge views, and it always adds
 * a probe view that reports the window size class. ShowTransparentNavigationBar and
 * InsetHelper.apply fill the shared m_oAddExtraSpaces list. On the first onResumeFragments a root
 * insets listener is installed, and from then on every inset change is handed to each item in that
 * list. Alongside this it tracks lifecycle flags, replays deferred activity results, posts tasks
 * on a main-thread handler, pauses, resumes and destroys the ad manager's banner, and applies a
 * locale override below Android 13.
 */
package com.lorsaza.gphone.base.gab.wnd;

import android.app.ActionBar;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import android.app.SharedElementCallback;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.window.core.layout.WindowSizeClass;
import androidx.window.core.layout.WindowSizeClassSelectors;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.android.material.color.MaterialColors;

import unnamed.AdBannerLoader;
import unnamed.BaseApplication;
import unnamed.BooleanCheck;
import unnamed.LocaleHelper;
import unnamed.NativeBannerAd;
import unnamed.PackageUtils;
import unnamed.StatusBarUtils;
import unnamed.ThemeAttrReader;
import unnamed.WeakActivityTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.ExtendedSpinnerAdapter;
import unnamed.InsetItem;
import unnamed.MainThreadPoster;
import unnamed.NavigationBarUtils;
import unnamed.ScreenUtils;
import unnamed.ViewHeightUpdater;
import unnamed.ViewInsetApplier;
import unnamed.ViewWidthUpdater;
import unnamed.DispatchHolder;
import unnamed.WindowSizeClassProbe;
import unnamed.WindowValidity;

/**
 * Activity base that also acts as a toolbar menu listener, sending toolbar clicks through the same
 * path as options-menu items, and as a poster of weak activity tasks that drops posts once the
 * window is gone.
 */
public abstract class blBaseGgFrgWnd extends BaseActivity implements Toolbar.OnMenuItemClickListener, MainThreadPoster {
    /**
     * Views that take the system bars' bottom inset as extra padding while the window draws under
     * a transparent navigation bar: registered with the window, they get the insets each time the
     * insets reach its root view.
     */
    public static final class InsetHelper {
        /**
         * Items are only appended, with no duplicate check, so calling this twice with the same
         * view pads it twice; the list is emptied only in onDestroy.
         */
        public static void apply(blBaseGgFrgWnd wnd, InsetItem... items) {
            java.util.Collections.addAll(wnd.m_oAddExtraSpaces, items);
        }

        /** A view padded at the bottom by the inset; a view group draws under the padding. */
        public static InsetItem of(View view) {
            // Side code 3 is the side that ShowTransparentNavigationBar also uses for its bottom
            // view.
            return new ViewInsetApplier(view, 3, true);
        }
    }

    // fields
    private final Handler m_handler;
    /**
     * Incremented on every onResume before the superclass call, so it also counts resumes whose
     * superclass call threw.
     */
    private int m_nResumeCalledCount;
    /**
     * The value 1 marks the first onResumeFragments, which is when the root insets listener is
     * installed.
     */
    private int m_nResumeFragmentsCalledCount;
    private Toolbar m_tbTop;
    private Toolbar m_tbSplit;
    /**
     * When true, the back callback is enabled and consumes back presses without closing the
     * window.
     */
    private boolean m_bDisableBackPressCloseWnd;
    private AdManager m_mgrAd;
    private boolean m_bIsTopWnd;
    /**
     * Guards against adding the edge-view updaters twice, because both
     * ShowTransparentNavigationBar and the content-view setup may try to add them.
     */
    private boolean m_bEdgeViewsAddedToExtraSpaces;
    private boolean m_bVisible;
    private boolean m_bIsWndReCreated;

    /**
     * Set in onSaveInstanceState and cleared in onStart, onResume and onRestoreInstanceState, so
     * it is true only between a state save and the next return to the foreground.
     */
    private boolean m_bIsInstanceStateSaved;
    /**
     * The request code uses -1 as a "no pending result" sentinel, set in the constructor and again
     * after a replay in onResumeFragments.
     */
    private int m_nLastActivityResultRequestCode, m_nLastActivityResultResultCode;
    private boolean m_bShowTransparentNavigationBarCalled, m_bShowTransparentNavigationBarResult;
    private OnBackPressedCallback m_cbOnBackPressed;
    private int m_nThemeResId;
    private boolean m_bOnCreateOptionsMenuCalled;
    /**
     * Null until the theme attribute is first read, then fixed for the life of this instance.
     */
    private Boolean m_bGetUseNewEdge2EdgeFrgWndFlag;
    private View m_vEdge2EdgeLeftEdge, m_vEdge2EdgeRightEdge, m_vEdge2EdgeStatusBar;
    /**
     * The last color applied to the edge-to-edge status-bar view; it is also reused as the
     * navigation bar color on the edge-to-edge path.
     */
    private int m_nEdge2EdgeStatusBarColor;
    private ActionMode m_oActionMode;
    private MenuInflater m_mi;
    private Intent m_itLastActivityResultIntentData;
    private boolean m_bDestroyed;
    private boolean m_bOnEnterAnimationCompleteCalled;

    /**
     * Public and mutable, so subclasses and InsetHelper add inset receivers directly; each item is
     * applied in insertion order.
     */
    public final List<InsetItem> m_oAddExtraSpaces = new ArrayList<>();

    public blBaseGgFrgWnd() {
        // -1 marks that no activity result is waiting to be replayed to fragments.
        m_nLastActivityResultRequestCode = -1;
        // Bound to the main looper, so posted tasks run on the UI thread whatever thread posts
        // them.
        m_handler = new Handler(Looper.getMainLooper());
    }

    public static final boolean IsWndInvalid(Context context) {
        return WindowValidity.isContextInvalid(context);
    }

    /**
     * Adds an empty, non-selectable footer of list_spacer_height to the list, so its last row can
     * scroll above a floating action button.
     */
    public static final void AddFooterViewForFab(Context context, android.widget.ListView listView) {
        // A Space view draws nothing, so the footer only adds scrollable height.
        final android.widget.Space spacer = new android.widget.Space(context);
        // Adding 0.5 before the int cast rounds the pixel size to the nearest pixel instead of
        // truncating it, for example 55.6 becomes 56.
        spacer.setMinimumHeight((int) (spacer.getResources().getDimension(2131165286) + 0.5f));
        // Passing false for isSelectable keeps the spacer from taking focus or clicks.
        listView.addFooterView(spacer, null, false);
        listView.setFooterDividersEnabled(false);
    }

    /**
     * Sets a custom action bar view from a layout, applies the given gravity and, in landscape, a
     * 16dp start margin, then returns the inflated view.
     */
    public static final View SetActionBarCustomView(androidx.appcompat.app.ActionBar ab, int nLayoutResId, int nGravity) {
        ab.setCustomView(nLayoutResId);
        final View v = ab.getCustomView();
        final int nMarginStart;
        // Checks the themed context's orientation, so the margin follows the configuration the
        // action bar is actually shown in.
        if (ab.getThemedContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            nMarginStart = ScreenUtils.dpToPx(16);
        } else {
            nMarginStart = 0;
        }
        final ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Both the AppCompat and the framework LayoutParams are handled because the custom view
        // may have been given either kind; any other kind is returned unchanged.
        if (lp instanceof androidx.appcompat.app.ActionBar.LayoutParams) {
            final androidx.appcompat.app.ActionBar.LayoutParams lpActionBar = (androidx.appcompat.app.ActionBar.LayoutParams) lp;
            lpActionBar.gravity = nGravity;
            // A start margin that the layout already sets is kept; the 16dp default is only filled
            // in where the margin is 0.
            if (lpActionBar.getMarginStart() == 0 && nMarginStart != 0) {
                lpActionBar.setMarginStart(nMarginStart);
            }
        } else if (lp instanceof ActionBar.LayoutParams) {
            final ActionBar.LayoutParams lpActionBar = (ActionBar.LayoutParams) lp;
            lpActionBar.gravity = nGravity;
            if (lpActionBar.getMarginStart() == 0 && nMarginStart != 0) {
                lpActionBar.setMarginStart(nMarginStart);
            }
        }
        return v;
    }

    public static final void SetDefaultNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Deprecated
    public static final void SetDefaultNightMode(boolean zisNight) {
        // true maps to following the system setting and false to the time-based night mode, so the
        // argument does not force night on or off.
        AppCompatDelegate.setDefaultNightMode(zisNight ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
    }

    /**
     * Registers the callback already enabled.
     */
    public final OnBackPressedCallback AddOnBackPressedCallback(BooleanCheck oCallback) {
        return AddOnBackPressedCallback(true, oCallback);
    }

    /**
     * Registers a back callback that asks oCallback first; when it does not consume the press, the
     * press goes on to the next callback or the default back handling.
     */
    public final OnBackPressedCallback AddOnBackPressedCallback(boolean zenabled, BooleanCheck oCallback) {
        final OnBackPressedCallback cb = new OnBackPressedCallback(zenabled) {
            @Override
            public void handleOnBackPressed() {
                // The callback returns false to mean "not handled": this callback then disables
                // itself and re-dispatches, so the dispatcher skips it and reaches the next
                // enabled callback or the default back action. It re-enables itself afterwards,
                // because without the disable the re-dispatch would call straight back into this
                // handler.
                if (!oCallback.check()) {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        // Tying the callback to this activity's lifecycle lets the dispatcher remove it on destroy
        // and skip it while the activity is not started.
        getOnBackPressedDispatcher().addCallback(this, cb);
        return cb;
    }

    public final Spinner AddSpinnerToToolBar(Toolbar tb, int nResId, ExtendedSpinnerAdapter oAdapter) {
        final LayoutInflater li = LayoutInflater.from(tb.getContext());
        // Inflating with the toolbar as parent but attachToRoot false gives the spinner toolbar
        // layout params before it is added on the next lines.
        final Spinner spn = (Spinner) li.inflate(nResId, tb, false);
        spn.setAdapter(oAdapter);
        tb.addView(spn);
        return spn;
    }

    /**
     * Adds updaters that size the status-bar view's height and the left and right edge views'
     * widths from the insets, once, and only on the new edge-to-edge wrapper.
     */
    private void _AddEdgeViewsToExtraSpaces() {
        final View vEdge2EdgeLeftEdge, vEdge2EdgeRightEdge, vEdge2EdgeStatusBar;
        if (!m_bEdgeViewsAddedToExtraSpaces && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) && _GetUseNewEdge2EdgeFrgWndFlag()) {
            vEdge2EdgeLeftEdge = m_vEdge2EdgeLeftEdge;
            vEdge2EdgeRightEdge = m_vEdge2EdgeRightEdge;
            vEdge2EdgeStatusBar = m_vEdge2EdgeStatusBar;
            // Both edge views must have been found, which only happens after setContentView;
            // otherwise nothing is added and the flag stays false so a later call can try again.
            if (vEdge2EdgeLeftEdge != null && vEdge2EdgeRightEdge != null) {
                if (vEdge2EdgeStatusBar != null) {
                    m_oAddExtraSpaces.add(new ViewHeightUpdater(vEdge2EdgeStatusBar));
                }
                m_oAddExtraSpaces.add(new ViewWidthUpdater(vEdge2EdgeLeftEdge, 0));
                m_oAddExtraSpaces.add(new ViewWidthUpdater(vEdge2EdgeRightEdge, 1));
                m_bEdgeViewsAddedToExtraSpaces = true;
            }
        }
    }

    private View _FindContentView(ViewGroup oRoot) {
        return oRoot.findViewById(android.R.id.content);
    }

    /**
     * Reads the theme boolean once and caches it in m_bGetUseNewEdge2EdgeFrgWndFlag; later calls
     * return the cached value even if the theme changes.
     */
    private boolean _GetUseNewEdge2EdgeFrgWndFlag() {
        Boolean bFlag;
        bFlag = m_bGetUseNewEdge2EdgeFrgWndFlag;
        if (bFlag == null) {
            bFlag = ThemeAttrReader.getBooleanAttr(this, 2130969372, false);
            m_bGetUseNewEdge2EdgeFrgWndFlag = bFlag;
        }
        return bFlag.booleanValue();
    }

    /**
     * Handles the Up button through the manifest parent activity; returns false when there is no
     * parent intent or any step throws, and onOptionsItemSelected then passes the item to
     * _PreOnOptionsItemSelected.
     */
    private boolean _HandleNavigationUp(MenuItem oItem) {
        if (oItem.getItemId() == android.R.id.home) {
            try {
                final Intent it = NavUtils.getParentActivityIntent(this);
                if (it != null) {
                    // When Up must start a new task, a back stack is built from the parent's own
                    // parent chain; otherwise the existing parent instance is brought forward.
                    if (shouldUpRecreateTask(it)) {
                        /** This activity is NOT part of this app's task, so create a new task
                         when navigating up, with a synthesized back stack. */
                        final TaskStackBuilder bsb = TaskStackBuilder.create(this);
                        ComponentName cn = it.getComponent();
                        if (null == cn) {
                            // An intent with no explicit component is resolved through the package
                            // manager so the parent stack can still be added; when that also
                            // fails, only the intent itself is pushed.
                            cn = it.resolveActivity(getPackageManager());
                        }
                        if (null != cn) {
                            bsb.addParentStack(cn);
                        }
                        bsb.addNextIntent(it);

                        // Navigate up to the closest parent
                        bsb.startActivities();
                    } else {
                        // CLEAR_TOP removes the activities above an existing parent instance, and
                        // finish() removes this one even when it is not in that stack.
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(it);
                        finish();
                    }

                    return true;
                }
            } catch (Exception ex) {
            }
        }
        return false;
    }

    /**
     * Places the caller's content inside the wrapper layout that setContentView has just set. A
     * given view is used as is; otherwise nLayoutId is inflated. It then finds the status-bar view
     * and applies the stored color.
     */
    private void _InitEdge2EdgeViewsAndAddContentView(int nLayoutId, View vContentView, ViewGroup.LayoutParams lpContentViewParams) {
        ViewGroup oParent;
        if (_GetUseNewEdge2EdgeFrgWndFlag()) {
            m_vEdge2EdgeLeftEdge = getView(2131296744);
            m_vEdge2EdgeRightEdge = getView(2131296745);
            // The content parent is searched in order: the new wrapper's container, then the older
            // wrapper's container, then android.R.id.content.
            oParent = getView(2131296743);
            if (oParent == null) {
                oParent = getView(2131296747);
                if (oParent == null) {
                    oParent = findViewById(android.R.id.content);
                }
            }
            if (oParent != null) {
                // Locale layout direction lets the container mirror its children for right-to-left
                // languages.
                oParent.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            }

            // content view
            if (vContentView != null) {
                // With layout params but no parent found, the view is dropped and not added
                // anywhere.
                if (lpContentViewParams != null) {
                    if (oParent != null) {
                        oParent.addView(vContentView, lpContentViewParams);
                    }
                } else if (oParent != null) {
                    oParent.addView(vContentView);
                }
            } else if (oParent != null) {
                // Inflating with a parent and the default attachToRoot adds the inflated tree to
                // oParent directly.
                getLayoutInflater().inflate(nLayoutId, oParent);
            }
        } else {
            oParent = getView(2131296747);
            if (oParent == null) {
                oParent = findViewById(android.R.id.content);
            }
            // Index 0 puts the content first in the container's child order, so children already
            // in the wrapper draw above it.
            final int nContentViewIndex = 0;

            // content view
            if (vContentView == null && oParent != null) {
                // Inflated with attachToRoot false so it can be inserted at index 0 below.
                vContentView = getLayoutInflater().inflate(nLayoutId, oParent, false);
            }
            if (vContentView != null && oParent != null) {
                if (lpContentViewParams != null) {
                    oParent.addView(vContentView, nContentViewIndex, lpContentViewParams);
                } else {
                    oParent.addView(vContentView, nContentViewIndex);
                }
            }
        }

        // Looked up after the content is added, so a status-bar view is found in either wrapper
        // layout.
        m_vEdge2EdgeStatusBar = getView(2131296746);
        // Forced so the stored color is applied to the newly found view even when it equals the
        // previous value.
        _SetStatusBarAndEdgesColorForEdge2EdgeWnd(m_nEdge2EdgeStatusBarColor, true);

        // ShowTransparentNavigationBar may have run before setContentView, when the edge views did
        // not exist yet; the edge updaters are added here once the views are found.
        if (m_bShowTransparentNavigationBarResult) {
            _AddEdgeViewsToExtraSpaces();
        }
    }

    /**
     * Treats the window as unusable once it is finishing, has no Window object, or is destroyed.
     */
    public final boolean _IsWndInvalid() {
        if (isFinishing() || getWindow() == null || isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * true means the back press is consumed and the window stays open.
     */
    public final boolean _OnBackPressed() {
        if (m_bDisableBackPressCloseWnd) {
            return true;
        }
        return false;
    }

    private boolean _PreOnOptionsItemSelected(MenuItem oItem) {
        int nItemId = oItem.getItemId();
        switch (nItemId) {
        case android.R.id.home:
            // Reached for Home only when _HandleNavigationUp did not handle it, so Home then
            // closes the window and plays the exit transition.
            finishAfterTransition();
            return true;
        }
        return false;
    }

    private void _PreOnSaveInstanceState(Bundle oOutState) {
        // Writes a fixed marker entry, so the saved Bundle is never empty whatever the superclass
        // writes.
        oOutState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
    }

    /**
     * Applies a status-bar color to the edge-to-edge status-bar view. On the new wrapper, colors
     * at least half opaque are also copied fully opaque to the side edges and the navigation bar.
     * Without zForce, an unchanged color does nothing.
     */
    private void _SetStatusBarAndEdgesColorForEdge2EdgeWnd(int nColor, boolean zForce) {
        if (zForce || nColor != m_nEdge2EdgeStatusBarColor) {
            m_nEdge2EdgeStatusBarColor = nColor;
            final View vEdge2EdgeStatusBar = m_vEdge2EdgeStatusBar;
            if (vEdge2EdgeStatusBar != null) {
                // Set as foreground so the color draws over whatever the status-bar view itself
                // contains.
                vEdge2EdgeStatusBar.setForeground(new ColorDrawable(nColor));
                if (_GetUseNewEdge2EdgeFrgWndFlag()) {
                    // For example alpha 0x80 passes and the edges get the same color with alpha
                    // 0xFF; alpha 0x7F leaves the edges and the navigation bar unchanged.
                    if (Color.alpha(nColor) >= 128) {
                        final int nParentViewColor = ColorUtils.setAlphaComponent(nColor, 255);
                        View v = m_vEdge2EdgeLeftEdge;
                        if (v != null) {
                            v.setBackgroundColor(nParentViewColor);
                        }
                        v = m_vEdge2EdgeRightEdge;
                        if (v != null) {
                            v.setBackgroundColor(nParentViewColor);
                        }
                        getWindow().setNavigationBarColor(nParentViewColor);
                    }
                }
            }
        }
    }

    /**
     * Caps the status bar's alpha at 240 so content drawn under it stays faintly visible: a
     * primary color with alpha 255 becomes the same color with alpha 240. Colors with alpha of 240
     * or less are left unchanged.
     */
    private void _SetStatusBarColorForEdge2EgeMode() {
        if (StatusBarUtils.drawsSystemBarBackgrounds(this)) {
            final int nColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary, 0);
            if (Color.alpha(nColor) > 240) {
                StatusBarUtils.setStatusBarColor(this, ColorUtils.setAlphaComponent(nColor, 240));
            }
        }
    }

    private void _SetTransparentNavigarionBarColorForEdge2EgeMode() {
        final int nColor;
        // The edge-to-edge branch applies only when the navigation bar is not translucent; there,
        // only the new wrapper copies the stored status-bar color to the navigation bar.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) && (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == 0) {
            // for edge-to-edge who has navigation bar but not translucent
            if (_GetUseNewEdge2EdgeFrgWndFlag()) {
                getWindow().setNavigationBarColor(m_nEdge2EdgeStatusBarColor);
            }
        } else {
            // for non-EdgeToEdge-SDK and navigation bar is translucent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                nColor = Color.TRANSPARENT;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ThemeAttrReader.getBooleanAttr(this, 2130969370, true)) {
                nColor = 0x80FFFFFF;
            } else {
                nColor = 0x601B1B1B;
            }
            getWindow().setNavigationBarColor(nColor);
        }
    }

    /**
     * Adds a 1dp probe view to the content root, which calls back after layout, and also reports
     * the current size class once at once; nothing happens when the root is missing or is not a
     * ViewGroup.
     */
    private void _SetupWindowSizeClassChangedListener() {
        final View vRoot = GetRootView();

        if (vRoot instanceof ViewGroup) {
            final WindowSizeClassProbe probe = new WindowSizeClassProbe(this);
            // Call OnWindowSizeClassChanged() after layout
            ((ViewGroup)vRoot).addView(probe, new ViewGroup.LayoutParams(ScreenUtils.dpToPx(1), ScreenUtils.dpToPx(1)));
            _SetupWindowSizeClassChangedListener$_CallWindowSizeClassChangedListener(this);
        }
    }

    public static final void _SetupWindowSizeClassChangedListener$_CallWindowSizeClassChangedListener(blBaseGgFrgWnd wnd) {
        final WindowSizeClass oSizeClass;
        final Rect rc;
        final float fWidthDp, fHeightDp;

        // Bounds are in pixels and converted to dp; the cast to int truncates, so for example 1080
        // px at density 2.625 gives 411.43 dp and 411 is used for the breakpoint lookup, while the
        // exact float values are still passed to the callback.
        rc = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(wnd).getBounds();
        fWidthDp = ScreenUtils.pxToDp(rc.width());
        fHeightDp = ScreenUtils.pxToDp(rc.height());
        oSizeClass = WindowSizeClassSelectors.computeWindowSizeClass(WindowSizeClass.BREAKPOINTS_V1, (int) fWidthDp, (int) fHeightDp);
        wnd.OnWindowSizeClassChanged(oSizeClass, fWidthDp, fHeightDp);
    }

    /**
     * Enabled only while back-close is disabled, so by default back presses skip this callback and
     * the default handling closes the window.
     */
    private boolean _ShouldEnableOnBackPressedCallback() {
        if (m_bDisableBackPressCloseWnd) {
            return true;
        }
        return false;
    }

    /**
     * Lays the window out under the navigation bar when there is one, and registers inset
     * receivers for the given top and bottom views. It returns true for the full-screen layout
     * (hidden navigation bar or edge-to-edge), and false for the translucent branch or when the
     * device has no navigation bar.
     */
    private boolean _ShowTransparentNavigationBar(View vTop, View vBottom) {
        if (NavigationBarUtils.hasNavigationBar(this)) {
            final Window oWindow = getWindow();
            final View vDecor = oWindow.getDecorView();
            final int nOldVisibility = vDecor.getSystemUiVisibility();
            final int nNewVisibility;
            final boolean zIsEdgeToEdgeSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM);
            boolean zIsFullScreen;

            // On edge-to-edge builds the new wrapper uses the edge-view updaters; the older
            // wrapper instead pads the status-bar view and the content view on side codes 0 and 2.
            if (zIsEdgeToEdgeSupported && vDecor instanceof ViewGroup) {
                if (_GetUseNewEdge2EdgeFrgWndFlag()) {
                    _AddEdgeViewsToExtraSpaces();
                } else {
                    final View vContentView;
                    final View vEdge2EdgeStatusBar = m_vEdge2EdgeStatusBar;
                    if (vEdge2EdgeStatusBar != null) {
                        m_oAddExtraSpaces.add(new ViewHeightUpdater(vEdge2EdgeStatusBar));
                    }
                    vContentView = _FindContentView((ViewGroup)vDecor);

                    if (null != vContentView) {
                        m_oAddExtraSpaces.add(new ViewInsetApplier(vContentView, 0, true));
                        m_oAddExtraSpaces.add(new ViewInsetApplier(vContentView, 2, true));
                    }
                }
            }

            // Every edge-to-edge build takes this branch even when the navigation bar is visible,
            // because the system already draws the window under the bars.
            if ((vDecor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0 || zIsEdgeToEdgeSupported // hidden navigation bar, or edge-to-edge state
                ) {
                /*Do NOT make visible the hidden navigation bar, */
                final int nExtraFlags;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ThemeAttrReader.getBooleanAttr(this, 2130969370, true)) {
                    nExtraFlags = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    nExtraFlags = 0;
                }

                // LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION lets content extend under the
                // navigation bar without hiding it; the old light-status-bar bit is carried over
                // because setSystemUiVisibility replaces all flags.
                nNewVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | nExtraFlags | ((nOldVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
                vDecor.setSystemUiVisibility(nNewVisibility);

                if (null != vTop) {
                    // The top and bottom views are padded only in the full-screen branch, since
                    // only there does content reach under the bars.
                    m_oAddExtraSpaces.add(new ViewInsetApplier(vTop, 1, true));
                }
                if (null != vBottom) {
                    m_oAddExtraSpaces.add(new ViewInsetApplier(vBottom, 3, true));
                }
                _SetStatusBarColorForEdge2EgeMode();
                zIsFullScreen = true;
            } else {
                // translucent Navigation Bar
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ThemeAttrReader.getBooleanAttr(this, 2130969370, true)) {
                    // Only the light navigation bar flag and the carried-over light status bar bit
                    // are set, so the window keeps its normal layout.
                    nNewVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | ((nOldVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
                    vDecor.setSystemUiVisibility(nNewVisibility);
                }
                zIsFullScreen = false;
            }

            // Runs for both branches so the navigation bar color matches the layout chosen above.
            _SetTransparentNavigarionBarColorForEdge2EgeMode();

            return zIsFullScreen;
        } else {
            return false;
        }
    }

    /**
     * No-op until onCreate has registered the back callback, so toggling back-close earlier only
     * stores the flag, which onCreate then reads when it registers the callback.
     */
    private void _UpdateOnBackPressedCallbackEnabledState() {
        final OnBackPressedCallback cb;

        if ((cb = m_cbOnBackPressed) != null) {
            cb.setEnabled(_ShouldEnableOnBackPressedCallback());
        }
    }

    /**
     * Returns the insets unconsumed so child views still receive them after the inset items have
     * been applied.
     */
    private static final WindowInsetsCompat handleRootInsets(blBaseGgFrgWnd oThis, View v, WindowInsetsCompat insets) {
        oThis.OnApplyWindowInsetsToRootView(v, insets);
        return insets;
    }

    public static WindowInsetsCompat applyRootInsets(blBaseGgFrgWnd oThis, View v, WindowInsetsCompat insets) {
        return handleRootInsets(oThis, v, insets);
    }

    // handler
    public boolean CanPost() {
        // Posting is refused after onDestroy has set the destroyed flag, or while the window is
        // finishing, window-less or destroyed.
        return !IsDestroyed() && !_IsWndInvalid();
    }

    public abstract AdManager CreateAdManager();

    /**
     * Creates one MenuInflater on first use and returns the same one afterwards; InflateMenu uses
     * getMenuInflater() instead.
     */
    public final MenuInflater GetActivityMenuInflater() {
        MenuInflater mi;
        mi = m_mi;
        if (mi == null) {
            mi = new MenuInflater(this);
            m_mi = mi;
        }
        return mi;
    }

    public final AdManager GetAdManager() {
        return m_mgrAd;
    }

    public final Lifecycle.State GetCurrentLifecycleState() {
        return getLifecycle().getCurrentState();
    }

    public final Toolbar GetMainToolbar() {
        return m_tbTop;
    }

    public final int GetResumeCalledCount() {
        return m_nResumeCalledCount;
    }

    public final int GetResumeFragmentsCalledCount() {
        return m_nResumeFragmentsCalledCount;
    }

    public final View GetRootView() {
        // May return null; RequireRootView throws instead.
        return BaseActivity.findContentView(this);
    }

    public final boolean GetShowTransparentNavigationBarResult() {
        return m_bShowTransparentNavigationBarResult;
    }

    public final Toolbar GetSplitToolbar() {
        return null;
    }

    public final int GetStatusBarColorForEdge2EdgeWnd() {
        return m_nEdge2EdgeStatusBarColor;
    }

    public final int GetThemeResId() {
        return m_nThemeResId;
    }

    public final boolean HasVisibleTransparentNavigationBarAtBottom() {
        return StatusBarUtils.isNavBarOverlaid(this);
    }

    /**
     * A resource id of 0 is skipped; the common menu is inflated first, so specific items are
     * added after it in the same menu.
     */
    public final Menu InflateMenu(int nCommonMenuResId, int nSpecificMenuResId, Menu oMenu) {
        final MenuInflater mi = getMenuInflater();
        if (nCommonMenuResId != 0) {
            mi.inflate(nCommonMenuResId, oMenu);
        }
        if (nSpecificMenuResId != 0) {
            mi.inflate(nSpecificMenuResId, oMenu);
        }
        return null;
    }

    public final Menu InflateMenu(int nMenuResId, Menu oMenu) {
        return InflateMenu(nMenuResId, 0, oMenu);
    }

    public final boolean IsActionModeStarted() {
        return m_oActionMode != null;
    }

    @Deprecated
    public final boolean IsChangingConfigurations() {
        return isChangingConfigurations();
    }

    public final boolean IsDestroyed() {
        return m_bDestroyed;
    }

    public final boolean IsInstanceStateSaved() {
        return m_bIsInstanceStateSaved;
    }

    public final boolean IsMaterialDesign3Theme() {
        // Reads the same theme attribute as the cached edge-to-edge flag, but fresh on every call.
        return ThemeAttrReader.getBooleanAttr(this, 2130969372, false);
    }

    public final boolean IsOnCreateOptionsMenuCalled() {
        return m_bOnCreateOptionsMenuCalled;
    }

    public final boolean IsOnEnterAnimationCompleteCalled() {
        return m_bOnEnterAnimationCompleteCalled;
    }

    public final boolean IsReCreated() {
        return m_bIsWndReCreated;
    }

    public final boolean IsStarted() {
        // True in STARTED or RESUMED.
        return GetCurrentLifecycleState().isAtLeast(Lifecycle.State.STARTED);
    }

    public final boolean IsTopWnd() {
        return m_bIsTopWnd;
    }

    public final boolean IsVisible() {
        return m_bVisible;
    }

    public final boolean IsWndInvalid() {
        return _IsWndInvalid();
    }

    // events
    public void OnApplyWindowInsetsToRootView(View v, WindowInsetsCompat insets) {
        final int nFlags;

        if (!m_oAddExtraSpaces.isEmpty()) {
            // inset type mask, wider when edge-to-edge is supported
            nFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) ? WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() : WindowInsetsCompat.Type.systemBars();

            final List<InsetItem> lst = m_oAddExtraSpaces;
            final Insets sr = insets.getInsets(nFlags);
            for (InsetItem item : lst) {
                item.apply(sr);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react to size-class changes reported by the
     * probe view and by the initial call.
     */
    public void OnWindowSizeClassChanged(WindowSizeClass oSizeClass, float fWidthDp, float fHeightDp) {
    }

    @Override()
    public void Post(WeakActivityTask plRunnableTask) {
        final Handler handler;
        // When posting is refused the task is silently dropped, not queued for later.
        if (CanPost()) {
            handler = m_handler;
            handler.post(plRunnableTask);
        }
    }

    @Override()
    public void PostDelayed(WeakActivityTask plRunnableTask, long lDelayMilli) {
        final Handler handler;
        if (CanPost()) {
            handler = m_handler;
            handler.postDelayed(plRunnableTask, lDelayMilli);
        }
    }

    /**
     * Not gated by CanPost, so pending tasks can still be removed while the window is shutting
     * down.
     */
    public void RemovePostedRunnable(WeakActivityTask plRunnableTask) {
        final Handler handler;

        handler = m_handler;
        handler.removeCallbacks(plRunnableTask);
    }

    public final View RequireRootView() {
        final View v;

        if ((v = BaseActivity.findContentView(this)) != null) {
            return v;
        } else {
            throw new IllegalStateException("Failed to find root view from ".concat(getClass().getName()));
        }
    }

    /**
     * Only a real change updates the back callback's enabled state.
     */
    public final void SetBackPressToCloseWndDisabled(boolean zDisableBackPressCloseWnd) {
        if (m_bDisableBackPressCloseWnd != zDisableBackPressCloseWnd) {
            m_bDisableBackPressCloseWnd = zDisableBackPressCloseWnd;
            _UpdateOnBackPressedCallbackEnabledState();
        }
    }

    /**
     * Sets the status bar to the theme's primary color and returns the previous color so the
     * caller can restore it; a missing attribute yields transparent and leaves the bar unchanged.
     */
    public final int SetStatusBarBackgroundColor() {
        final int nOldColor;
        nOldColor = StatusBarUtils.getStatusBarColor(this);
        final int nNewColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary, 0);
        if (nNewColor != Color.TRANSPARENT) {
            StatusBarUtils.setStatusBarColor(this, nNewColor);
        }
        return nOldColor;
    }

    /**
     * Uses the theme's action-mode color and falls back to the primary color when that is
     * transparent or its lookup throws; returns the previous color for restoring.
     */
    public final int SetStatusBarBackgroundColorForActionMode() {
        final int nOldColor;
        nOldColor = StatusBarUtils.getStatusBarColor(this);
        int nNewColor;
        try {
            nNewColor = MaterialColors.getColor(this, 2130969260, 0);
        } catch (Exception e0) {
            nNewColor = 0;
        }
        if (nNewColor == Color.TRANSPARENT) {
            nNewColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary, 0);
        }
        if (nNewColor != Color.TRANSPARENT) {
            StatusBarUtils.setStatusBarColor(this, nNewColor);
        }
        return nOldColor;
    }

    public final void SetStatusBarColorForEdge2EdgeWnd(int nColor) {
        _SetStatusBarAndEdgesColorForEdge2EdgeWnd(nColor, false);
    }

    public void SetSupportActionBar(int nToolbarId) {
        SetSupportActionBar(nToolbarId, false, 0);
    }

    /**
     * The tab-layout preference argument may be reset from a boolean resource but is not read
     * afterwards. A non-zero nDummyTabLayoutId must not match a view in the layout, otherwise
     * IllegalStateException is thrown after the toolbar has already been installed.
     */
    public final void SetSupportActionBar(int nToolbarId, boolean nIsPreferTabLayoutActionBarLayout, int nDummyTabLayoutId) {
        if (nIsPreferTabLayoutActionBarLayout) {
            if (getResources().getBoolean(2131034112)) {
                nIsPreferTabLayoutActionBarLayout = false;
            }
        }
        {
            m_tbTop = (Toolbar) getView(nToolbarId);
            // Without a matching Toolbar, the support action bar is left unchanged and
            // GetMainToolbar returns null.
            if (m_tbTop != null) {
                setSupportActionBar(m_tbTop);
            }
            if (nDummyTabLayoutId != 0) {
                if (getView(nDummyTabLayoutId) != null) {
                    throw new IllegalStateException();
                }
            }
        }
    }

    public final void SetTopWnd(boolean zIsTopWnd) {
        m_bIsTopWnd = zIsTopWnd;
    }

    public final boolean ShowTransparentNavigationBar(View vTop, View vBottom) {
        // Stores the result so the later content-view setup knows whether to add the edge-view
        // updaters.
        return m_bShowTransparentNavigationBarResult = _ShowTransparentNavigationBar(vTop, vBottom);
    }

    // Activity
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // Below Android 13 the locale is forced into the configuration once the application object
        // is initialized; from 13 on the configuration is passed unchanged.
        if (BaseApplication.Companion.isInitialized() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            LocaleHelper.applyOverride(configuration);
        }

        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
                super.attachBaseContext(newBase);

        if (BaseApplication.Companion.isInitialized() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Calls the override above with a freshly created locale configuration, which passes
            // through LocaleHelper.applyOverride on its way to the superclass.
            applyOverrideConfiguration(LocaleHelper.createConfiguration());
        }
    }

    public final <E extends View> E getView(int nId) {
        return findViewById(nId);
    }

    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is held until the next onResumeFragments, which replays it to
        // onActivityResultFragments.
        m_nLastActivityResultRequestCode = requestCode;
        m_nLastActivityResultResultCode = resultCode;
        m_itLastActivityResultIntentData = data;

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Fragment
    public void onActivityResultFragments(int nRequestCode, int nResultCode, Intent itData) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity-change notification is sent only up to Android 9, and only once the
        // application is initialized.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (BaseApplication.Companion.isInitialized()) {
                BaseApplication.AppHolder.getInstance().notifyActivityChange(this);
            }
        }

        // A non-null saved state means the system recreated this window.
        m_bIsWndReCreated = savedInstanceState != null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Empty shared-element callbacks replace any that were set earlier on this activity.
            setEnterSharedElementCallback(new SharedElementCallback() {});
            setExitSharedElementCallback(new SharedElementCallback() {});
        }

        try {
            // If the superclass setup throws, the error is reported and the window finishes
            // without creating the ad manager or the back callback.
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            BaseApplication.AppHolder.reportError("blBaseGgFrgWnd.onCreate()", ex);
            finish();
            return;
        }

        // Without an initialized application the rest of setup is skipped, leaving the ad manager
        // and back callback null; the null checks elsewhere then turn those paths into no-ops.
        if (!BaseApplication.Companion.isInitialized()) {
            return;
        }

        ScreenUtils.initDensity(this);

        m_mgrAd = CreateAdManager();

        try {
            // The title comes from the manifest label of this exact subclass; lookup failures keep
            // the default title.
            final ActivityInfo ai = PackageUtils.packageManagerOf(this).getActivityInfo(new ComponentName(this, getClass()), 0);
            if (ai != null && ai.labelRes != 0) {
                setTitle(ai.labelRes);
            }
        } catch (Exception ex) {
        }

        // check() always returns true, so this callback consumes every press it receives. It only
        // runs while back-close is disabled, and then _OnBackPressed returns true and finish is
        // skipped.
        m_cbOnBackPressed = AddOnBackPressedCallback(_ShouldEnableOnBackPressedCallback(), new BooleanCheck() {
                @Override()
                public boolean check() {
                    if (!_OnBackPressed()) {
                        finish();
                    }
                    return true;
                }
            });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        m_bOnCreateOptionsMenuCalled = true;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Emptying the inset list and resetting the guard drops the references to this window's
        // views.
        m_oAddExtraSpaces.clear();
        m_bEdgeViewsAddedToExtraSpaces = false;

        final AdManager mgr;

        mgr = m_mgrAd;
        if (mgr != null) {
            mgr.destroyAds();
        }
        m_mgrAd = null;

        {
            DispatchHolder holder;
            // The shared holder is created lazily under a class lock, so concurrent destroys see
            // one instance.
            synchronized (DispatchHolder.class) {
                holder = DispatchHolder.instance;
                if (holder == null) {
                    holder = new DispatchHolder();
                    DispatchHolder.instance = holder;
                }
            }
            final LinkedBlockingQueue<?> queue = (LinkedBlockingQueue<?>) holder.queue;
            if (queue != null) {
                final Iterator<?> iterator = queue.iterator();
                // Any element still in the holder's queue makes destroy throw
                // IllegalStateException carrying that element's text, before the superclass
                // destroy runs.
                if (iterator.hasNext()) {
                    throw new IllegalStateException(String.valueOf(iterator.next()));
                }
            }
        }

        try {
            super.onDestroy();
        } catch (Throwable e0) {
            BaseApplication.AppHolder.reportError("error", e0);
        }
        // Set after the superclass call, so CanPost stays true during super.onDestroy.
        m_bDestroyed = true;

        // Removes every pending task and message, so nothing posted earlier runs after destroy.
        m_handler.removeCallbacksAndMessages(null);

        if (BaseApplication.Companion.isInitialized() && BaseApplication.AppHolder.getInstance().isDebugMode()) {
            BaseApplication.AppHolder.getInstance();
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        m_bOnEnterAnimationCompleteCalled = true;
    }

    @Override
    public boolean onKeyDown(int nKeyCode, KeyEvent oEvent) {
        // Key events reaching a finishing or destroyed window are reported as unhandled without
        // calling the superclass.
        if (_IsWndInvalid()) {
            return false;
        }

        try {
            return super.onKeyDown(nKeyCode, oEvent);
        } catch (IllegalStateException ex) {
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int nKeyCode, KeyEvent oEvent) {
        if (_IsWndInvalid()) {
            return false;
        }

        try {
            return super.onKeyUp(nKeyCode, oEvent);
        } catch (IllegalStateException ex) {
            return true;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem oItem) {
        // Home is tried as manifest Up navigation first, then as a plain close, before the item
        // reaches the superclass.
        if (_HandleNavigationUp(oItem)) {
            return true;
        }

        if (_PreOnOptionsItemSelected(oItem)) {
            return true;
        }

        return super.onOptionsItemSelected(oItem);
    }

    @Override
    public void onPause() {
        // Cleared before the superclass pause, so IsVisible is already false during it.
        m_bVisible = false;

        final AdManager mgr = m_mgrAd;
        if (mgr != null) {
            final AdBannerLoader container = mgr.adHolder;
            if (container != null) {
                final NativeBannerAd adView = container.nativeBanner;
                if (adView != null) {
                    try {
                        // Failures from the banner are ignored so pausing always reaches the
                        // superclass.
                        adView.Pause();
                    } catch (Throwable e0) {
                    }
                }
            }
        }

        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restoring state means the saved state has been consumed, so the saved flag is cleared.
        m_bIsInstanceStateSaved = false;
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable e) {
            BaseApplication.AppHolder.reportError("onRestoreInstanceState err:", e);
        }
    }

    @Override
    public void onResume() {
        m_nResumeCalledCount++;
        m_bIsInstanceStateSaved = false;

        // Superclass failures are reported, not rethrown. The window is still marked visible and
        // the ad is resumed.
        try {
            super.onResume();
        } catch (Throwable e0) {
            BaseApplication.AppHolder.reportError("onResume err:", e0);
        }
        m_bVisible = true;

        // A recreated window plays no enter animation, so the flag is set here instead of waiting
        // for onEnterAnimationComplete.
        if (IsReCreated()) {
            m_bOnEnterAnimationCompleteCalled = true;
        }

        final AdManager mgr = m_mgrAd;
        if (mgr != null) {
            final AdBannerLoader container = mgr.adHolder;
            if (container != null) {
                final NativeBannerAd adView = container.nativeBanner;
                if (adView != null) {
                    try {
                        // Resume failures from the banner are ignored.
                        adView.Resume();
                    } catch (Throwable e0) {
                    }
                }
            }
        }
    }

    @Override
    public void onResumeFragments() {
        // The listener is installed once; RequireRootView throws IllegalStateException if the
        // content root cannot be found at that point.
        if (++m_nResumeFragmentsCalledCount == 1) {
            final View oRootView = RequireRootView();

            ViewCompat.setOnApplyWindowInsetsListener(oRootView, (v, insets) -> applyRootInsets(this, v, insets));
        }

        if (m_nLastActivityResultRequestCode != -1) {
            // Replayed here, when fragments are resumed, and then cleared so it is delivered only
            // once; the result code is left as is because the -1 request code already marks it as
            // consumed.
            onActivityResultFragments(m_nLastActivityResultRequestCode, m_nLastActivityResultResultCode, m_itLastActivityResultIntentData);
            m_nLastActivityResultRequestCode = -1;
            m_itLastActivityResultIntentData = null;
        }

        super.onResumeFragments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before the superclass call, so code run while saving already sees the state as
        // saved.
        m_bIsInstanceStateSaved = true;

        _PreOnSaveInstanceState(outState);
        try {
            // Errors from the superclass save are swallowed, so the saved Bundle may hold only
            // this class's marker entry.
            super.onSaveInstanceState(outState);
        } catch (Throwable e0) {
        }
    }

    @Override
    public void onStart() {
        m_bIsInstanceStateSaved = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stopping is treated as the end of any enter animation, so the flag is true after the
        // first stop even if the callback never ran.
        m_bOnEnterAnimationCompleteCalled = true;
        super.onStop();
    }

    @Override
    public void onSupportActionModeFinished(ActionMode oMode) {
        m_oActionMode = null;
        super.onSupportActionModeFinished(oMode);
    }

    @Override
    public void onSupportActionModeStarted(ActionMode oMode) {
        super.onSupportActionModeStarted(oMode);

        m_oActionMode = oMode;
    }

    public final <E extends View> E requireView(int nId) {
        final View vNew;

        // The cast is unchecked; a view of another type fails with ClassCastException where the
        // result is assigned.
        if ((vNew = getView(nId)) != null) {
            return (E) vNew;
        } else {
            // The message gives the id in hex, for example 0x7f0a0001, and the class name of the
            // window.
            throw new NullPointerException("Failed to find 0x" + Integer.toHexString(nId) + " view from " + getClass().getName());
        }
    }

    @Override
    public void setContentView(int nLayoutResId) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM)) {
            // On edge-to-edge builds a wrapper layout is set first and the caller's layout is
            // inflated into it; the flag chooses between the new and the older wrapper.
            final int nResId = _GetUseNewEdge2EdgeFrgWndFlag() ? 2131493301 : com.lorsaza.gphone.acc.R.layout.edge2edge_frg_wnd;
            super.setContentView(nResId);
            _InitEdge2EdgeViewsAndAddContentView(nLayoutResId, null, null);
        } else {
            super.setContentView(nLayoutResId);
        }

        // Runs on both paths, so every content view gets the size-class probe; calling
        // setContentView again adds another probe.
        _SetupWindowSizeClassChangedListener();
    }

    @Override
    public void setContentView(View view) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM)) {
            final int nResId = _GetUseNewEdge2EdgeFrgWndFlag() ? 2131493301 : com.lorsaza.gphone.acc.R.layout.edge2edge_frg_wnd;
            super.setContentView(nResId);
            // A layout id of 0 is passed because the given view is used and nothing is inflated.
            _InitEdge2EdgeViewsAndAddContentView(0, view, null);
        } else {
            super.setContentView(view);
        }

        _SetupWindowSizeClassChangedListener();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lpParams) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM)) {
            final int nResId = _GetUseNewEdge2EdgeFrgWndFlag() ? 2131493301 : com.lorsaza.gphone.acc.R.layout.edge2edge_frg_wnd;
            super.setContentView(nResId);
            // The caller's layout params are kept when the view is added to the wrapper's
            // container.
            _InitEdge2EdgeViewsAndAddContentView(0, view, lpParams);
        } else {
            super.setContentView(view, lpParams);
        }

        _SetupWindowSizeClassChangedListener();
    }

    @Override()
    public void setTheme(int nResId) {
        try {
            // A failing superclass call is reported, and the id is still stored and the
            // translucency check still runs.
            super.setTheme(nResId);
        } catch (Throwable ex) {
            BaseApplication.AppHolder.reportError("blBaseGgFrgWnd.setTheme()", ex);
        }
        m_nThemeResId = nResId;

        // Translucent themes get a transparent status bar so the window behind shows through it.
        if (ThemeAttrReader.getBooleanAttr(this, android.R.attr.windowIsTranslucent, false)) {
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        }
    }

    public static final WindowValidity windowValidity = new WindowValidity();
}
