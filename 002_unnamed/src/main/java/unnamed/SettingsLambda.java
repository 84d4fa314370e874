/*
 * Runs one of seven composable or context-folding behaviours through a two-argument invoke, chosen
 * by the kind byte. Each instance holds one captured object and one boolean. The extra
 * constructors fix the kind at 0 or 3, or take it as an argument. Most branches hand the flag and
 * the captured object to a helper together with the composer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import dramerex.z24;

import android.app.Activity;
import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SettingsLambda
implements BinaryFunction {
    public final byte kind;
    public final Object captured;
    public final boolean flag;

    public SettingsLambda(byte kind, Object captured, boolean flag) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * The int flag becomes true when nonzero, and kind is fixed at 0.
     */
    public SettingsLambda(Composable composable, int changed, int flag) {
        this.kind = 0;
        this.captured = composable;
        this.flag = flag != 0;
    }

    public SettingsLambda(Logger2 logger2, boolean flag, int changed) {
        this.kind = 3;
        this.captured = logger2;
        this.flag = flag;
    }

    /**
     * Same fields as the first constructor, but with the flag first and an Action as the captured
     * object.
     */
    public SettingsLambda(boolean flag, Function action, int changed, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.captured = action;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        byte kind = this.kind;
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        // The boolean is turned into 1 or 0 so the branches can test flag != 0.
        int flag = this.flag ? 1 : 0;
        Object captured = this.captured;
        switch (kind) {
            default: {
                LambdaContent content = (LambdaContent) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ConditionalContent.render(flag != 0, content, composer, Logger6.forLevel(49));
                return unit;
            }
            case 5: {
                BinaryFunction content = (BinaryFunction) captured;
                Composer composer = (Composer) arg0;
                int changedFlags = (Integer) arg1;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // A null content still opens and closes a group, under a different key, so the
                    // present and absent cases keep separate slot structures.
                    if (content != null) {
                        composer.startGroup(1740957583);
                        SessionSnapshot session = (SessionSnapshot) composer.consume(LocalSessionKeys.SESSION);
                        session.getClass();
                        Composable modifier = GlanceWidgetUtils.applyDensityModifier(Modifiers.minTouchSize(), CornerFamilies.createCorner(session.config, 0.0f, 0.0f, 11));
                        LayoutPolicy policy = MeasurePolicies.box(Alignments.centerStart, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        PerformanceState localMap = composer.getCurrentPerformance();
                        Composable materialized = AdSdkInitializer.wrap(composer, modifier);
                        Logger4.logger.getClass();
                        composer.startNode();
                        // A new node is created while inserting; otherwise the node already in the
                        // tree is reused.
                        if (composer.inserting) {
                            composer.createNode(Direction.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(MutationPolicies.SET_ENVIRONMENT, composer, policy);
                        ComposerOps.set(MutationPolicies.SET_PERFORMANCE, composer, localMap);
                        ByteCode updateKey = MutationPolicies.UPDATE_KEY;
                        // The compound key hash is written only on insert or when it differs from
                        // the remembered one, so an unchanged key records no update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                            composer.updateRememberedValue(hashCode);
                            composer.recordKey(hashCode, updateKey);
                        }
                        ComposerOps.set(MutationPolicies.SET_CONTENT, composer, materialized);
                        Codec2 provider = LocalProvider.PROVIDER;
                        long color = session.firstOffset;
                        // Disabled content is drawn at 38% alpha
                        long tinted = flag == 0 ? ColorUtils.withAlpha(0.38f, color) : color;
                        // The content runs with the provider set to the chosen colour, tinted when
                        // the flag is false.
                        SharedHelpers.provideValue(provider.encode(new ColorUtils(tinted)), content, composer, 8);
                        // The first end closes the node started above, and the second closes the
                        // group opened with key 1740957583.
                        composer.endReplaceableGroup(true);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startGroup(1741632205);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 4 is a fold step that adds one context element to the accumulated context.
            case 4: {
                ErrorHolder2 holder = (ErrorHolder2) captured;
                CoroutineContext context = (CoroutineContext) arg0;
                CoroutineContext.Element element = (CoroutineContext.Element) arg1;
                CoroutineContext result;
                // Elements that are not z24 are added unchanged.
                if (!(element instanceof z24)) {
                    result = context.plus((CoroutineContext) element);
                } else {
                    CoroutineContext remaining = (CoroutineContext) holder.kind;
                    ContextKey key = z24.b;
                    // If the holder's remaining context has no z24.b entry, the flag chooses a new
                    // z24 over the given element. Otherwise the entry is removed from the holder
                    // and a new z24 is added.
                    if (remaining.get(key) == null) {
                        result = context.plus(flag != 0 ? new z24() : (z24) element);
                    } else {
                        holder.kind = ((CoroutineContext) holder.kind).minusKey(key);
                        result = context.plus(new z24());
                    }
                }
                return result;
            }
            case 3: {
                Logger2 logger2 = (Logger2) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ComposerOps.apply(logger2, flag != 0, composer, Logger6.forLevel(9));
                return unit;
            }
            case 2: {
                Activity activity = (Activity) captured;
                Composer composer = (Composer) arg0;
                int changedFlags = (Integer) arg1;
                // With fallback false, this condition is just (changedFlags & 3) != 2.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2 ? true : fallback)) {
                    Object defaultValue = composer.rememberedValue();
                    EmptyValue empty = ComposerConstants.EMPTY;
                    if (defaultValue == empty) {
                        defaultValue = new FeatureToggle((byte) 13);
                        composer.updateRememberedValue(defaultValue);
                    }
                    // The same key string is passed to SwitchPreference below, so both must stay
                    // the same.
                    NotificationPermissionRequest request = CommonUtils3.rememberSession(activity, "noty_icon_enable", (BinaryFunction) defaultValue, composer, 432);
                    LambdaContent title = ComposableLambdas.rememberComposableLambda(567324707, new FeatureToggle((byte) 14), composer);
                    boolean changed = composer.changedInstance(request);
                    Object onChange = composer.rememberedValue();
                    // The change handler captures the request, so it is rebuilt whenever a
                    // different request instance is returned.
                    if (changed || onChange == empty) {
                        onChange = new ClearCacheCoroutine(request, null, (byte) 2);
                        composer.updateRememberedValue(onChange);
                    }
                    ActionHandler handler = (ActionHandler) onChange;
                    LambdaContent summary = ComposableLambdas.rememberComposableLambda(-668027082, new ToggleAction((byte) 5), composer);
                    // The stored boolean is used as the switch's value.
                    CommonUtils2.SwitchPreference("noty_icon_enable", this.flag, title, handler, null, false, summary, composer, 12583302, 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function0 onBack = (Function0) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SharedHelpers.installBackHandler(flag != 0, onBack, composer, Logger6.forLevel(1));
                return unit;
            }
            case 0: 
        }
        Composable composable = (Composable) captured;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        Collector2.collect(composable, composer, Logger6.forLevel(1), flag);
        return unit;
    }
}
