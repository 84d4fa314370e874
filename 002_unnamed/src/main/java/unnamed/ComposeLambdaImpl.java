/*
 * Bundles several two-argument callbacks into one class and picks the body by the kind byte set at
 * construction. The payload field holds the captured object and flag holds the captured boolean.
 * Most kinds treat the arguments as a UiComposer and an Integer change mask, render some content
 * and return UnitValue.INSTANCE. Kind 4 instead folds a coroutine context element into an
 * accumulated context. The constructors differ only in how they fill the three fields, and invoke
 * reads them without changing them, so an instance can be called any number of times.
 */
package unnamed;

import dramerex.z24;

import android.app.Activity;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaImpl
implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 0 to 5 have their own cases, and every other value falls
     * to the default, which expects a ComposableBlock payload.
     */
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    public ComposeLambdaImpl(byte by, Object object, boolean bl) {
        this.kind = by;
        this.payload = object;
        this.flag = bl;
    }

    /**
     * Fixes kind to 3, so invoke reads the payload back as a SelectionHost.
     */
    public ComposeLambdaImpl(SelectionHost selectionHost, boolean bl, int n) {
        this.kind = 3;
        this.payload = selectionHost;
        this.flag = bl;
    }

    /**
     * Fixes kind to 0. The flag is true when n2 is nonzero: n2 = 4 gives true and n2 = 0 gives
     * false.
     */
    public ComposeLambdaImpl(Bounds2 bounds, int n, int n2) {
        this.kind = 0;
        this.payload = bounds;
        this.flag = n2 != 0;
    }

    /**
     * The caller chooses the kind, so it must be one whose branch accepts a KeyedValue payload;
     * otherwise the cast in invoke throws a ClassCastException.
     */
    public ComposeLambdaImpl(boolean bl, KeyedValue keyedValue, int n, byte by) {
        this.kind = by;
        this.flag = bl;
        this.payload = keyedValue;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.kind;
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        // The flag as 0 or 1, which the branches pass on either as an int or as the boolean n !=
        // 0.
        int n = this.flag ? 1 : 0;
        Object payload = this.payload;
        switch (kind) {
            // In this branch and in kinds 1, 3 and the default, the change mask is only cast and
            // null-checked through getClass; the render call gets a fixed mask from
            // AttrUtil.mixBits instead.
            case 0: {
                Bounds2 bounds = (Bounds2)payload;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                ModifierContent.render(bounds, composer, AttrUtil.mixBits(1), n);
                return unit;
            }
            case 1: {
                Producer producer = (Producer)payload;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                AppUtils3.BackHandlerEffect(n != 0, producer, composer, AttrUtil.mixBits(1));
                return unit;
            }
            case 2: {
                Activity activity = (Activity)payload;
                UiComposer composer = (UiComposer)object;
                int changed = (Integer)object2;
                // Runs the body unless the composer allows skipping. The second argument is true
                // unless the low two bits of changed equal 2: changed = 2 gives false and changed
                // = 3 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    Object slot = composer.nextSlot();
                    SlotMarker empty = ComposerCompanion.EMPTY;
                    // The EMPTY marker means this slot was never filled, so the lambda is created
                    // on the first composition and reused by later passes.
                    if (slot == empty) {
                        slot = new ComposeSwitchLambda((byte)13);
                        composer.recordSlot(slot);
                    }
                    BooleanPreference preference = PreferenceStates.rememberBooleanPreference(activity, "noty_icon_enable", (Function2)slot, composer, 432);
                    ComposableBlock title = LambdaFactories.composableLambda(567324707, new ComposeSwitchLambda((byte)14), composer);
                    boolean preferenceChanged = composer.changed(preference);
                    Object onChangeSlot = composer.nextSlot();
                    // The change callback is rebuilt whenever the preference object changes, so it
                    // never keeps acting on an older preference.
                    if (preferenceChanged || onChangeSlot == empty) {
                        onChangeSlot = new ApplyPrefsSuspendLambda(preference, null, (byte)2);
                        composer.recordSlot(onChangeSlot);
                    }
                    Function3 onChange = (Function3)onChangeSlot;
                    ComposableBlock icon = LambdaFactories.composableLambda(-668027082, new ComposableSwitchLambda((byte)5), composer);
                    // The row gets the captured flag, the remembered change callback, and two
                    // composable lambdas registered on the composer under fixed keys.
                    AesEaxUtils.ComposeSettingRow("noty_icon_enable", this.flag, title, onChange, null, false, icon, composer, 12583302, 112);
                } else {
                    // Skipping keeps the group structure intact when nothing needs recomposing.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                SelectionHost selectionHost = (SelectionHost)payload;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                CompositionLocals.renderSelection(selectionHost, n != 0, composer, AttrUtil.mixBits(9));
                return unit;
            }
            case 4: {
                ContextRef contextRef = (ContextRef)payload;
                CoroutineContext context2 = (CoroutineContext)object;
                ContextElement element = (ContextElement)object2;
                CoroutineContext result;
                // Elements that are not z24 are added to the accumulated context unchanged.
                if (!(element instanceof z24)) {
                    result = context2.plus((CoroutineContext)element);
                } else {
                    CoroutineContext current = (CoroutineContext)contextRef.value;
                    ContextKey key = z24.b;
                    // When contextRef.value has no z24.b entry, the element is added as is, or as
                    // a new z24 if the flag is set. Otherwise that entry is removed from
                    // contextRef.value and a fresh z24 is added.
                    if (current.get(key) == null) {
                        result = context2.plus(n != 0 ? new z24() : (z24)element);
                    } else {
                        contextRef.value = ((CoroutineContext)contextRef.value).minusKey(key);
                        result = context2.plus(new z24());
                    }
                }
                return result;
            }
            case 5: {
                Function2 content = (Function2)payload;
                UiComposer composer = (UiComposer)object;
                int changed = (Integer)object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A null content still opens and closes a replaceable group under a different
                    // key, so the slot table holds a group here on both paths.
                    if (content != null) {
                        composer.startReplaceableGroup(1740957583);
                        LabelStyle style = (LabelStyle)composer.consume(DefaultTextStyles.defaultTextStyle);
                        style.getClass();
                        // The padding value comes from the style's font size, and the bounds
                        // passed on are the padded ones.
                        Bounds2 bounds = BorderConfig.applyPadding(NoOpControllerInternal.newBounds(), PaddingMath.roundedPadding(style.fontSize, 0.0f, 0.0f, 11));
                        RowMeasurePolicy measurePolicy = RowPainter.createPainter(TagConstants.CENTER_START, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.getApplier();
                        Bounds2 materialized = FocusUtils.materialize(composer, bounds);
                        ConfigHolder2.instance.getClass();
                        composer.startRestartGroup();
                        // A node is created only while new content is being inserted; on
                        // recomposition the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(UiNode.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CompositionLocals.provide(ValuePolicy.ROW_PAINTER_KEY, composer, measurePolicy);
                        CompositionLocals.provide(ValuePolicy.REQUEST_KEY, composer, localMap);
                        NodeUpdater updater = ValuePolicy.DEFAULT_VALUE;
                        // The compound key hash is rewritten only on insertion or when it differs
                        // from the stored slot, which avoids an update on every pass.
                        if (composer.inserting || !AppUtils4.equalsNullable(composer.nextSlot(), hashCode)) {
                            composer.recordSlot(hashCode);
                            composer.updateSlot(hashCode, updater);
                        }
                        CompositionLocals.provide(ValuePolicy.MODIFIER_KEY, composer, materialized);
                        StateFactory stateFactory = StateFactories.mutableState;
                        long l = style.colorValue;
                        // dimmed colour while the flag is off
                        long l3 = n == 0 ? PackedColor.copyWithAlpha(0.38f, l) : l;
                        PrefStateKt.renderState(stateFactory.create(new PackedColor(l3)), content, composer, 8);
                        // Closes the two groups opened above in reverse order: first the restart
                        // group around the node, then the replaceable group.
                        composer.endReplaceableGroup(true);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1741632205);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposableBlock block = (ComposableBlock)payload;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                // In the default branch the payload must be a ComposableBlock, and the flag
                // becomes the boolean toggle argument.
                ToggleContent.render(n != 0, block, composer, AttrUtil.mixBits(49));
                return unit;
            }
        }
    }
}
