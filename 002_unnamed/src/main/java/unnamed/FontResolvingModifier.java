/*
 * Measures its child against heights taken from a text style. It resolves a font and a style, lays
 * out a one- or three-line paragraph for that style, and keeps the resulting heights in minWeight
 * and maxWeight and a minimum width in width. onAttach must fill request and valueSource first.
 * Every measure and intrinsic query calls resolveValue, which lays out again only when the font
 * source's value changed or initialized was set by attach, observed-read or density changes.
 * onReset clears that state again.
 */
package unnamed;

public final class FontResolvingModifier extends BaseEvent implements RequestMarker, IntrinsicsModifier {
    public Checkable2 valueSource;
    public Registry sharedValue;
    public AppInfoSet startedFlag;
    public int lifecycleHelper;
    public boolean callbacks;
    public boolean appContext;
    public boolean instance;
    public boolean initialized;
    public AppInfoSet request;
    public Object lastValue;
    public int width;
    public int minWeight;
    public int maxWeight;

    @Override
    public final void onAttach() {
        // The style is resolved for the node's current layout direction before resolveFont reads
        // its span style; initialized forces the next measurement to lay out again.
        FontFamilyHolder holder = (FontFamilyHolder) ResultKt.currentValueOf(this, ComposeLocals.FONT_FAMILY_HOLDER);
        resolveFont(request = OrientationUtil.resolveDefaults(startedFlag, AdSdkInitializer.requireLayoutNode(this).layoutDirection), holder);
        initialized = true;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
        ValueSource2 valueSource1 = valueSource;
        if (valueSource1 != null) {
            resolveValue(valueSource1.getValue());
            int min = minWeight;
            // Equal bounds skip querying the child; otherwise its height is clamped, e.g. bounds
            // 20..60 turn 75 into 60 and 10 into 20.
            if (min == maxWeight) {
                return min;
            }
            int measured = measurable.maxIntrinsicHeight(size);
            int minBound = minWeight;
            int maxBound = maxWeight;
            if (measured < minBound) {
                measured = minBound;
            }
            if (measured > maxBound) {
                return maxBound;
            }
            return measured;
        }
        ArgumentChecks.throwIllegalState("Font resolution state is not set.");
        Errors.throwNothing();
        return 0;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Returns false; the change callbacks below request remeasurement themselves through
        // invalidateMeasurement.
        return false;
    }

    @Override
    public final LayoutResult measure(MeasureScope scope, IntrinsicMeasurable measurable, long constraints) {
        ValueSource2 valueSource1 = valueSource;
        if (valueSource1 != null) {
            resolveValue(valueSource1.getValue());
            long sized;
            // With instance set, height is fixed to the shared dimension in pixels unless that
            // dimension is 0, when minWeight and maxWeight apply; width is capped by max, which is
            // unbounded when appContext is set.
            if (instance) {
                float dimension = ((Dimension) ((MutableStateValue) sharedValue.state).getValue()).value;
                int dimPx = scope.roundToPx(dimension);
                int max;
                if (appContext) {
                    max = Integer.MAX_VALUE;
                } else {
                    max = Constraints2.getMaxWidth(constraints);
                }
                int widthValue = width;
                sized = Constraints.create(widthValue > max ? max : widthValue, max,
                        Dimension.isEqualTo(dimension, 0.0F) ? minWeight : dimPx,
                        Dimension.isEqualTo(dimension, 0.0F) ? maxWeight : dimPx);
            } else {
                // Otherwise both heights are coerced into the incoming height range, e.g.
                // minWeight 20 with heights 0..15 becomes 15.
                sized = Constraints.createDefault(width, 0,
                        CommonUtils2.coerceInIntRange(minWeight, Constraints2.getMinHeight(constraints), Constraints2.getMaxHeight(constraints)),
                        CommonUtils2.coerceInIntRange(maxWeight, Constraints2.getMinHeight(constraints), Constraints2.getMaxHeight(constraints)), 2);
            }
            // The computed bounds are merged with the incoming constraints before measuring;
            // currentConfig and configChanges become the layout's width and height.
            Placeable placeable = measurable.measure(Constraints.constrain(constraints, sized));
            int placeableWidth = placeable.currentConfig;
            int placeableHeight = placeable.configChanges;
            OpDispatcher op = new OpDispatcher(placeable, (byte) 12);
            return scope.layout(placeableWidth, placeableHeight, Alignment.currentConfig, op);
        }
        ArgumentChecks.throwIllegalState("Font resolution state is not set.");
        Errors.throwNothing();
        return null;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
        ValueSource2 valueSource1 = valueSource;
        if (valueSource1 != null) {
            resolveValue(valueSource1.getValue());
            int i1 = minWeight;
            int i2 = maxWeight;
            if (i1 == i2) {
                return i2;
            }
            int measured = measurable.minIntrinsicHeight(size);
            int minBound = minWeight;
            int maxBound = maxWeight;
            if (measured < minBound) {
                measured = minBound;
            }
            if (measured > maxBound) {
                return maxBound;
            }
            return measured;
        }
        ArgumentChecks.throwIllegalState("Font resolution state is not set.");
        Errors.throwNothing();
        return 0;
    }

