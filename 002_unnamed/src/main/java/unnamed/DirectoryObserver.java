/*
 * Watches the given directory with the event mask 960 and, whenever a delivered event shares a bit
 * with that mask, posts a TaskRunnable2 built from this observer to the owning window's UI thread.
 */
package unnamed;

import android.os.FileObserver;

import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;

public final class DirectoryObserver extends FileObserver {
    public final MySelectDirWnd window;

    public DirectoryObserver(MySelectDirWnd wnd, String path) {
        super(path, 960);
        window = wnd;
    }

    @Override
    public final void onEvent(int event, String path) {
        if ((event & 960) == 0) {
            return;
        }
        TaskRunnable2 task = new TaskRunnable2(this, (byte) 0);
        window.runOnUiThread(task);
    }
}
