/*
 * Abstract database type over CacheStore that declares six DAO accessors for a concrete subclass
 * to supply. It also holds three schema migrations covering versions 1 through 4, a static
 * provider, and a volatile slot for sharing one instance. statusFlow keeps the latest status
 * integer, starting at 0. isStatusThree is true only when the current value is 3 and false when it
 * is null.
 */
package com.lorsaza.gphone.acc.group;

import unnamed.AppSessionRepository;
import unnamed.CacheStatsSyncer;
import unnamed.CacheStore;
import unnamed.CacheStatsRepository;
import unnamed.DbMigration;
import unnamed.DbFlowHolder;
import unnamed.AppsDbProvider;
import unnamed.GroupDao;
import unnamed.SuspendWorker;
import unnamed.LatestValueSubject;

public abstract class MyAppsDb extends CacheStore {
    public static final AppsDbProvider appsDbProvider = new AppsDbProvider();

    public abstract SuspendWorker getPkgGroupDao();
    public abstract GroupDao getAppDao();
    public abstract DbFlowHolder getPkgsMiscDao();
    public abstract AppSessionRepository getSecondaryDao();
    public abstract CacheStatsRepository getGroupDao();
    public abstract CacheStatsSyncer getSizeHistoryDao();

    public static final DbMigration MIGRATION_1_2 = new DbMigration(1, 2, (byte) 10);

    public static final DbMigration MIGRATION_2_3 = new DbMigration(2, 3, (byte) 11);

    public static final DbMigration MIGRATION_3_4 = new DbMigration(3, 4, (byte) 12);

    public static volatile MyAppsDb instance;
    public final LatestValueSubject statusFlow = new LatestValueSubject(Integer.valueOf(0));
    public final boolean isStatusThree() {
        final Integer value = (Integer) statusFlow.getValue();
        return value != null && value == 3;
    }

    public static boolean initialized;
}
