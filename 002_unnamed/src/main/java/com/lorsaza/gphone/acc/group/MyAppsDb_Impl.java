/*
 * Concrete database class that supplies the six DAO accessors through holder fields. Each holder
 * is built in the constructor from a MyAppsDaoProvider tied to this instance with a distinct
 * variant number from 0 to 5, and its value is cast to the matching type on return. It also
 * creates the change tracker over six table names and the open helper, sets up no automatic
 * migrations, and reports the DAO class map.
 */
package com.lorsaza.gphone.acc.group;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppSessionRepository;
import unnamed.CacheStatsSyncer;
import unnamed.ClassRefKt;
import unnamed.CacheStatsRepository;
import unnamed.MyAppsDaoProvider;
import unnamed.DbFlowHolder;
import unnamed.AdFormat;
import unnamed.OpenHelper;
import unnamed.GroupDao;
import unnamed.DataHolder;
import unnamed.SuspendWorker;
import unnamed.TableChangeTracker;
import unnamed.BaseOpenHelper;

public final class MyAppsDb_Impl extends MyAppsDb {
    /**
     * Holder order matches the provider variants: 0 pkgGroup, 1 app, 2 pkgsMisc, 3 secondary, 4
     * group, 5 sizeHistory. Each getter casts its holder's value, so a variant that produced
     * another type would throw ClassCastException in that getter.
     */
    public final DataHolder pkgGroupDaoHolder;
    public final DataHolder appDaoHolder;
    public final DataHolder pkgsMiscDaoHolder;
    public final DataHolder secondaryDaoHolder;
    public final DataHolder groupDaoHolder;
    public final DataHolder sizeHistoryDaoHolder;

    public MyAppsDb_Impl() {
        this.pkgGroupDaoHolder = new DataHolder(new MyAppsDaoProvider(this, (byte) 0));
        this.appDaoHolder = new DataHolder(new MyAppsDaoProvider(this, (byte) 1));
        this.pkgsMiscDaoHolder = new DataHolder(new MyAppsDaoProvider(this, (byte) 2));
        this.secondaryDaoHolder = new DataHolder(new MyAppsDaoProvider(this, (byte) 3));
        this.groupDaoHolder = new DataHolder(new MyAppsDaoProvider(this, (byte) 4));
        this.sizeHistoryDaoHolder = new DataHolder(new MyAppsDaoProvider(this, (byte) 5));
    }

    @NonNull
    @Override
    public final TableChangeTracker createInvalidationTracker() {
        // Names the six tables whose changes the tracker receives, with both maps passed in empty.
        return new TableChangeTracker(this, new LinkedHashMap<>(),
                new LinkedHashMap<>(), "_pkg", "_group", "_pkg_group", "_pkgs_misc",
                "_device_size_his", "_app_size_his");
    }

    @NonNull
    @Override
    public final BaseOpenHelper createOpenHelper() {
        return new OpenHelper(this);
    }

    @NonNull
    @Override
    public final List createAutoMigrations(@NonNull LinkedHashMap autoMigrationSpecs) {
        // Returns a fresh empty list whatever specs are passed in.
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A new empty set on each call, so no automatic-migration spec is ever required.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getDaoClassMap() {
        // Every DAO class maps to the same AdFormat.DEFAULT value. Because LinkedHashMap keeps
        // insertion order, iteration follows the accessor order.
        LinkedHashMap map = new LinkedHashMap();
        AdFormat format = AdFormat.DEFAULT;
        map.put(ClassRefKt.classRef(SuspendWorker.class), format);
        map.put(ClassRefKt.classRef(GroupDao.class), format);
        map.put(ClassRefKt.classRef(DbFlowHolder.class), format);
        map.put(ClassRefKt.classRef(AppSessionRepository.class), format);
        map.put(ClassRefKt.classRef(CacheStatsRepository.class), format);
        map.put(ClassRefKt.classRef(CacheStatsSyncer.class), format);
        return map;
    }

    @Override
    public final SuspendWorker getPkgGroupDao() {
        // Each getter goes through its holder, so callers reach the DAO only by way of the
        // provider variant wired in the constructor.
        return (SuspendWorker) pkgGroupDaoHolder.getValue();
    }

    @Override
    public final GroupDao getAppDao() {
        return (GroupDao) appDaoHolder.getValue();
    }

    @Override
    public final DbFlowHolder getPkgsMiscDao() {
        return (DbFlowHolder) pkgsMiscDaoHolder.getValue();
    }

    @Override
    public final AppSessionRepository getSecondaryDao() {
        return (AppSessionRepository) secondaryDaoHolder.getValue();
    }

    @Override
    public final CacheStatsRepository getGroupDao() {
        return (CacheStatsRepository) groupDaoHolder.getValue();
    }

    @Override
    public final CacheStatsSyncer getSizeHistoryDao() {
        return (CacheStatsSyncer) sizeHistoryDaoHolder.getValue();
    }
}
