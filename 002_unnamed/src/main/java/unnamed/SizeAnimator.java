package unnamed;

/**
 * Measures its child as a square whose size depends on {@code isLarge}, {@code isEnd} and whether the
 * child reports a non-zero width and height for the incoming constraints. Size and offset changes are
 * animated through coroutines launched in the node's scope.
 */
public final class SizeAnimator extends czk implements SizeAnimatable {
  public Listener2 coroutineScope;
  public float cachedWidth;
  public float cachedOffset;
  public FloatAnimatable animatable;
  public RangeHolder offsetAnimation;
  public boolean isLarge;
  public RangeHolder sizeAnimation;
  public boolean isEnd;

  @Override
  public final boolean shouldOverlap() {
    return false;
  }

  @Override
  public final void startAnimation() {
    Coroutines.launch(getNodeScope(), null, 0, new LaunchedBlock(this, null, (byte) 2), 3);
  }

  @Override
  public final void reset() {
    offsetAnimation = null;
    sizeAnimation = null;
    // NaN makes the next measure reseed both cached values.
    cachedWidth = Float.NaN;
    cachedOffset = Float.NaN;
  }

  /**
   * Sizes in dp are converted to px through the scope. The running size animation, if any,
   * decides the measured size; otherwise the computed size is used.
   */
  @Override
  public final dne measure(hzs scope, RowData measurable, long constraints) {
    // Bounded only when the child reports non-zero for both the width and the height constraint.
    boolean isBounded = measurable.fitsWidth(ConstraintValues.width(constraints)) != 0 && measurable.fitsHeight(ConstraintValues.height(constraints)) != 0;
    // 28dp when large, 16dp when neither bounded nor end, otherwise 24dp.
    float computedWidth = scope.dpToPx(isLarge ? 28.0F : !isBounded && !isEnd ? 16.0F : 24.0F);
    RangeHolder currentSize = sizeAnimation;
    // A running size animation overrides the computed size; the float is truncated to int and used
    // for both sides.
    int width = (int) (currentSize != null ? ((Number) currentSize.getValue()).floatValue() : computedWidth);
    if (width < 0) {
      Checks.fail("width(" + width + ") and height(" + width + ") must be >= 0");
    }
    // Fixed square constraints make the child measure at exactly width by width.
    MeasuredChild placeable = measurable.getRow(SizeSpecs.getSizeSpec(width, width, width, width));
    float computedPadding = 2.0F;
    // centers the content inside a 32dp box
    float defaultPadding = scope.dpToPx((32.0F - scope.pxToDp(computedWidth)) / 2.0F);
    float endOffset = scope.dpToPx(24.0F);
    float computedOffset;
    if (isLarge && isEnd) {
      // Large and end gives 24dp - 2dp = 22dp.
      computedOffset = endOffset - scope.dpToPx(computedPadding);
    } else if (isLarge) {
      computedOffset = scope.dpToPx(computedPadding);
    } else if (isEnd) {
      computedOffset = endOffset;
    } else {
      computedOffset = defaultPadding;
    }
    RangeHolder sizeHolder = sizeAnimation;
    Float sizeTarget;
    if (sizeHolder != null) {
      sizeTarget = (Float) ((ValueState) sizeHolder.targetState).getValue();
    } else {
      sizeTarget = null;
    }
    // Restarts only when no animation exists or its target differs, so repeated measures with the
    // same target leave the running animation alone.
    if (sizeTarget == null || sizeTarget.floatValue() != computedWidth) {
      Coroutines.launch(getNodeScope(), null, 0, new AnimateTargetBlock(this, computedWidth, null, (byte) 0), 3);
    }
    RangeHolder offsetHolder = offsetAnimation;
    Float offsetTarget;
    if (offsetHolder != null) {
      offsetTarget = (Float) ((ValueState) offsetHolder.targetState).getValue();
    } else {
      offsetTarget = null;
    }
    if (offsetTarget == null || offsetTarget.floatValue() != computedOffset) {
      Coroutines.launch(getNodeScope(), null, 0, new AnimateTargetBlock(this, computedOffset, null, (byte) 1), 3);
    }
    // Seeded only while both are NaN, as reset leaves them.
    if (Float.isNaN(cachedWidth) && Float.isNaN(cachedOffset)) {
      cachedWidth = computedWidth;
      cachedOffset = computedOffset;
    }
    OffsetLayout layoutScope = new OffsetLayout(placeable, this, computedOffset);
    return scope.layout(width, width, EmptyMaps.EMPTY, layoutScope);
  }
}
