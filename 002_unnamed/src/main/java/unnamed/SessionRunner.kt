/*
 * Serializes session work: runSession locks a shared mutex, then runs the caller's block against
 * one anonymous manager whose runner points back to this object.
 */
package unnamed

import androidx.glance.session.SessionWorker

class SessionRunner : SessionFactory {
  val workerClass: Class<SessionWorker> = SessionWorker::class.java
  val config: AppUtilsConfig = AppUtilsConfig(4)
  val dispatcher: Duration2 = DefaultDispatcher
  private val mutex = CacheMutex()

  private val sessionScope = object : SessionWorkerManager {

    override val runner = this@SessionRunner
  }

  // Runs [block] on the session scope while holding the mutex.
  suspend fun <T> runSession(block: suspend SessionWorkerManager.() -> T): T {
    mutex.lock()
    try {
      return block(sessionScope)
    } finally {
      // Unlocking in finally frees the mutex even when the block throws.
      mutex.unlock(null)
    }
  }
}
