/*
 * Two-argument setter for Glance nodes: kind 0 applies a GlanceModifier to an EmittableLazyColumn,
 * and any other kind applies a TextStyle to an EmittableText. Each returns Unit, and mismatched
 * argument types fail the casts.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.lazy.EmittableLazyColumn;
import androidx.glance.text.EmittableText;
import androidx.glance.text.TextStyle;
import kotlin.Unit;

public final class GlanceNodeSetter implements BinaryLambda {
    public final int kind;

    public GlanceNodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((EmittableLazyColumn) obj).setModifier((GlanceModifier) obj2);
                return Unit.INSTANCE;
            default:
                ((EmittableText) obj).setStyle((TextStyle) obj2);
                return Unit.INSTANCE;
        }
    }
}
