/*
 * Two-argument setter chosen by kind. Kind 0 assigns an image provider to an image element, and
 * any other value stores a DpSize's value on a size box. Both return Unit.
 */
package unnamed;

import androidx.compose.ui.unit.DpSize;
import androidx.glance.EmittableImage;
import androidx.glance.ImageProvider;
import androidx.glance.appwidget.EmittableSizeBox;
import kotlin.Unit;

public final class PropertySetter implements BinaryLambda {

    public final int kind;

    public PropertySetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((EmittableImage) obj).setProvider((ImageProvider) obj2);
                return Unit.INSTANCE;
            default:
                ((EmittableSizeBox) obj).鼛 = ((DpSize) obj2).鬤;
                return Unit.INSTANCE;
        }
    }
}
