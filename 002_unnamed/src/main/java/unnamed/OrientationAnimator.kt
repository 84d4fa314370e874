/*
 * Runs a fling along the owner's orientation. The matching component of a packed velocity is
 * directed, then passed to the orientation source's fling on that source's dispatcher. The
 * velocity that comes back is directed again and written into the layer's matching component.
 */
package unnamed

import kotlinx.coroutines.withContext
import androidx.compose.foundation.gestures.Orientation

class OrientationAnimator(
    private val owner: ScrollController,
    private val layer: Collector,
    private val sizeValue: Long,
) {
    suspend fun animate(scopeValue: ScrollDispatchScope){
        val decaySpec = DirectedScrollScope(owner, scopeValue)
        val source = owner.orientationSource
        // This is captured before the fling, so the axis not being flung keeps this earlier value
        // when the result is written back.
        val velocity = layer.velocity
        var velocityValue = if(owner.orientation == Orientation.Horizontal){
            PackedVelocity.getX(sizeValue)
        } else{
            PackedVelocity.getY(sizeValue)
        }
        val directedVelocity = owner.applyDirection(velocityValue)

        velocityValue = withContext(source.dispatcher){
            source.fling(decaySpec, directedVelocity)
        }
        val finalVelocity = owner.applyDirection(velocityValue)
        layer.velocity = if(owner.orientation == Orientation.Horizontal){
            PackedVelocity.copy(velocity, x = finalVelocity)
        } else{
            PackedVelocity.copy(velocity, y = finalVelocity)
        }
    }
}
