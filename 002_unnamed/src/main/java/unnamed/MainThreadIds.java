package unnamed;

import android.os.Looper;

public abstract class MainThreadIds {
    public static final long MAIN_THREAD_ID;

    // Stays -1 when the main looper's thread cannot be read.
    static {
        long id = -1L;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
        }
        MAIN_THREAD_ID = id;
    }
}
