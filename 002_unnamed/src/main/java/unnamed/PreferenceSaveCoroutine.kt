/*
 * Runs one of several save, sync or log actions chosen by kind. For every kind except 0, flag acts
 * as a guard, so the action runs only on the first call to run.
 */
package unnamed

class PreferenceSaveCoroutine(
    val kind: Byte = 0,
    val key: String,
    var flag: Boolean = false,
) {
    suspend fun run(): Any? {
        when (kind) {
            0.toByte() -> {
                SharedPrefs.handler.also {
                    // Kind 0 writes flag and key through SharedPrefs on every call and never sets
                    // flag.
                    SharedPrefs.writeApply(
                        flag,
                        key
                    )
                }
            }

            1.toByte() -> if (!flag) {
                flag = true
                return ZWorkType.ZWORK_DATA_TYPE.process(
                    DataSyncCoroutine(
                        key,
                        null,
                        5,
                    )
                )
            }

            2.toByte() -> if (!flag) {
                flag = true
                return ZWorkType.ZWORK_DATA_TYPE.process(
                    ResourceFetchContinuation(key, null)
                )
            }

            else -> if (!flag) {
                flag = true
                Logger.logger.log(key)
            }
        }
        // Reached for kind 0, for the logging branch and for any repeat call once flag is set.
        return Unit
    }
}
