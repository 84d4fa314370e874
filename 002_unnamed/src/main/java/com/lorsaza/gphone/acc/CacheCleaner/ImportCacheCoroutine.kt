/*
 * Drives one import of a cache-ignore entry and publishes its progress through the model's status
 * holder. It first posts a busy ImportStatus, then runs StoragePermissionCoroutine as a deferred
 * child and waits for its Boolean. Finally it posts a finished status that carries the entry on
 * success and null on failure.
 */
package com.lorsaza.gphone.acc.CacheCleaner

import unnamed.BinaryFunction
import unnamed.ContinuationRef
import unnamed.CoroutineLaunch
import unnamed.CoroutineMarker
import unnamed.ImportSource
import unnamed.PendingResult
import unnamed.ResultUtil
import unnamed.StartOption
import unnamed.StateHolder
import unnamed.SuspendBlockBase
import unnamed.TaskScope
import unnamed.UnitValue

class ImportCacheCoroutine(
    @JvmField val state: ClearCacheIgnoredImportWnd.ImportModel,
    @JvmField val cacheEntry: ImportSource,
    @JvmField val window: ClearCacheIgnoredImportWnd,
    frame: ContinuationRef,
) : SuspendBlockBase(2, frame), BinaryFunction {
    /**
     * Acts as the resume label. It is false on first entry and true once the child has been
     * launched, so a resume goes straight to reading the child's result.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Each call builds a fresh copy through create, so started always begins false.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as ContinuationRef, scope as TaskScope) as ImportCacheCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val objList: StateHolder = state.status
        val cacheStorageEntry: ImportSource = cacheEntry
        if (!started) {
            ResultUtil.throwIfFailure(outcome)
            objList.setValue(ImportStatus(true, null))
            val def: PendingResult = CoroutineLaunch.startDeferred(
                3,
                null,
                StartOption.DEFAULT,
                StoragePermissionCoroutine(window, cacheStorageEntry, null),
            )
            // Set before awaiting, so that if the await suspends, the next invokeSuspend takes the
            // resume branch instead of launching a second child.
            started = true
            outcome = def.awaitResult(this)
            if (outcome === CoroutineMarker.COROUTINE_SUSPENDED) {
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
        } else {
            ResultUtil.throwIfFailure(outcome)
        }
        val importedEntry: ImportSource?
        if (outcome as Boolean) {
            importedEntry = cacheStorageEntry
        } else {
            importedEntry = null
        }
        objList.setValue(ImportStatus(false, importedEntry))
        return UnitValue.INSTANCE
    }

    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        return ImportCacheCoroutine(state, cacheEntry, window, completion)
    }
}
