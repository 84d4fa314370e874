/*
 * Adapts AsyncTask to ForwardingWrapper3. The wrapper job's perform runs on the background thread,
 * and each main-thread callback goes to the matching handler on the wrapper.
 */
package unnamed;

import android.os.AsyncTask;

public final class TaskBridge extends AsyncTask {
    public final ForwardingWrapper3 wrapper;

    public TaskBridge(ForwardingWrapper3 wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * publishProgress is protected, so this public method lets outside code report progress, which
     * AsyncTask then delivers to onProgressUpdate.
     */
    public final void publishUpdate(Object... progress) {
        publishProgress(progress);
    }

    @Override
    public final void onProgressUpdate(Object... progress) {
        this.wrapper.handleProgressUpdate(progress);
    }

    @Override
    public final void onPreExecute() {
        this.wrapper.handlePreExecute();
    }

    @Override
    public final void onCancelled() {
        this.wrapper.handleCancelled();
    }

    @Override
    public final void onPostExecute(Object result) {
        this.wrapper.handlePostExecute(result);
    }

    @Override
    public final Object doInBackground(Object... params) {
        return this.wrapper.job.perform(params);
    }
}
