/*
 * Resolves three optional methods of android.provider.Browser by reflection and shares them
 * through a lazily created singleton. A method the running platform lacks leaves its field null,
 * so a caller must check before invoking it. checkLegacyApi throws on API level 29 and above.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Browser;

import java.lang.reflect.Method;

public final class BrowserHistory {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile BrowserHistory instance;
    // Optional Browser methods resolved by reflection; null when not present.
    public Method canClearHistoryMethod;
    public Method clearHistoryMethod;
    public Method clearSearchesMethod;

    public BrowserHistory() {
        this.canClearHistoryMethod = null;
        this.clearHistoryMethod = null;
        this.clearSearchesMethod = null;
        try {
            // getDeclaredMethod sees only methods declared on Browser itself; each lookup has its
            // own catch so one absent method does not stop the others being found.
            this.canClearHistoryMethod = Browser.class.getDeclaredMethod("canClearHistory", ContentResolver.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            this.clearHistoryMethod = Browser.class.getDeclaredMethod("clearHistory", ContentResolver.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            this.clearSearchesMethod = Browser.class.getDeclaredMethod("clearSearches", ContentResolver.class);
        } catch (NoSuchMethodException ignored) {
        }
    }

    public BrowserHistory(Method canClearHistoryMethod, Method clearHistoryMethod, Method clearSearchesMethod) {
        this.canClearHistoryMethod = canClearHistoryMethod;
        this.clearHistoryMethod = clearHistoryMethod;
        this.clearSearchesMethod = clearSearchesMethod;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static BrowserHistory getInstance() {
        if (instance == null) {
            synchronized (BrowserHistory.class) {
                if (instance == null) {
                    instance = new BrowserHistory();
                }
            }
        }
        return instance;
    }

    public static void checkLegacyApi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * Leaves all three methods null and attempts no lookup.
     */
    public BrowserHistory(int i) {
    }
}
