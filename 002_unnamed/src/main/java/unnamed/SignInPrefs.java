/*
 * Reads strings from the app-private "com.google.android.gms.signin" SharedPreferences file and
 * holds a per-instance ReentrantLock around each read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    /**
     * Static slot and lock for a shared instance; the constructor shown sets neither.
     */
    public static SignInPrefs instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public final String getString(String str) {
        this.lock.lock();
        try {
            // Returns null when the key is absent.
            str = this.prefs.getString(str, null);
            return str;
        } finally {
            this.lock.unlock();
        }
    }
}
