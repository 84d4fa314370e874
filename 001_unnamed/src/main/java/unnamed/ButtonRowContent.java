package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.action.StartActivityClassAction;
import androidx.glance.appwidget.components.ButtonsKt;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.layout.WidthModifier;
import androidx.glance.unit.Dimension;
import kotlin.Unit;

public final class ButtonRowContent implements CompletionFunction {
    public final GlanceModifier modifier;
    public final StartActivityClassAction action;

    public ButtonRowContent(GlanceModifier glanceModifier, StartActivityClassAction startActivityClassAction) {
        modifier = glanceModifier;
        action = startActivityClassAction;
    }

    /**
     * In column order, emits spacer, store button, spacer, wrapped text box, spacer. Each spacer
     * is built from the same modifier through the scope.
     */
    @Override
    public final Object composeContent(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        SpacerKt.鬤(scope.鬤(modifier), composer, 0);
        int iconRes = R.drawable.ic_store;
        // The label is read through the Context held in a composition local, so no Context is
        // captured here.
        String string = ((Context) composer.خ(CompositionLocalsKt.驐)).getString(R.string.more_apps);
        GlanceTheme.鬤.getClass();
        // The button gets the shared modifier with a size of 48. Both color arguments come from
        // this composer's GlanceTheme.
        ButtonsKt.鬤(new AndroidResourceImageProvider(iconRes), string, action, SizeModifiersKt.鼛(modifier, 48), false, GlanceTheme.鬤(composer).齻, GlanceTheme.鬤(composer).鼛, composer, 0);
        SpacerKt.鬤(scope.鬤(modifier), composer, 0);
        // The box wraps its content in both height and width. StyledTextComposable renders inside
        // it with the same modifier.
        BoxKt.鬤(modifier.驐(new HeightModifier(Dimension.Wrap.鬤)).驐(new WidthModifier(Dimension.Wrap.鬤)), null, ComposableLambdaKt.驐(-1397377320, new StyledTextComposable(modifier), composer), composer, 384, 2);
        SpacerKt.鬤(scope.鬤(modifier), composer, 0);
        return Unit.INSTANCE;
    }
}
