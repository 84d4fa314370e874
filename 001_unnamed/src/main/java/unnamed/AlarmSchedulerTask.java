/*
 * A Runnable whose run only reads a static int field of AlarmManagerSchedulerBroadcastReceiver
 * into a local.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmSchedulerTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        int i = AlarmManagerSchedulerBroadcastReceiver.鬤;
    }
}
