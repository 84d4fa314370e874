/*
 * Watches one directory for entries that are created, deleted or moved. On each such event it has
 * the owning picker re-open its current directory on the UI thread.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

public final class FileChangeObserver extends FileObserver {
    public FileChangeObserver(DirectoryPickerWnd owner, String path) {
        super(path, MOVED_FROM | MOVED_TO | CREATE | DELETE);
        this.owner = owner;
    }

    @Override
    public final void onEvent(int event, String fileNotUsed) {
        // Drops events outside the four kinds, the same mask given to the superclass.
        if ((event & (MOVED_FROM | MOVED_TO | CREATE | DELETE)) == 0) {
            return;
        }
        // FileObserver delivers events on its own thread, so the refresh is posted to the UI
        // thread; a null current directory skips it.
        Runnable refresh = new Runnable() {
            @Override
            public final void run() {
                DirectoryPickerWnd wnd = FileChangeObserver.this.owner;
                File dir = wnd.currentDir;
                if (dir != null) {
                    wnd.navigateTo(dir);
                }
            }
        };
        owner.runOnUiThread(refresh);
    }

    public final DirectoryPickerWnd owner;
}
