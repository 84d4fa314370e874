/*
 * Describes one history source that can be cleared, created either empty or from a JSON object
 * with short keys. deleteSelected walks a list of entries, clears each selected one through
 * clearHistoryOfType, logs the outcome and counts the successes. The kind field picks the action:
 * 1 clears search suggestions for the authority in tag, 2 empties the clipboard, and 3 calls
 * static delete methods held by LessonRenderStateHolder.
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchHistoryEntry {
    public static final int DEFAULT_KIND = 0;
    public Drawable icon;
    public String intentAction;
    public String packageName;
    public String value;
    public String tag;
    public String label;
    public boolean selected;
    public int sequence;
    public int index;
    public int kind;

    public SearchHistoryEntry() {
        this.kind = 0;
    }

    /**
     * Keys t, s and ssq are required and the rest are optional. If reading fails, kind falls back
     * to 0 so the entry can never be cleared, while fields already read stay set.
     */
    public SearchHistoryEntry(JSONObject dataDic) {
        try {
            this.kind = dataDic.getInt("t");
            this.index = dataDic.getInt("s");
            this.sequence = dataDic.getInt("ssq");
            if (dataDic.has("an")) {
                this.intentAction = dataDic.getString("an");
            }
            if (dataDic.has("pn")) {
                this.packageName = dataDic.getString("pn");
            }
            if (dataDic.has("pcn")) {
                this.value = dataDic.getString("pcn");
            }
            if (dataDic.has("pa")) {
                this.tag = dataDic.getString("pa");
            }
        } catch (JSONException e) {
            this.kind = 0;
        }
    }

    /**
     * Counts the selected, non-null rows whose clear returned true; a null list gives 0. Example:
     * three rows with two selected, one of them of kind 0, return 1.
     */
    public static int deleteSelected(Context context, ArrayList historyMap) {
        int success = 0;
        if (historyMap == null) {
            return 0;
        }
        if (Looper.myLooper() != null) {
            Looper.myLooper();
            Looper.getMainLooper();
        }
        ContentResolver resolver = context.getContentResolver();
        StringBuilder builder = new StringBuilder("content://");
        Random random = RandomSource.random;
        Uri uri = Uri.parse(builder.append(AppConfig.getCoreApp().contentProviderName).toString());
        int size = historyMap.size();
        int i = 0;
        while (i < size) {
            Object item = historyMap.get(i);
            i++;
            SearchHistoryEntry row = (SearchHistoryEntry) item;
            if (row != null && row.selected) {
                boolean deleted = row.clearHistoryOfType(context);
                if (deleted) {
                    success++;
                }
                DebugLog.log(context, "del history for " + row.intentAction + (deleted ? " ok" : " err"));
                resolver.getType(uri);
            }
        }
        return success;
    }

    /**
     * Kinds 1 and 3 return false when their clearing call throws, kind 2 always returns true, and
     * any other kind, including the default 0, returns false.
     */
    public final boolean clearHistoryOfType(Context context) {
        int i = this.kind;
        if (i == 1) {
            // tag serves as the authority of the recent suggestions provider.
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(context, this.tag, 1);
            try {
                suggestions.clearHistory();
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        if (i == 2) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
                clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
            } catch (Exception e2) {
            }
            return true;
        }
        if (i == 3) {
            ContentResolver resolver = context.getContentResolver();
            boolean cleared = true;
            try {
                LessonRenderStateHolder holder = LessonRenderStateHolder.getInstance();
                // Either method may be unavailable.
                Method deleteAll = holder.deleteAllApi;
                if (deleteAll != null) {
                    try {
                        // A null receiver means both methods are invoked as static methods. A
                        // failure here is swallowed on its own so deleteOld still runs, while
                        // failures from deleteOld reach the outer catch.
                        deleteAll.invoke(null, resolver);
                    } catch (Exception e) {
                        cleared = false;
                    }
                }
                Method deleteOld = holder.deleteOldApi;
                if (deleteOld != null) {
                    deleteOld.invoke(null, resolver);
                }
            } catch (Exception e3) {
                return false;
            }
            return cleared;
        }
        return false;
    }
}
