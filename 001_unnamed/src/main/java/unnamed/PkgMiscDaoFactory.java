package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

/**
 * Supplier that builds a new PkgMiscDao, the DAO of the _pkgs_misc table, over the given database.
 */
public final class PkgMiscDaoFactory implements Supplier {
    public final MyAppsDb_Impl database;

    public PkgMiscDaoFactory(MyAppsDb_Impl myAppsDb_Impl) {
        this.database = myAppsDb_Impl;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return new PkgMiscDao(this.database);
    }
}
