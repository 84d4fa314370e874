/*
 * Packs three small callbacks into one ObjectFunction, picked by kind, which only the constructors
 * set. Kind 0 draws a painter shifted and rotated over the layer content. Kind 1 places a child
 * horizontally during layout. Kind 2 advances a ZeroAnimator by one frame and reports the change.
 * The constructor used decides how primary, secondary and amount are read in invoke, so the casts
 * there hold only for objects built by the matching constructor.
 */
package unnamed;

public final class AnimationAction implements ObjectFunction {
    public final byte kind;
    public final float amount;
    public final Object primary;
    public final Object secondary;

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object target) {
        // Any kind other than 0 or 1 falls to the default branch; only the ZeroAnimator
        // constructor sets kind 2.
        switch (this.kind) {
            case 0:
                IconPainter painter = (IconPainter) this.primary;
                BlendColorFilter colorFilters = (BlendColorFilter) this.secondary;
                DrawScope2 $this$graphicsLayer = (DrawScope2) target;
                // The layer content is drawn first so the painter lands on top of it.
                $this$graphicsLayer.drawContent();
                Table mDrawTransform = $this$graphicsLayer.canvasScope.drawContext;
                long mDrawCenter = mDrawTransform.getSize();
                // This save is paired with restoreCanvas in the finally block, so the translate
                // and rotate never reach later drawing, even if drawPainter throws; the size read
                // before the transform is passed back on restore.
                mDrawTransform.getCanvas().save();
                try {
                    TaggedHolder3 taggedHolder3 = (TaggedHolder3) mDrawTransform.transform;
                    // The horizontal shift by amount comes before the 45 degree rotation, so the
                    // rotation turns the already shifted frame.
                    taggedHolder3.translate(this.amount, 0.0f);
                    taggedHolder3.rotate(45.0f, 0L);
                    DrawScope.drawPainter($this$graphicsLayer, painter, colorFilters);
                    return KotlinUnit.INSTANCE;
                } finally {
                    AnchorTypeUtil.restoreCanvas(mDrawTransform, mDrawCenter);
                }
            case 1:
                Placeable placeable = (Placeable) this.primary;
                ToggleState this$0 = (ToggleState) this.secondary;
                ScrollMetricsBase $this$layout = (ScrollMetricsBase) target;
                AnimatableState animatableState = this$0.thumbAnimation;
                // A running thumbAnimation wins over the fixed amount, and the float is truncated:
                // a value of 12.7 places the child at x 12.
                int width = animatableState != null ? (int) ((Number) animatableState.getValue()).floatValue() : (int) this.amount;
                ScrollMetricsBase.placeRelative($this$layout, placeable, width, 0);
                return KotlinUnit.INSTANCE;
            default:
                ZeroAnimator this$02 = (ZeroAnimator) this.primary;
                WorkSpecRunner onValueChange = (WorkSpecRunner) this.secondary;
                long frameTimeMillis = ((Long) target).longValue();
                // Long.MIN_VALUE marks an animator that has not seen a frame yet; the first frame
                // becomes the start, so elapsed time begins at zero.
                if (this$02.startTime == Long.MIN_VALUE) {
                    this$02.startTime = frameTimeMillis;
                }
                FloatVector1D typeConvert = new FloatVector1D(this$02.offset);
                FloatVector1D floatVector1D = ZeroAnimator.ZERO;
                // With amount 0 the step uses the spec's full duration; otherwise elapsed
                // milliseconds are divided by amount and rounded, e.g. start 1000, frame 1016 and
                // amount 0.5 give 32.
                long nanos = this.amount == 0.0f ? this$02.scope.getDurationNanos(new FloatVector1D(this$02.offset), floatVector1D, this$02.currentValue) : WidgetActionUtils.roundToLong((frameTimeMillis - this$02.startTime) / this.amount);
                Object c = this$02.scope.getValueFromNanos(nanos, typeConvert, floatVector1D, this$02.currentValue);
                float nextValue = ((FloatVector1D) c).value;
                this$02.currentValue = (FloatVector1D) this$02.scope.getVelocityFromNanos(nanos, typeConvert, floatVector1D, this$02.currentValue);
                // startTime moves to this frame, so each call measures only the time since the
                // previous frame, not since the first one.
                this$02.startTime = frameTimeMillis;
                float f2 = this$02.offset;
                // Only the change is reported: with offset 10 and nextValue 12, onValueChange
                // receives 2 and offset becomes 12.
                float delta = nextValue - f2;
                this$02.offset = nextValue;
                float floatValue = delta;
                onValueChange.invoke(Float.valueOf(floatValue));
                return KotlinUnit.INSTANCE;
        }
    }

    public AnimationAction(ZeroAnimator zeroAnimator, float f, WorkSpecRunner workSpecRunner) {
        this.kind = (byte) 2;
        this.primary = zeroAnimator;
        this.amount = f;
        this.secondary = workSpecRunner;
    }

    public AnimationAction(float f, IconPainter painter, BlendColorFilter colorFilters) {
        this.kind = (byte) 0;
        this.amount = f;
        this.primary = painter;
        this.secondary = colorFilters;
    }

    public AnimationAction(Placeable placeable, ToggleState this$0, float f) {
        this.kind = (byte) 1;
        this.primary = placeable;
        this.secondary = this$0;
        this.amount = f;
    }
}
