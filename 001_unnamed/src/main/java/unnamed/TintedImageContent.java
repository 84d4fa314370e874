/*
 * A two-argument composable lambda that draws one resource image. The image's description comes
 * from a string read through the composition's Context, and its tint comes from a GlanceTheme
 * color. The stored modifier is given the stored size and then padded by the stored padding.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.ImageKt;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.unit.ColorProvider;
import kotlin.Unit;

public final class TintedImageContent implements BinaryLambda {
    public final float padding;
    public final float size;
    public final GlanceModifier modifier;

    /**
     * The argument order is modifier, size, padding, so f becomes the size and f2 becomes the
     * padding.
     */
    public TintedImageContent(GlanceModifier glanceModifier, float f, float f2) {
        this.modifier = glanceModifier;
        this.size = f;
        this.padding = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer cv = (Composer) obj;
        // When the low two bits of the flags equal 2 and cv.轤() returns true, only cv.籗() runs and
        // nothing is drawn. For example, flags 6 (binary 110) give 2 and can skip, while flags 7
        // give 3 and always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && cv.轤()) {
            cv.籗();
        } else {
            AndroidResourceImageProvider provider = new AndroidResourceImageProvider(2131230989);
            // The Context comes from the composition local CompositionLocalsKt.驐, so the text
            // follows that Context's resources.
            String description = ((Context) cv.خ(CompositionLocalsKt.驐)).getString(2131886849);
            ColorFilter.Companion companion = ColorFilter.驐;
            GlanceTheme.鬤.getClass();
            ColorProvider tint = GlanceTheme.鬤(cv).鑇;
            companion.getClass();
            // The tint is read from the current theme's 鑇 color provider on each composition.
            ColorFilter filter = ColorFilter.Companion.鬤(tint);
            // The modifier is wrapped by SizeModifiersKt.鼛 with size first and then by PaddingKt.驐
            // with padding, so the padding applies outside the size step.
            ImageKt.鬤(provider, description, PaddingKt.驐(SizeModifiersKt.鼛(this.modifier, this.size), this.padding), 0,
                    filter, cv, ColorFilter.齻 << 12);
        }
        return Unit.INSTANCE;
    }
}
