/*
 * Represents one clearable history entry, built empty or from JSON with short keys. Its type
 * decides what clearEntry wipes: 1 wipes the recent search suggestions for the authority in args,
 * 2 wipes the clipboard, and 3 wipes browser history and searches through reflected methods.
 * clearHistory goes through a list off the main thread, clears each selected entry and counts the
 * ones that succeed.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.content.SearchRecentSuggestionsProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorsaza.gphone.acc.main.CoreApp;

public final class ClearableItem {
    public static final int ID_101 = 100 + 1;
    public static final int ID_102 = 100 + 2;
    public static final int ID_103 = 100 + 3;
    public static final int ID_104 = 100 + 4;
    public static final int ID_105 = 100 + 5;
    public static final int ID_106 = 100 + 6;
    public static final int ID_107 = 100 + 7;
    public static final int ID_108 = 100 + 8;
    public static final int ID_109 = 100 + 9;
    public static final int ID_110 = 100 + 10;
    public static final int ID_111 = 100 + 11;
    public static final int ID_112 = 100 + 12;
    public static final int ID_113 = 100 + 13;

    public boolean selected;
    public Drawable icon;
    public String title;
    /**
     * 0 is the default and the value after a failed JSON parse; clearEntry returns false for it.
     */
    public int type = 0;
    public int size;
    public int entryCount;
    /**
     * For type 1 this is the suggestions provider authority given to SearchRecentSuggestions.
     */
    public String args;
    public String appName;
    public String packageName;
    public String className;

    /**
     * Returns false for types 1 and 3 when the clear throws, true for type 2, and false for other
     * types.
     */
    public final boolean clearEntry(final Context ctx) {
        if (type == 1) {
            var suggestions = new SearchRecentSuggestions(ctx, args, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
            try {
                suggestions.clearHistory();
            } catch (final Exception ex) {
                return false;
            }
            return true;
        }
        if (type == 2) {
            ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(ctx.CLIPBOARD_SERVICE);
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
                clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
            }
            catch (Exception ex) {
            }
            return true;
        }
        if (type == 3) {
            ContentResolver resolver = ctx.getContentResolver();
            boolean cleared = true;
            try {
                final var instance = BrowserHistoryMethods.getInstance();
                // Each reflected method is used only if it was found. If clearing the history
                // fails, the result becomes false but searches are still cleared. If clearing the
                // searches throws, the outer catch returns false.
                if (instance.clearHistoryMethod != null) {
                    try {
                        instance.clearHistoryMethod.invoke(null, resolver);
                    }
                    catch (Exception ex) {
                        cleared = false;
                    }
                }
                if (instance.clearSearchesMethod != null) {
                    instance.clearSearchesMethod.invoke(null, resolver);
                }
            }
            catch (Exception ex) {
                return false;
            }
            return cleared;
        }
        return false;
    }

    @SuppressWarnings("unused")
    public ClearableItem() {}

    /**
     * The keys "t", "s" and "ssq" are required: if one is missing or has the wrong type, a
     * JSONException sets type back to 0, while fields read earlier keep their values. The other
     * keys are optional.
     */
    public ClearableItem(@NonNull JSONObject json) {
        try {
            type = json.getInt("t");
            size = json.getInt("s");
            entryCount = json.getInt("ssq");
            if (json.has("an")) {
                appName = json.getString("an");
            }
            if (json.has("pn")) {
                packageName = json.getString("pn");
            }
            if (json.has("pcn")) {
                className = json.getString("pcn");
            }
            if (json.has("pa")) {
                args = json.getString("pa");
            }
        } catch (JSONException e) {
            type = 0;
        }
    }

    static public int clearHistory(final @NotNull Context ctx,
                                   final @Nullable List<ClearableItem> itemList) {
        // A null list clears nothing, and null items are skipped.
        if (itemList == null) return 0;
        if (Looper.myLooper() != null) {
            // When the thread has a Looper, it must not be the main one; this is checked only when
            // assertions are on.
            assert Looper.myLooper() != Looper.getMainLooper();
        }
        final ContentResolver resolver = ctx.getContentResolver();
        var instance = CoreApp.Companion.getInstance();
        var uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + instance.packageTag);
        int numHis = 0;
        for (var rankItem : itemList) {
            if (rankItem == null) {
                continue;
            }
            if (rankItem.selected) {
                var ok = rankItem.clearEntry(ctx);
                if (ok) {
                    numHis++;
                }
                LogFacade.isAllowed(ctx, "del history for " + rankItem.appName + (ok ? " ok" : " err"));
                resolver.getType(uri);
            }
        }
        return numHis;
    }
}
