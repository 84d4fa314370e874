/*
 * Holds the app's Room database "my_apps" as a lazily built, process-wide singleton. It carries
 * migrations from version 1 to 2 and from 2 to 3, and exposes one abstract getter per DAO.
 * Coroutine callers reach the database through getInstanceAsync, which moves the first, possibly
 * blocking build onto the IO dispatcher. The companion also sets the shared LicenseState purchase
 * flags from stored purchases after a signature check. Helpers in the companion start group-table
 * setup and package loading.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.LicWnd
import com.lorsaza.gphone.playbilling.BillingGateway
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.lorsaza.gphone.acc.group.AppSizeSyncBase
import unnamed.AppGroupDao
import unnamed.CacheStatsCollector
import unnamed.CoroutineHolder
import unnamed.HashUtils
import unnamed.LicenseState
import unnamed.PackageUtils
import unnamed.SessionTracker
import unnamed.StoredPurchase
import unnamed.PkgGroupDao

abstract class MyAppsDb : RoomDatabase() {

    companion object {
        /**
         * Volatile, so the unlocked first read in getInstance sees a fully published reference
         * once another thread has stored it.
         */
        @Volatile
        private var instance: MyAppsDb? = null
        @JvmField
        var migratedToV2 = false // set once the 1 -> 2 migration has run

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                migratedToV2 = true
                // update schema
                db.execSQL("ALTER TABLE _pkg ADD COLUMN ins_time INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the statements run harmlessly if the tables are already
                // there. The code, data and cache columns default to -1 when an insert leaves them
                // out.
                db.execSQL("CREATE TABLE IF NOT EXISTS _device_size_his (upt_time INTEGER NOT NULL, type INTEGER NOT NULL, total INTEGER NOT NULL, used INTEGER NOT NULL, code INTEGER NOT NULL DEFAULT -1, data INTEGER NOT NULL DEFAULT -1, cache INTEGER NOT NULL DEFAULT -1, _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS idx__device_size_his_type_time ON _device_size_his (type, upt_time)")
                db.execSQL("CREATE TABLE IF NOT EXISTS _app_size_his (upt_time INTEGER NOT NULL, type INTEGER NOT NULL, pid INTEGER NOT NULL, ver_code INTEGER NOT NULL, ver_name TEXT NOT NULL, code INTEGER NOT NULL DEFAULT -1, data INTEGER NOT NULL DEFAULT -1, cache INTEGER NOT NULL DEFAULT -1, ext_code INTEGER NOT NULL DEFAULT -1, ext_data INTEGER NOT NULL DEFAULT -1, ext_cache INTEGER NOT NULL DEFAULT -1, _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS idx__app_size_his_type_time_pid ON _app_size_his (type, upt_time, pid)")
            }
        }

        /**
         * Runs InitGroupTableCoroutine on the IO dispatcher and suspends until it finishes.
         */
        suspend fun runMaintenance(db: MyAppsDb) {
            withContext(Dispatchers.IO) {
                InitGroupTableCoroutine(db)
            }
        }

        /**
         * The first getInstance call builds the database while holding a lock, so it runs on IO
         * here to keep the caller's thread free.
         */
        suspend fun getInstanceAsync(): MyAppsDb {
            return withContext(Dispatchers.IO) {
                getInstance()
            }
        }

        /**
         * Leaves every flag untouched if the signature check fails. It also changes nothing when
         * LicenseState.licensed is false.
         */
        @JvmStatic
        fun updateLicenseState(context: Context, purchases: List<StoredPurchase>?) {
            if (PackageUtils.isInitialized()) {
                val pkgSig = PackageUtils.getSignatureBytes(context)
                // If md5Hex gives null, the hash is taken as 0 and compared like any other value,
                // so the method returns early unless 0 matches the constant.
                if ((HashUtils.md5Hex(pkgSig)?.hashCode() ?: 0) != -1935103107) return
            } else {
                val sign = PackageUtils.getAppSignature(context)
                if (sign == null || sign.hashCode() != -1105923880) return
            }
            if (LicenseState.licensed.get()) {
                // With purchases null, the BillingGateway cached list is used instead, wrapped
                // read-only before findLevel1 sees it.
                val latestPurchase = if (purchases == null) {
                    LicWnd.findLevel1(Collections.unmodifiableList(BillingGateway.getInstance().getCachedPurchases()))
                } else {
                    LicWnd.findLevel1(purchases)
                }
                // A purchase counts only if it is valid and its purchase time is above 0. Both
                // flags are set from that one result.
                val activePurchase = if (latestPurchase == null || !latestPurchase.isValid() ||
                    latestPurchase.purchase.purchaseTime <= 0
                ) {
                    null
                } else {
                    latestPurchase
                }
                LicenseState.purchased.set(activePurchase != null)
                LicenseState.verified.set(activePurchase != null)
            }
        }

        /**
         * Main.immediate starts the body at once when the caller is already on the main thread.
         * InitPkgsAsync() builds an object and the second () invokes it. The returned Deferred
         * carries its Boolean.
         */
        fun launchInstanceLoad(): Deferred<Boolean> {
            return CoroutineHolder.INSTANCE.async(Dispatchers.Main.immediate) {
                InitPkgsAsync()()
            }
        }

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads that
         * passed the first check from each building a database. It needs CoreApp.instance to be
         * set before the first call.
         */
        @JvmStatic
        fun getInstance(): MyAppsDb =
            instance ?: synchronized(this) {
                instance ?: run {
                    val context = CoreApp.instance
                    Room.databaseBuilder(context, MyAppsDb::class.java, "my_apps")
                        .addCallback(NoOpDbCallback())
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .build()
                        .also { instance = it }
                }
            }
    }

    /**
     * Starts at 0 and is shared across threads. isInited treats only the value 3 as done.
     */
    val initState = AtomicInteger(0)
    /**
     * The value starts at 0, so this is false until init sets it to 3.
     */
    fun isInited(): Boolean = initState.get() == 3

    abstract val appDao: AppGroupDao
    abstract val pkgDao: PkgGroupDao
    abstract val historyDao: SessionTracker
    abstract val sizeHistoryDao: AppSizeSyncBase
    abstract val sizeDao: AppSizeHistoryDao
    abstract val cacheDao: CacheStatsCollector
}
