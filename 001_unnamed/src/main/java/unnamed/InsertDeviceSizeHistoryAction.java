/*
 * Write callback that, given an SQLiteConnection, inserts the stored DeviceSizeHistory through the
 * DAO's generated insert adapter and returns insertAndReturnId's result, the id of the new row.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class InsertDeviceSizeHistoryAction implements Function1 {
    public final SizeHistoryDao_Impl owner;
    public final DeviceSizeHistory argument;

    public InsertDeviceSizeHistoryAction(SizeHistoryDao_Impl sizeHistoryDao_Impl, DeviceSizeHistory deviceSizeHistory) {
        this.owner = sizeHistoryDao_Impl;
        this.argument = deviceSizeHistory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        return this.owner.__insertAdapterOfDeviceSizeHistory.insertAndReturnId(it, this.argument);
    }
}
