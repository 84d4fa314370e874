/*
 * Runs one of several unrelated background jobs, chosen by the byte given at construction. The
 * jobs are getting the interstitial-ad singleton, reading a static field, refreshing layout-bounds
 * display on every registered Host, calling a CrashlyticsWorker hook, or releasing all
 * rewarded-video entries. The kind is final, so an instance does the same job every time it runs.
 */
package unnamed;

import android.os.Build;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.ArrayList;
import java.util.HashMap;

public final class BackgroundTaskRunner2 implements Runnable {
    public final byte taskKind;

    public BackgroundTaskRunner2(final byte taskKind) {
        this.taskKind = taskKind;
    }

    @Override
    public final void run() {
        final byte taskKind = this.taskKind;

        switch (taskKind) {
            case (byte)0: {
                AdInterstitialManager.Companion.GetInstance();
                break;
            }

            case (byte)1: {
                final int ignored = AlarmManagerSchedulerBroadcastReceiver.グ;
                break;
            }

            case (byte)2: {
                final ItemBuffer instance = Host.instance;
                // The Host list is walked while holding the ItemBuffer's monitor, and only the
                // first size entries of items are read.
                synchronized (instance) {
                    // Below API 30 the debug-layout flag is copied onto each host, and a kind-2
                    // HostRunnable is posted only when the value changed; from API 30 every host
                    // gets a kind-3 HostRunnable unconditionally.
                    if (Build.VERSION.SDK_INT < 30) {
                        for (int i = 0; i < instance.size; ++i) {
                            final Host host = (Host)instance.items[i];
                            final boolean showLayoutBounds = host.getShowLayoutBounds();
                            final Class clazz = Host.clazz;
                            host.setShowLayoutBounds(CommonUtils3.isDebugLayoutEnabled());
                            if (showLayoutBounds != host.getShowLayoutBounds()) {
                                host.post(new HostRunnable(host, (byte)2));
                            }
                        }
                    }
                    else {
                        for (int k = 0; k < instance.size; ++k) {
                            final Host host2 = (Host)instance.items[k];
                            host2.post(new HostRunnable(host2, (byte)3));
                        }
                    }
                }
                break;
            }

            case (byte)3: {
                CrashlyticsWorker.驂();
                break;
            }

            // Any kind other than 0 to 3, including negative bytes, lands here.
            default: {
                final HashMap instances = RewardedVideoManager.instances;
                if (!instances.isEmpty()) {
                    // Release a snapshot so the map is emptied before any entry is released.
                    final ArrayList pending = new ArrayList(instances.values());
                    instances.clear();
                    for (final Object next : pending) {
                        ((AdEntry)next).release();
                    }
                }
            }
        }
    }
}
