package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

/**
 * Supplier that builds a new AppSizeHisDao, the DAO of the _app_size_his table, over the given database.
 */
public final class SizeDaoFactory implements Supplier {
    public final MyAppsDb_Impl database;

    public SizeDaoFactory(MyAppsDb_Impl myAppsDb_Impl) {
        this.database = myAppsDb_Impl;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return new AppSizeHisDao(this.database);
    }
}
