/*
 * Wraps one Glance image call as a two-argument lambda that the composer can rerun; invoke passes
 * the captured provider, description, modifier, int value and color filter to an ImageKt function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import kotlin.Unit;

public final class ImageComposable2 implements BinaryLambda {
    public final AndroidResourceImageProvider provider;
    public final String description;
    public final GlanceModifier modifier;
    public final int alpha;
    public final ColorFilter filter;
    public final int flags;

    public ImageComposable2(AndroidResourceImageProvider androidResourceImageProvider, String str, GlanceModifier glanceModifier, int i, ColorFilter colorFilter, int i2) {
        this.provider = androidResourceImageProvider;
        this.description = str;
        this.modifier = glanceModifier;
        this.alpha = i;
        this.filter = colorFilter;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer p1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags are ORed with 1 before the RecomposeScopeImplKt helper converts them;
        // the incoming changed value is only cast, which throws if it is not an Integer.
        int updatedFlags = RecomposeScopeImplKt.鬤(this.flags | 1);
        ImageKt.驐(this.provider, this.description, this.modifier, this.alpha, this.filter, p1, updatedFlags);
        return Unit.INSTANCE;
    }
}
