/*
 * Composable content lambda that draws a Glance image from the stored resource provider at a fixed
 * size, tinted by the stored color provider and labelled with the stored content description.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.unit.ColorProvider;
import kotlin.Unit;

public final class GlanceImageFunction implements BinaryLambda {
    public final ColorProvider colorProvider;
    public final AndroidResourceImageProvider imageProvider;
    public final String contentDescription;

    public GlanceImageFunction(ColorProvider colorProvider, AndroidResourceImageProvider androidResourceImageProvider, String str) {
        this.colorProvider = colorProvider;
        this.imageProvider = androidResourceImageProvider;
        this.contentDescription = str;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the
        // whole group is skipped; in every other case the image is emitted again.
        if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ColorFilter.Companion.getClass();
            ColorFilter colorFilterTint = ColorFilter.Companion.tint(this.colorProvider);
            GlanceModifier.Companion companion = GlanceModifier.Companion;
            int i = Dp.$stable;
            // size with 24 sets both width and height to 24 dp, and the tint filter built just
            // above is applied to the image.
            ImageKt.Image(this.imageProvider, this.contentDescription, SizeModifiersKt.size(companion, 24), 0, colorFilterTint, composer, ColorFilter.$stable << 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
