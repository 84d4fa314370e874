/*
 * Watches a view for layout and scroll events and turns each one into a visibility refresh
 * coroutine that calls ObserveViewVisibilityApply. attach registers only once. If the root view
 * contains a coordinator layout, the watcher joins that layout's pendingViews; otherwise it
 * listens for view-tree scroll changes. The global-layout listener is added either way. detach
 * undoes these steps, also only once, cancels any running refresh, and sets cancelled, which
 * blocks any later attach. LifecycleScrollWatcher ties attach to its fragment's create and detach
 * to its destroy, and refreshes on resume and pause.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lorsaza.gphone.acc.wnd.AppCacheFrg;
import com.lorsaza.gphone.base.widget.blCoordinatorLayout;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class ScrollLayoutWatcher implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener, blCoordinatorLayout.LayoutListener {

    /**
     * Captured at attach and cleared by detach; detach falls back to the view's current observer
     * when this one has died.
     */
    public ViewTreeObserver observer;
    public final ViewVisibilityCallback callback;
    /**
     * Holds the running refresh job so detach can cancel it.
     */
    public final ControlledRunner<Unit> pendingRequest;
    public boolean pending;
    /**
     * Set only when the root view contains a coordinator layout; in that case coordinator
     * callbacks take the place of scroll listening.
     */
    public blCoordinatorLayout coordinator;
    public boolean attachedToLayout;
    /**
     * The two flags move from false,false to true,false on attach, then to true,true on detach;
     * attached never returns to false.
     */
    public boolean attached;
    public boolean cancelled;
    public final Rect bounds;

    public final View view;

    /**
     * Coroutine scope, created on first use from a HolderSupplier bound to this watcher.
     */
    public final SynchronizedLazy scope;


    public void onDetached() {
        throw null;
    }

    public boolean isResumed() {
        throw null;
    }


    @Override
    public final void onLayoutChanged() {
        refresh(1);
    }

    /**
     * visibilityMode is passed unchanged to ObserveViewVisibilityApply: layout, scroll and
     * coordinator events send 1, lifecycle create sends 2, and resume and pause send 3.
     */
    public final void refresh(final int visibilityMode) {
        CoroutineScope scope = (CoroutineScope) this.scope.getValue();

        BuildersKt.launch(scope, CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                (s, cont) -> ObserveViewVisibilityApplyKt.ObserveViewVisibilityApply(this, visibilityMode, (Continuation) cont));
    }

    public static final class LifecycleScrollWatcher extends ScrollLayoutWatcher implements DefaultLifecycleObserver {
        public final AppCacheFrg host;

        public LifecycleScrollWatcher(AppCacheFrg appCacheFrg, View view, ViewVisibilityCallback callback) {
            super(view, callback);
            this.host = appCacheFrg;
            // Registering in the constructor makes the lifecycle replay onCreate if the fragment
            // is already created, so attaching happens without an extra call.
            appCacheFrg.getLifecycle().addObserver(this);
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
        }

        @Override
        public final void onCreate(LifecycleOwner owner) {
            // This repeats attach's own guard, so a create after destroy never registers again.
            if (!cancelled && !attached) {
                attach();
                refresh(2);
            }
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            refresh(3);
        }

        @Override
        public final void onPause(LifecycleOwner owner) {
            refresh(3);
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
        }


        @Override
        public final void onDestroy(LifecycleOwner owner) {
            // Unregistering first means no later lifecycle event reaches a detached watcher.
            host.getLifecycle().removeObserver(this);
            detach();
        }

        @Override
        public final boolean isResumed() {
            return this.host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }

        @Override
        public final void onDetached() {
            this.host.getLifecycle().removeObserver(this);
            detach();
        }
    }

    public ScrollLayoutWatcher(final View view, final ViewVisibilityCallback callback) {
        this.view = view;
        this.callback = callback;
        this.scope = new SynchronizedLazy<>(new HolderSupplier(this));
        this.pendingRequest = new ControlledRunner<>();
        this.bounds = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        refresh(1);
    }

    @Override
    public final void onScrollChanged() {
        refresh(1);
    }

    public final void detach() {
        // A second detach does nothing; a detach before any attach also does nothing and leaves
        // cancelled false, so attach can still run later.
        if (cancelled) {
            return;
        }
        if (attached) {
            cancelled = true;
            Job refreshJob = pendingRequest.current.get();
            if (refreshJob != null) {
                refreshJob.cancel(null);
            }
            // With a coordinator, the only registration to undo is the pendingViews entry.
            if (attachedToLayout && coordinator != null) {
                coordinator.pendingViews.remove(this);
            }
            ViewTreeObserver observer = this.observer;
            if (observer != null) {
                // A captured observer dies when the view moves to a new tree, so the view's
                // current observer is used instead.
                ViewTreeObserver observer2 = observer.isAlive() ? observer : this.view.getViewTreeObserver();
                if (observer2 != null && observer2.isAlive()) {
                    observer2.removeOnGlobalLayoutListener(this);
                }
                // The scroll listener was added only when there was no coordinator, matching
                // attach.
                if (!attachedToLayout) {
                    ViewTreeObserver viewTreeObserver = observer.isAlive() ? observer : this.view.getViewTreeObserver();
                    if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnScrollChangedListener(this);
                    }
                }
            }
            this.observer = null;
        }
    }

    final void attach() {
        final ViewTreeObserver observer;
        if (cancelled || attached) {
            return;
        }
        // Set first, so the watcher counts as attached even when no observer is found.
        attached = true;
        final View rootView = view.getRootView();
        if (rootView instanceof ViewGroup) {
            coordinator = (blCoordinatorLayout) ViewUtils.findCoordinatorLayout((ViewGroup) rootView);
            if (coordinator != null) {
                attachedToLayout = true;
                coordinator.pendingViews.add(this);
            }
        }
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            observer = viewTreeObserver;
            this.observer = observer;
            // A dead observer cannot take listeners, so registration is skipped, but the reference
            // is still kept for detach.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(this);
            }
            if (!attachedToLayout && observer.isAlive()) {
                observer.addOnScrollChangedListener(this);
            }
        }
    }
}
