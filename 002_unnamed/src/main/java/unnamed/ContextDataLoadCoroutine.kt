/*
 * Loads data for the context, with flag 0 for variant 0 and 1 otherwise, and hands it to primary.
 */
package unnamed

import android.content.Context

suspend fun ContextDataLoadCoroutine(variant: Byte, context: Context, primary: cgp): Unit {
    val data = ivg.艬(l6.驂, hxb(context, null, (if (variant == 0.toByte()) 0 else 1).toByte()))

    primary.顴(data)
}
