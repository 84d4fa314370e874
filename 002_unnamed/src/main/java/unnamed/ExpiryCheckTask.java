/*
 * Periodic timer task for ExpiryState, with two modes chosen by the mode byte. Mode 0 records the
 * current time under the ExpiryState class lock and reschedules checkTask in ten minutes (600000
 * ms). Any other mode checks whether an hour (3600000 ms) has passed since the last record. If so
 * it removes expireTask's callbacks, otherwise it reschedules checkTask. It then executes the
 * owner's runner in both cases.
 */
package unnamed;

public final class ExpiryCheckTask extends BaseTask2 {
    public final byte mode;
    public final ExpiryState owner;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                synchronized (ExpiryState.class) {
                    long now = System.currentTimeMillis();
                    ConstantsHolder.DEFAULT.recordTime(now);
                    this.owner.lastRunTime = now;

                }
                CornerFamilies.postDelayed((ExpiryCheckTask) this.owner.checkTask, 600000L);
                return;
            }
            default: {
                break;
            }
        }

        boolean stale = false;
        long now = System.currentTimeMillis();
        synchronized (ExpiryState.class) {
            if(now >= this.owner.lastRunTime + 3600000L) {
                stale = true;
            }

        }
        if(stale) {
            CornerFamilies.removeCallbacks((ExpiryCheckTask) this.owner.expireTask);
        }
        else {
            CornerFamilies.postDelayed((ExpiryCheckTask) this.owner.checkTask, 600000L);
        }
        CornerFamilies.execute((TaskRunner5) this.owner.runner);
    }

    public ExpiryCheckTask(ExpiryState expiryState, byte b) {
        super();
        this.mode = b;
        this.owner = expiryState;
    }

}
