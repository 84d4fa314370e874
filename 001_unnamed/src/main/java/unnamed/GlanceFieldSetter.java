/*
 * One lambda class serving two setters chosen by setterKind: it writes the second argument into a
 * field of the first, either an image's content scale or a grid's modifier, and returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.glance.EmittableImage;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.lazy.EmittableLazyVerticalGrid;
import androidx.glance.layout.ContentScale;
import kotlin.Unit;

public final class GlanceFieldSetter implements BinaryLambda {
    // 0 sets an image's content scale; any other value sets a grid's modifier.
    public final int setterKind;

    public GlanceFieldSetter(int i) {
        this.setterKind = i;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Arguments of the wrong type for the chosen kind throw ClassCastException.
        switch (this.setterKind) {
            case 0:
                ((EmittableImage) obj).鐻 = ((ContentScale) obj2).鬤;
                return Unit.INSTANCE;
            default:
                ((EmittableLazyVerticalGrid) obj).鼛 = (GlanceModifier) obj2;
                return Unit.INSTANCE;
        }
    }
}
