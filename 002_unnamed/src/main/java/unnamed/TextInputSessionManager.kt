/*
 * Serializes run calls by executing each new SessionRecord's SessionTask under the sessions
 * MutationLock, while Content draws whatever record sessionState holds through the platform
 * handler.
 */
package unnamed

import androidx.compose.runtime.Composable

class TextInputSessionManager(val platform: Handler2) : SessionPresenter {
    val sessions = MutationLock()
    val sessionState: MutableValue = androidx.compose.runtime.mutableStateOf(null)

    /**
     * Mutually exclusive with other [run] calls
     */
    override suspend fun run(data: SessionData) {
        val session = SessionRecord(data)
        val task = SessionTask(this, session, null, 3)
        Scopes.withScope(LockedBlock(LockPriority.Default, sessions, task, null))
    }

    @Composable
    fun Content(anchor: Anchor) {
        // Draws nothing while no session record is stored.
        val session = (sessionState as SnapshotValue).value as SessionRecord? ?: return
        val data = session.data
        platform.render(session, data, anchor)
    }
}
