/*
 * Tells the JobScheduler that the given job is done by calling jobFinished on its service with
 * needsReschedule false, so the system does not reschedule it.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable {

    public final JobInfoSchedulerService service;

    public final JobParameters params;

    public JobFinishRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        service = jobInfoSchedulerService;
        params = jobParameters;
    }

    @Override
    public final void run() {
        int unused = JobInfoSchedulerService.巘;
        service.jobFinished(params, false);
    }
}
