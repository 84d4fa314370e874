/*
 * Copies a field of the given vertical alignment into a field of the given row, and returns Unit.
 */
package unnamed;

import androidx.glance.layout.Alignment;
import androidx.glance.layout.EmittableRow;
import kotlin.Unit;

public final class RowAlignmentSetter implements BinaryLambda {
    @Override
    public final Object invoke2(Object obj, Object obj2) {
        ((EmittableRow) obj).ػ = ((Alignment.Vertical) obj2).鬤;
        return Unit.INSTANCE;
    }
}
