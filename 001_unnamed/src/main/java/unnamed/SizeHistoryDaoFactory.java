/*
 * Supplies a new SizeHistoryDao_Impl bound to the given database each time invoke is called;
 * nothing is cached here.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

public final class SizeHistoryDaoFactory implements Supplier {
    public final MyAppsDb_Impl database;

    public SizeHistoryDaoFactory(MyAppsDb_Impl myAppsDb_Impl) {
        this.database = myAppsDb_Impl;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        int i = MyAppsDb_Impl.STABLE;
        return new SizeHistoryDao_Impl(this.database);
    }
}
