package unnamed;

import android.content.ContentResolver;
import android.provider.Browser;

import java.lang.reflect.Method;

/**
 * Looks up three Browser methods by reflection once per instance. Any method the platform lacks
 * leaves its field null, so callers must check each field before invoking it.
 */
public final class BrowserHistoryMethods {
    public final Method canClearHistoryMethod;
    public final Method clearHistoryMethod;
    public final Method clearSearchesMethod;
    public static volatile BrowserHistoryMethods instance;

    /**
     * Each lookup is separate, so one missing method does not stop the others from being found.
     */
    public BrowserHistoryMethods() {
        Method object;
        try {
            object = Browser.class.getDeclaredMethod("canClearHistory", new Class[]{ContentResolver.class});
        } catch (NoSuchMethodException unused) {
            object = null;
        }
        this.canClearHistoryMethod = object;

        Method object2;
        try {
            object2 = Browser.class.getDeclaredMethod("clearHistory", new Class[]{ContentResolver.class});
        } catch (NoSuchMethodException unused2) {
            object2 = null;
        }
        this.clearHistoryMethod = object2;

        Method object3;
        try {
            object3 = Browser.class.getDeclaredMethod("clearSearches", new Class[]{ContentResolver.class});
        } catch (NoSuchMethodException unused3) {
            object3 = null;
        }
        this.clearSearchesMethod = object3;
    }

    public static BrowserHistoryMethods getInstance() {
        // Double-checked locking. The field is volatile, so other threads see only a fully built
        // instance.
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
