/*
 * Text span that paints with a brush-derived shader at a fixed alpha. sizeState is a snapshot
 * state with structural equality, and shader is a value derived from this span. updateDrawState
 * applies the alpha to the paint, then sets whatever shader the derived state currently yields.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
  public final float alpha;
  public final ShaderBrush brush;
  public final DerivedState shader;
  public final ResultCallback5 sizeState;

  public GradientSpan(ShaderBrush brush, float alpha) {
    this.brush = brush;
    this.alpha = alpha;
    sizeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Pointer(9205357640488583168L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    shader = NodeFactory.createScope(new SwitchInvoker(this, (byte) 7));
  }

  @Override
  public final void updateDrawState(TextPaint tp) {
    BillingResults.applyAlpha(tp, alpha);
    tp.setShader((Shader) shader.getValue());
  }
}
