/*
 * Runs evaluate on the element and wraps any thrown Throwable as a failed ChannelResult.
 */
package unnamed

suspend fun <T> KeyframeValue<T>.TrySendBlockingCoroutine(element: T): ChannelResult<Unit> {
    val result = runCatching {
        evaluate(element)
    }
    return ChannelResult(
        if (result.isSuccess) Unit
        else ChannelResult.Failure(result.exceptionOrNull())
    )
}
