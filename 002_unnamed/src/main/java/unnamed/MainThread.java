/*
 * Holds a shared Handler and helper for the main looper, plus a guard that throws through
 * KeyDispatcher.throwState when it is called off the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final MainHelper mainHelper = new MainHelper();

    public static void checkMainThread() {
        // Compares the current looper with the main looper, so a thread with no looper also fails
        // the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        KeyDispatcher.throwState("Method must be call on main thread.");
    }
}
