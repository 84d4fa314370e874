/*
 * Two-argument lambda that sets an EmittableImage's alpha to the given Float and returns Unit.
 */
package unnamed;

import androidx.glance.EmittableImage;
import kotlin.Unit;

public final class ImageAlphaSetter implements BinaryLambda {
    @Override // unnamed.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        ((EmittableImage) obj).setAlpha((Float) obj2);
        return Unit.INSTANCE;
    }
}