    /**
     * Clears initialized after a successful layout, so repeated calls with the same value cost
     * nothing.
     */
    public final void resolveValue(Object value) {
        if (!CommonUtils.areEqual(value, lastValue)) {
            lastValue = value;
            initialized = true;
        }
        if (initialized) {
            boolean useCallbacks = callbacks;
            int maxInt = Integer.MAX_VALUE;
            int dimensions;
            // Only callbacks set with lifecycleHelper 1 or Integer.MAX_VALUE lays out one line;
            // every other case lays out three.
            if (useCallbacks) {
                int helperValue = lifecycleHelper;
                if (helperValue == 1 || helperValue == Integer.MAX_VALUE) {
                    dimensions = 1;
                } else {
                    dimensions = 3;
                }
            } else {
                dimensions = 3;
            }
            AppInfoSet requestSet = request;
            if (requestSet != null) {
                Paragraph paragraph = ParagraphFactory.create(AppInfoSet.copyWithDefaults(requestSet, 0L, 0L, null, null, 0L, 0L, null, 16711679),
                        AdSdkInitializer.requireLayoutNode(this).density,
                        (FontFamilyHolder) ResultKt.currentValueOf(this, ComposeLocals.FONT_FAMILY_HOLDER),
                        (FontFamilyResolver) ResultKt.currentValueOf(this, ComposeLocals.FONT_FAMILY_RESOLVER), dimensions, dimensions > 1);
                // One-line mode: minWeight is the paragraph height, and maxWeight equals it when
                // lifecycleHelper is 1, else Integer.MAX_VALUE.
                if (dimensions == 1) {
                    int resolvedMin = minWeight = ServiceLocator.ceilToInt(paragraph.height);
                    if (lifecycleHelper == 1) {
                        maxWeight = resolvedMin;
                    } else {
                        maxWeight = maxInt;
                    }
                } else {
                    // Three-line mode feeds the first three line bottoms to heightForLines, using
                    // 1 or 0 for minWeight and lifecycleHelper for maxWeight.
                    float first = paragraph.getLineBottom(0);
                    float second = paragraph.getLineBottom(1);
                    float third = paragraph.getLineBottom(2);
                    minWeight = TypeConverters.heightForLines(first, second, third, callbacks ? 1 : 0);
                    maxWeight = TypeConverters.heightForLines(first, second, third, lifecycleHelper);
                }
                width = ServiceLocator.ceilToInt(paragraph.input.intrinsics.getMinIntrinsicWidth());
                initialized = false;
                return;
            }
            ArgumentChecks.throwIllegalState("Resolved style is not set.");
            Errors.throwNothing();
        }
    }

    /**
     * Missing span style parts fall back to FontWeight.Normal, style value 0 and synthesis value
     * 65535 before resolution.
     */
    public final void resolveFont(AppInfoSet fontRequest, FontFamilyHolder holder) {
        CornerSizeSpec spec = fontRequest.spanStyle;
        FontFamily2 family = spec.fontFamily;
        FontWeight weight = spec.fontWeight;
        if (weight == null) {
            weight = FontWeight.Normal;
        }
        FontStyle2 style = spec.fontStyle;
        int styleValue = style != null ? style.value : 0;
        FontSynthesisValue widthSpec = spec.fontSynthesis;
        int widthValue;
        if (widthSpec != null) {
            widthValue = widthSpec.value;
        } else {
            widthValue = 65535;
        }
        valueSource = ((FontResolverImpl) holder).resolve(family, weight, styleValue, widthValue);
    }

    @Override
    public final void onObservedReadsChanged() {
        // Only request is recomputed here; valueSource is kept, so the font is not resolved again.
        request = OrientationUtil.resolveDefaults(startedFlag, AdSdkInitializer.requireLayoutNode(this).layoutDirection);
        initialized = true;
        ColorUtils3.invalidateMeasurement(this);
    }

    @Override
    public final void onDensityChanged() {
        // Paragraph heights depend on density, so the next measurement lays out again.
        initialized = true;
        ColorUtils3.invalidateMeasurement(this);
    }

    @Override
    public final void onReset() {
        // With valueSource null, measuring before the next onAttach takes the "Font resolution
        // state is not set." path.
        request = null;
        valueSource = null;
        lastValue = null;
        initialized = false;
    }
}
