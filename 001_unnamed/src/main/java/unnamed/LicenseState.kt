package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide licence flags. All start false (no licence, nothing purchased); the licence and
 * billing code set them after its checks.
 */
object LicenseState {
    @JvmField
    val licensed = AtomicBoolean(false)

    @JvmField
    val purchased = AtomicBoolean(false)

    @JvmField
    val verified = AtomicBoolean(false)

    @JvmField
    val rewardGranted = AtomicBoolean(false)

    @JvmField
    val checked = AtomicBoolean(false)
}
