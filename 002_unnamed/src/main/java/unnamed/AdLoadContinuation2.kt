/*
 * A deferred action that runs one of two things, chosen by the constructor used. Kind 0 wraps the
 * value held in a state holder as one of two interaction types, passes it to an optional source,
 * and then clears the state. Kind 1 forwards a request to a loader, unless the flag is false and
 * the shared ad reference is already filled.
 */
package unnamed

import dramerex.hq2
import dramerex.wp2
import kotlin.jvm.internal.Ref

class AdLoad2 private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any?,
    private val argument: Any?,
    private val adRef: Ref.ObjectRef<*>?
) {
    constructor(state: eom, flag: Boolean, source: ivb?) : this(0, flag, state, source, null)

    constructor(flag: Boolean, adRef: Ref.ObjectRef<*>, loader: wp2, request: hq2) :
            this(1, flag, loader, request, adRef)

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val state = target as eom
                // Returns at once when the state holds no value, so the source is not called and
                // the state is not cleared.
                val value = state.getValue() as euo? ?: return
                val source = argument as ivb?
                val interaction: dgc = if (flag) ant(value) else ddo(value)
                source?.グ(interaction)
                state.顴(null)
            }

            else -> {
                // With the flag false, a filled ad reference skips the request.
                if (!flag && (adRef as Ref.ObjectRef<*>).element != null) {
                    return
                }
                wp2.b(target as wp2, argument as hq2)
            }
        }
    }
}
