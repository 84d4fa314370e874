/*
 * Two-in-one Glance setter lambda: kind 0 sets the alignment of an EmittableLazyListItem, and any
 * other kind sets the text of an EmittableText. Both branches return Unit.
 */
package unnamed;

import androidx.glance.appwidget.lazy.EmittableLazyListItem;
import androidx.glance.layout.Alignment;
import androidx.glance.text.EmittableText;
import kotlin.Unit;

public final class GlanceSetter implements BinaryLambda {
    public final int kind;

    public GlanceSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        switch (this.kind) {
            case 0:
                ((EmittableLazyListItem) receiver).setAlignment((Alignment) value);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so a mismatched receiver or value fails with a
            // ClassCastException.
            default:
                ((EmittableText) receiver).setText((String) value);
                return Unit.INSTANCE;
        }
    }
}
