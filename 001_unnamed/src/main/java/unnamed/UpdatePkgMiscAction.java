package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdatePkgMiscAction implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public UpdatePkgMiscAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 updates the stored AppPackageMisc row on the connection.
        switch (this.kind) {
            case 0:
                return ((PkgMiscDao) this.receiver).updateAdapter.handle((SQLiteConnection) p0, (AppPackageMisc) this.argument);
            default:
                // the other kind removed a resume runnable from a coroutine handler's host, a
                // class that no part of this program holds; the DAO asks only kind 0
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
