/*
 * Kind 0 produces through the owner's service starter, and any other kind stops the service.
 */
package unnamed

suspend fun ServiceStartContinuation(owner: ServiceHolder, kind: Byte) {
    var service = owner.service
    when (kind.toInt()) {
        0 -> service.starter.produce()
        else -> service.stopper.stop()
    }
}
