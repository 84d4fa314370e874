/*
 * Holds the arguments for a Glance Text call and, when invoked with a Composer, emits that Text
 * with the stored text, modifier, style and flags. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import kotlin.Unit;

public final class TextComposable implements BinaryLambda {

  public TextComposable(
      String text, GlanceModifier glanceModifier, TextStyle textStyle, int changedFlags, int i2, int defaultFlags) {
    this.text = text;
    this.modifier = glanceModifier;
    this.style = textStyle;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument is only null-checked and is otherwise ignored.
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Uses a constant rather than the stored changedFlags, which go to Text as its own argument.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
    TextKt.Text(
        this.text, this.modifier, this.style, this.changedFlags, composer, updateChangedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }

  public final int changedFlags;
  public final int defaultFlags;
  public final GlanceModifier modifier;
  public final TextStyle style;
  public final String text;
}
