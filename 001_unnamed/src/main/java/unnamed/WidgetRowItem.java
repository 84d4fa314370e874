/*
 * A composable lazy-list item that lays out one row of a widget grid. content wraps the stored
 * modifier with SizeModifiersKt.驐 and then SizeModifiersKt.齻 using width. It passes the result to
 * RowKt.鬤 along with fixed alignments and a composable lambda keyed by a constant. That lambda is
 * a WidgetRowContent holding every captured layout value, so the row's children are built there
 * rather than here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.StartActivityClassAction;
import androidx.glance.appwidget.lazy.LazyItemScope;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.RowKt;
import androidx.glance.layout.SizeModifiersKt;

import java.util.ArrayList;
import kotlin.Unit;

public final class WidgetRowItem implements CompletionFunction {
    /**
     * The list is stored by reference, so changes the caller makes to it before content runs are
     * seen by the row.
     */
    public final ArrayList items;
    public final StartActivityClassAction clickAction;
    public final float spacingStart;
    public final float spacingEnd;
    public final long tag;
    public final int columns;
    public final int rows;
    public final float width;
    /**
     * A Transform from String to Action, passed unchanged to WidgetRowContent.
     */
    public final Transform<String, Action> actions;
    public final GlanceModifier modifier;

    /**
     * The parameter order differs from the field order, so callers must pass width, the two
     * spacings, columns, rows, tag, actions, modifier, click action and items in exactly this
     * sequence.
     */
    public WidgetRowItem(float width, float spacingStart, float spacingEnd, int columns, int rows, long tag, Transform actions,
                         GlanceModifier modifier, StartActivityClassAction clickAction, ArrayList items) {
        this.modifier = modifier;
        this.width = width;
        this.columns = columns;
        this.rows = rows;
        this.items = items;
        this.spacingStart = spacingStart;
        this.spacingEnd = spacingEnd;
        this.clickAction = clickAction;
        this.tag = tag;
        this.actions = actions;
    }

    @Override
    public final Object content(Object o, Object composerArg, Object flagsArg) {
        LazyItemScope scope = (LazyItemScope) o;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        Alignment.齻.getClass();
        // The row uses the Alignment companion's 曭 value as its vertical alignment and 鱮 as its
        // horizontal alignment.
        int verticalAlignment = Alignment.曭;
        int horizontalAlignment = Alignment.鱮;
        // Only the Row itself gets the width-adjusted modifier.
        GlanceModifier m = SizeModifiersKt.齻(SizeModifiersKt.驐(this.modifier), this.width);
        // The constants 916311018, 3072 and 0 are passed to the Compose and Glance calls as given;
        // they do not depend on this item's fields or incoming flags.
        RowKt.鬤(m, horizontalAlignment, verticalAlignment,
                ComposableLambdaKt.驐(916311018, new WidgetRowContent(this.columns, this.rows, this.items, this.modifier,
                        this.spacingStart, this.spacingEnd, this.clickAction, this.tag, this.actions), composer),
                composer, 3072, 0);
        return Unit.INSTANCE;
    }
}
