/*
 * Checks storage access and, when it is allowed, runs the import of one entry on the worker
 * dispatcher, then returns whether the import succeeded. The byte state acts as the resume label:
 * 0 starts the work, 1 receives the worker's Boolean, and 2 returns the stored result after a
 * short pause. ImportCacheCoroutine awaits this block and turns its Boolean into the final status.
 */
package com.lorsaza.gphone.acc.CacheCleaner

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd

import unnamed.AppLog
import unnamed.BackgroundLambda
import unnamed.BinaryFunction
import unnamed.ContinuationRef
import unnamed.CoroutineLaunch
import unnamed.CoroutineMarker
import unnamed.Delays
import unnamed.Errors
import unnamed.ImportSource
import unnamed.PermissionCheck
import unnamed.ResultUtil
import unnamed.StoragePolicy
import unnamed.SuspendBlockBase
import unnamed.TaskDispatchers
import unnamed.TaskScope
import unnamed.UnitValue
import unnamed.ValueRef

class StoragePermissionCoroutine(
  @JvmField val window: ClearCacheIgnoredImportWnd,
  @JvmField val cacheEntry: ImportSource,
  frame: ContinuationRef?,
) : SuspendBlockBase(
  2,
  frame
), BinaryFunction {
  /**
   * Holds a successful result across the 500 ms pause, because the value resumed at label 2 is
   * only the pause's own result.
   */
  @JvmField
  var result = false
  @JvmField
  var state: Byte = 0

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(completion as ContinuationRef, scope as TaskScope) as StoragePermissionCoroutine)
      .invokeSuspend(UnitValue.INSTANCE)
  }

  override fun invokeSuspend(outcome: Any?): Any? {
    var value = outcome
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    when (state.toInt()) {
      0 -> {
        ResultUtil.throwIfFailure(value)
        val holder = ValueRef()
        // Set before dispatching, so a suspended worker call resumes at label 1.
        state = 1
        val permissionFree = StoragePolicy.isPermissionFree()
        // The permission check is skipped when StoragePolicy reports storage as permission-free.
        // Otherwise a missing grant ends the attempt with false without starting the worker.
        if (!permissionFree && !PermissionCheck.isGranted(window, RuntimePermissionsWnd.storagePermissions())) {
          AppLog.write(
            window,
            "ClearCacheIgnoredImport: storage permission is not granted, don't import"
          )
          value = false
        } else {
          value = CoroutineLaunch.runInContext(
            TaskDispatchers.worker,
            BackgroundLambda(
              holder,
              window,
              cacheEntry,
              null,
              2.toByte()
            ),
            this
          )
        }
        if (value === suspended) {
          return suspended
        }
      }
      1 -> ResultUtil.throwIfFailure(value)
      2 -> {
        val granted = result
        ResultUtil.throwIfFailure(value)
        return granted
      }
      else -> {
        Errors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }

    val imported: Boolean = value as Boolean
    // Only a successful import is delayed by 500 ms, and a false result is returned at once.
    if (imported) {
      this.result = imported
      state = 2
      if (Delays.pause(500L, this) === suspended) {
        return suspended
      }
    }
    return imported
  }

  override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
    return StoragePermissionCoroutine(window, cacheEntry, completion)
  }
}
