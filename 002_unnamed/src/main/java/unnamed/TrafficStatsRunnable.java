/*
 * Wraps a Runnable so that its network traffic is counted under a set TrafficStats tag and, when
 * hasUid is set, under a set UID, then restores the thread's previous tag.
 */
package unnamed;

import android.net.TrafficStats;

import org.chromium.net.ThreadStatsUid;

public final class TrafficStatsRunnable implements Runnable {
    public final Runnable delegate;
    public final boolean hasUid;
    public final int trafficTag;
    public final int uid;

    public TrafficStatsRunnable(int trafficTag, boolean hasUid, int uid, Runnable delegate) {
        this.trafficTag = trafficTag;
        this.hasUid = hasUid;
        this.uid = uid;
        this.delegate = delegate;
    }
    
    @Override
    public final void run() {
        int prevTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(this.trafficTag);
        int i = 0;
        if (this.hasUid) {
            ThreadStatsUid.set(this.uid);
            i = 1;
        }
        try {
            this.delegate.run();
        } finally {
            // The finally block undoes both settings even if the delegate throws, so later work on
            // the same thread is not counted under them.
            if (i != 0) {
                ThreadStatsUid.clear();
            }
            TrafficStats.setThreadStatsTag(prevTag);
        }
    }
}
