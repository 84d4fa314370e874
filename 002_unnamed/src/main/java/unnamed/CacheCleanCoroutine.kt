package unnamed

/**
 * Suspending step that runs one of the two tasks of [owner], picked by [variant].
 */
class CacheCleanCoroutine(private val owner: CacheTaskHost, private val variant: Byte) :
    suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Variant 0 runs the primary task; any other value runs the secondary.
        when (variant) {
            0.toByte() -> owner.runPrimary()
            else -> owner.runSecondary()
        }
    }
}
