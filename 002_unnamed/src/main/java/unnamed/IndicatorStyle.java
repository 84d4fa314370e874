/*
 * Reads a progress indicator's styled attributes once, in the constructor, into public fields that
 * drawing code reads afterwards. Size is resolved first because the pixel thickness is clamped
 * against it. Thickness comes either as pixels or as a fraction, and sizeIsFraction records which
 * one, so getIndicatorSize picks the matching source. Colors fall back to a themed color, and the
 * track color is derived from the first indicator color. hasGap, isHalfSize and validateGapSize
 * are checks over the resolved fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Common base class for progress indicator styles.
 */
public abstract class IndicatorStyle {

  /**
   * Resolved colors used for the active indicator. Default: array with the themed color, or white
   * if it cannot be resolved.
   */
  public int[] indicatorColors = {};

  /**
   * Resolved size of the indicator.
   */
  public int indicatorSize;

  /**
   * Resolved pixel thickness for an indicator, at most {@code indicatorSize / 2}.
   */
  public int trackThickness;

  /**
   * Resolved fractional thickness for an indicator, at most {@code 0.5}.
   */
  public float sizeFraction;

  /**
   * True if the thickness of the indicator should be determined by {@code sizeFraction} rather than
   * {@code trackThickness}. Default: {@code false}
   */
  public boolean sizeIsFraction;

  /**
   * Default: {@code 0}
   */
  public int trackInsetStart;

  /**
   * Default: {@code 0}
   */
  public int trackInsetEnd;

  /**
   * The gap between indicator and track; must not be negative. Default: {@code 0}
   */
  public int trackGapSize;

  /**
   * Absolute gap size at the end. Default: the shared inset gap size.
   */
  public int gapEndSize;

  /**
   * Absolute gap size at the start. Default: the shared inset gap size.
   */
  public int gapStartSize;

  /**
   * Absolute inset size. Default: {@code 0}
   */
  public int insetSize;

  /**
   * Resolved color used for the track. Default: first indicator color with the theme's disabled
   * alpha.
   */
  public int trackColor;

  /**
   * Resolved corner radius. Default: {@code 0}
   */
  public int cornerRadius;

  /**
   * Default: {@code 1.0}
   */
  public float animationDuration;

  /**
   * Lower boundary as a proportion of the drawable length. Default: {@code 0.1}
   */
  public float minFraction;

  /**
   * Upper boundary as a proportion of the drawable length. Default: {@code 0.9}
   */
  public float maxFraction;

  /**
   * Returns the track thickness, taking into account whether it is specified as a fraction of the
   * indicator size or not.
   *
   * @return The thickness in pixels.
   */
  public final int getIndicatorSize() {
    // The cast truncates toward zero: indicatorSize 40 with sizeFraction 0.3 gives 12, and with
    // 0.33 gives 13.2, so 13.
    return sizeIsFraction ? (int) (indicatorSize * sizeFraction) : trackThickness;
  }

  /**
   * Returns whether there is a gap on the requested side, which needs a positive inset size too.
   *
   * @param start {@code true} for the gap start or {@code false} for the gap end
   * @return Whether the gap is present.
   */
  public final boolean hasGap(boolean start) {
    int gapSize = start ? gapStartSize : gapEndSize;
    // Both values must be positive, so gapStartSize 8 with insetSize 0 still reports no gap.
    return insetSize > 0 && gapSize > 0;
  }

  /** Base helper function to validate attributes common to all progress styles. */
  public void validateGapSize() {
    if (trackGapSize < 0) {
     SwitchDispatcher.throwIllegal("indicatorTrackGapSize must be >= 0.");
    }
  }

  /**
   * Returns whether the size is given as a fraction of exactly half, see {@link #sizeFraction}.
   */
  public boolean isHalfSize() {
    // Exact float comparison works because the constructor clamps fractions with Math.min, so any
    // fraction of one half or more is stored as exactly 0.5f.
    return sizeIsFraction && sizeFraction == 0.5f;
  }

  public IndicatorStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Fallback size used when the size attribute is absent.
    int indicatorSizeDefault =
        context.getResources().getDimensionPixelSize(2131166304);

    SdkChecks.checkTheme(context, attrs, defStyleAttr, defStyleRes);
    SdkChecks.checkStyledAttributes(
        context, attrs, StyleableAttributeIds.attrIdsNone2, defStyleAttr, defStyleRes, new int[0]);

