/*
 * Connects back-navigation callbacks to a lazily created ScopedFlowHolder. bindNavigation attaches
 * a callback tied to a lifecycle, registerCallbacks adds handles for a platform
 * OnBackInvokedDispatcher, and dispatchBack forwards a back event to the holder. Each of these
 * goes through navigationHandler, so the holder is built once on first use and shared afterwards.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedRegistry {
    public final SynchronizedLazy navigationHandlerHolder;
    public final Runnable onBackPressed;

    public BackInvokedRegistry(Runnable runnable) {
        this.onBackPressed = runnable;
        // FlowProvider creates the holder only when getValue is first called, not here.
        this.navigationHandlerHolder = new SynchronizedLazy(new FlowProvider(this, (byte) 21));
    }

    public final void bindNavigation(LifecycleOwner2 lifecycleOwner2, BackCallback backCallback) {
        LifecycleSource lifecycle = lifecycleOwner2.getLifecycle();
        // A lifecycle that is already DESTROYED registers nothing, and the method returns with no
        // side effects.
        if (((LifecycleStateHolder) lifecycle).currentState == LifecycleState.DESTROYED) {
            return;
        }
        OnBackPressedCallbackAdapter createNavigationEventHandler$activity = backCallback.createNavigationEventHandler$activity(new BackHandlerOwner(lifecycleOwner2, backCallback));
        // The handler joins the flow in a disabled state; the observer created next is given the
        // handler, this registry and the lifecycle.
        createNavigationEventHandler$activity.updateEnabled(false);
        BackEventOwner.addCallback(navigationHandler().flow, createNavigationEventHandler$activity);
        BackCallbackObserver backCallbackObserver = new BackCallbackObserver(createNavigationEventHandler$activity, this, lifecycle);
        lifecycle.addObserver(backCallbackObserver);
        // The closeable pairing the lifecycle with the observer is handed to the callback, which
        // ties the observer's registration to the callback.
        backCallback.addCloseable$activity(new LifecycleCloseable(lifecycle, backCallbackObserver));
    }

    public final ScopedFlowHolder navigationHandler() {
        return (ScopedFlowHolder) this.navigationHandlerHolder.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        // Two handles are added for the same dispatcher, with second arguments 1 and 0.
        navigationHandler().flow.add(new BackCallbackHandle(dispatcher, 0), 1);
        navigationHandler().flow.add(new BackPriorityCallback(dispatcher), 0);
    }

    public final void dispatchBack() {
        navigationHandler().dispatch();
    }
}
