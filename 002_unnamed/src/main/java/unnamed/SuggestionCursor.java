/*
 * Read-only two-column cursor, _id and suggest_text_1, over suggestion strings loaded from a JSON
 * preference store named app_suggestions. Every read goes through getColumnValue, which yields a
 * row number or the string at the current position. The typed getters then convert that value.
 * Access to the list is synchronized on the list itself.
 */
package unnamed;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.CursorIndexOutOfBoundsException;

import java.util.ArrayList;

public final class SuggestionCursor extends AbstractCursor {

    public static final String[] COLUMNS = new String[]{"_id", "suggest_text_1"};

    public final ArrayList<String> suggestions;

    public final JsonPreferenceStore store;

    public SuggestionCursor(Context context) {
        this.store = new JsonPreferenceStore(context, "app_suggestions");
        this.suggestions = new ArrayList<>();
        // ensureLoaded runs before the cache is read, and the read itself happens under the
        // store's cacheLock.
        this.store.ensureLoaded();
        synchronized (this.store.cacheLock) {
            Preconditions5.registerList(this.store.cache, "s", this.suggestions);
        }
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public double getDouble(int columnIndex) {
        Object value = getColumnValue(columnIndex);
        if (value == null) {
            return 0.0d;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // A null value reads as 0 and numbers convert directly. Anything else is parsed from its
        // string, so a non-numeric suggestion makes the numeric getters throw
        // NumberFormatException.
        return Double.parseDouble(value.toString());
    }

    @Override
    public float getFloat(int columnIndex) {
        Object value = getColumnValue(columnIndex);
        if (value == null) {
            return 0.0f;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return Float.parseFloat(value.toString());
    }

    @Override
    public int getInt(int columnIndex) {
        Object value = getColumnValue(columnIndex);
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(value.toString());
    }

    @Override
    public long getLong(int columnIndex) {
        Object value = getColumnValue(columnIndex);
        if (value == null) {
            return 0L;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.parseLong(value.toString());
    }

    @Override
    public short getShort(int columnIndex) {
        Object value = getColumnValue(columnIndex);
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).shortValue();
        }
        return Short.parseShort(value.toString());
    }

    @Override
    public String getString(int columnIndex) {
        Object value = getColumnValue(columnIndex);
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    @Override
    public boolean isNull(int columnIndex) {
        return getColumnValue(columnIndex) == null;
    }

    @Override
    public int getCount() {
        // Locking on the list matches getColumnValue, so the count and the row reads never overlap
        // a change made under the same lock.
        synchronized (this.suggestions) {
            return this.suggestions.size();
        }
    }

    public final Object getColumnValue(int columnIndex) {
        try {
            // Only columns 0 and 1 exist. The bounds exception is caught below, so a bad index
            // reads as null instead of propagating.
            if (columnIndex < 0 || columnIndex >= 2) {
                throw new CursorIndexOutOfBoundsException("Requested nColumn: " + columnIndex + ", # of columns: " + 2);
            }
            if (columnIndex != 0) {
                if (columnIndex == 1) {
                    synchronized (this.suggestions) {
                        // A position outside the list throws inside the try and also becomes null.
                        return this.suggestions.get(getPosition());
                    }
                }
                throw new IllegalArgumentException("unhandled column idx: " + columnIndex);
            }
            // Column 0 is the 1-based row number, so position 0 gives _id 1.
            return Integer.valueOf(getPosition() + 1);
        } catch (Exception e) {
            return null;
        }
    }
}
