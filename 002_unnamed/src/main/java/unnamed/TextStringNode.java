/*
 * Lays out, measures, draws and describes a single string of text as a node in a layout tree.
 * Every entry point picks a ParagraphLayoutCache the same way: the active substitution's cache if
 * it has one, else the node's own cache, which is built lazily. Intrinsic queries and measure
 * first give the cache the current density and then ask it for sizes; measure also records the
 * widths of the first and last lines under two placeholder keys. Drawing reads the paragraph the
 * chosen cache holds and reports an internal error instead of painting when there is none.
 * configure publishes the text, the substitution state and three text actions to a semantics
 * receiver.
 */
package unnamed;

import android.os.Trace;

import java.util.Collections;
import java.util.HashMap;
import kotlin.reflect.KProperty;

public final class TextStringNode extends ActionBase implements IntrinsicsModifier, DrawLayer, ConfigurableFeature {
    /**
     * Created on the first configure call and reused afterwards; it is registered with KeyTable at
     * the end of every configure.
     */
    public StateUpdateHandler semanticsApplier;
    public Key styleHolder;
    /**
     * maxLines, softWrap, overflow and minLines, like text, style, fonts and density, go into the
     * cache only when obtainParagraphCache first builds it.
     */
    public int maxLines;
    public String text;
    /**
     * Stays null until a measure reports a layout change, and is then created with room for two
     * entries. It is passed to scope.layout on every measure, null or not.
     */
    public HashMap placeholders;
    /**
     * When non-null and active, its own layoutCache, if present, takes precedence over the node's
     * cache in every measuring and drawing method.
     */
    public SubstitutionState substitution;
    public boolean softWrap;
    public int minLines;
    public FontSettings density;
    public FontFamilyResolver fontResolver;
    public int overflow;
    /**
     * Built once by obtainParagraphCache and returned unchanged on later calls.
     */
    public ParagraphLayoutCache layoutCache;

    @Override
    public final void configure(SemanticsReceiver listener) {
        StateUpdateHandler stateUpdateHandler = this.semanticsApplier;
        // The default semantics handler is made once, so repeated configure calls register the
        // same instance.
        if (stateUpdateHandler == null) {
            stateUpdateHandler = new StateUpdateHandler(this, (byte) 0);
            this.semanticsApplier = stateUpdateHandler;
        }
        StateUpdateHandler localApplier = stateUpdateHandler;
        Text text = new Text(this.text);
        KProperty[] propertyArr = KeyTable.properties;
        // The text is published as a one-element list under the text key.
        listener.runWithScope(SemanticKeys.textKey, Collections.singletonList(text));
        SubstitutionState textSubstitution = this.substitution;
        // Substitution keys are set only when a substitution exists: its active flag goes under
        // the soft-wrap key and its name, wrapped as Text, under the font key.
        if (textSubstitution != null) {
            boolean isShowingSubstitution = textSubstitution.active;
            SemanticKey softWrapKey = SemanticKeys.softWrapKey;
            KProperty[] allProperties = KeyTable.properties;
            KProperty property = allProperties[19];
            Boolean value = isShowingSubstitution;
            listener.runWithScope(softWrapKey, value);
            Text text2 = new Text(textSubstitution.name);
            SemanticKey fontKey = SemanticKeys.fontKey;
            KProperty property2 = allProperties[18];
            listener.runWithScope(fontKey, text2);
        }
        // Three actions are exposed, each backed by a handler bound to this node with its own tag
        // (1, 2 and 17) and no label.
        StateUpdateHandler updateCallback = new StateUpdateHandler(this, (byte) 1);
        listener.runWithScope(SemanticsActionKeys.setTextKey, new LabeledAction(null, updateCallback));
        StateUpdateHandler setClickHandler = new StateUpdateHandler(this, (byte) 2);
        listener.runWithScope(SemanticsActionKeys.getTextKey, new LabeledAction(null, setClickHandler));
        SwitchInvoker layoutChangeHandler = new SwitchInvoker(this, (byte) 17);
        listener.runWithScope(SemanticsActionKeys.selectionKey, new LabeledAction(null, layoutChangeHandler));
        // Registration runs last, after every key above has been set.
        KeyTable.register(listener, localApplier);
    }

