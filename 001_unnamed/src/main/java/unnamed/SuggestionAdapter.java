/*
 * Shows saved suggestion strings in a list through a CursorAdapter. SuggestionCursor holds the
 * suggestions alongside a JSON preferences file named app_suggestions with key s, and exposes them
 * as a two-column cursor. persist writes the list back under that same key. The adapter resolves
 * the text column once, inflates one row layout per view and binds each row's text from that
 * column. Every access to the suggestions list, both the cursor reads and persist, locks on the
 * list itself.
 */
package unnamed;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SuggestionAdapter extends CursorAdapter {
    public final SuggestionCursor cursor;
    public final int textColumnIndex;

    public static final class SuggestionCursor extends AbstractCursor {
        /**
         * Column order matters: getColumnValue serves index 0 as the row id and index 1 as the
         * suggestion text.
         */
        public static final String[] COLUMNS = {"_id", "suggest_text_1"};
        public final JsonPrefsFile store;
        public final ArrayList<String> suggestions;

        public SuggestionCursor(Context context) {
            this.store = new JsonPrefsFile(context, "app_suggestions");
            this.suggestions = new ArrayList<>();
            this.store.getStringSet("s", this.suggestions);
        }

        @Override
        public final String[] getColumnNames() {
            return COLUMNS;
        }

        @Override
        public final int getCount() {
            ArrayList<String> arrayList = this.suggestions;
            // Locking on the list keeps the size read from racing persist or an edit made under
            // the same lock. The count can still change right after it returns.
            synchronized (arrayList) {
                return arrayList.size();
            }
        }

        /**
         * All numeric getters follow one rule: null gives zero, Numbers convert directly and
         * anything else is parsed from its text. getInt(0) on the third row gives 3, while
         * getInt(1) on the text abc throws NumberFormatException, because parsing happens outside
         * getColumnValue's catch.
         */
        @Override
        public final double getDouble(int i) {
            Object columnValue = getColumnValue(i);
            if (columnValue == null) {
                return 0.0d;
            }
            return columnValue instanceof Number ? ((Number) columnValue).doubleValue() : Double.parseDouble(columnValue.toString());
        }

        @Override
        public final float getFloat(int i) {
            Object columnValue = getColumnValue(i);
            if (columnValue == null) {
                return 0.0f;
            }
            return columnValue instanceof Number ? ((Number) columnValue).floatValue() : Float.parseFloat(columnValue.toString());
        }

        @Override
        public final int getInt(int i) {
            Object columnValue = getColumnValue(i);
            if (columnValue == null) {
                return 0;
            }
            return columnValue instanceof Number ? ((Number) columnValue).intValue() : Integer.parseInt(columnValue.toString());
        }

        @Override
        public final long getLong(int i) {
            Object columnValue = getColumnValue(i);
            if (columnValue == null) {
                return 0L;
            }
            return columnValue instanceof Number ? ((Number) columnValue).longValue() : Long.parseLong(columnValue.toString());
        }

        @Override
        public final short getShort(int i) {
            Object columnValue = getColumnValue(i);
            if (columnValue == null) {
                return (short) 0;
            }
            return columnValue instanceof Number ? ((Number) columnValue).shortValue() : Short.parseShort(columnValue.toString());
        }

        @Override
        public final String getString(int i) {
            // getString(0) returns the row number as text, for example 1 for the first row.
            Object columnValue = getColumnValue(i);
            if (columnValue == null) {
                return null;
            }
            return columnValue.toString();
        }

        @Override
        public final boolean isNull(int i) {
            // Also true for a bad column index or position, because getColumnValue turns those
            // errors into null.
            return getColumnValue(i) == null;
        }

        /**
         * Maps a column index to a value for the current row. Column 0 is position + 1, so ids
         * start at 1 rather than 0. Column 1 is the suggestion stored at that position.
         */
        public final Object getColumnValue(int i) {
            try {
                // Only the two columns in COLUMNS exist, so any index outside 0 and 1 is rejected.
                if (i < 0 || i >= 2) {
                    throw new CursorIndexOutOfBoundsException("Requested nColumn: " + i + ", # of columns: 2");
                }
                if (i == 0) {
                    return Integer.valueOf(getPosition() + 1);
                }
                if (i != 1) {
                    throw new IllegalArgumentException("unhandled column idx: " + i);
                }
                ArrayList<String> arrayList = this.suggestions;
                synchronized (arrayList) {
                    return arrayList.get(getPosition());
                }
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Writes the whole list as a JSON array under key s and commits it while holding the list
         * lock, so no synchronized reader or writer can change the list partway through.
         */
        public final void persist() {
            ArrayList<String> arrayList = this.suggestions;
            synchronized (arrayList) {
                JsonPrefsFile builder = this.store;
                JsonPrefsFile.PrefsEditor editor = builder.new PrefsEditor();
                editor.putJsonArray(new JSONArray(arrayList), "s");
                editor.commit();
            }
        }
    }

    public SuggestionAdapter(Context context, SuggestionCursor suggestionCursor) {
        super(context, suggestionCursor, 0);
        this.cursor = suggestionCursor;
        // Resolved once from COLUMNS, which gives 1. bindView relies on this index for every row.
        this.textColumnIndex = suggestionCursor.getColumnIndex("suggest_text_1");
    }

    @Override
    public final View newView(Context context, Cursor c, ViewGroup viewGroup) {
        // The view is inflated with attachToRoot false so the adapter's list, not this call,
        // attaches it to the parent.
        View inflate = LayoutInflater.from(context).inflate(2131492890, viewGroup, false);
        View findViewSafe = ViewUtils.findViewSafe(inflate, android.R.id.icon1);
        // The icon view is optional. When it is present it is hidden.
        if (findViewSafe != null) {
            findViewSafe.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        TextView textView = (TextView) ViewUtils.requireView(view, android.R.id.text1);
        // Text is read through the index fixed in the constructor, so a cursor with a different
        // column layout would show the wrong column.
        textView.setText(cursor.getString(this.textColumnIndex));
    }
}
