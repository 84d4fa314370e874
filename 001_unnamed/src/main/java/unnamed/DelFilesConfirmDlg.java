package unnamed;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes the confirmed files and folders of a storage list in the background: the absolute
 * paths come in the arguments under KEY_PATHS. Posts DeleteFilesEvents.Started first, each path as a
 * DeleteProgressEvent while it is deleted, then DeleteFilesEvents.Result (no message on success, else the
 * paths that could not be deleted) and DeleteFilesEvents.Changed; then it removes itself.
 */
public class DelFilesConfirmDlg extends BaseAsyncTask {
    public static final String TAG = DelFilesConfirmDlg.class.getName();
    public static final String KEY_PATHS = DelFilesConfirmDlg.class.getName() + ".paths";

    public String errorTitle;

    @Override
    public final void startTask() {
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public final void onPreExecute() {
        errorTitle = getString(R.string.sc_delete_failed);
        EventBusHolder.bus.post(new DeleteFilesEvents.Started());
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ArrayList<String> paths = getArguments() == null ? null : getArguments().getStringArrayList(KEY_PATHS);
        if (paths == null) {
            return null;
        }
        StringBuilder failed = new StringBuilder();
        for (String path : paths) {
            if (DeleteProgressEvent.pool == null) {
                DeleteProgressEvent.pool = new ObjectPool<>();
            }
            DeleteProgressEvent progress = DeleteProgressEvent.pool.acquire();
            if (progress == null) {
                progress = new DeleteProgressEvent();
            }
            progress.message = path;
            EventBusHolder.bus.post(progress);
            if (!delete(new File(path))) {
                failed.append('\n').append(path);
            }
        }
        return failed.length() == 0 ? null : errorTitle + failed;
    }

    /** Deletes a file, or a folder with everything in it; true when nothing of it is left. */
    public static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    @Override
    public final void onPostExecute(Object result) {
        EventBusHolder.bus.post(new DeleteFilesEvents.Result((String) result));
        EventBusHolder.bus.post(new DeleteFilesEvents.Changed());
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