    /**
     * The height argument w is not used; the minimum width comes from the intrinsics of the
     * multi-paragraph for the current layout direction.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope requester, MeasurableChild measurable, int w) {
        ParagraphLayoutCache paragraphLayoutCache;
        // Cache choice: an active substitution with its own cache wins. An inactive substitution,
        // an active one without a cache, or no substitution at all falls back to
        // obtainParagraphCache.
        SubstitutionState textSubstitution = this.substitution;
        if (textSubstitution != null) {
            SubstitutionState showingSubstitution = textSubstitution.active ? textSubstitution : null;
            if (showingSubstitution != null) {
                paragraphLayoutCache = showingSubstitution.layoutCache;
                if (paragraphLayoutCache == null) {
                    paragraphLayoutCache = obtainParagraphCache();
                }
            } else {
                paragraphLayoutCache = obtainParagraphCache();
            }
        } else {
            paragraphLayoutCache = obtainParagraphCache();
        }
        // Density is set before any size is requested, so the cache measures with the current
        // scale.
        paragraphLayoutCache.setDensity(requester);
        MeasuredParagraphs multiParagraph = (MeasuredParagraphs) paragraphLayoutCache.getOrCreateMultiParagraph(requester.getLayoutDirection());
        // The fractional minimum width from the intrinsics is converted to a whole pixel count by
        // ServiceLocator.ceilToInt.
        return ServiceLocator.ceilToInt(multiParagraph.intrinsics.getMinIntrinsicWidth());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope mySelf, MeasurableChild measurable, int w) {
        ParagraphLayoutCache paragraphLayoutCache;
        SubstitutionState textSubstitution = this.substitution;
        if (textSubstitution != null) {
            SubstitutionState showingSubstitution = textSubstitution.active ? textSubstitution : null;
            if (showingSubstitution != null) {
                paragraphLayoutCache = showingSubstitution.layoutCache;
                if (paragraphLayoutCache == null) {
                    paragraphLayoutCache = obtainParagraphCache();
                }
            } else {
                paragraphLayoutCache = obtainParagraphCache();
            }
        } else {
            paragraphLayoutCache = obtainParagraphCache();
        }
        paragraphLayoutCache.setDensity(mySelf);
        // The cache computes the height for width w; maxIntrinsicHeight makes the same call, so
        // both report the same value for the same width.
        return paragraphLayoutCache.computeHeight(w, mySelf.getLayoutDirection());
    }

    /**
     * Builds the node's own cache on the first call and returns that instance afterwards. A
     * substitution's cache is never stored here.
     */
    public final ParagraphLayoutCache obtainParagraphCache() {
        Key styleCache = this.styleHolder;
        ParagraphLayoutCache paragraphLayoutCache = this.layoutCache;
        if (paragraphLayoutCache == null) {
            paragraphLayoutCache = new ParagraphLayoutCache(this.text, styleCache, this.fontResolver, this.density, this.maxLines, this.softWrap, this.overflow, this.minLines);
            this.layoutCache = paragraphLayoutCache;
        }
        return paragraphLayoutCache;
    }

    @Override
    public final boolean shouldMergeDescendants() {
        return false;
    }

