/*
 * Collects the host's state flow for stage 0, otherwise its action flow.
 */
package unnamed

class StateCollectCoroutine(
    private val stage: Byte,
    private val owner: StateOwner,
) {
    suspend fun run() {
        val host = owner.host
        if (stage == 0.toByte()) host.stateFlow.collectState()
        else host.actionFlow.collectAction()
    }
}
