/*
 * Delivers PendingIntents after a delay from a private handler thread. Each alarm gets an id that
 * is its key in both the intent map and the trigger-time map, and is also the what code of a
 * delayed handler message. When that message arrives, fireAlarm removes the entry and sends the
 * intent. A wake-lock holder is acquired when the first alarm is added, and a what-1 message
 * releases it half a second after the map empties. Methods that touch the maps synchronize on the
 * scheduler.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.collection.SparseArrayCompat;

public final class LocalAlarmScheduler {
    /**
     * Ids start here and count upward, so every alarm id stays far above small control codes such
     * as 1.
     */
    private static final int LOCAL_ALARM_ID_STAMP = 0x70000000;
    public int nextId = LOCAL_ALARM_ID_STAMP;
    public final SparseArrayCompat<PendingIntent> intents = new SparseArrayCompat<>();
    public final SparseArrayCompat<Long> triggerTimes = new SparseArrayCompat<>();
    public final IntentCache cache = new IntentCache();
    public final AlarmHandler handler;
    public WakeLockHolder timer;

    /** The app's one scheduler, created on first use. */
    public static final class Holder {
        public static final LocalAlarmScheduler INSTANCE = new LocalAlarmScheduler();
    }

    public LocalAlarmScheduler() {
        HandlerThread ht = new HandlerThread("LocalAlarmManager");
        ht.start();
        handler = new AlarmHandler(ht.getLooper());
        handler.scheduler = this;
    }

    public synchronized int scheduleAlarm(long delayMs, PendingIntent pi) {
        // A zero or negative delay sends the intent at once and stores nothing; the return value
        // is then nextId, which is not reserved, or -1 if the intent was cancelled.
        if (delayMs <= 0) {
            try {
                pi.send();
                return nextId;
            } catch (PendingIntent.CanceledException e) {
                return -1;
            }
        }
        return addAlarm(delayMs, pi, System.currentTimeMillis() + delayMs);
    }

    public synchronized void setElapsedAlarm(long elapsedTime, PendingIntent pi) {
        // A target that is already past is clamped to zero and goes through the immediate path.
        long delay = elapsedTime - SystemClock.elapsedRealtime();
        if (delay < 0) {
            delay = 0;
        }
        if (0 == delay) {
            scheduleAlarm(delay, pi);
            return;
        }
        addAlarm(delay, pi, elapsedTime);
    }

    public synchronized int addAlarm(long delay, PendingIntent pi, long newTm) {
        // If an alarm already has the same trigger time, its id is returned and the new intent is
        // not stored; indexOfTime returns an id, not an index.
        int idx = indexOfTime(newTm);
        if (idx >= 0) {
            return idx;
        }
        idx = indexOfIntent(pi);
        // If the same PendingIntent is already pending, its existing id is returned and its old
        // time is kept.
        if (idx >= 0) {
            return intents.keyAt(idx);
        }
        int alarmId = nextId;
        // After Integer.MAX_VALUE the counter wraps back to the base instead of overflowing into
        // negative values.
        if (nextId == Integer.MAX_VALUE) {
            nextId = LOCAL_ALARM_ID_STAMP;
        } else {
            nextId++;
        }
        // The timer is acquired only when the map goes from empty to one entry.
        if (0 == intents.size()) {
            startTimer();
        }
        intents.put(alarmId, pi);
        triggerTimes.put(alarmId, newTm);
        // the alarm id doubles as the message code
        handler.sendEmptyMessageAtTime(alarmId, SystemClock.uptimeMillis() + delay);
        return alarmId;
    }

    public synchronized int indexOfTime(long tm) {
        int idx = -1;
        for (int i = 0; i < triggerTimes.size(); i++) {
            if (triggerTimes.valueAt(i) == tm) {
                idx = i;
                break;
            }
        }
        if (idx >= 0) {
            return triggerTimes.keyAt(idx);
        }
        return -1;
    }

    public synchronized int indexOfIntent(PendingIntent pi) {
        int size = intents.size();
        int i = 0;
        for (; i < size; i++) {
            if (intents.valueAt(i).equals(pi)) {
                return i;
            }
        }
        return -1;
    }

    public static void fireAlarm(LocalAlarmScheduler scheduler, int alarmId) {
        synchronized (scheduler) {
            PendingIntent pi = scheduler.intents.get(alarmId);
            scheduler.removeAlarm(alarmId);
            if (null != pi) {
                try {
                    pi.send();
                } catch (PendingIntent.CanceledException e) {
                    // the intent is gone, nothing to deliver
                }
            }
            if (0 == scheduler.intents.size()) {
                scheduler.scheduleTimer();
            }
        }
    }

    public synchronized void removeAlarm(int alarmId) {
        intents.remove(alarmId);
        triggerTimes.remove(alarmId);
        cache.entries.remove(alarmId);
        releaseId(alarmId);
    }

    public synchronized void releaseId(int alarmId) {
        // Only the most recent id is reclaimed: with nextId at 0x70000003, removing 0x70000002
        // sets nextId back to 0x70000002, while removing 0x70000001 changes nothing.
        if (nextId > LOCAL_ALARM_ID_STAMP) {
            int newId = nextId - 1;
            if (alarmId == newId) {
                nextId = newId;
            }
        }
    }

    // releases the timer shortly after the last alarm was handled
    public synchronized void scheduleTimer() {
        if (null != timer) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.setAsynchronous(true);
            // The 500 ms delay lets an alarm added in the meantime cancel the release, because
            // startTimer removes pending what-1 messages.
            handler.sendMessageDelayed(msg, 500);
        }
    }

    public synchronized void startTimer() {
        if (null == timer) {
            WakeLockHolder holder = new WakeLockHolder();
            holder.lockedAt = 0L;
            timer = holder;
        }
        // Clears any pending release so the holder is not dropped while alarms are waiting.
        handler.removeMessages(1);
        timer.acquire();
    }

    public static final class AlarmHandler extends Handler {
        private LocalAlarmScheduler scheduler;

        public AlarmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Alarm ids are at least 0x70000000, so any what above 100 is an alarm, and 1 is the
            // delayed timer release.
            if (msg.what > 100) {
                fireAlarm(scheduler, msg.what);
            } else if (1 == msg.what) {
                synchronized (scheduler) {
                    if (null != scheduler.timer) {
                        scheduler.timer.release();
                    }
                }
            }
        }
    }

    public static final class InstanceHolder {
        /**
         * A second, separate scheduler with its own handler thread, created the first time this
         * holder is used.
         */
        public static final LocalAlarmScheduler instance = new LocalAlarmScheduler();
    }
}