    @Override
    public final LayoutSource measure(MeasurePass scope, MeasurableChild measurable, long cs) {
        ParagraphLayoutCache paragraphLayoutCache;
        // Every path, including exceptions, closes this trace section in the finally block.
        Trace.beginSection("TextStringSimpleNode::measure");
        try {
            SubstitutionState textSubstitution = this.substitution;
            if (textSubstitution != null) {
                SubstitutionState activeSubstitution = textSubstitution.active ? textSubstitution : null;
                if (activeSubstitution != null) {
                    paragraphLayoutCache = activeSubstitution.layoutCache;
                    if (paragraphLayoutCache == null) {
                        paragraphLayoutCache = obtainParagraphCache();
                    }
                } else {
                    paragraphLayoutCache = obtainParagraphCache();
                }
            } else {
                paragraphLayoutCache = obtainParagraphCache();
            }
            paragraphLayoutCache.setDensity(scope);
            // updateLayout reports whether the layout changed for these constraints and direction.
            // Only a change triggers the kind-2 dispatch and a rewrite of the placeholder values.
            boolean changed = paragraphLayoutCache.updateLayout(cs, scope.getLayoutDirection());
            boolean recalculationNeeded = changed;
            MeasuredParagraphs multiParagraph = paragraphLayoutCache.multiParagraph;
            if (multiParagraph != null) {
                // Once the real layout exists, release is called on any multi-paragraph left from
                // intrinsic queries.
                multiParagraph.release();
            }
            TextParagraph textLayoutResult = paragraphLayoutCache.paragraph;
            long size = paragraphLayoutCache.layoutSize;
            if (recalculationNeeded) {
                NodeDispatch.forKind(this, 2).dispatch();
                HashMap placeholders = this.placeholders;
                if (placeholders == null) {
                    placeholders = new HashMap(2);
                    this.placeholders = placeholders;
                }
                // The first line's width goes under Presets.primary and the last line's under
                // Presets.secondary, each rounded. With a single line both keys get the same
                // value; for example, a width of 80.6 stores 81 twice.
                placeholders.put(Presets.primary, Integer.valueOf(Math.round(textLayoutResult.getLineWidth(0))));
                placeholders.put(Presets.secondary, Integer.valueOf(Math.round(textLayoutResult.getLineWidth(textLayoutResult.layout.lineCount - 1))));
            }
            // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
            int width = (int) (size >> 32);
            int height = (int) (size & 4294967295L);
            // The child is measured with minimum and maximum both equal to the text size, so it
            // cannot choose another size. For example, a size packed from 120 and 40 gives fixed
            // 120 by 40 constraints.
            MeasuredChild placeable = measurable.measure(ConstraintPacking.packDimensions(width, width, height, height));
            // The placeable is placed through an OpDispatcher with tag 13, and the placeholder map
            // goes along as the layout's alignment values.
            return scope.layout(width, height, this.placeholders, new OpDispatcher(placeable, (byte) 13));
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onResult(DrawingScope drawScope) {
        // sessionTotal is not declared in this class; when it is false, nothing is drawn.
        if (this.sessionTotal) {
            ParagraphLayoutCache paragraphLayoutCache;
            SubstitutionState textSubstitution = this.substitution;
            if (textSubstitution != null) {
                SubstitutionState showingSubstitution = textSubstitution.active ? textSubstitution : null;
                if (showingSubstitution != null) {
                    paragraphLayoutCache = showingSubstitution.layoutCache;
                    if (paragraphLayoutCache == null) {
                        paragraphLayoutCache = obtainParagraphCache();
                    }
                } else {
                    paragraphLayoutCache = obtainParagraphCache();
                }
            } else {
                paragraphLayoutCache = obtainParagraphCache();
            }
            TextParagraph textLayoutResult = paragraphLayoutCache.paragraph;
            // A cache without a paragraph cannot be drawn. The error message includes the node's
            // own cache and substitution, and the method returns without painting.
            if (textLayoutResult == null) {
                ParagraphLayoutCache textLayoutCache = this.layoutCache;
                SubstitutionState textSub = this.substitution;
                ArgumentChecks.fail("Internal Error: ParagraphLayoutCache could not provide a Paragraph during the draw phase. Please report this bug on the official Issue Tracker with the following diagnostic information: (layoutCache=" + textLayoutCache + ", textSubstitution=" + textSub + ")");
                Errors.report();
                return;
            }
            DrawTarget canvas = drawScope.drawContext.canvasHolder.getCanvas();
            boolean didOverflowWidth = paragraphLayoutCache.didOverflow;
            // When the text overflowed, the canvas is saved and clipped to the layout rectangle.
            // The finally block restores it even if painting throws, which keeps save and restore
            // paired.
            if (didOverflowWidth) {
                long size = paragraphLayoutCache.layoutSize;
                canvas.save();
                canvas.clipRect(0.0f, 0.0f, (int) (size >> 32), (int) (size & 4294967295L), 1);
            }
            try {
                Key spanStyle = this.styleHolder;
                SpanStyleOps spec = spanStyle.spec;
                TextAlignment effectiveAlignment = spec.textAlign;
                // Alignment, direction and paint style missing from the span spec fall back to
                // their DEFAULT values.
                TextAlignment textAlignment = effectiveAlignment == null ? TextAlignment.DEFAULT : effectiveAlignment;
                TextEffect effectiveDirection = spec.textDirection;
                TextEffect textEffect = effectiveDirection == null ? TextEffect.DEFAULT : effectiveDirection;
                PaintStyle textPaintStyle = spec.paintStyle;
                PaintStyle paint = textPaintStyle == null ? DefaultStyle.DEFAULT : textPaintStyle;
                PointerHandler border = spec.shape.getBorder();
                // A border from the shape takes the border paint path, using the shape's alpha;
                // otherwise the text is painted with a single colour.
                if (border != null) {
                    textLayoutResult.paintWithBorder(canvas, border, spanStyle.spec.shape.getAlpha(), textEffect, textAlignment, paint);
                } else {
                    // The candidate colour is packed from four zero components in
                    // ColorSpaceSet.colorSpace before the fallback check below.
                    long color = ColorPacking.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.colorSpace);
                    // A packed value of 16 falls back to the style's color, then to the fixed default.
                    if (color == 16L) {
                        if (spanStyle.getColor() != 16L) {
                            color = spanStyle.getColor();
                        } else {
                            color = -72057594037927936L;
                        }
                    }
                    textLayoutResult.paintWithColor(canvas, color, textEffect, textAlignment, paint);
                }
            } finally {
                // Restore mirrors the conditional save above, so it runs only when a save
                // happened.
                if (didOverflowWidth) {
                    canvas.restoreCanvas();
                }
            }
        }
    }

    /**
     * Same computation as minIntrinsicHeight, so the minimum and maximum height are always equal
     * for a given width.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope requester, MeasurableChild measurable, int w) {
        ParagraphLayoutCache paragraphLayoutCache;
        SubstitutionState textSubstitution = this.substitution;
        if (textSubstitution != null) {
            SubstitutionState showingSubstitution = textSubstitution.active ? textSubstitution : null;
            if (showingSubstitution != null) {
                paragraphLayoutCache = showingSubstitution.layoutCache;
                if (paragraphLayoutCache == null) {
                    paragraphLayoutCache = obtainParagraphCache();
                }
            } else {
                paragraphLayoutCache = obtainParagraphCache();
            }
        } else {
            paragraphLayoutCache = obtainParagraphCache();
        }
        paragraphLayoutCache.setDensity(requester);
        return paragraphLayoutCache.computeHeight(w, requester.getLayoutDirection());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope requester, MeasurableChild measurable, int h) {
        ParagraphLayoutCache paragraphLayoutCache;
        SubstitutionState textSubstitution = this.substitution;
        if (textSubstitution != null) {
            SubstitutionState showingSubstitution = textSubstitution.active ? textSubstitution : null;
            if (showingSubstitution != null) {
                paragraphLayoutCache = showingSubstitution.layoutCache;
                if (paragraphLayoutCache == null) {
                    paragraphLayoutCache = obtainParagraphCache();
                }
            } else {
                paragraphLayoutCache = obtainParagraphCache();
            }
        } else {
            paragraphLayoutCache = obtainParagraphCache();
        }
        paragraphLayoutCache.setDensity(requester);
        MeasuredParagraphs multiParagraph = (MeasuredParagraphs) paragraphLayoutCache.getOrCreateMultiParagraph(requester.getLayoutDirection());
        // Unlike minIntrinsicWidth, this reads getMaxIntrinsicWidth on the multi-paragraph itself
        // rather than through its intrinsics field. The height argument h is ignored.
        return ServiceLocator.ceilToInt(multiParagraph.getMaxIntrinsicWidth());
    }
}