    // Every read below happens before this array is recycled at the end of the constructor.
    TypedArray a =
        context.obtainStyledAttributes(
            attrs, StyleableAttributeIds.attrIdsNone2, defStyleAttr, defStyleRes);

    // Resolved before the thickness, because the pixel thickness is capped at half of this value.
    indicatorSize =
        WidgetActionUtils.getDimensionAttr(
            context, a, 10, indicatorSizeDefault);

    // The thickness may be given either as a dimension or as a fraction.
    TypedValue trackThicknessPeeked =
        a.peekValue(9);
    // When the attribute is absent or of another type, neither branch runs. trackThickness stays 0
    // and sizeIsFraction stays false, so getIndicatorSize returns 0.
    if (trackThicknessPeeked != null) {
      if (trackThicknessPeeked.type == TypedValue.TYPE_DIMENSION) {
        // For example, indicatorSize 40 and a 30px thickness give min(30, 20) = 20.
        trackThickness =
            Math.min(
                TypedValue.complexToDimensionPixelSize(
                    trackThicknessPeeked.data, a.getResources().getDisplayMetrics()),
                indicatorSize / 2);
        sizeIsFraction = false;
      } else if (trackThicknessPeeked.type == TypedValue.TYPE_FRACTION) {
        // getFraction(1, 1) yields the plain fraction, so 80% becomes 0.8 and is then clamped to
        // 0.5.
        sizeFraction =
            Math.min(
                trackThicknessPeeked.getFraction(1.0f, 1.0f),
                0.5f); // sizeFraction should be less than or equal to 0.5f.
        sizeIsFraction = true;
      }
    }
    trackInsetStart = a.getInt(6, 0);
    trackInsetEnd = a.getInt(1, 0);
    // Unlike the gap sizes below, this value is not passed through Math.abs, so a negative value
    // survives for validateGapSize to reject.
    trackGapSize = a.getDimensionPixelSize(4, 0);
    // Math.abs turns a negative dimension such as -4px into 4. The shared value serves only as the
    // default for both sides.
    int insetGapSizeDefault = Math.abs(a.getDimensionPixelSize(15, 0));
    gapStartSize = Math.abs(a.getDimensionPixelSize(16, insetGapSizeDefault));
    gapEndSize = Math.abs(a.getDimensionPixelSize(17,
        insetGapSizeDefault));
    insetSize = Math.abs(a.getDimensionPixelSize(11, 0));
    cornerRadius = a.getDimensionPixelSize(14, 0);

    animationDuration = a.getFloat(2, 1.0f);
    minFraction = a.getFloat(13, 0.1f);
    maxFraction = a.getFloat(12, 0.9f);

    // There are three cases: no value uses the theme color, an inline color gives a one-element
    // array, and a resource reference loads a whole integer array.
    if (!a.hasValue(3)) {
      // If no value for indicatorColor is specified, the themed color will be used.
      Integer primaryColor =
          CompatUtils2.resolveColorInt(context, 2130968918);
      // White is used when the themed color cannot be resolved.
      indicatorColors = new int[] {primaryColor != null ? primaryColor : Color.WHITE};
    } else if (a.peekValue(3).type
        != TypedValue.TYPE_REFERENCE) {
      indicatorColors = new int[] {a.getColor(3, Color.WHITE)};
    } else {
      // If value for indicatorColor is specified with an array reference, all of its colors are
      // used.
      indicatorColors = context.getResources().getIntArray(
          a.getResourceId(3, -1));
      // Index 0 is read below for the track color, so an empty array is reported here with this
      // message.
      if (indicatorColors.length == 0) {
        SwitchDispatcher.throwIllegal("indicatorColors cannot be empty when indicatorColor is not used.");
      }
    }

    if (a.hasValue(8)) {
      trackColor = a.getColor(8, Color.WHITE);
    } else {
      // Starts from the first indicator color and then replaces its alpha with the theme's
      // disabledAlpha.
      trackColor = indicatorColors[0];
      TypedArray disabledAlpha = context
          .getTheme()
          .obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
      // The theme value is a fraction of full opacity: 0.2 gives (int)(0.2 * 255) = 51, and 0.38
      // gives 96.
      float trackColorAlpha = disabledAlpha.getFloat(0, 0.2f);
      disabledAlpha.recycle();
      trackColor = CompatUtils2.withAlpha(trackColor, (int) (trackColorAlpha * 0xFF));
    }

    // Recycled only after the track color, which is the last read from this array.
    a.recycle();
  }
}
