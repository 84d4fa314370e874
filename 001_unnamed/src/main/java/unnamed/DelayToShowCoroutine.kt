/*
 * Counts the button's text down from 5 to 1, a second a step, then restores and enables it.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.delay

suspend fun ButtonAnimator.delayToShow(msToDisable: Int) {
    val btn = button
    for (v in 5 downTo 1) {
        // Shown once the count falls to msToDisable; with 3 it appears at 3.
        if (v <= msToDisable && btn.visibility != View.VISIBLE) {
            btn.visibility = View.VISIBLE
        }
        btn.text = "$originalText ($v)"
        delay(1000)
    }
    btn.text = originalText
    btn.isEnabled = true
}
