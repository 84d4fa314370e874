/*
 * Watches one path and passes the file name of each reported event to every registered listener.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileChangeObserver extends FileObserver {
    public static final Object lock = new Object();
    public static final LinkedHashMap instances = new LinkedHashMap();
    /**
     * A copy-on-write list lets listeners be added or removed while onEvent iterates.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileChangeObserver(String str) {
        // Mask 128 is FileObserver.MOVED_TO, so only files moved into the path are reported.
        super(str, 128);
    }

    @Override // android.os.FileObserver
    public final void onEvent(int i, String str) {
        // The event code is ignored; each listener receives only the path string.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(str);
        }
    }
}
