/*
 * A suspend lambda with two unrelated jobs, chosen by which constructor built it. Kind 0 runs an
 * ImportAppsTask over three lists, a session manager, an AppSessionRepository and a count inside
 * withTransaction on MyAppsDb, then returns Unit. Kind 1 forwards its seven stored values to oo2.a
 * and returns that call's result. The shared fields are loosely typed so that both layouts fit.
 * create and invokeSuspend cast them back according to kind, and started separates the first run
 * from the resume.
 */
package unnamed

import dramerex.ao2
import dramerex.hq2
import dramerex.ma3
import dramerex.oo2

import com.lorsaza.gphone.acc.group.MyAppsDb

import java.io.Serializable
import java.util.ArrayList

class InsertAppsContinuation : CoroutineLambda, Lambda2 {
    @JvmField
    var started: Boolean = false

    /**
     * This is 0 for the MyAppsDb constructor and 1 for the oo2 constructor. Every cast below
     * depends on it matching the field contents.
     */
    @JvmField
    val kind: Byte

    /**
     * For kind 0 this holds MyAppsDb, and for kind 1 it holds oo2. session holds either a
     * SessionManager or an AdRequestData.
     */
    @JvmField
    val database: Any?

    @JvmField
    val session: Any?

    @JvmField
    val firstList: Serializable?

    @JvmField
    val secondList: Serializable?

    @JvmField
    val several: Int

    /**
     * This is the third ArrayList for kind 0 and ao2 for kind 1. repository is an
     * AppSessionRepository or hq2, and secondList is an ArrayList or a String name.
     */
    @JvmField
    val thirdList: Any?

    @JvmField
    val repository: Any?

    constructor(loader: oo2, request: AdRequestData, options: ma3, name: String, count: Int, listener: ao2, callback: hq2, completion: CoroutineContinuation?) : super(2, completion) {
        // Here firstList holds an ma3 and secondList holds a String, both of which satisfy
        // Serializable.
        kind = 1
        database = loader
        session = request
        firstList = options
        secondList = name
        several = count
        thirdList = listener
        repository = callback
    }

    constructor(db: MyAppsDb, sessionManager: SessionManager, first: ArrayList<*>, second: ArrayList<*>, third: ArrayList<*>, sessionRepository: AppSessionRepository, count: Int, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 0
        database = db
        session = sessionManager
        firstList = first
        secondList = second
        thirdList = third
        repository = sessionRepository
        several = count
    }

    /**
     * Each kind is rebuilt through its own constructor, so the casts recover exactly what that
     * constructor stored. A fresh copy has started false.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> InsertAppsContinuation(database as MyAppsDb, session as SessionManager, firstList as ArrayList<*>, secondList as ArrayList<*>,
                thirdList as ArrayList<*>, repository as AppSessionRepository, several, completion)
            else -> {
                val loader = database as oo2
                val request = session as AdRequestData
                val options = firstList as ma3
                val name = secondList as String
                val listener = thirdList as ao2
                val callback = repository as hq2
                InsertAppsContinuation(loader, request, options, name, several, listener, callback, completion)
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        return when (kind.toInt()) {
            0 -> {
                val scopeRef = scope as CoroutineScopeRef?
                (create(completion as CoroutineContinuation?, scopeRef) as InsertAppsContinuation).invokeSuspend(unit)
            }
            else -> {
                val scopeRef = scope as CoroutineScopeRef?
                (create(completion as CoroutineContinuation?, scopeRef) as InsertAppsContinuation).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val z = started
                if (z) {
                    if (!z) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val db = database as MyAppsDb
                    val task = ImportAppsTask(session as SessionManager, firstList as ArrayList<*>, secondList as ArrayList<*>,
                        thirdList as ArrayList<*>, repository as AppSessionRepository, several, null)
                    started = true
                    // The task runs inside TransactionBlock on MyAppsDb's transaction. started is
                    // set first, so a suspension resumes into the failure check and then returns
                    // Unit.
                    if (RoomTransactions.withTransaction(this, TransactionBlock(1, null, task, db), db) === suspended) {
                        return suspended
                    }
                }
                suspended = UnitResult.INSTANCE
                return suspended
            }
            else -> {
                val z = started
                var outcome: Any?
                if (z) {
                    if (z) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = database as oo2
                    val request = session as AdRequestData
                    val options = firstList as ma3
                    val name = secondList as String
                    val listener = thirdList as ao2
                    val callback = repository as hq2
                    started = true
                    // oo2.a receives this as its continuation. Its direct result, or
                    // COROUTINE_SUSPENDED, is returned unchanged, and on resume the value it
                    // resumed with is returned.
                    outcome = loader.a(request, options, name, several, listener, callback, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
