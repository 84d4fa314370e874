/*
 * Creates one repository-style object over the MyAppsDb_Impl database, chosen by a kind byte set
 * at construction.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

public final class MyAppsDaoProvider implements Producer {
    public final byte kind;
    public final MyAppsDb_Impl database;

    public MyAppsDaoProvider(MyAppsDb_Impl myAppsDb_Impl, byte b) {
        this.kind = b;
        this.database = myAppsDb_Impl;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 pick a specific type and any other value gives a CacheStatsSyncer; each
        // invoke builds a new object.
        switch (this.kind) {
            case 0:
                return new SuspendWorker(this.database);
            case 1:
                return new GroupDao(this.database);
            case 2:
                return new DbFlowHolder(this.database);
            case 3:
                return new AppSessionRepository(this.database);
            case 4:
                return new CacheStatsRepository(this.database);
            default:
                return new CacheStatsSyncer(this.database);
        }
    }
}
