/*
 * One function object whose kind picks the job: format a map entry as key=value, store a database
 * in a connection manager, or pass the input on to a MediatorLiveData.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomConnectionManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryDatabaseLiveDataAction implements Function1 {
    public final int kind;
    public final Object target;

    public EntryDatabaseLiveDataAction(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                BaseMap map = (BaseMap) target;
                Map.Entry entry = (Map.Entry) input;
                StringBuilder builder = new StringBuilder();
                Object entryKey = entry.getKey();
                // A key or value that is the map itself prints as "(this Map)", so a map that
                // contains itself does not recurse. For example, key 1 whose value is the map
                // gives "1=(this Map)".
                StringBuilder prefix = builder.append(entryKey == map ? "(this Map)" : entryKey).append('=');
                Object entryValue = entry.getValue();
                return prefix.append(entryValue == map ? "(this Map)" : entryValue).toString();
            case 1:
                ((RoomConnectionManager)target).supportDatabase = (SupportSQLiteDatabase) input;
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so target must then be a MediatorLiveData.
            default:
                ((MediatorLiveData)target).ఔ(input);
                return Unit.INSTANCE;
        }
    }
}
