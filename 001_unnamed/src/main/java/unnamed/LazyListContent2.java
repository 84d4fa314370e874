/*
 * Fills a Glance lazy list scope with count rows when applied, then returns Unit. Each row is a
 * WidgetRowItem built from the same spacing, padding, column, content, modifier, click action and
 * item values, wrapped in a composable lambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.GlanceModifier;
import androidx.glance.action.StartActivityClassAction;
import androidx.glance.appwidget.lazy.LazyListScope;

import java.util.ArrayList;
import kotlin.Unit;

public final class LazyListContent2 implements Transform {

  public final int count;
  public final GlanceModifier modifier;
  public final float spacing;
  public final int columns;
  public final ArrayList items;
  public final float topPadding;
  public final float bottomPadding;
  public final StartActivityClassAction clickAction;
  public final long itemId;
  public final Transform content;

  public LazyListContent2(float spacing,
      float topPadding,
      float bottomPadding,
      int count,
      int columns,
      long itemId,
      Transform content,
      GlanceModifier modifier,
      StartActivityClassAction clickAction,
      ArrayList items) {
    this.count = count;
    this.modifier = modifier;
    this.spacing = spacing;
    this.columns = columns;
    this.items = items;
    this.topPadding = topPadding;
    this.bottomPadding = bottomPadding;
    this.clickAction = clickAction;
    this.itemId = itemId;
    this.content = content;
  }

  @Override
  public final Object apply(Object obj) {
    LazyListScope scope = (LazyListScope) obj;

    // A count of zero or less adds no rows. The loop index i is the only value that differs from
    // one row to the next.
    for (int i = 0; i < count; i++) {

      WidgetRowItem item = new WidgetRowItem(spacing, topPadding, bottomPadding, columns,
          i, itemId, content, modifier, clickAction, items);

      // Every row uses the same constant key, and the last argument true enables tracking.
      ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1911793018, item, true);

      int itemType = LazyListConstants.DEFAULT_VALUE;

      scope.鬤(lambda);
    }

    return Unit.INSTANCE;
  }
}
