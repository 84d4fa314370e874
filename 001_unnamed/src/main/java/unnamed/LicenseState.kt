package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The process-wide licence flags. [licensed] is set by the app's setup when this build sells a
 * pro licence; [purchased] and [verified] follow the active pro purchase that the billing
 * records hold; [rewardGranted] is set when a rewarded ad granted an ad-free start.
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
}
