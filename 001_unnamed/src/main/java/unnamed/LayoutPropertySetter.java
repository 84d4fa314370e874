/*
 * A two-argument setter chosen by kind: kind 0 sets a box's content alignment, and any other kind
 * sets a row's modifier; both return Unit.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.EmittableBox;
import androidx.glance.layout.EmittableRow;
import kotlin.Unit;

public final class LayoutPropertySetter implements BinaryLambda {
    public final int kind;

    public LayoutPropertySetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is fixed at construction, so callers must pass arguments of the matching types
        // or the casts fail.
        switch (this.kind) {
            case 0:
                ((EmittableBox) obj).setContentAlignment((Alignment) obj2);
                return Unit.INSTANCE;
            default:
                ((EmittableRow) obj).setModifier((GlanceModifier) obj2);
                return Unit.INSTANCE;
        }
    }
}
