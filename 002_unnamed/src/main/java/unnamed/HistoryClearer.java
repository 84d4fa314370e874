package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One history source the user can clear. type selects how clearHistory clears it, and selected
 * marks it for clearSelectedHistory.
 */
public final class HistoryClearer {
    public static final int TYPE_NONE = 0;
    public String appName;
    public String authority;
    public Drawable icon;
    public String label;
    public String packageClassName;
    public String packageName;
    public boolean selected;
    public int sequence;
    public int sortOrder;
    public int type = 0;

    public HistoryClearer() {
    }

    /**
     * t, s and ssq are required. Any JSONException resets type to 0, so clearHistory returns false
     * for this entry, but fields parsed before the failure keep their values.
     */
    public HistoryClearer(JSONObject jSONObject) {
        try {
            this.type = jSONObject.getInt("t");
            this.sortOrder = jSONObject.getInt("s");
            this.sequence = jSONObject.getInt("ssq");
            // The optional keys an, pn, pcn and pa leave their fields null when absent.
            if (jSONObject.has("an")) {
                this.appName = jSONObject.getString("an");
            }
            if (jSONObject.has("pn")) {
                this.packageName = jSONObject.getString("pn");
            }
            if (jSONObject.has("pcn")) {
                this.packageClassName = jSONObject.getString("pcn");
            }
            if (jSONObject.has("pa")) {
                this.authority = jSONObject.getString("pa");
            }
        } catch (JSONException unused) {
            this.type = 0;
        }
    }

    /**
     * Returns how many selected entries reported success. A null list returns 0, and null or
     * unselected entries are skipped. Each attempt is logged as ok or err.
     */
    public static int clearSelectedHistory(Context context, ArrayList<HistoryClearer> arrayList) {
        int i = 0;
        if (arrayList == null) {
            return 0;
        }
        if (Looper.myLooper() != null) {
            Looper.myLooper();
            Looper.getMainLooper();
        }
        ContentResolver contentResolver = context.getContentResolver();
        Random random = RandomHolder.random;
        Uri parse = Uri.parse("content://" + SideSheetHelper.obtainDefaultInstance().authority);
        for (HistoryClearer next : arrayList) {
            if (next != null && next.selected) {
                boolean clearHistory = next.clearHistory(context);
                String str = " err";
                if (clearHistory) {
                    i++;
                    str = " ok";
                }
                LogFacade.isAllowed(context, new StringBuilder("del history for ").append(next.appName).append(str).toString());
                contentResolver.getType(parse);
            }
        }
        return i;
    }

    // type 1: search suggestions, 2: clipboard, 3: browser history via reflection
    public final boolean clearHistory(Context context) {
        // Types 1 and 3 return false when the clearing call fails, type 2 always returns true,
        // and other types return false.
        if (this.type == 1) {
            SearchRecentSuggestions searchRecentSuggestions = new SearchRecentSuggestions(context, this.authority, 1);
            try {
                searchRecentSuggestions.clearHistory();
            } catch (Exception unused) {
                return false;
            }
            return true;
        } else if (this.type == 2) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            try {
                // Replaces the primary clip twice, first with empty text and then with null text.
                // Failures are ignored.
                clipboardManager.setPrimaryClip(ClipData.newPlainText((CharSequence) null, ""));
                clipboardManager.setPrimaryClip(ClipData.newPlainText((CharSequence) null, (CharSequence) null));
            } catch (Exception unused2) {
            }
            return true;
        } else if (this.type != 3) {
            return false;
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            boolean cleared = true;
            try {
                BrowserHistoryReflector instance = BrowserHistoryReflector.getInstance();
                Method clearHistoryMethod = instance.clearHistoryMethod;
                // The clear-history method has its own catch, so its failure still lets the
                // search-clearing method run. Both are invoked as static methods, and a missing
                // method is skipped.
                if (clearHistoryMethod != null) {
                    try {
                        clearHistoryMethod.invoke((Object) null, new Object[]{contentResolver});
                    } catch (Exception unused3) {
                        cleared = false;
                    }
                }
                Method clearSearchMethod = instance.clearSearchMethod;
                if (clearSearchMethod != null) {
                    clearSearchMethod.invoke((Object) null, new Object[]{contentResolver});
                }
            } catch (Exception unused4) {
                return false;
            }
            return cleared;
        }
    }
}
