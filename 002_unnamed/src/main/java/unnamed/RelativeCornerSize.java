/*
 * Corner size that limits a stored value by the rectangle's shape, with value equality on that
 * value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectMeasure {
  public final float ratio;

  public RelativeCornerSize(float ratio) {
    this.ratio = ratio;
  }

  @Override
  public final float measure(RectF rect) {
    // The bound is half the shorter side; for a 100 by 40 rect it is 20, so a corner never exceeds
    // a full half-circle.
    float maximumCornerSize = Math.min(rect.width() / 2.0F, rect.height() / 2.0F);
    return AppUtils2.clamp(ratio, 0.0F, maximumCornerSize);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RelativeCornerSize)) {
      return false;
    }
    RelativeCornerSize that = (RelativeCornerSize) other;
    return this.ratio == that.ratio;
  }

  @Override
  public final int hashCode() {
    // Boxes ratio into a one-element array and hashes that, so equal ratios give equal hashes.
    return Arrays.hashCode(new Object[] {ratio});
  }
}
