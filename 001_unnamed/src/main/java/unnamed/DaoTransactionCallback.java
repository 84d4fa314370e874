/*
 * Runs one of two database inserts on the SQLiteConnection passed to invoke, chosen by kind. Kind
 * 0 inserts a list of AppSizeHis rows through the dao's insert adapter and returns the generated
 * ids. Any other kind inserts one Preference and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

import java.util.List;
import kotlin.Unit;

public final class DaoTransactionCallback implements Function1 {
    /**
     * 0 selects the size-history insert; every other value selects the preference insert.
     */
    public final int kind;
    /**
     * owner and arg must match the casts of the chosen branch, or invoke throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object arg;

    public DaoTransactionCallback(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                AppSizeHisDao sizeHisDao = (AppSizeHisDao) this.owner;
                final List items = (List) this.arg;
                SQLiteConnection _connection = (SQLiteConnection) input;
                return sizeHisDao.__insertAdapterOfAppSizeHis.insertAndReturnIdsArray(_connection, items);
            default:
                PreferenceDao_Impl preferenceDao = (PreferenceDao_Impl) this.owner;
                final Preference preference = (Preference) this.arg;
                SQLiteConnection _connection2 = (SQLiteConnection) input;
                // the adapter is private to the library's dao; its public insert writes the same row
                preferenceDao.insertPreference(preference);
                return Unit.INSTANCE;
        }
    }
}
