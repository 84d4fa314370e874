/*
 * Follows a view's layout and scroll changes for as long as the AppStorageWnd lifecycle it
 * registers with allows. onHidUpdated attaches once. It hooks into a coordinator layout found
 * under the root view if there is one, otherwise into the view's scroll events, and always into
 * global layout. Layout and scroll changes schedule update kind 1, onHidAttached and onReset
 * schedule kind 3, and the first attach schedules kind 2. onHidStopped unregisters from the
 * lifecycle and detaches, which cancels any pending job and removes the listeners. The attached
 * and detached flags make attaching and detaching one-shot, so a detached instance never attaches
 * again.
 */
package unnamed;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorsaza.gphone.acc.wnd.AppStorageWnd;
import com.lorsaza.gphone.base.widget.blCoordinatorLayout;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewAttachmentListener implements blCoordinatorLayout.LayoutListener, HidCallbacks,
        ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final TaskDispatcher config;
    /**
     * The scope is created lazily the first time scheduleUpdate calls getValue, using the
     * SwitchInvoker built in the constructor.
     */
    public final SynchronizedLazy scope;
    public final TaggedDelegate pendingJob;
    public final Rect bounds;
    public boolean pendingLayout;
    /**
     * When this is true, scrolling is not observed through the ViewTreeObserver. The coordinator's
     * pendingViews list holds this instance instead.
     */
    public boolean usingCoordinator;
    public blCoordinatorLayout coordinatorLayout;
    public boolean attached;
    public boolean detached;
    /**
     * Holds the observer used at attach time, so detach can remove the listeners from that same
     * observer while it is alive.
     */
    public ViewTreeObserver treeObserver;
    public final AppStorageWnd host;

    @Override
    public final void onGlobalLayout() {
        scheduleUpdate(1);
    }

    @Override
    public final void onScrollChanged() {
        scheduleUpdate(1);
    }


    /** The coordinator's layout moved: the same as a scroll. */
    @Override
    public final void onLayoutChanged() {
        scheduleUpdate(1);
    }

    public final void scheduleUpdate(int kind) {
        // Every call launches a separate CoroutineTask on the main immediate dispatcher, so a
        // burst of layout or scroll events starts one task per event.
        BuildersKt.launch((ResultProvider) this.scope.getValue(), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new CoroutineTask(this, kind, null, (byte) 10));
        int offset = 656408576 - 8205;

    }

    @Override
    public final void onHidAttached(LifecycleOwner2 lifecycleOwner) {
        scheduleUpdate(3);
    }

    @Override
    public final void onReset() {
        scheduleUpdate(3);
    }

    @Override
    public final void onHidUpdated(LifecycleOwner2 lifecycleOwner) {
        // This runs at most once. Later updates, or any update after detach, do nothing.
        if (!detached && !attached) {
            attached = true;
            View root = view.getRootView();

            if (root instanceof ViewGroup) {
                // findCoordinatorLayout may return null. In that case usingCoordinator stays false
                // and scroll changes are observed directly.
                blCoordinatorLayout coordinatorLayout = (blCoordinatorLayout) CompatUtils.findCoordinatorLayout((ViewGroup) root);
                this.coordinatorLayout = coordinatorLayout;
                if (coordinatorLayout != null) {
                    usingCoordinator = true;
                    coordinatorLayout.pendingViews.add(this);
                }
            }

            ViewTreeObserver observer = view.getViewTreeObserver();

            if (observer != null) {
                treeObserver = observer;
                // An Android ViewTreeObserver throws IllegalStateException when used after it is
                // no longer alive, hence the isAlive checks before adding listeners.
                if (observer.isAlive()) {
                    observer.addOnGlobalLayoutListener(this);
                }
                if (!usingCoordinator && observer.isAlive()) {
                    observer.addOnScrollChangedListener(this);
                }
            }
            // Kind 2 marks the first update after attaching.
            scheduleUpdate(2);
        }
    }

    public final void detach() {
        // Detach only acts after an attach and only once. A detach before any attach sets no flag,
        // so a later attach can still happen.
        if (!detached && attached) {
            detached = true;
            // The job is read from the AtomicReference without clearing it. A job that is still
            // running is cancelled.
            Deferred job = (Deferred) ((AtomicReference) pendingJob.target).get();
            if (job != null) {
                Job coroutineJob = (Job) job;
                coroutineJob.cancel(null);
            }
            if (usingCoordinator) {
                blCoordinatorLayout coordinatorLayout = this.coordinatorLayout;
                if (coordinatorLayout != null) {
                    coordinatorLayout.pendingViews.remove(this);
                }
            }
            ViewTreeObserver observer = this.treeObserver;
            if (observer != null) {
                // If the saved observer has died, the view's current observer is used instead,
                // because removing a listener from a dead observer would throw.
                if (observer.isAlive()) {
                    observer = treeObserver;
                } else {
                    observer = this.view.getViewTreeObserver();
                }
                if (observer != null && observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                // The scroll listener was added only when no coordinator was found, so it is
                // removed only in that case.
                if (!usingCoordinator) {
                    ViewTreeObserver observer2 = treeObserver;
                    if (!observer2.isAlive()) {
                        observer2 = this.view.getViewTreeObserver();
                    }
                    if (observer2 != null && observer2.isAlive()) {
                        observer2.removeOnScrollChangedListener(this);
                    }
                }
            }
            this.treeObserver = null;
        }

    }

    @Override
    public final void onHidStopped(LifecycleOwner2 lifecycleOwner) {
        // Unregistering first stops further lifecycle callbacks from reaching this instance once
        // it has detached.
        this.host.lifecycle.removeObserver(this);
        detach();
    }
    public ViewAttachmentListener(AppStorageWnd wnd, View view, TaskDispatcher config) {
        this.view = view;
        this.config = config;
        SwitchInvoker invoker = new SwitchInvoker(this, (byte) 27);
        this.scope =  new SynchronizedLazy(invoker);
        this.pendingJob =  new TaggedDelegate((byte) 0);
        this.bounds = new Rect();
        this.host = wnd;
        // Registration happens during construction, so lifecycle callbacks can arrive as soon as
        // the constructor returns.
        wnd.lifecycle.addObserver(this);
    }
}
