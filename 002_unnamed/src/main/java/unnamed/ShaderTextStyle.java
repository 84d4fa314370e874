/*
 * A text span that applies a fixed alpha and a brush-derived shader to the paint each time the
 * draw state is updated. The shader comes from a lazily created value built around a TaskRunner
 * bound to this span.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextStyle
extends CharacterStyle
implements UpdateAppearance {
    public final BrushPainter brush;
    public final float alpha;
    public final Channel2 shaderState;
    public final LazyValue shader;

    public ShaderTextStyle(BrushPainter brush, float f) {
        this.brush = brush;
        this.alpha = f;
        this.shaderState = androidx.compose.runtime.cej.欗(new Size(9205357640488583168L));
        this.shader = LazyFactory.create(new TaskRunner(this, (byte) 7));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied before the shader is set, on the same TextPaint passed in.
        EventFilter.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader)this.shader.getValue());
    }
}
