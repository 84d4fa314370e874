package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A background job kept in a window as a tagged fragment without a view. The fragment is
 * retained across configuration changes; startTask() runs once when it is first created and
 * starts {@link #task}, whose steps call doInBackground, onPreExecute and onPostExecute here.
 */
public abstract class BaseAsyncTask<Params, Progress, Result>
extends Fragment {
    public final Worker task = new Worker(this);
    /** The tag this fragment was added under. */
    public String fragmentTag;
    public boolean started;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        fragmentTag = getTag();
        if (!started) {
            started = true;
            startTask();
        }
    }

    /** Starts {@link #task}. */
    public abstract void startTask();

    public abstract Object doInBackground(Object[] params);

    public void onPreExecute() {
    }

    public void onPostExecute(Object result) {
    }

    /** The AsyncTask that runs the fragment's steps. */
    public static final class Worker extends AsyncTask<Object, Object, Object> {
        public final BaseAsyncTask<?, ?, ?> owner;

        public Worker(BaseAsyncTask<?, ?, ?> owner) {
            this.owner = owner;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return owner.doInBackground(params);
        }

        @Override
        protected void onPreExecute() {
            owner.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object result) {
            owner.onPostExecute(result);
        }
    }
}
