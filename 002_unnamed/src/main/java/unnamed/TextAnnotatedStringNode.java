/*
 * Lays out, measures and draws a piece of annotated text as a node, and publishes its text, a
 * substitution state and three text actions to a configuration scope. Every measuring, intrinsic
 * and drawing path gets its layout through getLayoutCache. That method prefers the substitution's
 * cached layout when pendingState is set with its flag on. Otherwise it uses one LayoutCache,
 * built lazily from the node's text, style, font and line settings. measure updates that cache for
 * the incoming constraints, reports results through onPlaced and onTextChanged, and stores rounded
 * sizes in roundedSizes; onResult then draws the cache's layout result and throws if there is
 * none.
 */
package unnamed;

import android.os.Trace;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

public final class TextAnnotatedStringNode extends BaseEvent implements IntrinsicsModifier, ResultCallback2, ConfigurableFeature {
    public Function1 onTextChanged;
    public Function1 onPlaced;
    public boolean softWrap;
    public int overflow;
    public AppInfoSet selectionState;
    public PendingState pendingState;
    public PackageKey text;
    public List decorations;
    public int maxLines;
    /**
     * Created lazily by configure and then reused, so repeated configure calls register the same
     * instance through KeyTable.applyTo.
     */
    public TransitionInvoker measureCache;
    public int minLines;
    public FontFamilyResolver fontFamilyResolver;
    public FontFamilyHolder textDelegate;
    public Function1 onDraw;
    /**
     * Holds the rounded width and height from the last layout change, keyed by Presets.primary and
     * Presets.secondary. It is handed to measureScope.layout and kept between measures, so a
     * measure without a change reuses the earlier values; it stays null until the first change.
     */
    public LinkedHashMap roundedSizes;
    /**
     * Built once by createLayoutCache from the settings current at that moment; reassigning the
     * text, style or line fields afterwards does not rebuild it while this field is non-null.
     */
    public LayoutCache layoutCache;

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void configure(ScopedAction configurationScope) {
        // The invoker is created on the first call only and then taken from measureCache, so it is
        // the same object that is applied at the end of the method.
        TransitionInvoker textLayoutResult = this.measureCache;
        if (textLayoutResult == null) {
            textLayoutResult = new TransitionInvoker(this, (byte) 0);
            this.measureCache = textLayoutResult;
        }

        PackageKey currentText = this.text;
        FieldSlot[] slots = KeyTable.slots;
        // The current text is always published, wrapped as a one-element list.
        configurationScope.invoke(Keys.configChanges, Collections.singletonList(currentText));
        PendingState compositionTextByteSequence = this.pendingState;
        // The substitution text and its flag are published only while a pendingState exists.
        if (compositionTextByteSequence != null) {
            PackageKey annotatedString = compositionTextByteSequence.text;
            Key textKey = Keys.textValue;
            FieldSlot[] fieldSlots = KeyTable.slots;
            FieldSlot property = fieldSlots[18];
            configurationScope.invoke(textKey, annotatedString);
            boolean revealed = compositionTextByteSequence.flag;
            Key keyRevealed = Keys.flagValue;
            FieldSlot property2 = fieldSlots[19];
            Boolean valueRevealed = revealed;
            configurationScope.invoke(keyRevealed, valueRevealed);
        }
        // Each action gets its own invoker, told apart by the byte tag given to the constructor;
        // the three are registered as the set-text, copy and paste actions.
        TransitionInvoker setText = new TransitionInvoker(this, (byte) 1);
        configurationScope.invoke(SemanticsActionKeys.setTextAction, new CallbackRegistry1(null, setText));
        TransitionInvoker copyText = new TransitionInvoker(this, (byte) 2);
        configurationScope.invoke(SemanticsActionKeys.copyAction, new CallbackRegistry1(null, copyText));
        SwitchInvoker switchInvoker = new SwitchInvoker(this, (byte) 12);
        configurationScope.invoke(SemanticsActionKeys.pasteAction, new CallbackRegistry1(null, switchInvoker));
        KeyTable.applyTo(configurationScope, textLayoutResult);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IntrinsicMeasurable measurable, long constraints) {
        // The trace section is closed in the finally block, so it also ends when the
        // missing-layout error is thrown.
        Trace.beginSection("TextAnnotatedStringNode:measure");

        try {
            LayoutCache textLayoutResult = this.getLayoutCache(measureScope);
            // update reports whether layout or style changed for these constraints and this
            // direction. That flag gates the tracker flush, the onPlaced callback and the refresh
            // of roundedSizes below.
            boolean layoutOrStyleChanged = textLayoutResult.update(constraints, measureScope.getLayoutDirection());
            AppRow textLayoutResult1 = textLayoutResult.layoutResult;
            if (textLayoutResult1 == null) {
                throw new IllegalStateException("Internal Error: MultiParagraphLayoutCache could not provide TextLayoutResult during the draw phase. Please report this bug on the official Issue Tracker with the following diagnostic information: " + textLayoutResult);
            } else {
                long textLayoutResultSize = textLayoutResult1.packedSize;
                // the result is not needed here
                textLayoutResult1.stats.intrinsics.hasStaleResolvedFonts();
                if (layoutOrStyleChanged) {
                    TraversableNodeKeyAccess.getTracker(this, 2).flush();
                    Function1 onPlaceholderLayout = this.onPlaced;
                    if (onPlaceholderLayout != null) {
                        onPlaceholderLayout.invoke(textLayoutResult1);
                    }

                    // The map is created on first need with capacity 2 and reused after that, with
                    // both entries overwritten each time; for example, a layout of 120.4 by 33.6
                    // stores 120 and 34.
                    LinkedHashMap sizePx = this.roundedSizes;
                    if (sizePx == null) {
                        sizePx = new LinkedHashMap(2);
                    }

                    sizePx.put(Presets.primary, Math.round(textLayoutResult1.width));
                    sizePx.put(Presets.secondary, Math.round(textLayoutResult1.height));
                    this.roundedSizes = sizePx;
                }

                // onTextChanged runs on every measure, not only after a change.
                Function1 onTextLayout = this.onTextChanged;
                if (onTextLayout != null) {
                    onTextLayout.invoke(textLayoutResult1.layoutInfo);
                }

                // packedSize holds the width in its high 32 bits and the height in its low 32
                // bits; for example, (200L << 32) | 48 yields 200 and 48.
                int textLayoutResult1Width = (int) (textLayoutResultSize >> 32);
                int textLayoutResult1Height = (int) (textLayoutResultSize & 4294967295L);
                // Width and height are each passed twice, so the child is measured against the
                // text size itself.
                Placeable placeable = measurable.measure(CommonUtils3.packDimensions(textLayoutResult1Width, textLayoutResult1Width, textLayoutResult1Height, textLayoutResult1Height));
                return measureScope.layout(textLayoutResult1Width, textLayoutResult1Height, this.roundedSizes, new OpDispatcher(placeable, (byte) 10));
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final int maxIntrinsicWidth(
            IntrinsicScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int height) {
        LayoutCache textLayoutResult = this.getLayoutCache(intrinsicMeasureScope);
        // The lazy maximum intrinsic width is computed on first access and rounded up, so 40.2 becomes 41.
        return ServiceLocator.ceilToInt(((Number) ((Lazy) textLayoutResult.layoutForDirection(intrinsicMeasureScope.getLayoutDirection()).maxHeightLazy).getValue()).floatValue());
    }

    @Override
    public final int maxIntrinsicHeight(
            IntrinsicScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int width) {
        LayoutCache textLayoutResult = this.getLayoutCache(intrinsicMeasureScope);
        return textLayoutResult.computeHeight(width, intrinsicMeasureScope.getLayoutDirection());
    }

    @Override
    public final int minIntrinsicWidth(
            IntrinsicScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int height) {
        LayoutCache textLayoutResult = this.getLayoutCache(intrinsicMeasureScope);
        return ServiceLocator.ceilToInt(textLayoutResult.layoutForDirection(intrinsicMeasureScope.getLayoutDirection()).getMinIntrinsicWidth());
    }

    @Override
    public final int minIntrinsicHeight(
            IntrinsicScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int width) {
        LayoutCache textLayoutResult = this.getLayoutCache(intrinsicMeasureScope);
        return textLayoutResult.computeHeight(width, intrinsicMeasureScope.getLayoutDirection());
    }

    /**
     * Returns the same instance on every call once it is built.
     */
    public final LayoutCache createLayoutCache() {
        LayoutCache textLayoutResult = this.layoutCache;
        if (textLayoutResult == null) {
            textLayoutResult = new LayoutCache(this.text, this.selectionState, this.textDelegate, this.fontFamilyResolver, this.overflow, this.softWrap, this.maxLines, this.minLines, this.decorations);
            this.layoutCache = textLayoutResult;
        }

        return textLayoutResult;
    }

    @Override
    public final void onResult(DrawScope2 drawScope) {
        // Nothing is drawn while drawEnabled is false.
        if (this.drawEnabled) {
            CanvasDrawer2 canvas = drawScope.drawContext.configChanges.getCanvas();
            LayoutCache textLayoutResult = getLayoutCache(drawScope);
            AppRow layoutResult = textLayoutResult.layoutResult;

            if (layoutResult != null) {
                ItemStats multiParagraph = layoutResult.stats;
                // Clipping applies only when the text overflowed its height and overflow is not 3.
                boolean clip = layoutResult.didOverflowHeight() && this.overflow != 3;

                if (clip) {
                    long packedSize = layoutResult.packedSize;
                    long textLayoutResultWidth = (long) Float.floatToRawIntBits((int) (packedSize >> 32));
                    long textLayoutResultHeight = (long) Float.floatToRawIntBits((int) (packedSize & 4294967295L)) & 4294967295L;
                    long newPackedSize = textLayoutResultWidth << 32 | textLayoutResultHeight;
                    Rect2 clipRect = CornerFamilies.createRect(0L, newPackedSize);
                    // This save is balanced by restoreCanvas in the finally block, so the clip
                    // does not carry over to later drawing even if text drawing throws.
                    canvas.save();
                    CanvasDrawer2.drawRecord(canvas, clipRect);
                }

                try {
                    CornerSizeSpec style = this.selectionState.style;
                    TextAlignment textAlign = style.alignment;
                    // A missing alignment, direction or paint style falls back to its default
                    // before drawing.
                    TextAlignment resolvedAlign = textAlign == null ? TextAlignment.DEFAULT : textAlign;
                    TextDirectionType textDir = style.direction;
                    TextDirectionType resolvedDir = textDir == null ? TextDirectionType.DEFAULT : textDir;
                    PaintStyle drawStyle = style.paintStyle;
                    PaintStyle resolvedStyle = drawStyle == null ? DefaultStyle.DEFAULT : drawStyle;
                    PointerHandler shadow = style.shadow.getShadow();
                    // With a shadow, the text is drawn using the shadow and the style's shadow
                    // color; otherwise a single text color is resolved first.
                    if (shadow != null) {
                        ItemStats.drawTextWithShadow(multiParagraph, canvas, shadow, this.selectionState.style.shadow.getColor(), resolvedDir, resolvedAlign, resolvedStyle);
                    } else {
                        long textColor = ColorVector1.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceTable.unspecified);
                        // 16 stands for an unspecified color
                        if (textColor == 16L) {
                            // An unspecified color falls back to the selection state's default
                            // color, and to the constant below when that is unspecified too.
                            if (this.selectionState.getDefaultColor() != 16L) {
                                textColor = this.selectionState.getDefaultColor();
                            } else {
                                // opaque black
                                textColor = -72057594037927936L;
                            }
                        }

                        ItemStats.drawText(multiParagraph, canvas, textColor, resolvedDir, resolvedAlign, resolvedStyle);
                    }
                } finally {
                    if (clip) {
                        canvas.restoreCanvas();
                    }
                }

                // Further content is drawn only when the text has links (and no flagged
                // substitution is active) or when decorations is non-empty; otherwise the method
                // returns early.
                PendingState textSubstitution = this.pendingState;
                boolean drawContent;
                if (textSubstitution != null && textSubstitution.flag) {
                    drawContent = false;
                } else {
                    drawContent = Collector2.hasLinks(this.text);
                }

                if (!drawContent) {
                    Collection placeholders = (Collection) this.decorations;
                    if (placeholders == null || placeholders.isEmpty()) {
                        return;
                    }
                }

                drawScope.drawContent();
            } else {
                // A missing layout result at draw time is reported as an error through
                // throwIllegalState.
                AdjustActivity.throwIllegalState(textLayoutResult, "Internal Error: MultiParagraphLayoutCache could not provide TextLayoutResult during the draw phase. Please report this bug on the official Issue Tracker with the following diagnostic information: ");
            }
        }
    }

    public final LayoutCache getLayoutCache(DensityScope density) {
        // A flagged substitution's cached layout takes precedence; without one, the node's own
        // cache is used. In both cases density is refreshed before returning, so callers always
        // get a cache updated for the given scope.
        PendingState substitution = this.pendingState;
        if (substitution != null && substitution.flag) {
            LayoutCache cache = substitution.cachedLayout;
            if (cache != null) {
                cache.updateDensity(density);
                return cache;
            }
        }

        LayoutCache cache = createLayoutCache();
        cache.updateDensity(density);
        return cache;
    }
}
