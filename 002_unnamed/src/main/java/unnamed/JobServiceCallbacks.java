/*
 * Declares three callbacks: a retry check by count, a job start with JobParameters, and intent
 * handling.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {
    boolean isRetryAllowed(int retryCount);

    void onStartJob(JobParameters params);

    void handleIntent(Intent intent);
}
