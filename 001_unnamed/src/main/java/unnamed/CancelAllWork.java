/*
 * Cancels the jobs that this WorkManager has placed with the system job scheduler, then schedules
 * again from its database. On API 34 and above, the WorkManager-specific scheduler is cleared
 * first. Each pending job from the default JobScheduler is then cancelled by id. Resetting the
 * scheduled state before Schedulers.schedule lets the work specs be scheduled again instead of
 * being seen as already scheduled.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAllWork implements Function0 {
    public final WorkManagerImpl workManager;

    public CancelAllWork(WorkManagerImpl workManagerImpl) {
        this.workManager = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        WorkManagerImpl workManagerImpl = this.workManager;
        WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
        Context context = workManagerImpl.mContext;
        if (Build.VERSION.SDK_INT >= 34) {
            JobSchedulerExtKt.getWmJobScheduler(context).cancelAll();
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        List pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler);
        // A null or empty pending list skips cancellation entirely.
        if (pendingJobs != null && !pendingJobs.isEmpty()) {
            int size = pendingJobs.size();
            for (int i = 0; i < size; i++) {
                SystemJobScheduler.cancelJobById(jobScheduler, ((JobInfo) pendingJobs.get(i)).getId());
            }
        }
        // This must run after the cancellations and before schedule, or the specs would still be
        // marked as scheduled and could be passed over.
        workDatabase.workSpecDao().resetScheduledState();
        Schedulers.schedule(workManagerImpl.mConfiguration, workDatabase, workManagerImpl.mSchedulers);
        return Unit.INSTANCE;
    }
}
