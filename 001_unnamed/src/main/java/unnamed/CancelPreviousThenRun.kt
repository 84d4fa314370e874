/*
 * Runs a task through the shared slot in runner.current. The new task is created lazily and
 * installed once the slot is empty, cancelling and joining any task that occupies it first. It is
 * then awaited, and when it completes it clears the slot only if the slot still holds it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.yield

class CancelPreviousThenRun<T>(
  private val runner: ControlledRunner<Any?>,
  private val task: suspend () -> T,
) {
  suspend fun run(scope: CoroutineScope): Any? {
    val previousTaskHolder = runner.current
    // LAZY keeps the task from starting until it has been placed in the slot; await starts it.
    val newTask = scope.async(start = CoroutineStart.LAZY) { NewTaskRunner(task).run() }
    // frees the slot again once the new task has completed
    newTask.invokeOnCompletion {
      runner.current.compareAndSet(newTask, null)
    }
    while (true) {
      if (previousTaskHolder.compareAndSet(null, newTask)) {
        return newTask.await()
      }
      if (previousTaskHolder.get() == null) {
        continue
      }
      val previousTask = previousTaskHolder.get()
      previousTask?.run {
        cancel()
        join()
      }
      yield()
    }
  }

  class NewTaskRunner<T>(
    private val task: suspend () -> T,
  ) {
    suspend fun run(): T = task()
  }
}
