/*
 * Compares an ad size with the safe area and maximum sizes carried in a k84. When both flags are
 * set and both sizes match exactly, it passes each map entry, wrapped in b3, to f34.a together
 * with the scope.
 */
package unnamed

import dramerex.b3
import dramerex.f34
import dramerex.k84
import dramerex.yj3
import kotlinx.coroutines.CoroutineScope

class AdSizeVerifier(scope: CoroutineScope, map: Map<String, Any>, extensions: yj3): DataHolderBase(scope, map, extensions), AdSizeCheck {
    override suspend fun checkSize(k: k84) {
        val adSize = k.d
        val maxAdSize = k.i
        val safeAreaSize = k.g
        val width = adSize.width()
        val height = k.d.height()
        var isScreenAreaSufficent = k.h && safeAreaSize.height() == height && safeAreaSize.width() == width
        var isMaxAreaSufficent = k.j && maxAdSize.height() == height && maxAdSize.width() == width
        // A false flag or any mismatch in width or height skips every entry, and nothing is
        // returned.
        var isSufficent = isScreenAreaSufficent && isMaxAreaSufficent
        if (isSufficent) {
            for ((key, value) in map) {
                f34.a(scope, null, b3(key, value, null, 8), 3)
            }
        }
    }
}
