package unnamed;

import android.os.AsyncTask;

/**
 * A background task in the shape of AsyncTask: doInBackground runs on a worker thread, the other
 * steps on the main thread. The AsyncTask that runs it is executor.task; publish on it reports
 * progress to onProgressUpdate.
 */
public abstract class TaskBase<Params, Progress, Result> {
    public final Executor executor = new Executor();

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onProgressUpdate(Progress... values) {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled() {
    }

    /** Starts the task on AsyncTask's serial executor. */
    @SafeVarargs
    public final void execute(Params... params) {
        executor.task.execute(params);
    }

    public final boolean isCancelled() {
        return executor.task.isCancelled();
    }

    public final boolean cancel(boolean mayInterrupt) {
        return executor.task.cancel(mayInterrupt);
    }

    public final class Executor {
        public final Task task = new Task();
    }

    public final class Task extends AsyncTask<Params, Progress, Result> {
        @Override
        protected Result doInBackground(Params... params) {
            return TaskBase.this.doInBackground(params);
        }

        @Override
        protected void onPreExecute() {
            TaskBase.this.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Progress... values) {
            TaskBase.this.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Result result) {
            TaskBase.this.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            TaskBase.this.onCancelled();
        }

        /** Reports progress from doInBackground. */
        @SafeVarargs
        public final void publish(Progress... values) {
            publishProgress(values);
        }
    }
}
