/*
 * Runs one of two actions on the fields of a Ticket2, picked by the byte given at construction,
 * and always returns KotlinUnit.INSTANCE. Kind 0 runs a MultiTaskRunnable inside a transaction on
 * the ticket's database. Any other kind cancels JobScheduler work for the ticket's context, reads
 * the database, and then hands the work spec id, the database and the scheduler to
 * WorkCleanupHelper.cleanup.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkCleanupTask implements zy {
    public final byte taskKind;
    public final Ticket2 params;

    public WorkCleanupTask( Ticket2 ticket2, byte kind) {
        this.taskKind = kind;
        this.params = ticket2;
    }

    @Override
    public final Object invoke() {
        byte kind = this.taskKind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Ticket2 ticket2 = this.params;
        // Only kind 0 takes the transaction path; every other byte value falls to the default
        // branch.
        switch (kind) {
            case 0:
                FlowTransform flowTransform = ticket2.database;
                flowTransform.runInTransaction(new MultiTaskRunnable(flowTransform, ticket2, (byte) 5));
                return kotlinUnit;
            default:
                WorkDatabase workDatabase = ticket2.database;
                Context context = ticket2.context;
                int jobIdPrefix = JobSchedulerUtils.JOB_ID_PREFIX;
                // On API 34 and above, cancelAll on the JobSchedulerCompat instance runs before
                // the per-job loop below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.getInstance(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
                // A null or empty list skips the loop, and the code goes straight on to the
                // database read.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it = pendingJobs.iterator();
                    while (it.hasNext()) {
                        JobSchedulerUtils.cancelJob(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                ((Number) WidgetActionUtils.readTransaction(workDatabase.讎().グ, false, true, new QueryOptions((byte) 17))).intValue();
                // Cleanup runs last, after job cancellation and the database read have finished on
                // this thread.
                WorkCleanupHelper.cleanup(ticket2.workSpecId, workDatabase, ticket2.scheduler);
                return kotlinUnit;
        }
    }
}
