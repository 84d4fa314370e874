/*
 * Packs several callbacks into one Function1, where the kind byte picks the body and the two
 * stored objects are its operands. Each branch casts first, second and the argument to fixed
 * types, so a mismatched kind and operands throws ClassCastException. Kinds 0–3, 6, 9, 10 and any
 * other value take a Throwable and return Unit, mostly to unregister or release something. Kinds 4
 * and 8 handle key events and return a Boolean, kind 5 builds a PayloadRequest, and kind 7 returns
 * null.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Set;

public final class MultiCallback implements Function1 {
    // selects which callback body invoke runs
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Builds kind 7, with the cache window as first and the output set as second.
     */
    public MultiCallback(ClearCacheWnd obj, Set set) {
        this.kind = (byte) 7;
        this.first = obj;
        this.second = set;
    }

    /**
     * The order is swapped here: the first argument becomes second and the second becomes first.
     * So for kind 5, obj is the Function1 passed third to PayloadRequest.
     */
    public MultiCallback(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        // Starts as true, so kinds 4 and 8 clear it only on the paths where the event is not
        // handled.
        boolean z = true;
        if (b != 0) {
            if (b != 1) {
                if (b == 2) {
                    Throwable th = (Throwable) obj;
                    ((Choreographer) ((ChoreographerHolder) this.second).choreographer).removeFrameCallback((FrameCallbackImpl) this.first);
                } else if (b == 3) {
                    Throwable th2 = (Throwable) obj;
                    ((AppStatsFlow) this.second).removeCollector((StatsEvent) this.first);
                } else if (b == 4) {
                    KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                    SelectionNode selectionNode = (SelectionNode) this.second;
                    // Key code 4 is KEYCODE_BACK. The selection is cleared and true is returned
                    // only when the cursor is in selection mode and the action type is 1.
                    if (selectionNode.getCursorType() == CursorType.Selection && keyEvent.getKeyCode() == 4
                            && AsyncUtils.getKeyActionType(keyEvent) == 1) {
                        ((SelectionController) this.first).clearSelection(null);
                    } else {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                } else if (b == 5) {
                    Payload payload = (Payload) obj;
                    long id;
                    // The counter is read and incremented under the shared lock, so concurrent
                    // calls never get the same id. For example, if nextId is 7, this request gets
                    // 7 and nextId becomes 8.
                    synchronized (IdGenerator.lock) {
                        id = IdGenerator.nextId++;
                    }
                    Function1 function1 = (Function1) this.second;
                    Function1 function12 = (Function1) this.first;
                    return new PayloadRequest(id, payload, function1, function12);
                } else if (b == 6) {
                    Throwable th3 = (Throwable) obj;
                    StatsEditor statsEditor = (StatsEditor) this.second;
                    Object lock = statsEditor.lock;
                    CancellableContinuation cancellableContinuation = (CancellableContinuation) this.first;
                    synchronized (lock) {
                        ((ArrayList) statsEditor.waiters).remove(cancellableContinuation);
                    }
                } else if (b == 7) {
                    String str = (String) obj;
                    // Only keys with a positive size are added, so a key of size zero is left out.
                    if (((ClearCacheWnd) this.first).cacheSizeQueue.sizeOf(str) > 0L) {
                        ((Set) this.second).add(str);
                    }
                    return null;
                } else if (b == 8) {
                    KeyEvent keyEvent2 = ((KeyEventWrapper) obj).nativeKeyEvent;
                    FocusOwner focusOwner = (FocusOwner) this.second;
                    InputDevice device = keyEvent2.getDevice();
                    if (device != null) {
                        // Source 513 is SOURCE_DPAD. A missing device, or one without this source,
                        // goes to the false result below.
                        if (device.supportsSource(513)) {
                            if (!device.isVirtual() || keyEvent2.getSource() == 33554433) {
                                // Only action type 2 is handled, and events whose source is
                                // exactly 257 (SOURCE_KEYBOARD) are excluded.
                                if (AsyncUtils.getKeyActionType(keyEvent2) == 2 && keyEvent2.getSource() != 257) {
                                    // Key codes 19 to 22 are d-pad up, down, left and right, and
                                    // each one moves focus using its own direction code. Code 23,
                                    // d-pad center, clicks the stored node's click target if there
                                    // is one and returns true even when there is none.
                                    if (SdkUtils.hasKeyCode(19, keyEvent2)) {
                                        return Boolean.valueOf(((FocusManager) focusOwner).moveFocus(5, true));
                                    }
                                    if (SdkUtils.hasKeyCode(20, keyEvent2)) {
                                        return Boolean.valueOf(((FocusManager) focusOwner).moveFocus(6, true));
                                    }
                                    if (SdkUtils.hasKeyCode(21, keyEvent2)) {
                                        return Boolean.valueOf(((FocusManager) focusOwner).moveFocus(3, true));
                                    }
                                    if (SdkUtils.hasKeyCode(22, keyEvent2)) {
                                        return Boolean.valueOf(((FocusManager) focusOwner).moveFocus(4, true));
                                    }
                                    if (SdkUtils.hasKeyCode(23, keyEvent2)) {
                                        ClickHandler clickHandler = ((SelectionNode) this.first).clickTarget;
                                        if (clickHandler != null) {
                                            ((DefaultClickHandler) clickHandler).onClick();
                                        }
                                    } else {
                                        z = false;
                                    }
                                    return Boolean.valueOf(z);
                                }
                            }
                        }
                    }
                    // Reached by every path that fails the device, source or action checks.
                    z = false;
                    return Boolean.valueOf(z);
                } else if (b == 9) {
                    Throwable th4 = (Throwable) obj;
                    if (th4 instanceof CancelledWithCode) {
                        AsyncWorker asyncWorker = (AsyncWorker) this.second;
                        int i2 = ((CancelledWithCode) th4).code;
                        // The compare-and-set succeeds only while statusCode still holds -256, so
                        // only the first cancellation code is stored and finish runs once. The
                        // task's cancel(false) runs in every case.
                        if (asyncWorker.statusCode.compareAndSet(-256, i2)) {
                            asyncWorker.finish();
                        }
                    }
                    ((CancelableTask) this.first).cancel(false);
                } else if (b != 10) {
                    // Any kind outside 0 to 10, including negative byte values, ends up here.
                    Throwable th5 = (Throwable) obj;
                    ((ImageView) this.second).removeOnLayoutChangeListener((LayoutChangeListener) this.first);
                } else {
                    Throwable th6 = (Throwable) obj;
                    ContinuationWrapper continuationWrapper = (ContinuationWrapper) this.first;
                    // On the main thread the continuation is enqueued directly. On any other
                    // thread, a coroutine is launched in the ad scope on the main context with a
                    // lambda that holds the manager and the continuation.
                    if (PlatformCompat2.isMainThread()) {
                        ((AdManager) this.second).getAdManager().enqueue(continuationWrapper);
                    } else {
                        AdManager adManager = (AdManager) this.second;
                        AppUtils2.launchCoroutineDefault(adManager.adScope, CoroutineContexts.mainContext, 0, new SwitchSuspendLambda2(adManager, continuationWrapper, null, (byte) 28), 2);
                    }
                }
            } else {
                Throwable th7 = (Throwable) obj;
                CallbackRegistry callbackRegistry = (CallbackRegistry) this.second;
                FrameCallbackImpl frameCallbackImpl = (FrameCallbackImpl) this.first;
                synchronized (callbackRegistry.lock) {
                    callbackRegistry.callbacks.remove(frameCallbackImpl);
                }
            }
        } else {
            Throwable th8 = (Throwable) obj;
            TaskQueue taskQueue = (TaskQueue) this.second;
            // Under the queue lock, the queue is marked started. Each pending holder that is still
            // reachable has its connection closed and set to null, and holders already collected
            // come back null and are skipped. The pending buffer is then emptied.
            synchronized (taskQueue.lock) {
                taskQueue.started = true;
                ObjectArrayBuffer objectArrayBuffer = taskQueue.pending;
                Object[] objArr = objectArrayBuffer.elements;
                int i3 = objectArrayBuffer.size;
                for (int i4 = 0; i4 < i3; i4++) {
                    ConnectionHolder holder = (ConnectionHolder) ((WeakRefHolder) objArr[i4]).get();
                    if (holder != null) {
                        NetworkConnection networkConnection = holder.connection;
                        if (networkConnection != null) {
                            networkConnection.closeConnection();
                            holder.connection = null;
                        }
                    }
                }
                taskQueue.pending.clear();
            }
            // The session is released after the lock is dropped: its reference is cleared and its
            // executor is shut down.
            SessionState sessionState = ((SessionHolder) this.first).session;
            sessionState.ref.set(null);
            sessionState.executor.shutdown();
        }
        return Unit.INSTANCE;
    }
}
