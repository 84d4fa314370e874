/*
 * Runs one app-group import as a resumable suspend step. It publishes a busy ImportState, starts
 * AppGroupsImportTask on the main dispatcher, awaits its Boolean result and then publishes a final
 * ImportState. The started flag marks the resume point: the first call does the setup and may
 * return COROUTINE_SUSPENDED, and the resumed call goes straight to reporting. create builds a
 * fresh instance for each invocation, so no flag state carries over between imports.
 */
package com.lorsaza.gphone.acc.group.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.BinaryFunction
import unnamed.CoroutineLauncher
import unnamed.DispatcherHolder
import unnamed.DocumentNode
import unnamed.ResultUtils
import unnamed.gvn

class AppGroupsImportRunner(
    @JvmField val viewModel: AppGroupsImportWnd.ImportViewModel,
    @JvmField val group: DocumentNode?,
    @JvmField val wnd: AppGroupsImportWnd,
    completion: Continuation<*>?
) : gvn(2, completion), BinaryFunction {

    @JvmField
    var started: Boolean = false

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val i = 746426569 - -5
        return AppGroupsImportRunner(viewModel, group, wnd, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>?, scope) as AppGroupsImportRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val state = viewModel.apps
        val group = group
        // On resume, value holds the awaited result, and throwOnFailure rethrows it if it is a
        // failure.
        if (started) {
            ResultUtils.throwOnFailure(value)
        } else {
            ResultUtils.throwOnFailure(value)
            state.send(ImportState(true, null))
            val deferred = CoroutineLauncher.startAsync(3, null, DispatcherHolder.main, AppGroupsImportTask(wnd, group, null))
            // Set before awaiting so that, if the await suspends, the resumed call takes the
            // branch above instead of starting a second import.
            started = true
            value = deferred.awaitResult(this)
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A false result reports ImportState(false, null); only true passes the group on.
        val importedGroup = if (!(value as Boolean)) null else group
        state.send(ImportState(false, importedGroup))
        return Unit
    }
}
