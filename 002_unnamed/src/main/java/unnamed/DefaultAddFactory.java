package unnamed;

import androidx.work.ListenableWorker;

public abstract class DefaultAddFactory {
    /** A worker's failed result with empty output data: WorkManager's Result.failure(). */
    public static ListenableWorker.Result getDefaultAdd() {
        return ListenableWorker.Result.failure();
    }
}
