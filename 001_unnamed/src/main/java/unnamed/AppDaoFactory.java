package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

/**
 * Supplier that builds a new AppGroupDaoImpl, the DAO of the _group (app groups) table, over the given database.
 */
public final class AppDaoFactory implements Supplier {
    public final MyAppsDb_Impl database;

    public AppDaoFactory(MyAppsDb_Impl myAppsDb_Impl) {
        this.database = myAppsDb_Impl;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return new AppGroupDaoImpl(this.database);
    }
}
