/*
 * Provides a coroutine scope whose context is read from AdScope on each access, and tracks a
 * pending-job counter per file under one mutex. addFile and removeFile raise and lower that
 * counter, and awaitAllJobsDone polls it every 10 ms until it reaches zero or a time limit passes.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

object FileTaskScope : CoroutineScope {
  private val queueLock = Mutex()
  private val ioDispatcher = CoroutineContexts.backgroundContext

  private val fileLock = Mutex()
  private val pendingFiles = createFileCountMap()

  init {
    AtomicInteger(0)
  }

  override val coroutineContext: CoroutineContext get() = AdScope.contextHolder.value

  suspend fun removeFile(id: FileRef): Int = this.fileLock.withLock {
    val index = this.pendingFiles.indexOfFile(0, id)
    // A file with no positive count is left untouched and reports 0.
    if (index <= 0) {
      0
    } else {
      val prevIndex = index - 1
      // When the count falls from 1 to 0, the entry found by lastIndexOfFile is passed to
      // plusAssign instead of storing 0; from 3 the value 2 is stored and returned.
      if (prevIndex == 0) {
        val reverseIndex = this.pendingFiles.lastIndexOfFile(id)
        if (reverseIndex >= 0) {
          this.pendingFiles.plusAssign(reverseIndex)
        }
      } else {
        this.pendingFiles.setAt(prevIndex, id)
      }
      prevIndex
    }
  }

  suspend fun addFile(id: FileRef): Int = this.fileLock.withLock {
    val newIndex = this.pendingFiles.indexOfFile(0, id) + 1
    this.pendingFiles.setAt(newIndex, id)
    newIndex
  }

  suspend fun awaitAllJobsDone(id: FileRef) {
    // Returns at once when nothing is pending, without reading the clock.
    if (this.findFileIndex(id) <= 0) {
      return
    }
    val isMainThread = PowerUtils.isMainThread()
    val startTime = SystemClock.elapsedRealtime()
    // Shorter wait budget on the main thread
    val deadline = startTime + if (isMainThread) 1500 else 30000

    do {
      if (this.findFileIndex(id) <= 0) {
        return
      }
      // Each check takes fileLock, so adds and removes still interleave with the wait.
      delay(timeMillis = 10)
    } while (SystemClock.elapsedRealtime() < deadline)

    // The timeout is only logged and the method then returns normally.
    val message = "wait too long for all jobs done for file []"
    AppLogger.logError(message, TimeoutException(message))
  }

  suspend fun findFileIndex(id: FileRef): Int = this.fileLock.withLock {
    this.pendingFiles.indexOfFile(0, id)
  }
}
