/*
 * Runs one of seven behaviours through a single three-argument invoke, chosen by the kind byte
 * fixed at construction; first and second are captured values whose real types depend on that
 * kind, and the three invoke arguments are cast to match. Most branches are composable bodies that
 * keep objects in the composer's remembered slots and rebuild one only when the composer reports a
 * changed input or the slot still holds the EMPTY marker. Kind 5 resolves a typeface and applies
 * it as a span over a range of a Spannable. Kind 1 forwards to a completion handler, and kind 0
 * lays out a width-dependent panel.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda
implements Function3 {
    /**
     * Kind 0 leaves the switch and runs the panel code after it, kinds 1 to 5 run their own cases,
     * and any other value takes the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ScreenContentLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        // Two is ORed into the changed flags when the composer reports an argument as unchanged,
        // and four when it reports a change.
        int unchangedFlag = 2;
        EmptyValue empty = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        int defaultStyle = 0;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default: {
                StateHolder stateHolder = (StateHolder) first;
                ColorState colorState = (ColorState) second;
                Composable composable = (Composable) arg0;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Each rememberedValue call reads the next slot in order, so these reads must
                // happen in the same sequence on every call; this group is closed by
                // endReplaceableGroup before the return.
                composer.startGroup(-102778667);
                Object scope = composer.rememberedValue();
                // On the first call the slot holds EMPTY, so the scope is created once and stored,
                // and later calls reuse it.
                if (scope == empty) {
                    scope = CoroutineLauncher.rememberScope(composer);
                    composer.updateRememberedValue(scope);
                }
                ResultProvider resultProvider = (ResultProvider) scope;
                Object callback = composer.rememberedValue();
                if (callback == empty) {
                    callback = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(callback);
                }
                ResultCallback5 pendingCallback = (ResultCallback5) callback;
                ResultCallback5 currentState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(stateHolder, composer, 0);
                boolean changed = composer.changed(colorState);
                Object stateMachine = composer.rememberedValue();
                // The state machine is rebuilt whenever colorState differs from the last call, so
                // it always holds the current colorState together with the shared pending
                // callback.
                if (changed || stateMachine == empty) {
                    stateMachine = new ActionStateMachine(pendingCallback, colorState, (byte) 21);
                    composer.updateRememberedValue(stateMachine);
                }
                CoroutineLauncher.launch(colorState, (Function1) stateMachine, composer);
                // The single bar makes all three changed checks run every time; with a
                // short-circuit operator a later check would be skipped and the composer's
                // recorded comparisons would fall out of step.
                boolean inputsChanged = composer.changedInstance(resultProvider) | composer.changed(colorState) | composer.changed(currentState);
                Object inputHandler = composer.rememberedValue();
                if (inputsChanged || inputHandler == empty) {
                    // The pointer handler captures the scope, the pending callback, colorState and
                    // the current state, so it is replaced when any of the three checked inputs
                    // changes.
                    inputHandler = new PointerInputHandler(resultProvider, pendingCallback, colorState, currentState);
                    composer.updateRememberedValue(inputHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) inputHandler;
                Composable result = ComposeModifiers.build(NoOpModifier.INSTANCE, colorState, handler);
                composer.endReplaceableGroup(false);
                return result;
            }
            case 5: {
                Spannable spannable = (Spannable) first;
                MultiLambda multiLambda = (MultiLambda) second;
                CornerSizeSpec spec = (CornerSizeSpec) arg0;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                FontFamily2 family = spec.family;
                FontWeight weight = spec.weight;
                // A null weight falls back to FontWeight.Normal, a null style to 0 and a null
                // variation to 65535 before the resolver is called.
                FontWeight resolvedWeight = weight == null ? FontWeight.Normal : weight;
                FontStyle2 style = spec.style;
                int styleValue = style != null ? style.value : defaultStyle;
                VariationHolder variation = spec.variation;
                int variationValue = variation != null ? variation.value : 65535;
                TextLayoutResult layoutResult = (TextLayoutResult) multiLambda.target;
                TypefaceResult resolved = ((FontResolver) layoutResult.resolver).resolve(family, resolvedWeight, styleValue, variationValue);
                Typeface typeface;
                // Anything other than a TypefaceHolder is pushed onto the head of the layout
                // result's fontCache chain, and its typeface field is read from that new entry.
                if (!(resolved instanceof TypefaceHolder)) {
                    // Keep the resolved result alive by chaining it onto the cache
                    AdRequestTask previous = layoutResult.fontCache;
                    typeface = (Typeface) (layoutResult.fontCache = new AdRequestTask(resolved, previous)).typeface;
                } else {
                    typeface = (Typeface) ((TypefaceHolder) resolved).typeface;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // start..end does not extend the typeface span.
                spannable.setSpan(new TypefaceOrFeatureSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            case 4: {
                Function0 function0 = (Function0) first;
                Function1 content = (Function1) second;
                Composable composable = (Composable) arg0;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                composer.startGroup(759876635);
                Object source = composer.rememberedValue();
                if (source == empty) {
                    // The value source is created from function0 only on the first call and then
                    // kept.
                    source = NodeFactory.createScope(function0);
                    composer.updateRememberedValue(source);
                }
                ValueSource2 valueSource = (ValueSource2) source;
                Object animatable = composer.rememberedValue();
                if (animatable == empty) {
                    // The source's value is read once, when the animatable is first made; after
                    // that the effect below receives both the source and the animatable.
                    FloatPair value = (FloatPair) valueSource.getValue();
                    long bits = value.bits;
                    ValueConverter converter = ComposeEffects.pairFunction;
                    FloatPair threshold = new FloatPair(4333543705419175690L);
                    animatable = new AnimatableState(value, converter, threshold, 8);
                    composer.updateRememberedValue(animatable);
                }
                AnimatableState animatableState = (AnimatableState) animatable;
                // The effect coroutine is rebuilt only if the remembered animatable instance
                // changes, which after the first call happens only when the slot is reset.
                boolean changed = composer.changedInstance(animatableState);
                Object effect = composer.rememberedValue();
                if (changed || effect == empty) {
                    effect = new SessionCoroutine2(valueSource, animatableState, null, (byte) 5);
                    composer.updateRememberedValue(effect);
                }
                // Unit is passed as the key argument to launchEffect.
                CoroutineLauncher.launchEffect((BinaryFunction) effect, composer, unit);
                AnimationState2 internalState = animatableState.internalState;
                boolean stateChanged = composer.changed(internalState);
                Object stateLambda = composer.rememberedValue();
                if (stateChanged || stateLambda == empty) {
                    // Content receives a lambda over the animatable's internalState rather than
                    // the value itself, and the lambda is replaced when that state object changes.
                    stateLambda = new StateLambda(internalState, (byte) 0);
                    composer.updateRememberedValue(stateLambda);
                }
                Composable result = (Composable) content.invoke((Function0) stateLambda);
                composer.endReplaceableGroup(false);
                return result;
            }
            case 3: {
                ChainableFunction modifier = (ChainableFunction) first;
                SourceHolder sourceHolder = (SourceHolder) second;
                ContentOwner owner = (ContentOwner) arg0;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                // When bits 2 and 4 are both clear, the caller has not said whether owner changed,
                // so it is checked here; bit 8 chooses changedInstance over changed. For example,
                // flags 16 with an unchanged owner become 16 | 2 = 18.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(owner) : composer.changedInstance(owner)) ? 4 : unchangedFlag;
                }
                // Continuing the example, 18 & 0x13 is 18, so the second argument is false and the
                // composer may skip to the group end; flags 20 give 20 & 0x13 = 16, so the body
                // runs.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    owner.getClass();
                    SharedInstanceHolder shared = SharedInstanceHolder.INSTANCE;
                    // The same Footer modifier is emitted before the image, between the image and
                    // the action content, and after it.
                    ComposeEffects.sideEffect(modifier.andThen(new Footer(shared)), composer, 0);
                    AndroidResourceImageProvider image = new AndroidResourceImageProvider(2131230990);
                    String text = ((Context) composer.consume(LocalKeys2.localContext)).getString(2131886882);
                    Codec2 themeKey = LocalKeys2.localTheme;
                    StyleToken primaryStyle = ((ThemeTokens) composer.consume(themeKey)).primaryStyle;
                    StyleToken secondaryStyle = ((ThemeTokens) composer.consume(themeKey)).secondaryStyle;
                    // The image row is sized from the captured modifier at 48 dp and styled with
                    // the primary and secondary tokens read from the theme.
                    Delay.showImage(image, text, sourceHolder, ChangeTracker.dp(modifier, 48.0f), false, primaryStyle, secondaryStyle, composer, 0);
                    ComposeEffects.sideEffect(modifier.andThen(new Footer(shared)), composer, 0);
                    HostKey hostKey = HostKey.INSTANCE;
                    WidgetActionUtils.renderActionContent(modifier.andThen(new Footer(hostKey)).andThen(new DelegatingObserver(hostKey)), null,
                            ComposableLambdas.rememberComposableLambda(-1397377320, new ActionLambda(modifier), composer), composer, 384, 2);
                    ComposeEffects.sideEffect(modifier.andThen(new Footer(shared)), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 2 fills a remembered item list through the captured builder and renders it with
            // the captured colors.
            case 2: {
                Function1 builder = (Function1) first;
                ContextMenuColors colors = (ContextMenuColors) second;
                Sentinel scope = (Sentinel) arg0;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ComposableItemList();
                        composer.updateRememberedValue(remembered);
                    }
                    ComposableItemList itemList = (ComposableItemList) remembered;
                    // The remembered list is cleared before the builder runs, so items from
                    // earlier calls never pile up.
                    itemList.items.clear();
                    builder.invoke(itemList);
                    itemList.renderItems(colors, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function1 onCompletion = (Function1) first;
                Throwable error = (Throwable) arg0;
                // The captured callback, the second captured value and the third argument are
                // passed to handleCompletion.
                StringUtils3.handleCompletion(onCompletion, second, (CoroutineContext) arg2);
                return unit;
            }
            case 0: 
        }
        // Kind 0 builds a panel whose item size and width depend on the available width.
        ColorStateSpec colorStateSpec = (ColorStateSpec) first;
        AdResult adResult = (AdResult) second;
        MeasureScope measureScope = (MeasureScope) arg0;
        Composer composer = (Composer) arg1;
        int changedFlags = (Integer) arg2;
        long constraints = measureScope.constraints;
        DensityScope density = measureScope.density;
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(measureScope) ? 4 : unchangedFlag;
        }
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            boolean bounded = Constraints2.hasBoundedWidth(constraints);
            float unbounded = Float.POSITIVE_INFINITY;
            boolean wide;
            // The layout counts as wide when the maximum width in pixels is at least 520; an
            // unbounded width is treated as infinity, so it always counts as wide.
            if (Dimension.compareFloats(bounded ? density.toPx(Constraints2.maxWidth(constraints)) : Float.POSITIVE_INFINITY, 520.0f) >= 0) {
                wide = true;
            } else {
                wide = false;
            }
            float itemSize = wide ? 160.0f : 180.0f;
            // This is the same width as the comparison above: the maximum in pixels, or infinity
            // when unbounded.
            float maxWidth = Constraints2.hasBoundedWidth(constraints) ? density.toPx(Constraints2.maxWidth(constraints)) : unbounded;
            // Panel width: 42% of the available width, clamped to [240, 340]
            Dimension panelWidth = new Dimension(maxWidth * 0.42f + 0.0f);
            // Worked values: a width of 1000 gives 420, which is clamped to 340; 400 gives 168,
            // which is raised to 240; 700 gives 294, which is kept; infinity is clamped to 340.
            Dimension minimum = new Dimension(240.0f);
            Dimension maximum = new Dimension(340.0f);
            // This guard throws only when the minimum exceeds the maximum, which the constants 240
            // and 340 never do.
            if (minimum.compareTo(maximum) > 0) {
                String message = "Cannot coerce value to an empty range: maximum " + maximum
                        + " is less than minimum " + minimum + ".";
                throw new IllegalArgumentException(message);
            }
            if (panelWidth.compareTo(minimum) < 0) {
                panelWidth = minimum;
            } else if (panelWidth.compareTo(maximum) > 0) {
                panelWidth = maximum;
            }
            // The group is keyed by wide and is closed by the endReplaceableGroup call below.
            composer.startGroupWith(-1883273085, wide);
            SpringSpec spring = Modifiers.springFast;
            boolean boundsChanged = composer.changed(wide) | composer.changed(itemSize);
            float width = panelWidth.value;
            boolean sizeChanged = boundsChanged | composer.changed(width);
            Object bounds = composer.rememberedValue();
            // The bounds function is rebuilt when wide, itemSize or the clamped width changes.
            if (sizeChanged || bounds == empty) {
                bounds = new ContentBounds(itemSize, width, wide);
                composer.updateRememberedValue(bounds);
            }
            Function1 boundsFunction = (Function1) bounds;
            Object shape = composer.rememberedValue();
            if (shape == empty) {
                // The shape lambda has no inputs, so it is created once and never replaced.
                shape = new ShapeLambda((byte) 10);
                composer.updateRememberedValue(shape);
            }
            Function1 shapeFunction = (Function1) shape;
            boolean contentChanged = composer.changed(wide) | composer.changed(itemSize) | composer.changed(width)
                    | composer.changed(colorStateSpec) | composer.changedInstance(adResult);
            Object content = composer.rememberedValue();
            // The content lambda captures all five values, so any of them changing makes a new
            // one.
            if (contentChanged || content == empty) {
                content = new ContentLambda(wide, itemSize, width, colorStateSpec, adResult);
                composer.updateRememberedValue(content);
            }
            CornerFamilies.applyCorners(boundsFunction, spring, shapeFunction, (Function1) content, composer, 3120);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
