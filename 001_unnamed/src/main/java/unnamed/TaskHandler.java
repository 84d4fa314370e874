/*
 * A Handler on the main looper that moves a queue of QueuedTask items forward one message at a
 * time. A message with what 794631 takes the head of pendingMessages and sends it back to this
 * same handler as a message with what -1040157475. Codes it does not handle go to the base
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;

public final class TaskHandler extends Handler {
    public static TaskHandler instance;
    public final LinkedBlockingQueue pendingMessages = new LinkedBlockingQueue<>();

    public TaskHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        // obj is cast before the switch, so every message here must carry a QueuedTask or null.
        // Anything else throws ClassCastException, even for codes passed to super.
        QueuedTask task = (QueuedTask) message.obj;
        switch (message.what) {
            case -1040157475:
                task.getClass();
                throw null;
            case -1040155167:
                task.getClass();
                throw null;
            case 794631:
                // Takes the next queued task and posts it for handling.
                LinkedBlockingQueue queue = pendingMessages;
                // With an empty queue the step ends without sending anything, so a 794631 message
                // that finds nothing queued has no effect.
                if (queue.isEmpty()) {
                    return;
                }
                QueuedTask nextTask = (QueuedTask) queue.peek();
                nextTask.getClass();
                // Each 794631 message moves at most one task, so draining several tasks takes
                // several such messages.
                queue.poll();
                // obtainMessage takes a pooled Message already targeted at this handler.
                Message msg = obtainMessage(-1040157475);
                msg.obj = nextTask;
                sendMessage(msg);
                return;
            default:
                super.handleMessage(message);
        }
    }
}
