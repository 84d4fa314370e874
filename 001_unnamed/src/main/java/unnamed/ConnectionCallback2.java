package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionCallback2 implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ConnectionCallback2(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 updates the stored AppPackageMisc row on the connection; any other kind removes
        // the ResumeRunnable from the host's handler and ignores p0.
        switch (this.kind) {
            case 0:
                return ((PkgMiscDao) this.receiver).updateAdapter.handle((SQLiteConnection) p0, (AppPackageMisc) this.argument);
            default:
                ((Host) this.receiver).handler.removeCallbacks((ResumeRunnable) this.argument);
                return Unit.INSTANCE;
        }
    }
}
