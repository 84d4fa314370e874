/*
 * Room callback that takes no action when the database is first created.
 */
package com.lorsaza.gphone.acc.group;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NoOpDbCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // do nothing here
    }
}
