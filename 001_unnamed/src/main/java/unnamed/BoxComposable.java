/*
 * Holds the arguments for a Glance Box call and, when invoked with a Composer, emits that Box
 * again with the stored modifier, alignment, content and flags. It returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import kotlin.Unit;

public final class BoxComposable implements BinaryLambda {

  public BoxComposable(
      GlanceModifier glanceModifier,
      Alignment alignment,
      ComposableLambdaImpl composableLambdaImpl,
      int changedFlags,
      int defaultFlags) {
    this.modifier = glanceModifier;
    this.alignment = alignment;
    this.content = composableLambdaImpl;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument is only null-checked, because the stored flags are used in its place.
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Sets the lowest bit of the stored flags, which Compose reads as a forced recomposition, and
    // then passes them through updateChangedFlags.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    BoxKt.Box(
        this.modifier, this.alignment, (Function2) this.content, composer, updateChangedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }

  public final Alignment alignment;
  public final int changedFlags;
  public final ComposableLambdaImpl content;
  public final int defaultFlags;
  public final GlanceModifier modifier;
}
