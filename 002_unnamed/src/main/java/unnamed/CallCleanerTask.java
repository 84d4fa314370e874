/*
 * Background task that clears chosen categories of call history and reports through a Handler.
 * Before work starts, onPreExecute posts cleanMessage. doInBackground then clears each requested
 * type in turn, writing one AppLog line per type, and returns the requested types as a
 * comma-separated list of labels. onProgressUpdate forwards any published string to the same
 * handler as logMessage. The static dumpCallLog lists the entries of one type for display and does
 * not depend on the task's state.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.format.DateUtils;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;

public final class CallCleanerTask extends ExecutableTask {
    public final Context context;
    /**
     * Requested categories: 1, 2 and 3 are call log types, and 10 means the frequently contacted
     * counters. Any other value is logged as unknown and deletes nothing.
     */
    public final int[] types;
    public final CleanerHandler handler;
    /**
     * Message codes: 100 signals that cleaning has started, and 101 carries a progress string in
     * obj.
     */
    public final byte cleanMessage;
    public final byte logMessage;

    public CallCleanerTask(Context context, int[] nArray, CleanerHandler handler) {
        this.context = context;
        this.types = nArray;
        this.handler = handler;
        this.cleanMessage = (byte)100;
        this.logMessage = (byte)101;
    }

    /**
     * Deletes every call log row of the given type and returns the number removed. On any
     * exception it logs the error and returns 0.
     */
    public static int deleteCallLogs(Context context, int n) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            return contentResolver.delete(CallLog.Calls.CONTENT_URI, "type = " + n, null);
        }
        catch (Exception ex) {
            ErrorReporter reporter = ErrorReporter.instance;
            EncoderBase.logError("failed to del call log", ex);
            return 0;
        }
    }

    /**
     * Appends one "name - time" line per entry, newest first, and returns the total number of
     * matching rows rather than the number listed. It returns 0 if the query gives no cursor or
     * fails.
     */
    public static int dumpCallLog(CallCleanerWnd callCleanerWnd, int n, StringBuilder stringBuilder) {
        try {
            String[] projection = {"_id", "name", "number", "date"};
            Cursor cursor = callCleanerWnd.getContentResolver()
                    .query(CallLog.Calls.CONTENT_URI, projection, "type = " + n, null, "date DESC");
            if (cursor != null) {
                int n2 = cursor.getCount();
                if (cursor.moveToFirst()) {
                    int n3 = cursor.getColumnIndex("name");
                    int n4 = cursor.getColumnIndex("number");
                    int n5 = cursor.getColumnIndex("date");
                    int n6 = 0;
                    do {
                        String name = cursor.getString(n3);
                        String number = cursor.getString(n4);
                        long date = cursor.getLong(n5);
                        n6++;
                        // Entries without a cached contact name show the phone number instead.
                        if (name == null) {
                            name = number;
                        }
                        // Shows only the time for calls made today and the date otherwise, both in
                        // the medium DateFormat style (value 2).
                        CharSequence time = DateUtils.formatSameDayTime(date, System.currentTimeMillis(), 2, 2);
                        stringBuilder.append(name).append(" - ").append(time).append("\n");
                        // Only the first 100 entries are listed.
                        if (n6 >= 100) {
                            // With 250 matching rows the builder gets 100 lines plus "...", while
                            // the method still returns 250.
                            stringBuilder.append("...").append("\n");
                            break;
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                return n2;
            }
            return 0;
        }
        catch (Exception ex) {
            ErrorReporter reporter = ErrorReporter.instance;
            EncoderBase.logError("failed to get call log", ex);
            return 0;
        }
    }

    @Override
    public final void onPreExecute() {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(this.cleanMessage);
        }
    }

    @Override
    public final Object doInBackground(Object[] objectArray) {
        int[] nArray = this.types;
        int i = 0;
        for (int type : nArray) {
            int deleted;
            if (type == 1) {
                deleted = deleteCallLogs(this.context, 1);
            } else if (type == 2) {
                deleted = deleteCallLogs(this.context, 2);
            } else if (type == 3) {
                deleted = deleteCallLogs(this.context, 3);
            } else if (type == 10) {
                // Reset the "frequently contacted" statistics.
                ContentResolver contentResolver = this.context.getContentResolver();
                ContentValues contentValues = new ContentValues(2);
                Integer n = 0;
                // Both usage counters are set to zero for every contact that has either one set.
                contentValues.put("last_time_contacted", n);
                contentValues.put("times_contacted", n);
                try {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    int n2 = contentResolver.update(uri, contentValues, "last_time_contacted > 0 OR times_contacted > 0", null);
                    if (ProtoHelper.instance == null) {
                        synchronized (ProtoHelper.class) {
                            if (ProtoHelper.instance == null) {
                                ProtoHelper.instance = new ProtoHelper((byte) 0);
                            }
                        }
                    }
                    // The count reported is the larger of the rows updated and the rows removed
                    // through the delete_usage path. For example, 5 updated and 12 deleted give
                    // 12.
                    deleted = Math.max(n2, contentResolver.delete(Uri.withAppendedPath(uri, "delete_usage"), null, null));
                }
                catch (Exception ex) {
                    ErrorReporter reporter = ErrorReporter.instance;
                    EncoderBase.logError("failed to del freq. contacts", ex);
                    deleted = 0;
                }
            } else {
                deleted = 0;
            }
            // Produces lines such as "del 4 for missed log". Type 1 is labelled incoming, 2
            // outgoing and 3 missed.
            AppLog.write(this.context,
                    Texts.builder("del ", deleted, " for ")
                    .append(type != 1
                    ? type != 2 ? type != 3 ? type != 10 ? "unknown" : "freq contacted" : "missed" : "outgoing" : "incoming")
                    .append(" log").toString());
        }
        int[] cleaned = this.types;
        String result;
        // The second loop reuses i, which is still 0. Types {1, 10} give "incoming,freq
        // contacted", and an empty array gives "none".
        if (cleaned != null && cleaned.length != 0) {
            result = "";
            int length = cleaned.length;
            for (; i < length; i++) {
                int type = cleaned[i];
                String label = type != 1
                        ? type != 2 ? type != 3 ? type != 10 ? "unknown" : "freq contacted" : "missed" : "outgoing"
                        : "incoming";
                if (result.length() != 0) {
                    result = result.concat(",");
                }
                result = result.concat(label);
            }
        } else {
            result = "none";
        }
        return result;
    }

    @Override
    public final void onProgressUpdate(Object object) {
        String string = (String)object;
        Handler handler = this.handler;
        if (handler != null) {
            // The string travels in the message's obj field with what set to 101. Nothing is sent
            // when no handler was given.
            handler.sendMessage(handler.obtainMessage(this.logMessage, string));
        }
    }
}
