/*
 * Captures the arguments of a Glance button call so it can be replayed as a two-argument lambda.
 * invoke takes the Composer and calls ButtonsKt.鬤 with the stored image, text, click action,
 * modifier, enabled flag and both colors, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.GlanceModifier;
import androidx.glance.action.StartActivityClassAction;
import androidx.glance.appwidget.components.ButtonsKt;
import androidx.glance.unit.ColorProvider;
import kotlin.Unit;

public final class GlanceButtonComposable implements BinaryLambda {
    public final AndroidResourceImageProvider $imageProvider;
    public final String $text;
    public final StartActivityClassAction $onClick;
    public final GlanceModifier $outerModifier;
    public final boolean $enabled;
    public final ColorProvider $backgroundColor;
    public final ColorProvider $contentColor;

    public GlanceButtonComposable(AndroidResourceImageProvider $image, String $text, StartActivityClassAction onClick, GlanceModifier outerModifier, boolean enabled, ColorProvider backgroundColor, ColorProvider contentColor, int changed) {
        this.$imageProvider = $image;
        this.$text = $text;
        this.$onClick = onClick;
        this.$outerModifier = outerModifier;
        this.$enabled = enabled;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // The flags passed on come from updateChangedFlags with the fixed input 1, so every invoke
        // passes the same value whatever changedArg holds.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ButtonsKt.鬤(this.$imageProvider, this.$text, this.$onClick, this.$outerModifier, this.$enabled, this.$backgroundColor, this.$contentColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
