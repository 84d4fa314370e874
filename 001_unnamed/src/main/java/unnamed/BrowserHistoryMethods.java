/*
 * Looks up three static Browser methods by reflection, each taking a ContentResolver, and keeps
 * them in one lazily created shared instance so the lookups are done once.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Browser;

import java.lang.reflect.Method;

public final class BrowserHistoryMethods {
    /**
     * Each Method field is null when Browser does not declare that method, so callers must check
     * it before invoking.
     */
    public final Method canClearHistoryMethod;
    public final Method clearHistoryMethod;
    public final Method clearSearchesMethod;
    public static volatile BrowserHistoryMethods instance;

    public BrowserHistoryMethods() {
        Method canClearHistory;
        try {
            canClearHistory = Browser.class.getDeclaredMethod("canClearHistory", new Class[]{ContentResolver.class});
        } catch (NoSuchMethodException unused) {
            canClearHistory = null;
        }
        this.canClearHistoryMethod = canClearHistory;

        Method clearHistory;
        try {
            clearHistory = Browser.class.getDeclaredMethod("clearHistory", new Class[]{ContentResolver.class});
        } catch (NoSuchMethodException unused2) {
            clearHistory = null;
        }
        this.clearHistoryMethod = clearHistory;

        Method clearSearches;
        try {
            clearSearches = Browser.class.getDeclaredMethod("clearSearches", new Class[]{ContentResolver.class});
        } catch (NoSuchMethodException unused3) {
            clearSearches = null;
        }
        this.clearSearchesMethod = clearSearches;
    }

    public static BrowserHistoryMethods getInstance() {
        // The volatile field lets this unlocked check see a fully built instance. The second check
        // inside the lock stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (BrowserHistoryMethods.class) {
                if (instance == null) {
                    instance = new BrowserHistoryMethods();
                }
            }
        }
        return instance;
    }
}
