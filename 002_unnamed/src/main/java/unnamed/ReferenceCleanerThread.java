/*
 * Background daemon thread that watches a ReferenceQueue and forwards the request of each enqueued
 * ViewReference to a handler as message code 3. It polls with a one-second timeout and keeps
 * looping. An interrupt ends the thread; any other exception is posted back to the handler inside
 * a TaskRunnable, and then the thread stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleanerThread extends Thread {
    public final ReferenceQueue referenceQueue;
    public final DispatchHandler handler;

    public ReferenceCleanerThread(ReferenceQueue referenceQueue, DispatchHandler handler) {
        this.referenceQueue = referenceQueue;
        this.handler = handler;
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    @Override
    public void run() {
        Message message;
        // Priority 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        while (true) {
            try {
                ViewReference viewReference = (ViewReference) this.referenceQueue.remove(1000);
                message = this.handler.obtainMessage();
                // The poll returns null after its one-second timeout, and the message that was
                // obtained is then recycled unsent.
                if (viewReference != null) {
                    message.what = 3;
                    message.obj = viewReference.request;
                    this.handler.sendMessage(message);
                } else {
                    message.recycle();
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e2) {
                Handler handler = this.handler;
                handler.post(new TaskRunnable(e2, (byte) 17));
                return;
            }
        }
    }
}
