/*
 * A CoordinatorLayout that keeps laying out when its layout throws an IllegalArgumentException;
 * the error is logged and layout goes on. After each nested pre-scroll is handled normally, it
 * launches a ToolbarScrollJob with the same arguments on the main immediate dispatcher. That
 * launch runs in a scope that is created lazily on first use; the job tells the views' LayoutListeners
 * (pendingViews) that the layout moved. pendingViews is cleared when the view is detached from its
 * window.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

import unnamed.BaseApplication;
import unnamed.CoroutineDispatchers;
import unnamed.LogFacade;
import unnamed.ViewScopes;
import unnamed.SynchronizedLazy;
import unnamed.ToolbarScrollJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class blCoordinatorLayout extends CoordinatorLayout {

    public static final int DEFAULT_VALUE;
    /**
     * The scope is built on the first getM_cscope call through a SwitchInvoker bound to this view,
     * and it is then reused for every scroll.
     */
    /** A view that follows this layout's scrolling and layout changes. */
    public interface LayoutListener {
        void onLayoutChanged();
    }

    public final SynchronizedLazy cscopeLazy;
    public final ArrayList pendingViews;

    static {
        DEFAULT_VALUE = 0;
    }
    @SuppressWarnings("unused")
    public blCoordinatorLayout(Context context) {
        super(context);
        cscopeLazy = new SynchronizedLazy(() -> ViewScopes.getOrCreateViewScope(this));
        pendingViews = new ArrayList();
    }
    @SuppressWarnings("unused")
    public blCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cscopeLazy = new SynchronizedLazy(() -> ViewScopes.getOrCreateViewScope(this));
        pendingViews = new ArrayList();
    }

    private final CoroutineScope getM_cscope() {
        return (CoroutineScope) cscopeLazy.getValue();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The list is emptied before super detaches, so no view stays referenced after this layout
        // leaves its window.
        pendingViews.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IllegalArgumentException e) {
            // reading the shared instance makes sure its class is initialized
            BaseApplication application = BaseApplication.instance;
            // Only IllegalArgumentException is caught; any other exception from layout still
            // propagates.
            LogFacade.logError(getContext(), e.toString(), e);
        }
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The job is launched only after the default nested scroll handling has filled consumed.
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        BuildersKt.launch(getM_cscope(),
                CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                new ToolbarScrollJob(this, target, dx, dy, consumed, type, null));
    }
}
