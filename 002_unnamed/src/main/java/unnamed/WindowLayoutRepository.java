/*
 * Shares one window-layout registration per Context among many listeners. Under one ReentrantLock,
 * contextToInfo maps each context to the holder registered with the component, and
 * listenerToContext maps each listener back to its context so it can be removed. The first
 * listener for a context creates and registers a holder, and later ones join it; removing the last
 * listener unregisters the holder and forgets the context.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRepository extends ExtensionBackend {
    public final LinkedHashMap contextToInfo;
    public final LinkedHashMap listenerToContext;
    public final ReentrantLock lock;

    public WindowLayoutRepository(WindowLayoutComponent windowLayoutComponent, TargetWrapper targetWrapper) {
        super(windowLayoutComponent, targetWrapper);
        this.lock = new ReentrantLock();
        this.contextToInfo = new LinkedHashMap();
        this.listenerToContext = new LinkedHashMap();
    }

    /**
     * Example: three listeners added for the same context make one component registration and
     * three entries in listenerToContext.
     */
    @Override
    public final void addListener(Context context, TileActionCallback tileActionCallback, ConsumerAdapter consumerAdapter) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        LinkedHashMap linkedHashMap = this.contextToInfo;
        try {
            ContextListenerHolder contextListenerHolder = (ContextListenerHolder) linkedHashMap.get(context);
            LinkedHashMap linkedHashMap2 = this.listenerToContext;
            if (contextListenerHolder != null) {
                contextListenerHolder.addListener(consumerAdapter);
                linkedHashMap2.put(consumerAdapter, context);
            } else {
                ContextListenerHolder contextListenerHolder2 = new ContextListenerHolder(context);
                linkedHashMap.put(context, contextListenerHolder2);
                linkedHashMap2.put(consumerAdapter, context);
                contextListenerHolder2.addListener(consumerAdapter);
                this.component.addWindowLayoutInfoListener(context, (Consumer) contextListenerHolder2);
            }
            // The lock is released on the normal path and in the catch, which rethrows, so a
            // throwing component call cannot leave it held.
            reentrantLock.unlock();
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    @Override
    public final void removeListener(ConsumerAdapter consumerAdapter) {
        LinkedHashMap linkedHashMap = this.contextToInfo;
        LinkedHashMap linkedHashMap2 = this.listenerToContext;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A listener that was never added, or was already removed, returns here; the finally
            // block still releases the lock.
            Context context = (Context) linkedHashMap2.get(consumerAdapter);
            if (context == null) {
                return;
            }
            ContextListenerHolder contextListenerHolder = (ContextListenerHolder) linkedHashMap.get(context);
            if (contextListenerHolder == null) {
                return;
            }
            // The holder's own lock guards its listener list and is taken inside the repository
            // lock, so the order is always repository first, holder second.
            ReentrantLock reentrantLock2 = contextListenerHolder.lock;
            reentrantLock2.lock();
            try {
                contextListenerHolder.listeners.remove(consumerAdapter);
            } finally {
                reentrantLock2.unlock();
            }
            linkedHashMap2.remove(consumerAdapter);
            // Once the holder is empty and dropped, a later addListener for this context creates
            // and registers a new holder.
            if (contextListenerHolder.listeners.isEmpty()) {
                linkedHashMap.remove(context);
                this.component.removeWindowLayoutInfoListener((Consumer) contextListenerHolder);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
