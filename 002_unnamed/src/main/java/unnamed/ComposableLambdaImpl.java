/*
 * Packs several unrelated two-argument callbacks into one class. The kind byte, fixed at
 * construction, picks the body invoke runs, and the three captured objects are cast to the types
 * that body expects. Most kinds are composable bodies that take a Composer and an int of change
 * flags. Kind 3 draws a bordered rounded rectangle into a DrawScope at a float width, kind 9
 * replaces a list's contents and kind 10 forwards a scroll delta. Callers must pair each kind with
 * arguments of matching types, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.Unit;

public final class ComposableLambdaImpl implements BinaryFunction {
    /**
     * Picks the branch in invoke: values 0 to 11 each have their own case, and any other value
     * runs the default branch.
     */
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Always builds the kind 3 drawing callback; the ConfigFetchController argument is not stored.
     */
    public ComposableLambdaImpl(ConfigFetchController configFetchController, Rect2 rect2, RoundRectValue roundRectValue, BrushHolder brushHolder) {
        this.kind = 3;
        this.arg0 = rect2;
        this.arg1 = roundRectValue;
        this.arg2 = brushHolder;
    }

    /**
     * The int argument is discarded, and the Function becomes the third captured object.
     */
    public ComposableLambdaImpl(Object obj, Object obj2, Function action, int i, byte kind) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = action;
    }

    public ComposableLambdaImpl(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * The meaning of obj and obj2 depends on kind: a Composer and change flags for the composable
     * kinds, a DrawScope and width for kind 3, a list and optional count for kind 9, two Floats
     * for kind 10.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetParams setParams = Direction.DEFAULT_FACTORY;
        // rememberedValue returns this sentinel for a slot that has never been written, so each
        // remember block below builds its value only once.
        SlotMarker obj3 = Composer.Companion.getEmpty();
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composable composable0 = (Composable) this.arg0;
                MutableState hashCode = (MutableState) this.arg1;
                ComposableLambda2 composableLambda = (ComposableLambda2) this.arg2;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits equal 2, the caller reports no changed inputs and
                // shouldExecute may skip the group. For example, flags 6 give 6 & 3 = 2 and 6 & 1
                // = 0.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The StateCallback is stored in the composition, so the same instance
                    // survives recomposition. It is created only while the slot still holds the
                    // empty sentinel.
                    Object obj4 = composer.rememberedValue();
                    if (obj4 == obj3) {
                        StateCallback stateCallback = new StateCallback(hashCode, (byte) 0);
                        composer.updateRememberedValue(stateCallback);
                        obj4 = stateCallback;
                    }
                    Composable withScope = CoroutineLauncher.withScope(composable0, (Function1) obj4);
                    LocalState localState = ComposableSupport.lookupSpec(ConsentState.TopStart, true);
                    int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
                    PerformanceState localMap = composer.getCompositionLocalMap();
                    Composable configChanges = Dispatcher3.configChanges(composer, withScope);
                    Logger4.instance.getClass();
                    // Opens a group, then creates a node on first composition or reuses the
                    // existing one on recomposition. It then writes the layout spec, local map and
                    // key hash, calls endNode, and writes the modifier last.
                    composer.startRestartGroup();
                    if (composer.getInserting()) {
                        composer.createNode(setParams);
                    } else {
                        composer.useNode();
                    }
                    CacheKeys.set(MutationPolicies.startTime, composer, localState);
                    CacheKeys.set(MutationPolicies.averageUsage, composer, localMap);
                    CacheKeys.set(MutationPolicies.prefsManager, composer, Integer.valueOf(hashCode2));
                    CacheKeys.endNode(composer);
                    CacheKeys.set(MutationPolicies.usageAverage, composer, configChanges);
                    // Content runs before endRestartGroup closes the group opened above, so it is
                    // emitted inside that group.
                    composableLambda.invoke(composer, 0);
                    composer.endRestartGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlinUnit;
            case 1:
                Function0 function0 = (Function0) this.arg0;
                ContentSlot contentSlot = (ContentSlot) this.arg1;
                CacheKey2 cacheKey2 = (CacheKey2) this.arg2;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Renders with a content lambda built from contentSlot and cacheKey2, passing
                    // function0 alongside it.
                    Open.render(1572864, ComposableLambdas.composableLambda(2103414992, new ComposeLambda4(contentSlot, cacheKey2, (byte) 5), composer2), function0, composer2, null, null, null, false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlinUnit;
            case 2:
                ConstantSupplier constantSupplier = (ConstantSupplier) this.arg0;
                DialogBuilderLambda dialogBuilderLambda = (DialogBuilderLambda) this.arg1;
                ClearAction clearAction = (ClearAction) this.arg2;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Context context = (Context) composer3.consume(LocalKeys.context);
                    // Each rememberedValue call reads the next slot in order. These remember
                    // blocks must therefore run in the same order on every recomposition, or
                    // values would come from the wrong slots.
                    Object obj5 = composer3.rememberedValue();
                    if (obj5 == obj3) {
                        // The initial value comes from constantSupplier only on first composition.
                        // Later passes keep the stored state even if the supplier would now return
                        // something else.
                        obj5 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(constantSupplier.invoke(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer3.updateRememberedValue(obj5);
                    }
                    MutableState resultCallback5 = (MutableState) obj5;
                    Object obj6 = composer3.rememberedValue();
                    if (obj6 == obj3) {
                        obj6 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer3.updateRememberedValue(obj6);
                    }
                    MutableState hashCode3 = (MutableState) obj6;
                    boolean changed = composer3.changed(constantSupplier);
                    Object nextSlot = composer3.rememberedValue();
                    // Rebuilt when constantSupplier changes, so the effect always captures the
                    // current supplier together with the two states.
                    if (changed || nextSlot == obj3) {
                        nextSlot = new SuspendLambda(constantSupplier, resultCallback5, hashCode3);
                        composer3.updateRememberedValue(nextSlot);
                    }
                    // The effect is keyed on Unit, which is a constant key.
                    NodeUpdater.effect(kotlinUnit, null, (Function1) nextSlot, composer3, 6);
                    ComposableLambda2 composableLambda2 = ComposableLambdas.composableLambda(-436120607, new ClickHandler((byte) 29), composer3);
                    ComposableLambda2 composableLambda3 = ComposableLambdas.composableLambda(131850469, new ComposeLambda4(resultCallback5, hashCode3, clearAction), composer3);
                    // The bitwise | makes both change checks run every time. Each check reads a
                    // comparison slot, so short-circuiting would shift every slot read after it.
                    boolean changed2 = composer3.changed(dialogBuilderLambda) | composer3.changedInstance(context);
                    Object nextSlot2 = composer3.rememberedValue();
                    if (changed2 || nextSlot2 == obj3) {
                        nextSlot2 = new DispatchLambda(dialogBuilderLambda, context, (byte) 14);
                        composer3.updateRememberedValue(nextSlot2);
                    }
                    NodeUpdater.render(24582, 46, null, (Function0) nextSlot2, composableLambda2, composableLambda3, composer3, null, false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlinUnit;
            case 3:
                Rect2 rect2 = (Rect2) this.arg0;
                RoundRectValue roundRectValue = (RoundRectValue) this.arg1;
                BrushHolder brushHolder = (BrushHolder) this.arg2;
                DrawScope drawScope = (DrawScope) obj;
                float floatValue = ((Float) obj2).floatValue();
                boolean empty = rect2.isEmpty();
                float bottom = rect2.bottom;
                float right = rect2.right;
                float top = rect2.top;
                float left = rect2.left;
                // An empty rect draws nothing.
                if (!empty) {
                    // The width is clamped to at least 0 and rounded up, then capped at half the
                    // smaller side, also rounded up. For a 100 by 50 rect and width 3.2, the width
                    // becomes 4 against a cap of 25, so min is 4.
                    float min = Math.min((float) Math.ceil(floatValue < 0.0f ? 0.0f : floatValue), (float) Math.ceil(rect2.getMinDimension() / 2.0f));
                    if (min < 0.0f) {
                        min = 0.0f;
                    }
                    // The path is inset by half the width. With min 4, the top-left moves by 2 on
                    // each axis and the size shrinks by 4, to 96 by 46.
                    float halfStroke = min / 2.0f;
                    // offset and size are packed as two float bit patterns in one long
                    long topLeft = (long) Float.floatToRawIntBits(left + halfStroke) << 32
                            | Float.floatToRawIntBits(top + halfStroke) & 0xffffffffL;
                    // The mask stops the low half's int bits from being sign-extended over the
                    // high half when that value is negative.
                    long size = (long) Float.floatToRawIntBits(right - left - min) << 32
                            | Float.floatToRawIntBits(bottom - top - min) & 0xffffffffL;
                    // This is true only when rounding up the cap pushes the width past half the
                    // smaller side. For example, a side of 5 caps the width at ceil(2.5) = 3, and
                    // 6 > 5, so the whole rect is filled instead of stroked.
                    boolean fillsRect = 2.0f * min > rect2.getMinDimension();
                    long radius = roundRectValue.radius;
                    StrokeStyle strokeStyle = new StrokeStyle(min, 0.0f, 0, 0, null, 30);
                    if (fillsRect) {
                        DrawScope.drawRoundRect(drawScope, brushHolder, rect2.packTopLeft(), rect2.packSize(), radius, null, 240);
                    } else if (Float.intBitsToFloat((int) (radius >> 32)) < halfStroke) {
                        Table drawContext = drawScope.getDrawContext();
                        long savedSize = drawContext.getSize();
                        // Canvas state and size are saved first and restored in finally, so they
                        // come back even if drawing throws.
                        drawContext.getCanvas().save();
                        try {
                            ((TaggedHolder3) drawContext.driver).addArc(left + min, top + min, right - min, bottom - min, 0);
                            DrawScope.drawRoundRect(drawScope, brushHolder, rect2.packTopLeft(), rect2.packSize(), radius, null, 240);
                        } finally {
                            FillTypeFlags.restore(drawContext, savedSize);
                        }
                    } else {
                        // Otherwise strokes the inset path, with the corner radius adjusted
                        // against halfStroke by clampFloatPair.
                        DrawScope.drawRoundRect(drawScope, brushHolder, topLeft, size, CompatUtils2.clampFloatPair(halfStroke, radius), strokeStyle, 208);
                    }
                }
                return kotlinUnit;
            case 4:
                Composable composable = (Composable) this.arg0;
                BiasAlignmentValue biasAlignmentValue = (BiasAlignmentValue) this.arg1;
                ComposableLambda2 composableLambda4 = (ComposableLambda2) this.arg2;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are cast and null-checked but not otherwise used; all three captured
                // values go straight to drawNode.
                CornerFamilies.drawNode(composable, biasAlignmentValue, composableLambda4, composer4, Logger6.lookupString(3079));
                return kotlinUnit;
            case 5:
                ColorProvider colorProvider = (ColorProvider) this.arg0;
                AndroidResourceImageProvider androidResourceImageProvider = (AndroidResourceImageProvider) this.arg1;
                String str = (String) this.arg2;
                Composer composer5 = (Composer) obj;
                // Skips only when the flags report nothing changed and the composer is currently
                // skipping. Otherwise it paints with a ValueWrapper built around colorProvider.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ValueWrapper valueWrapper = new ValueWrapper(new TypedHolder2(colorProvider, (byte) 24));
                    ResultUtils.paint(androidResourceImageProvider, str, NodeUpdater.toPx(EmptyModifier.INSTANCE, 24.0f), 0, valueWrapper, composer5, 32768);
                }
                return kotlinUnit;
            case 6:
                AccessibilityHost accessibilityHost = (AccessibilityHost) this.arg0;
                Host host = (Host) this.arg1;
                ComposableLambda2 composableLambda5 = (ComposableLambda2) this.arg2;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in kind 4, the flags are only checked for type and null before everything is
                // delegated.
                accessibilityHost.render(host, composableLambda5, composer6, Logger6.lookupString(521));
                return kotlinUnit;
            case 7:
                Composable composable2 = (Composable) this.arg0;
                Logger2 logger2 = (Logger2) this.arg1;
                ComposableLambda2 composableLambda6 = (ComposableLambda2) this.arg2;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                CacheKeys.provide(composable2, logger2, composableLambda6, composer7, Logger6.lookupString(449));
                return kotlinUnit;
            case 8:
                Composable composable3 = (Composable) this.arg0;
                DragState dragState = (DragState) this.arg1;
                ComposableLambda2 composableLambda7 = (ComposableLambda2) this.arg2;
                Composer composer8 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Same node pattern as kind 0, but the modifier gets padding, dragging through
                    // dragState and the current config. The content then receives
                    // Sentinel.INSTANCE with flags 6.
                    Composable paddedModifier = CursorUtil.draggable(TypeConverters.currentConfig(GlanceWidgetUtils.applyPaddingHorizontalVertical(composable3, 0.0f, 8.0f, 1)), dragState);
                    LayoutPolicy layoutPolicy = CompositionDefaults.defaultPair(ComposableLambdas.defaultLambda, ConsentState.Start, composer8, 0);
                    int hashCode4 = Long.hashCode(composer8.getCompoundKeyHash());
                    PerformanceState localMap2 = composer8.getCompositionLocalMap();
                    Composable configChanges2 = Dispatcher3.configChanges(composer8, paddedModifier);
                    Logger4.instance.getClass();
                    composer8.startRestartGroup();
                    if (composer8.getInserting()) {
                        composer8.createNode(setParams);
                    } else {
                        composer8.useNode();
                    }
                    CacheKeys.set(MutationPolicies.startTime, composer8, layoutPolicy);
                    CacheKeys.set(MutationPolicies.averageUsage, composer8, localMap2);
                    CacheKeys.set(MutationPolicies.prefsManager, composer8, Integer.valueOf(hashCode4));
                    CacheKeys.endNode(composer8);
                    CacheKeys.set(MutationPolicies.usageAverage, composer8, configChanges2);
                    composableLambda7.invoke(Sentinel.INSTANCE, composer8, 6);
                    composer8.endRestartGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlinUnit;
            case 9:
                String str2 = (String) this.arg0;
                Function1 objectFunction3 = (Function1) this.arg1;
                ResourceLoader resourceLoader = (ResourceLoader) this.arg2;
                SnapshotStateList snapshotStateList = resourceLoader.items;
                List list = (List) obj;
                Integer num = (Integer) obj2;
                // Sends an empty string to the callback only when str2 is non-empty, so a value
                // that is already empty triggers no extra call.
                if (str2.length() > 0) {
                    objectFunction3.invoke("");
                }
                // clear followed by addAll replaces the whole contents. A null count resets the
                // counter to 0.
                snapshotStateList.clear();
                snapshotStateList.addAll((Collection) list);
                int intValue5 = num != null ? num.intValue() : 0;
                resourceLoader.counter.setIntValue(intValue5);
                return kotlinUnit;
            case 10:
                ScrollAccumulator scrollAccumulator = (ScrollAccumulator) this.arg0;
                ScrollAxis scrollAxis = (ScrollAxis) this.arg1;
                FlingState flingState = (FlingState) this.arg2;
                float floatValue2 = ((Float) obj).floatValue();
                ((Float) obj2).getClass();
                // obj is a running target, and only the part not yet consumed is dispatched. For
                // example, consumed 30 with obj 50 dispatches 20. If 15 comes back, consumed
                // becomes 45, and a later call with 50 dispatches 5.
                long packAxis = scrollAxis.packAxis(scrollAxis.applyDirection(floatValue2 - scrollAccumulator.consumed));
                ScrollAxis container = flingState.container;
                float unpackAxis = scrollAxis.applyDirection(scrollAxis.unpackAxis(container.dispatchScrollDelta(container.velocityHolder, packAxis, 1)));
                scrollAccumulator.consumed += unpackAxis;
                return kotlinUnit;
            case 11:
                SpanLayoutState spanLayoutState = (SpanLayoutState) this.arg0;
                Object[] objArr = (Object[]) this.arg1;
                Function1 objectFunction4 = (Function1) this.arg2;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                spanLayoutState.renderSlots(objArr, objectFunction4, composer9, Logger6.lookupString(513));
                return kotlinUnit;
            default:
                // Any kind outside 0 to 11 lands here.
                HostHolder hostHolder = (HostHolder) this.arg0;
                AccessibilityHost accessibilityHost2 = (AccessibilityHost) this.arg1;
                ComposableLambda2 composableLambda8 = (ComposableLambda2) this.arg2;
                Composer composer10 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    Host host2 = hostHolder.host;
                    // changedInstance compares by instance, so each effect is rebuilt whenever a
                    // different hostHolder arrives and always captures the current one.
                    boolean changed3 = composer10.changedInstance(hostHolder);
                    Object nextSlot3 = composer10.rememberedValue();
                    if (changed3 || nextSlot3 == obj3) {
                        nextSlot3 = new ServiceStartContinuation(hostHolder, null, (byte) 0);
                        composer10.updateRememberedValue(nextSlot3);
                    }
                    BinaryFunction firstEffect = (BinaryFunction) nextSlot3;
                    Class cls = Host.hostClass;
                    // Both effects are launched with host2 before accessibilityHost2 renders the
                    // content.
                    CoroutineLauncher.launch(firstEffect, composer10, host2);
                    boolean changed4 = composer10.changedInstance(hostHolder);
                    Object nextSlot4 = composer10.rememberedValue();
                    if (changed4 || nextSlot4 == obj3) {
                        nextSlot4 = new ServiceStartContinuation(hostHolder, null, (byte) 1);
                        composer10.updateRememberedValue(nextSlot4);
                    }
                    CoroutineLauncher.launch((BinaryFunction) nextSlot4, composer10, host2);
                    accessibilityHost2.render(host2, composableLambda8, composer10, 520);
                } else {
                    composer10.skipToGroupEnd();
                }
                return kotlinUnit;
        }
    }
}
