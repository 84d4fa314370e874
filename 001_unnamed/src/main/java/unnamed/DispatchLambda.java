/*
 * Single callback whose kind selects one of three actions; first and second are fixed at
 * construction and the apply argument supplies the rest.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.compose.runtime.Recomposer;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class DispatchLambda implements Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Runs the AppInfoDao helper query for the stored package info on the passed
            // connection and returns its result.
            case 0:
                AppInfoDao appInfoDao = (AppInfoDao) this.first;
                AppPackageInfo appPackageInfo = (AppPackageInfo) this.second;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                return appInfoDao.helper.query(sQLiteConnection, appPackageInfo);
            case 1:
                Recomposer recomposer2 = (Recomposer) this.first;
                Throwable th2 = (Throwable) this.second;
                Throwable th3 = (Throwable) obj;
                // While holding 齻's monitor, the closing cause th2 is stored in 鐻 and the state
                // moves to ShutDown. When th2 and the apply argument are both non-null and the
                // argument is not a CancellationException, the argument is passed to logSuppressed
                // with th2.
                synchronized (recomposer2.齻) {
                    if (th2 != null && th3 != null) {
                        if (th3 instanceof CancellationException) {
                            th3 = null;
                        }
                        if (th3 != null) {
                            RemoteConfigInitializer.logSuppressed(th2, th3);
                        }
                    }
                    recomposer2.鐻 = th2;
                    MutableStateCell stateCell = recomposer2.曫;
                    stateCell.updateState(null, Recomposer.State.ShutDown);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here: ఓ is called with the stored connection and
            // the ArrayMap argument.
            default:
                WorkSpecDao_Impl workSpecDao_Impl = (WorkSpecDao_Impl) this.first;
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) this.second;
                ArrayMap arrayMap = (ArrayMap) obj;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.鼛;
                workSpecDao_Impl.ఓ(sQLiteConnection2, arrayMap);
                return Unit.INSTANCE;
        }
    }
}
