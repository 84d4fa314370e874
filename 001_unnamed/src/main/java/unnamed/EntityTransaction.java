package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Updates one PkgGroupKey row through the DAO's update adapter and returns the changed row count.
 */
public final class EntityTransaction implements Function1 {
    public final int kind;
    public final PackageGroupDao owner;
    public final PkgGroupKey argument;

    public EntityTransaction(int kind, PackageGroupDao packageGroupDao, PkgGroupKey pkgGroupKey) {
        this.kind = kind;
        this.owner = packageGroupDao;
        this.argument = pkgGroupKey;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.owner.updateAdapter.handle((SQLiteConnection) obj, this.argument);
    }
}
