/*
 * Bundles many unrelated one-argument callbacks into one Function1, and the byte kind fixed at
 * construction chooses which one runs. invoke casts its argument to the type that kind expects. It
 * then performs a side effect and returns Unit.INSTANCE, answers a Boolean test, or builds and
 * returns a new object. Kinds 10 and 12 are type predicates that kind 11 creates itself and passes
 * to ChainableFunction.test while it splits a node's modifier chain, so changing what they accept
 * changes how kind 11 restructures nodes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.activity.result.ActivityResult;
import androidx.glance.appwidget.MyPackageReplacedReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionFunction2 implements Function1 {
    /**
     * Selects the branch in invoke; a value without its own case falls to the default branch,
     * which expects an EventCache.
     */
    public final byte kind;

    public ActionFunction2(byte kind) {
        this.kind = kind;
    }

    /**
     * The owner argument is not stored, so this constructor behaves exactly like the one-argument
     * form.
     */
    public ActionFunction2(Object owner, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object target) {
        // Each case casts target without checking, so passing the wrong type for a kind throws
        // ClassCastException.
        switch (this.kind) {
            case 25:
                final LayoutNode2 node = (LayoutNode2) target;
                // onAttached runs only for a node already attached to a window; for a detached
                // node the call does nothing.
                if (node.isAttachedToWindow()) {
                    node.onAttached();
                }
                return Unit.INSTANCE;

            case 11:
                final Stateful stateful = (Stateful) target;
                // There are two mutually exclusive paths: a ModeHolderBase is rebuilt in place and
                // returned, while any other Stateful that is not a SizeBoxNode may be wrapped in a
                // new ModifierNode.
                boolean isLayoutNode = stateful instanceof ModeHolderBase;

                if (isLayoutNode) {
                    final ModeHolderBase modeHolder = (ModeHolderBase) stateful;
                    // The holder's existing children move into a new ModifierNode that also copies
                    // its mode and state. That node becomes the only child, and the holder's mode
                    // is reset to START_BOTTOM.
                    final ArrayList oldState = modeHolder.children;
                    final ModifierNode newState = new ModifierNode();
                    SpanUtils.addAll(oldState, newState.children);
                    newState.mode = modeHolder.mode;
                    newState.state = modeHolder.getState();
                    oldState.clear();
                    oldState.add(newState);
                    modeHolder.mode = Alignment2.START_BOTTOM;
                }

                if (!isLayoutNode && !(stateful instanceof SizeBoxNode)) {
                    final ChainableFunction state = stateful.getState();
                    // Wrapping happens only when the state chain passes test with the kind-12
                    // predicate, which accepts ModifierElement or Count expressions.
                    if (state.test(new ActionFunction2((byte) 12))) {
                        final List<Object> sizeNode = new ArrayList<>();
                        final List<Object> contentToNode = new ArrayList<>();
                        final ChainableFunction modifiers = stateful.getState();

                        final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        // When the chain passes ELEMENT_FILTER, applyTo starts from a
                        // PositionedItem with a null element and the empty modifier and uses
                        // pairFilter2. The resulting element is read as the ModifierElement and
                        // its modifier as the rest of the chain. Otherwise the element is null and
                        // the whole chain is kept.
                        PositionedItem contentSize = modifiers.test(ResultEnum.ELEMENT_FILTER)
                                ? (PositionedItem) modifiers.applyTo(new PositionedItem(null, emptyModifier), TypeFilterOp.pairFilter2)
                                : new PositionedItem(null, modifiers);

                        final ModifierElement contentAttrs = (ModifierElement) contentSize.element;
                        final ChainableFunction contentModifier = (ChainableFunction) contentSize.modifier;
                        ImageNode node1 = null;

                        // When an element is present, a leading ImageNode is built from the
                        // element's source and style value, with content scale 2 and no alpha.
                        if (contentAttrs != null) {
                            if (contentAttrs instanceof ModifierElement) {
                                node1 = new ImageNode();
                                node1.modifier = ChangeTracker.wrap(emptyModifier);
                                node1.provider = contentAttrs.source;
                                node1.contentScale = 2;
                                node1.colorFilter = contentAttrs.style.value;
                                node1.alpha = null;
                            } else {
                                Errors.report();
                                return null;
                            }
                        }

                        ((Number) contentModifier.applyTo(0, new OpcodeDispatcher((byte) 21))).intValue();

                        // The remaining chain is split the same way, this time extracting a Count
                        // with countPairFilter; that Count, possibly null, becomes the first entry
                        // of sizeNode.
                        PositionedItem contentOr =
                                contentModifier.test(ResultEnum.COUNT_FILTER)
                                        ? (PositionedItem) contentModifier.applyTo(new PositionedItem(null, emptyModifier), TypeFilterOp.countPairFilter)
                                        : new PositionedItem(null, contentModifier);

                        Count countAttrs = (Count) contentOr.element;
                        ChainableFunction modifier2 = (ChainableFunction) contentOr.modifier;
                        sizeNode.add(countAttrs);
                        ResourceImageProvider fallback = null;
                        ImageNode uiNode = null;

                        // A Count yields a trailing ImageNode whose drawable resource is the
                        // count's value. A value of 0 is not a usable resource id, so the fixed
                        // fallback drawable is used instead.
                        if (countAttrs != null) {
                            final int resId = countAttrs.value;
                            fallback = resId != 0 ? new ResourceImageProvider(resId) : new ResourceImageProvider(R.drawable.quantum_ic_keyboard_arrow_down_googred300_24);
                            uiNode = new ImageNode();
                            uiNode.modifier = ChangeTracker.wrap(emptyModifier);
                            uiNode.provider = fallback;
                        }

                        ExtractedSizeAndCornerModifiers contentModifiers;
                        // The kind-10 predicate accepts DelegatingObserver, Footer or Divider
                        // expressions. Only when the chain passes that test is it split through
                        // OpcodeDispatcher kind 22 into size-and-corner modifiers and the rest.
                        if (modifier2.test(new ActionFunction2((byte) 10))) {
                            contentModifiers = (ExtractedSizeAndCornerModifiers) modifier2.applyTo(new ExtractedSizeAndCornerModifiers(null, 3), new OpcodeDispatcher((byte) 22));
                        } else {
                            contentModifiers = new ExtractedSizeAndCornerModifiers(modifier2, 1);
                        }

                        ChainableFunction sizeMatcher1 = contentModifiers.sizeAndCornerModifiers;
                        final ChainableFunction sizeModifier = contentModifiers.nonSizeOrCornerModifiers;
                        // Size and corner modifiers go to the wrapper's state together with the
                        // Count, while the remaining modifiers are set back on the original node.
                        sizeNode.add(sizeMatcher1);
                        contentToNode.add(ChangeTracker.wrap(sizeModifier));

                        // The wrapper's children are ordered leading image, original node,
                        // trailing image, and either image is left out when its element was
                        // absent. The wrapper is returned in place of the original.
                        ModifierNode layoutNode = new ModifierNode();
                        layoutNode.state = DialogHelpers.chainOf(sizeNode);
                        stateful.setState(DialogHelpers.chainOf(contentToNode));
                        ArrayList children = layoutNode.children;
                        if (node1 != null) {
                            children.add(node1);
                        }

                        children.add(stateful);
                        if (uiNode != null) {
                            children.add(uiNode);
                        }

                        return layoutNode;
                    }
                }

                // Reached for a ModeHolderBase, a SizeBoxNode or a state that the kind-12 test
                // rejects; the same object is returned.
                return stateful;

            case 3:
                // Formats one map entry, whose key must be a StringKey, as two spaces, the key's
                // value, " = " and the value; for example key value "size" with value 3 gives "
                // size = 3".
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) target;
                String value = String.valueOf(entry.getValue());

                // String.valueOf would print a byte array as a type-and-hash string, so its
                // elements are joined with ", " instead.
                if (entry.getValue() instanceof byte[]) {
                    value = ByteArrays.joinToString((byte[]) entry.getValue(), ", ", 56);
                }

                return StringConcat.concat("  ", ((StringKey) entry.getKey()).value, " = ", value);

            case 21:
                Direction selectable = (Direction) target;
                if (selectable.isAttached()) {
                    selectable.setSelected(false);
                }
                return Unit.INSTANCE;

            case 4:
                final ViewportLayout builder = (ViewportLayout) target;
                int receiverFlag = MyPackageReplacedReceiver.グ;
                ProtoDataMessage newInstance = (ProtoDataMessage) ProtoDataMessage.newBuilder().build();
                // ensureMutable is called before target is cast and a new empty message is
                // appended to it.
                builder.ensureMutable();
                ((MessageSink) builder.target).add(newInstance);
                return Unit.INSTANCE;

            case 1:
                final ActivityResult result = (ActivityResult) target;

                // Any result other than RESULT_OK, including RESULT_CANCELED, writes false under
                // "tip_popup".
                if (result.getResultCode() != Activity.RESULT_OK) {
                    SharedPrefs.writeCommit(false, "tip_popup");
                }

                return Unit.INSTANCE;

            case 22:
                Direction direction = (Direction) target;
                if (direction.isAttached()) {
                    direction.setSelected(false);
                }
                return Unit.INSTANCE;

            case 10:
                final Expression expression = (Expression) target;
                return expression instanceof DelegatingObserver
                        || expression instanceof Footer
                        || expression instanceof Divider;

            case 15:
                return !((Toggle) target).isChecked();

            case 28:
                final Context context = (Context) target;
                // Lists activities that accept ACTION_PROCESS_TEXT for plain text.
                final List<ResolveInfo> infos = context.getPackageManager()
                        .queryIntentActivities(new Intent()
                                .setAction(Intent.ACTION_PROCESS_TEXT)
                                .setType("text/plain"), 0);

                // Activities from this app are always kept. Activities from other apps are kept
                // only when exported and either not protected by a permission or protected by one
                // this app holds.
                final List<ResolveInfo> resolveList = new ArrayList<>(infos.size());
                for (final ResolveInfo info : infos) {
                    if (context.getPackageName().equals(info.activityInfo.packageName)) {
                        resolveList.add(info);
                    } else if (info.activityInfo.exported) {
                        final String permission = info.activityInfo.permission;

                        if (permission == null
                                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                            resolveList.add(info);
                        }
                    }
                }

                return resolveList;

            case 20:
                direction = (Direction) target;
                if (direction.isAttached()) {
                    direction.setPressed(false);
                }
                return Unit.INSTANCE;

            case 16:
                direction = (Direction) target;
                if (direction.isAttached()) {
                    Direction.applyStart(direction, false, 7);
                }
                return Unit.INSTANCE;

            case 19:
                direction = (Direction) target;
                if (direction.isAttached()) {
                    direction.setPressed(false);
                }
                return Unit.INSTANCE;

            case 12:
                final Expression element = (Expression) target;
                return element instanceof ModifierElement || element instanceof Count;

            case 2:
                final Segments segments = (Segments) target;
                return StringFormatter.format(segments.items, "[", segments.extra, ", ", ")");

            case 27:
                final List<String> tuple = (List<String>) target;
                // The list is read by position: index 0 is the key, index 1 a count and index 2
                // onward the items. For example ["k", "3", "a", "b"] gives key "k", counter 3 and
                // items a and b.
                final String key = tuple.get(0);
                String minItems = tuple.get(1);
                Integer minItemsInt = StringUtils.parseInteger(minItems);
                // When parseInteger returns null for the count text, the counter starts at 0.
                int minItemsCount = minItemsInt != null ? minItemsInt : 0;
                List<String> items = ListOps.drop(tuple, 2);
                DefaultValueProvider defaultValue = new DefaultValueProvider((byte) 16);
                ContentLambda5 contentLambda = new ContentLambda5(key, (byte) 5);
                ComposableLambda2 composable = new ComposableLambda2(53724477, true, contentLambda);
                ResourceLoader resourceLoader = new ResourceLoader(key, composable, defaultValue);
                resourceLoader.items.addAll((Collection<? extends String>) items);
                resourceLoader.counter.set(minItemsCount);

                return resourceLoader;

            case 18:
                direction = (Direction) target;
                if (direction.isAttached()) {
                    direction.cancel();
                }
                return Unit.INSTANCE;

            case 7:
                final Node2 owner = (Node2) target;
                Direction require = owner.measure;
                // A failure from shouldApply or setAttached is passed to reportFailure on the
                // owner's measure.
                try {
                    if (owner.shouldApply()) {
                        owner.setAttached(true);
                    }
                } catch (Throwable throwable) {
                    require.reportFailure(throwable);
                    throw null;
                }
                return Unit.INSTANCE;

            case 5:
                final PendingInput pending = (PendingInput) target;
                throw null;

            case 6:
                final ClearableHolder holder = (ClearableHolder) target;
                FlowProvider callback = holder.target;
                // The callback is optional; a null target means nothing runs.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;

            case 14:
                final PerformanceState perfState = (PerformanceState) target;
                int code = Codes.CODE;
                AnchorPolicy provider = LocalKeys.CONTEXT;
                // getClass is called only to fail fast with a NullPointerException on a null
                // state.
                perfState.getClass();
                Context context2 = (Context) ColorUtils2.getCompositionValue(perfState, provider);
                DensityScope density = (DensityScope) ColorUtils2.getCompositionValue(perfState, ComposeLocals.LocalDensity);
                ConfigValue mode = (ConfigValue) ColorUtils2.getCompositionValue(perfState, ConfigHolder5.CONFIG);

                // Without a config value the result is null; otherwise a ContextKey is built from
                // the context, the density and the config's bounds.
                if (mode != null) {
                    Bounds size = mode.bounds;
                    return new ContextKey(context2, density, size);
                }
                return null;

            case 23:
                ScrollEvent event = (ScrollEvent) target;
                return Unit.INSTANCE;

            case 24:
                throw HashCombiner.wrapError(target);

            case 17:
                direction = (Direction) target;
                if (direction.isAttached()) {
                    Direction.applyEnd(direction, false, 7);
                }
                return Unit.INSTANCE;

            case 8:
                final Node2 styledNode = (Node2) target;
                final Styleable styleable = styledNode.styleable;
                if (styleable != null) {
                    ((DisposableStyleable) styleable).dispose();
                }
                return Unit.INSTANCE;

            case 0:
                final TimedSpan span = (TimedSpan) target;
                final PixelBounds boundsInWindow = span.source;
                long duration = span.startTime;
                // The low 32 bits of the packed center are compared with half the low 32 bits of
                // startTime. For example, a low half of 1080 gives a middle of 540, so a center of
                // 300 picks LEFT and a center of 700 picks RIGHT.
                int center = (int) (boundsInWindow.packedCenter() & 4294967295L);

                int screenMiddleX = ((int) (duration & 4294967295L)) / 2;
                final VerticalAlignment horizontalAlignment = center < screenMiddleX ? Alignments.LEFT : Alignments.RIGHT;
                // The alignments are evaluated in this order, so the returned list holds the TOP,
                // CENTER, BOTTOM and chosen horizontal indices at positions 0 to 3.
                final List<IndexFunction> alignments = Logger6.listOf(new IndexFunction[]{Alignments.TOP, Alignments.CENTER, Alignments.BOTTOM, horizontalAlignment});

                // Only the low 32 bits of endTime are passed to computeIndex, together with the
                // bounds and the full startTime.
                int bounds = (int) (span.endTime & 4294967295L);
                final int intermediateSize = alignments.size();
                final IntArrayList positionIndices = new IntArrayList(intermediateSize);
                for (final IndexFunction alignment : alignments) {
                    positionIndices.add(alignment.computeIndex(boundsInWindow, duration, bounds));
                }
                return positionIndices;

            case 9:
                final Long longValue = (Long) target;
                // Only null-checks the argument.
                longValue.getClass();
                return Unit.INSTANCE;

            case 26:
                final Context appContext = (Context) target;
                // The context is not used; the shared DefaultConfig is returned for any input.
                return DefaultConfig.INSTANCE;

            case 13:
                final Controller controllerNode = (Controller) target;
                if (controllerNode.shouldApply()) {
                    controllerNode.controller.apply();
                }
                return Unit.INSTANCE;

            default:
                final EventCache cache = (EventCache) target;
                // Sets a 6000 ms timeout and then adds eight entries in ascending time order, two
                // each for 90, 180, 270 and 360. The last time equals the timeout, and only the
                // first entry gets explicit bounds.
                cache.timeoutMillis = 6000;
                cache.addEntry(Float.valueOf(90f), 300).bounds = new Rect2(0.05f, 0.7f, 0.1f, 1f);
                cache.addEntry(Float.valueOf(90f), 1500);
                cache.addEntry(Float.valueOf(180f), 1800);
                cache.addEntry(Float.valueOf(180f), 3000);
                cache.addEntry(Float.valueOf(270f), 3300);
                cache.addEntry(Float.valueOf(270f), 4500);
                cache.addEntry(Float.valueOf(360f), 4800);
                cache.addEntry(Float.valueOf(360f), 6000);
                return Unit.INSTANCE;
        }
    }
}
