/*
 * Passes a session to the host's action, if one is set, wrapped as an event, as a request or
 * unwrapped, depending on variant.
 */
package unnamed

suspend fun ProviderSuspendLambda(host: ServiceHost, session: LongWrapper, variant: Byte) {
    val provider = host.action ?: return
    when (variant) {
        0.toByte() -> provider.execute(LongWrapperEvent(session))
        1.toByte() -> provider.execute(LongWrapperEvent(session))
        2.toByte() -> provider.execute(session)
        else -> provider.execute(LongWrapperRequest(session))
    }
}
