/*
 * Handles accessibility events posted to a background looper. Each event is handed to the access
 * service while a lock on the handler thread object is held.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.accessibility.AccessibilityEvent;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

public final class AccessEventHandler extends Handler {
    public final AutoAccessSrvc service;
    public final HandlerThread thread;

    public AccessEventHandler(AutoAccessSrvc autoAccessSrvc, Looper looper, HandlerThread handlerThread) {
        super(looper);
        this.service = autoAccessSrvc;
        this.thread = handlerThread;
    }

    @Override
    public final void handleMessage(Message message) {
        // Locking the HandlerThread object orders this work with any other code that synchronizes
        // on the same object; only message codes 100 to 103 that carry a non-null event are
        // handled.
        synchronized (this.thread) {
            if (message.what == 100 || message.what == 101 || message.what == 102 || message.what == 103) {
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) message.obj;
                if (accessibilityEvent != null) {
                    try {
                        // The event is exposed through service.currentEvent only while
                        // handlePseudoEvent runs, and that call happens only when the service's
                        // enabled flag is set; the message code is passed on unchanged.
                        this.service.currentEvent = accessibilityEvent;
                        if (AutoAccessSrvc.isEnabledFlag(this.service)) {
                            this.service.handlePseudoEvent(message.what);
                        }
                        this.service.currentEvent = null;
                    } catch (Throwable th) {
                        BaseApplication app = BaseApplication.instance;
                        ErrorLogger.error("m_handler.handleMessage", th);
                    }
                }
            }
        }
    }
}
