package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.format.DateUtils;

import java.text.DateFormat;

/**
 * Cleans the call logs of the call cleaner: for each kind it deletes the calls of that type
 * (1 incoming, 2 outgoing, 3 missed) or, for kind 10, resets the contacts' "frequently
 * contacted" counters. When done it sends 101 to the handler, or 100 when a clean failed.
 */
public final class CallRemover extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final int[] kinds;
    public final Handler handler;

    public CallRemover(Context context, int[] kinds, Handler handler) {
        this.context = context.getApplicationContext();
        this.kinds = kinds;
        this.handler = handler;
    }

    /**
     * Appends up to 100 "name - time" lines of the calls of this type, newest first, and returns
     * how many calls of the type there are; 0 when they cannot be read.
     */
    public static int appendType(Context context, int type, StringBuilder sb) {
        final String[] projection = {CallLog.Calls._ID, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER, CallLog.Calls.DATE};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                projection, CallLog.Calls.TYPE + " = ?", new String[]{String.valueOf(type)},
                CallLog.Calls.DATE + " DESC")) {
            if (cursor == null) {
                return 0;
            }
            final int nameCol = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
            final int numberCol = cursor.getColumnIndex(CallLog.Calls.NUMBER);
            final int dateCol = cursor.getColumnIndex(CallLog.Calls.DATE);
            int listed = 0;
            while (cursor.moveToNext()) {
                if (listed >= 100) {
                    sb.append("...\n");
                    break;
                }
                String name = cursor.getString(nameCol);
                if (name == null) {
                    // A call without a cached name is listed by its number.
                    name = cursor.getString(numberCol);
                }
                final long date = cursor.getLong(dateCol);
                sb.append(name).append(" - ").append(DateUtils.formatSameDayTime(date,
                        System.currentTimeMillis(), DateFormat.MEDIUM, DateFormat.SHORT)).append('\n');
                listed++;
            }
            return cursor.getCount();
        } catch (Exception e) {
            BaseApplication.AppHolder.reportError("failed to get call log", e);
            return 0;
        }
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        final ContentResolver resolver = context.getContentResolver();
        boolean ok = true;
        for (int kind : kinds) {
            try {
                if (kind == 10) {
                    // Only contacts with a counter set are updated.
                    final ContentValues values = new ContentValues(2);
                    values.put(ContactsContract.Contacts.LAST_TIME_CONTACTED, 0);
                    values.put(ContactsContract.Contacts.TIMES_CONTACTED, 0);
                    resolver.update(ContactsContract.Contacts.CONTENT_URI, values,
                            ContactsContract.Contacts.LAST_TIME_CONTACTED + " > 0 OR "
                                    + ContactsContract.Contacts.TIMES_CONTACTED + " > 0", null);
                } else {
                    resolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ?",
                            new String[]{String.valueOf(kind)});
                }
            } catch (Exception e) {
                BaseApplication.AppHolder.reportError("failed to clean call log", e);
                ok = false;
            }
        }
        return ok;
    }

    @Override
    public final void onPostExecute(Boolean ok) {
        if (handler != null) {
            handler.sendEmptyMessage(ok ? 101 : 100);
        }
    }
}
