package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Updates the AppPackageMisc rows through the DAO's update adapter and returns the changed row
 * count.
 */
public final class UpdateAllPkgMiscAction implements Function1 {
    public final PkgMiscDao owner;
    public final ArrayList items;

    public UpdateAllPkgMiscAction(PkgMiscDao pkgMiscDao, ArrayList list) {
        this.owner = pkgMiscDao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.owner.updateAdapter.handleMultiple((SQLiteConnection) obj, this.items);
    }
}
