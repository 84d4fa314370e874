package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A kind of 0 launches the size history update. Any other kind binds a RoomSQLiteQuery's arguments
 * to the given statement.
 */
public final class StatementBinder implements Function1 {

    public final int kind;

    public final Object source;

    public StatementBinder(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment sizeHistoryFragment = (com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment) this.source;
                Integer num = (Integer) obj;
                GroupedItemsIndex viewHistoryData = sizeHistoryFragment.sizeData;
                // Nothing is launched when sizeData is null, and UnitValue.INSTANCE is returned
                // either way.
                if (viewHistoryData != null) {
                    CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(sizeHistoryFragment), CoroutineDispatchers.mainImmediateDispatcher, null, new com.lorsaza.gphone.acc.SizeHistory.UpdateSortedAppPkgSuspend(sizeHistoryFragment, viewHistoryData, null), 2);
                }
                return Unit.INSTANCE;
            default:
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.source;
                SQLiteStatement statement = (SQLiteStatement) obj;
                // Room's own argument binding (RoomSQLiteQuery.bindTo), merged into this class; version A
                // constructs only kind 0. The library's bindTo does this work; the merged copy stays as
                // comments, since it reads the query's private bindingTypes.
                roomSQLiteQuery.bindTo(statement);
                return Unit.INSTANCE;
//                // Binds the one-based indexes 1 through count inclusive, so count 3 binds indexes
//                // 1, 2 and 3. A count of 0 or less binds nothing.
//                int count = roomSQLiteQuery.getArgCount();
//                if (1 <= count) {
//                    int index = 1;
//                    while (true) {
//                        int i = roomSQLiteQuery.bindingTypes[index];
//                        // The type code per index selects the call: 1 binds null, 2 binds a long from longBindings, 3
//                        // binds a double, 4 binds text, and 5 binds a blob. Any
//                        // other code leaves that index untouched.
//                        if (i != 1) {
//                            if (i != 2) {
//                                if (i != 3) {
//                                    if (i != 4) {
//                                        if (i == 5) {
//                                            byte[] bArr = roomSQLiteQuery.blobBindings[index];
//                                            if (bArr != null) {
//                                                statement.bindBlob(index, bArr);
//                                            } else {
//                                                // Types 4 and 5 require a stored non-null value and
//                                                // throw IllegalArgumentException otherwise.
//                                                throw new IllegalArgumentException("Required value was null.");
//                                            }
//                                        }
//                                    } else {
//                                        String str = roomSQLiteQuery.stringBindings[index];
//                                        if (str != null) {
//                                            statement.bindText(index, str);
//                                        } else {
//                                            throw new IllegalArgumentException("Required value was null.");
//                                        }
//                                    }
//                                } else {
//                                    statement.bindDouble(index, roomSQLiteQuery.doubleBindings[index]);
//                                }
//                            } else {
//                                statement.bindLong(index, roomSQLiteQuery.longBindings[index]);
//                            }
//                        } else {
//                            statement.bindNull(index);
//                        }
//                        if (index != count) {
//                            index++;
//                        } else {
//                            return Unit.INSTANCE;
//                        }
//                    }
//                } else {
//                    return Unit.INSTANCE;
//                }
        }
    }
}
