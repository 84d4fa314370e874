/*
 * One-argument function whose behaviour is chosen by the kind byte, with receiver and arg holding
 * the two captured objects cast to whatever that case needs. Most kinds are cleanup handlers that
 * take a Throwable and return KotlinUnit after releasing or unregistering something. Kinds 4 and 8
 * handle key events and return a Boolean, kind 5 builds a RequestJob, and kind 7 collects keys
 * into a set. Any kind not listed falls to the ImageView listener removal.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchedFunction implements Function1
{
    public final byte kind;
    public final Object arg;
    public final Object receiver;
    
    /**
     * Fixes kind 7. The ClearCacheWnd goes into arg and the set into receiver, as case 7 expects.
     */
    public SwitchedFunction(final ClearCacheWnd clearCacheWnd, final Set receiver) {
        this.kind = 7;
        this.arg = clearCacheWnd;
        this.receiver = receiver;
    }
    
    /**
     * Arguments come in the order receiver, arg, kind. The caller must pair the objects with the
     * casts of the chosen case, or invoke throws ClassCastException.
     */
    public SwitchedFunction(final Object receiver, final Object arg, final byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        // Stays true for handled key events; cases 4 and 8 clear it when they do not handle one.
        boolean result = true;
        int index = 0;
        switch (kind) {
            case 0: {
                final Throwable cause = (Throwable)o;
                final Pool pool = (Pool)this.receiver;
                // Under the pool lock, the pool is marked closed and every connection still
                // reachable through its weak reference has its socket closed and dropped. Entries
                // whose referent is gone are skipped, and then the buffer is emptied.
                synchronized (pool.lock) {
                    pool.closed = true;
                    final Object[] items = pool.buffer.items;
                    final int count = pool.buffer.size;
                    for (; index < count; index++) {
                        final Connection connection = (Connection)((WeakRef)items[index]).get();
                        if (connection != null) {
                            final Socket socket = connection.socket;
                            if (socket != null) {
                                socket.closeConnection();
                                connection.socket = null;
                            }
                        }
                    }
                    pool.buffer.clear();
                }
                // Runs after the lock is released; the cached value is cleared before the provider
                // is closed.
                final ProviderCache lifecycle = ((ViewFlowCollector)this.arg).lifecycle;
                lifecycle.cache.set(null);
                lifecycle.provider.close();
                return Unit.INSTANCE;
            }
            case 1: {
                final Throwable cause = (Throwable)o;
                final Listeners listeners = (Listeners)this.receiver;
                final Callback callback = (Callback)this.arg;
                synchronized (listeners.lock) {
                    listeners.callbacks.remove(callback);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Throwable cause = (Throwable)o;
                ((Choreographer)((ChoreographerContext)this.receiver).source).removeFrameCallback((Callback)this.arg);
                return Unit.INSTANCE;
            }
            case 3: {
                final Throwable cause = (Throwable)o;
                ((Tracker)this.receiver).untrack((Token)this.arg);
                return Unit.INSTANCE;
            }
            case 4: {
                final KeyEvent nativeKeyEvent = ((KeyEventWrapper)o).nativeKeyEvent;
                // Consumes the event only in Selection mode with key code 4 and action code 1, and
                // then clears the arg with null.
                if (((SelectionRegistrarImpl)this.receiver).getCurrentSelectionMode() == SelectionMode.Selection && nativeKeyEvent.getKeyCode() == 4 && WidgetActionUtils.getKeyActionCode(nativeKeyEvent) == 1) {
                    ((Logger2)this.arg).clear(null);
                }
                else {
                    result = false;
                }
                return result;
            }
            case 5: {
                final Request request = (Request)o;
                long nextId;
                synchronized (DownloadJobKt.LOCK) {
                    // The read and the increment both happen under the shared lock, so concurrent
                    // calls never get the same id.
                    nextId = DownloadJobKt.nextId++;
                }
                final Function1 objectFunction = (Function1)this.receiver;
                final Function1 delegate = (Function1)this.arg;
                return new RequestJob(nextId, request, objectFunction, delegate);
            }
            case 6: {
                final Throwable cause = (Throwable)o;
                final PreferenceEditor preferenceEditor = (PreferenceEditor)this.receiver;
                final Object lock = preferenceEditor.lock;
                final PendingEdit pendingEdit = (PendingEdit)this.arg;
                synchronized (lock) {
                    ((ArrayList)preferenceEditor.data).remove(pendingEdit);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final String key = (String)o;
                // Only keys whose size is above zero are added. The set is changed in place, and
                // the function returns null.
                if (((ClearCacheWnd)this.arg).sizeTable.sizeOf(key) > 0L) {
                    ((Set)this.receiver).add(key);
                }
                return null;
            }
            case 8: {
                final KeyEvent nativeKeyEvent = ((KeyEventWrapper)o).nativeKeyEvent;
                final InputPad inputPad = (InputPad)this.receiver;
                final InputDevice device = nativeKeyEvent.getDevice();
                // An event is refused unless it comes from a device that supports source 513,
                // passes the virtual-device check against source 33554433, has action code 2, and
                // does not report source 257.
                if (device == null || !device.supportsSource(513) || (device.isVirtual() && nativeKeyEvent.getSource() != 33554433) || WidgetActionUtils.getKeyActionCode(nativeKeyEvent) != 2 || nativeKeyEvent.getSource() == 257) {
                    return false;
                }
                // Key codes 19 to 22 map to navigate directions 5, 6, 3 and 4. Key code 23
                // notifies the current target and returns true even when there is none.
                if (DialogHelpers.isDpadKey(19, nativeKeyEvent)) {
                    result = ((InputPadImpl)inputPad).navigate(5, true);
                }
                else if (DialogHelpers.isDpadKey(20, nativeKeyEvent)) {
                    result = ((InputPadImpl)inputPad).navigate(6, true);
                }
                else if (DialogHelpers.isDpadKey(21, nativeKeyEvent)) {
                    result = ((InputPadImpl)inputPad).navigate(3, true);
                }
                else if (DialogHelpers.isDpadKey(22, nativeKeyEvent)) {
                    result = ((InputPadImpl)inputPad).navigate(4, true);
                }
                else if (DialogHelpers.isDpadKey(23, nativeKeyEvent)) {
                    final Target current = ((SelectionRegistrarImpl)this.arg).current;
                    if (current != null) {
                        ((DelegateForwarder)current).notifyDelegateOpened();
                    }
                }
                else {
                    result = false;
                }
                return result;
            }
            case 9: {
                final Throwable cause = (Throwable)o;
                if (cause instanceof RequestCancellation) {
                    final BackgroundWorker backgroundWorker = (BackgroundWorker)this.receiver;
                    final int code = ((RequestCancellation)cause).code;
                    // Only a cancellation that finds runState still at -256 records its code and
                    // stops the worker. The cancel(false) call after it runs on every call,
                    // whatever the cause.
                    if (backgroundWorker.runState.compareAndSet(-256, code)) {
                        backgroundWorker.onStopped();
                    }
                }
                ((WorkFuture)this.arg).cancel(false);
                return Unit.INSTANCE;
            }
            case 10: {
                final Throwable cause = (Throwable)o;
                final Observer observer = (Observer)this.arg;
                final boolean mainThread = MainThreadChecker.isMainThread();
                final ObserverHost observerHost = (ObserverHost)this.receiver;
                if (mainThread) {
                    // On the main thread the observer is unregistered directly.
                    observerHost.getRegistry().unregister(observer);
                }
                else {
                    // Off the main thread the removal is posted to the main dispatcher.
                    BuildersKt.launch(observerHost.scope, DispatcherSet.main, CoroutineStart.DEFAULT, new SuspendedBlock(observerHost, observer, null, (byte) 29));
                }
                return Unit.INSTANCE;
            }
            default: {
                final Throwable cause = (Throwable)o;
                ((ImageView)this.receiver).removeOnLayoutChangeListener((LayoutChangeListener)this.arg);
                return Unit.INSTANCE;
            }
        }
    }
}
