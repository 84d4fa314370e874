/*
 * Returns the apps database only after the boolean init step succeeds, and null when it fails.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb

suspend fun AppDbInitCoroutine(variant: Byte, scope: dbi): MyAppsDb? {
    // start the db init in the background and wait for its result
    val result = ivg.鸑(2, l6.ص, h2.ギ, gxq(null)).ص() as Boolean
    if (!result) {
        // Only variant 0 logs the failure, but every variant returns null.
        if (variant == 0.toByte()) {
            ixv.闥("AppGroupExport: Failed to init apps db!")
        }
        return null
    }
    return ivg.艬(l6.驂, hsi(2, null, 3)) as MyAppsDb?
}
