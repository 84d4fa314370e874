/*
 * Holds one lazily created, process-wide AppController, a lock object and a default
 * TileActionCallback built with byte 0. getInstance creates the instance on first use.
 * isMainThread compares the calling thread with the main Looper's thread.
 */
package unnamed;

import android.os.Looper;

public final class AppController extends CacheCleaner {

    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully built
     * instance.
     */
    public static volatile AppController instance;

    public final LockObject lock = new LockObject();

    public static final TileActionCallback DEFAULT_CONFIG = new TileActionCallback((byte) 0);

    public final boolean isMainThread() {
        final Looper mainLooper = Looper.getMainLooper();
        Thread currentThread = Thread.currentThread();

        return mainLooper.getThread() == currentThread;
    }

    public static AppController getInstance(){
        // Double-Check Idiom
        if (instance != null) {
            return instance;
        }

        synchronized (AppController.class) {
            // Checked again under the class lock so that two threads that both saw null create
            // only one instance.
            if (instance == null) {
                instance = new AppController();
            }
        }
        return instance;
    }
}
