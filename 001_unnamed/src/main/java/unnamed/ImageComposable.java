/*
 * Holds the arguments of one ImageKt.鬤 call so that invoke can replay it with a Composer. Each
 * replay passes the saved provider, description, modifier, content scale and color filter together
 * with adjusted changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import kotlin.Unit;

public final class ImageComposable implements BinaryLambda {
    /**
     * The changed bitmask given at construction. invoke ORs in 1 before passing the value through
     * RecomposeScopeImplKt.鬤, so flags 6 go in as 7.
     */
    public final int changedFlags;
    public final int contentScale;
    public final AndroidResourceImageProvider imageProvider;
    public final ColorFilter colorFilter;
    public final String description;
    public final GlanceModifier modifier;

    public ImageComposable(AndroidResourceImageProvider androidResourceImageProvider, String str, GlanceModifier glanceModifier, int i, ColorFilter colorFilter, int i2) {
        this.imageProvider = androidResourceImageProvider;
        this.description = str;
        this.modifier = glanceModifier;
        this.contentScale = i;
        this.colorFilter = colorFilter;
        this.changedFlags = i2;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument, the Composer, is used; obj2 is never read.
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.鬤(this.changedFlags | 1);
        ImageKt.鬤(this.imageProvider, this.description, this.modifier, this.contentScale, this.colorFilter, composer, changed);
        // The lambda produces no value of its own, so it returns Unit.
        return Unit.INSTANCE;
    }
}
