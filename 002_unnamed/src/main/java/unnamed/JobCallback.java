/*
 * Callbacks for a job's start, for new intents, and for deciding per start id whether to retry.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
	void onStartJob(JobParameters parameters);

	void onNewIntent(Intent intent);

	boolean shouldRetry(int startId);
}
