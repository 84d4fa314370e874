/*
 * Waits DelayConstants.delayMillis, pushes the request into the repository, then stores it on the
 * target as resolvedRequest for variant 0 or secondaryRequest otherwise.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedStateUpdate(
    private val repository: ColorState,
    private val request: LongWrapper,
    private val target: ServiceHost,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        delay(DelayConstants.delayMillis)
        repository.update(request)

        when (variant.toInt()) {
            0 -> target.resolvedRequest = request
            else -> target.secondaryRequest = request
        }
    }
}
