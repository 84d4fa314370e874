/*
 * Tracks at most one pending session. A type 4 motion event during the Main stage opens it and a
 * type 5 event closes it. Opening and closing go through the scheduler's schedule call. Release,
 * reset and commit instead pass a DataEventA to dispatch.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionHolder : BaseEvent(), Renderer, Releasable {
    lateinit var scheduler: ColorState
    var pendingSession: anim_item? = null

    override fun release() {
        releaseSession()
    }

    suspend fun ensureSession() {
        // Returning early stops a second open event from replacing a session that is still
        // pending.
        if (pendingSession != null) return
        val session = anim_item()
        pendingSession = session
        scheduler.schedule(session)
    }

    override fun reset() {
        releaseSession()
    }

    override fun commit() {
        releaseSession()
    }

    fun releaseSession() {
        pendingSession?.also {
            scheduler.dispatch(
                DataEventA(it)
            )
            // Clearing the field makes later release, reset or commit calls do nothing until a new
            // session is opened.
            pendingSession = null
        }
    }

    suspend fun closeSession() {
        pendingSession?.also {
            pendingSession = null
            scheduler.schedule(
                DataEventA(it)
            )
        }
    }

    override fun drawInto(motionEvent: MotionEventInfo, stage: StartupStage, time: Long) {
        if (stage != StartupStage.Main) return
        when (motionEvent.actionType) {
            4 -> {
                scope.launch {
                    ensureSession()
                }
            }

            5 -> {
                scope.launch {
                    closeSession()
                }
            }
        }
    }
}
