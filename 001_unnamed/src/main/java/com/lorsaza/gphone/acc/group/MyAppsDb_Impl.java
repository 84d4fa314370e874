/*
 * Room database implementation for app groups, packages and size history. It exposes six DAOs,
 * each reached through a getter that reads a SynchronizedLazy built around a factory given this
 * database, and casts the result to the type MyAppsDb declares. Room calls the other overrides to
 * get the open delegate, to track changes to the six tables and to clear them. It also reads from
 * them that no DAO needs type converters and that there are no auto migrations or auto-migration
 * specs.
 */
package com.lorsaza.gphone.acc.group;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppGroupDao;
import unnamed.AppDaoFactory;
import unnamed.AppDbOpenDelegate;
import unnamed.ComposerFactory;
import unnamed.CacheStatsCollector;
import unnamed.PkgMiscDaoFactory;
import unnamed.ProviderFactory;
import unnamed.SessionTracker;
import unnamed.SizeDaoFactory;
import unnamed.SizeHistoryDaoFactory;
import unnamed.SynchronizedLazy;
import unnamed.PkgGroupDao;

public final class MyAppsDb_Impl extends MyAppsDb {
    public static final int STABLE;
    public final SynchronizedLazy sizeHistoryDaoHolder;
    public final SynchronizedLazy appDaoHolder;
    public final SynchronizedLazy pkgDaoHolder;
    public final SynchronizedLazy historyDaoHolder;
    public final SynchronizedLazy cacheDaoHolder;
    public final SynchronizedLazy sizeDaoHolder;

    static {
        STABLE = 0;
    }

    /**
     * Only the factories and their lazy holders are made here; each DAO is obtained through
     * getValue in its getter. The factory names do not match their getters: SizeHistoryDaoFactory
     * backs getCacheDao, PkgMiscDaoFactory backs getHistoryDao, ComposerFactory backs
     * getSizeHistoryDao and ProviderFactory backs getPkgDao.
     */
    public MyAppsDb_Impl() {
        ComposerFactory sizeHistoryDaoFactory = new ComposerFactory(1, this);
        sizeHistoryDaoHolder = new SynchronizedLazy<>(sizeHistoryDaoFactory);
        AppDaoFactory appDaoFactory = new AppDaoFactory(this);
        appDaoHolder = new SynchronizedLazy<>(appDaoFactory);
        ProviderFactory pkgDaoFactory = new ProviderFactory(0, this);
        pkgDaoHolder = new SynchronizedLazy<>(pkgDaoFactory);
        PkgMiscDaoFactory historyDaoFactory = new PkgMiscDaoFactory(this);
        historyDaoHolder = new SynchronizedLazy<>(historyDaoFactory);
        SizeHistoryDaoFactory cacheDaoFactory = new SizeHistoryDaoFactory(this);
        cacheDaoHolder = new SynchronizedLazy<>(cacheDaoFactory);
        SizeDaoFactory sizeDaoFactory = new SizeDaoFactory(this);
        sizeDaoHolder = new SynchronizedLazy<>(sizeDaoFactory);
    }

    /**
     * Each getter's cast must match what its holder's factory produces; a wrong pairing surfaces
     * as a ClassCastException on first use.
     */
    @Override
    public final AppSizeHistoryDao getSizeDao() {
        return (AppSizeHistoryDao) sizeDaoHolder.getValue();
    }

    @Override
    public final AppGroupDao getAppDao() {
        return (AppGroupDao) appDaoHolder.getValue();
    }

    @Override
    public final PkgGroupDao getPkgDao() {
        return (PkgGroupDao) pkgDaoHolder.getValue();
    }

    @Override
    public final SessionTracker getHistoryDao() {
        return (SessionTracker) historyDaoHolder.getValue();
    }

    @Override
    public final AppSizeSyncBase getSizeHistoryDao() {
        return (AppSizeSyncBase) sizeHistoryDaoHolder.getValue();
    }

    /**
     * Room obtains the object that opens the database from here; each call returns a new
     * AppDbOpenDelegate bound to this database.
     */
    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new AppDbOpenDelegate(this);
    }

    /**
     * All six DAO types map to one shared immutable empty list, so Room finds no type converter
     * required for any of them.
     */
    @Override
    public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        LinkedHashMap<KClass<?>, List<KClass<?>>> converters = new LinkedHashMap<>();
        KClass<?> key = Reflection.getOrCreateKotlinClass(AppSizeSyncBase.class);
        List<KClass<?>> noConverters = Collections.emptyList();
        converters.put(key, noConverters);
        converters.put(Reflection.getOrCreateKotlinClass(AppGroupDao.class), noConverters);
        converters.put(Reflection.getOrCreateKotlinClass(PkgGroupDao.class), noConverters);
        converters.put(Reflection.getOrCreateKotlinClass(SessionTracker.class), noConverters);
        converters.put(Reflection.getOrCreateKotlinClass(CacheStatsCollector.class), noConverters);
        converters.put(Reflection.getOrCreateKotlinClass(AppSizeHistoryDao.class), noConverters);
        return converters;
    }

    @Override
    public final CacheStatsCollector getCacheDao() {
        return (CacheStatsCollector) cacheDaoHolder.getValue();
    }

    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Both maps are empty, so no shadow tables or views are tracked; the six table names must
        // stay in step with the list in clearAllTables when tables are added or renamed.
        return new InvalidationTracker(this, shadowTables, viewTables, "_pkg", "_group", "_pkg_group", "_pkgs_misc", "_device_size_his", "_app_size_his");
    }

    /**
     * An empty list, matching the empty spec set above: the schema declares no auto migrations.
     */
    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final void clearAllTables() {
        // false tells Room there are no foreign keys to account for while clearing the same six
        // tables.
        performClear(false, "_pkg", "_group", "_pkg_group", "_pkgs_misc", "_device_size_his", "_app_size_his");
    }
}
