/*
 * Opens the apps database on a dispatcher and uses its sync state to decide whether the stored app
 * data must be rebuilt. States 1 and 2 wait up to 30 seconds for the running pass. States 0 and 3
 * load the stored BootInfo and compare its boot count with the system's. They then count packages
 * and stored rows and compare the stored fingerprint with one formatted from the app. Any mismatch
 * leads to a save of the new state; otherwise the sync state is written as 3. The fields keep
 * locals across suspensions, and label selects the resume point.
 */
package unnamed

import android.os.Build
import android.provider.Settings
import com.lorsaza.gphone.acc.group.MyAppsDb

// Suspend lambda that opens the apps database and, from the stored boot info, decides
// whether the stored state has to be rebuilt; returns whether the database is usable.
class BootCheckCoroutine(completion: CoroutineContinuation?) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * Fields here mirror the locals that must survive a suspension. Each is written just before
     * label is set and read back in the matching branch of the when.
     */
    @JvmField var app: App? = null
    @JvmField var packageCount: Int = 0
    /**
     * Resume point: 0 start, 1 after opening, 2 after the wait, 3 after loading boot info, 4 after
     * counting packages, 5 after counting rows, 6 after saving; any other value is illegal.
     */
    @JvmField var label: Byte = 0
    @JvmField var db: MyAppsDb? = null
    @JvmField var needsRefresh: Boolean = false
    @JvmField var bootInfo: BootInfo? = null
    @JvmField var rebooted: Boolean = false

    /**
     * Nothing is captured, so every call starts from a fresh instance with cleared fields, and
     * value is not used.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return BootCheckCoroutine(completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        return (create(p2 as CoroutineContinuation, scope) as BootCheckCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * The nested labelled runs let a resumed label skip finished steps: 3 jumps past loading, 4
     * past package counting, 5 past row counting, and 2 straight to the final true.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val currentLabel = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        var count = 0
        var rebooted = false
        var needsRefresh = false
        lateinit var info: BootInfo
        lateinit var app: App
        lateinit var db: MyAppsDb
        run waited@{
            run counted@{
                run queried@{
                    run loaded@{
                        when (currentLabel.toInt()) {
                            0 -> {
                                ResultChecks.throwOnFailure(value)
                                this.label = 1
                                // The database is opened on DispatcherPool.openDispatcher. Its
                                // handle arrives either directly or through a resume at label 1.
                                value = Coroutines.runWithContext(DispatcherPool.openDispatcher, DbOpenLambda(2, null, 3), this)
                                if (value === suspended) {
                                    return suspended
                                }
                            }
                            1 -> ResultChecks.throwOnFailure(value)
                            2 -> {
                                try {
                                    ResultChecks.throwOnFailure(value)
                                    return@waited
                                } catch (e: TimeoutError) {
                                    // A timeout while waiting for the other pass maps to false.
                                    return false
                                }
                            }
                            3 -> {
                                needsRefresh = this.needsRefresh
                                app = this.app!!
                                db = this.db!!
                                ResultChecks.throwOnFailure(value)
                                return@loaded
                            }
                            4 -> {
                                rebooted = this.rebooted
                                needsRefresh = this.needsRefresh
                                info = this.bootInfo!!
                                app = this.app!!
                                db = this.db!!
                                ResultChecks.throwOnFailure(value)
                                return@queried
                            }
                            5 -> {
                                count = this.packageCount
                                rebooted = this.rebooted
                                needsRefresh = this.needsRefresh
                                info = this.bootInfo!!
                                app = this.app!!
                                db = this.db!!
                                ResultChecks.throwOnFailure(value)
                                return@counted
                            }
                            6 -> {
                                ResultChecks.throwOnFailure(value)
                                return true
                            }
                            else -> {
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        db = value as MyAppsDb
                        // A null sync state cannot be judged, so the check returns false.
                        val state = db.syncState.read() as Int?
                        if (state == null) {
                            return false
                        }
                        if (state == 1 || state == 2) {
                            // another pass is already running; wait for it with a timeout
                            val latest = db.syncState.read() as Int?
                            if (latest != null && latest == 3) {
                                return true
                            }
                            try {
                                // The fields are cleared before the wait because nothing after it
                                // needs them. A wait that ends without timeout leads to the final
                                // true.
                                val waiter = DbWaitLambda(db, null, 1)
                                this.db = null
                                this.app = null
                                this.bootInfo = null
                                this.label = 2
                                if (Timeouts.withTimeout(30000L, waiter, this) === suspended) {
                                    return suspended
                                }
                                return@waited
                            } catch (e: TimeoutError) {
                                return false
                            }
                        }
                        // Only states 0 and 3 go on to the comparison, and any other value returns
                        // false.
                        if (state != 0 && state != 3) {
                            return false
                        }
                        app = AppInstance.get()
                        val dao = db.bootInfoDao()
                        this.db = db
                        this.app = app
                        this.needsRefresh = false
                        this.label = 3
                        value = dao.load(this)
                        if (value === suspended) {
                            return suspended
                        }
                        needsRefresh = false
                    }
                    info = value as BootInfo
                    val savedBootCount = info.bootCount
                    var bootCount = 0
                    try {
                        bootCount = Settings.Global.getInt(app.contentResolver, "boot_count", 0)
                    } catch (e: Exception) {
                        // keep 0 when the setting can't be read
                    }
                    // A change in the system boot count means a reboot since the info was saved;
                    // for example, saved 12 against current 13 gives true. An unreadable setting
                    // leaves 0, so any nonzero saved count then counts as a reboot.
                    rebooted = savedBootCount != bootCount
                    val packageManager = app.packageManager
                    // After a reboot the package counter is handed 0 instead of the stored app
                    // count.
                    val knownCount = if (rebooted) 0 else info.appCount
                    this.db = db
                    this.app = app
                    this.bootInfo = info
                    this.needsRefresh = needsRefresh
                    this.rebooted = rebooted
                    this.label = 4
                    // Packages are counted only on API 26 and above. Below that the count is 0 and
                    // nothing suspends.
                    val counted: Any? = if (Build.VERSION.SDK_INT >= 26) {
                        Coroutines.runWithContext(DispatcherPool.queryDispatcher, PackageCountLambda(packageManager, knownCount, null), this)
                    } else {
                        0
                    }
                    if (counted === suspended) {
                        return suspended
                    }
                    value = counted
                }
                count = (value as Number).toInt()
                val appDao = db.appDao()
                this.db = db
                this.app = app
                this.bootInfo = info
                this.needsRefresh = needsRefresh
                this.rebooted = rebooted
                this.packageCount = count
                this.label = 5
                // The query runs through DbCalls.performSuspending on the app DAO's database. Its
                // numeric result is compared with 0 below to detect an empty table.
                value = DbCalls.performSuspending(this, appDao.database, true, false, QueryLambda(29))
                if (value === suspended) {
                    return suspended
                }
            }
            val empty = (value as Number).toInt() == 0
            // Any one of these forces a rebuild: a different fingerprint, an empty table, a
            // reboot, a stored app count unlike the fresh one, or MyAppsDb.forceRefresh. For
            // example, a stored 40 against 41 counted triggers it, and below API 26 any nonzero
            // stored count does too.
            if (!CommonUtils.areEqual(info.fingerprint, AppInfoUtils.format(AppInfoUtils.read(app))) ||
                empty || rebooted || info.appCount != count || MyAppsDb.forceRefresh
            ) {
                needsRefresh = true
            }
            if (needsRefresh) {
                this.db = null
                this.app = null
                this.bootInfo = null
                this.needsRefresh = needsRefresh
                this.rebooted = rebooted
                this.packageCount = count
                this.label = 6
                // The save runs on DispatcherPool.saveDispatcher with the database and the new
                // count. A resume at label 6 then returns true.
                val saved = Coroutines.runWithContext(DispatcherPool.saveDispatcher, SaveStateLambda(db, count, null), this)
                if (saved === suspended) {
                    return suspended
                }
            } else {
                // When nothing changed, the sync state is set to 3 directly without saving.
                db.syncState.write(3, true)
            }
            return true
        }
        // Reached when the wait at label 2 finishes without timing out.
        return true
    }
}
