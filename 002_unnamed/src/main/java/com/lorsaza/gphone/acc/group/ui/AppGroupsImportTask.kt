/*
 * Performs the app-group import itself as a three-state suspend step that yields a Boolean. State
 * 0 checks storage permission and then runs AppGroupsImportTaskBody on the IO dispatcher with a
 * fresh CacheSizeCollector. State 1 resumes with that body's result. State 2 resumes after a 500
 * ms pause that follows a success and returns the stored outcome. importSucceeded carries the
 * result across the pause, because the value resumed there comes from the sleep, not from the
 * import.
 */
package com.lorsaza.gphone.acc.group.ui

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.ApiLevelChecker
import unnamed.AppGroupsImportTaskBody
import unnamed.BinaryFunction
import unnamed.CacheSizeCollector
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.Delays
import unnamed.DisplayPermissionUtils
import unnamed.DocumentNode
import unnamed.ErrorUtils
import unnamed.Logger3
import unnamed.ResultUtils
import unnamed.gvn

class AppGroupsImportTask(
    @JvmField val wnd: AppGroupsImportWnd,
    @JvmField val group: DocumentNode?,
    completion: Continuation<*>?
) : gvn(2, completion), BinaryFunction {

    @JvmField
    var label: Byte = 0

    @JvmField
    var importSucceeded: Boolean = false

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return AppGroupsImportTask(wnd, group, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>?, scope) as AppGroupsImportTask).invokeSuspend(Unit)
    }

    // label 0: run the import, 1: import finished, 2: short pause after a successful import
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val state = label.toInt()
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    val stored = importSucceeded
                    ResultUtils.throwOnFailure(value)
                    return stored
                }
                // Any label other than 0, 1 or 2 means the step was resumed without ever being
                // invoked.
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(value)
        } else {
            ResultUtils.throwOnFailure(value)
            val collector = CacheSizeCollector()
            // The label moves to 1 before the work starts, so a suspension inside the body resumes
            // in the state-1 branch.
            label = 1
            // Permission is checked only below the baseline API level; at or above it, the import
            // runs without this check.
            if (!ApiLevelChecker.isAtLeastBaseline() && !DisplayPermissionUtils.arePermissionsGranted(wnd, RuntimePermissionsWnd.getStoragePermissions())) {
                Logger3.log(wnd, "AppGroupImport: storage permission is not granted, don't import")
                // The denied path sets false without suspending and falls through to the result
                // handling, which skips the pause.
                value = false
            } else {
                value = CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, AppGroupsImportTaskBody(collector, wnd, group, null, 5.toByte()), this)
            }
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val succeeded = value as Boolean
        // A failed import returns false at once; only success waits the 500 ms before returning
        // true.
        if (succeeded) {
            importSucceeded = succeeded
            label = 2
            if (Delays.sleep(500L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return succeeded
    }
}
