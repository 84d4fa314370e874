/*
 * Implements a three-argument callback whose behaviour is picked by a byte kind fixed at
 * construction, so one class can serve many small lambdas. invoke casts target and the three
 * arguments to the types that kind expects, so a caller must pair each kind with matching objects
 * or a ClassCastException follows. Most kinds are Compose content or modifier factories: they read
 * changed-flags, cache values in the composer's remembered slots, and return either a built object
 * or KotlinUnit. Other kinds complete or cancel jobs, apply a text selection, measure a layout, or
 * send a process-restart broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.jakewharton.processphoenix.blProcessPhoenixReceiver;

import java.util.Random;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class LambdaDispatcher2 implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 14 each have a case, and any other value falls to
     * the default branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen kind. Each branch casts it to its own type, and neither constructor
     * checks that type.
     */
    public final Object target;

    /**
     * Always builds kind 9, so target must be the Flow that branch clears and completes. The
     * marker argument is not stored.
     */
    public LambdaDispatcher2(Flow target, CompletionMarker marker) {
        this.kind = 9;
        this.target = target;
    }

    public LambdaDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        // Value OR-ed into changedFlags when the composer reports a parameter as unchanged. The
        // value 4 marks the parameter as changed instead.
        int unchangedFlag = 2;
        boolean flag = true;
        int zero = 0;
        // Sentinel that rememberedValue returns for a slot holding nothing yet. Every remember
        // step below compares against it by identity.
        CleanerSettings emptyValue = ComposerConstants.EMPTY;
        Unit kotlinUnit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PrefsWnd prefsWnd = (PrefsWnd) target;
                KotlinFunction onToggle = (KotlinFunction) first;
                Composer composer = (Composer) second;
                int changedFlags = ((Integer) third).intValue();
                composer.startReplaceGroup(-1023992951);
                // The flag stays true when the bits already say "changed" or when they are
                // undecided and the composer sees a change. Example: changedFlags 4 gives (4^6)=2
                // ≤ 4, but (4&6)=4, so the flag stays true. Example: 2 gives (2^6)=4 ≤ 4 and
                // (2&6)=2, so the flag becomes false. Example: 0 gives (0^6)=6, so the result
                // rests on composer.changed(onToggle).
                if ((((changedFlags & 14) ^ 6) <= 4 || !composer.changed(onToggle)) && (changedFlags & 6) != 4) {
                    flag = false;
                }
                // A different PrefsWnd instance also forces a rebuild, even when onToggle is
                // unchanged.
                boolean invalid = flag | composer.changedInstance(prefsWnd);
                Object next = composer.rememberedValue();
                // The cached DispatchLambda is reused across recompositions until one of its
                // inputs changes or the slot is still empty.
                if (invalid || next == emptyValue) {
                    next = new DispatchLambda(onToggle, prefsWnd, (byte) 4);
                    composer.updateRememberedValue(next);
                }
                KotlinFunction onToggle2 = (KotlinFunction) next;
                composer.endReplaceGroup(false);
                return onToggle2;
            }
            case 1: {
                ResultCallback5 plusStr = (ResultCallback5) target;
                ((Boolean) first).booleanValue();
                Composer composer = (Composer) second;
                int changedFlags = ((Integer) third).intValue();
                // The second argument is false only when bit 16 is set and bit 1 is clear.
                // Example: changedFlags 16 gives 16 & 17 = 16.
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    composer.skipCurrentGroup();
                } else {
                    // Formats plusStr's current value into selected_app_cnt and shows it.
                    // getValue() must return a Number, or the cast fails.
                    Dialog2.show(BytesUtil.getString(R.string.selected_app_cnt, new Object[]{((Number) plusStr.getValue()).intValue()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return kotlinUnit;
            }
            case 2: {
                SearchIcon searchIcon = (SearchIcon) target;
                LayoutScope dTooltip = (LayoutScope) first;
                Composer composer = (Composer) second;
                int changedFlags = ((Integer) third).intValue();
                // When bits 2 and 4 are both clear, the parameter's state is undecided, so the
                // composer is asked. Bit 8 chooses changedInstance over changed. The result sets 4
                // for changed or 2 for unchanged; for example, 0 with no change becomes 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(dTooltip) : composer.changedInstance(dTooltip)) ? 4 : unchangedFlag;
                }
                // The body is skipped only when shouldExecute says so. Its second argument is
                // false only for masked value 18, for example changedFlags 18 after the step
                // above.
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
                    composer.skipCurrentGroup();
                } else {
                    // Forwards the scope's own bits (changedFlags & 14). The icon content is
                    // wrapped as a composable lambda that captures searchIcon.
                    TooltipComposables.PlainTooltip(dTooltip, null, 0.0f, null, 0L, 0L, ComposableLambdas.composableLambda(1168634755, new IconContentLambda(searchIcon, (byte) 0), composer), composer, (changedFlags & 14) | 0x30000000);
                }
                return kotlinUnit;
            }
            case 3: {
                Holder srcActive = (Holder) target;
                ValueSetter valueSetter = (ValueSetter) first;
                // Builds a new ComposeLambda2 on every call, capturing third, srcActive and
                // valueSetter. The second argument is ignored.
                return new ComposeLambda2(third, srcActive, valueSetter, (byte) 1);
            }
            case 4: {
                SwitchLambda3 handler = (SwitchLambda3) target;
                Throwable th = (Throwable) first;
                CoroutineContext job = (CoroutineContext) third;
                // Only the throwable reaches the handler. The job argument is cast but not passed
                // on.
                handler.invoke(th);
                return kotlinUnit;
            }
            case 5: {
                RangeSelector selector = (RangeSelector) target;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean booleanValue = ((Boolean) third).booleanValue();
                int transformedStart = start;
                int transformedEnd = end;
                // A false flag means the offsets are in the caller's coordinates and go through
                // mapper. A true flag means they are used as given.
                if (!booleanValue) {
                    transformedStart = selector.mapper.map(start);
                    transformedEnd = selector.mapper.map(end);
                }
                // A disabled selector changes nothing and returns false.
                if (selector.enabled) {
                    long range = selector.state.selection;
                    int defaultValue = Constants2.DEFAULT_VALUE;
                    // The current selection keeps start in the high 32 bits and end in the low 32.
                    // Example: for (2L << 32) | 5, offsets 2 and 5 match, so nothing is done and
                    // false is returned.
                    if (transformedStart != ((int) (range >> 32)) || transformedEnd != ((int) (range & 4294967295L))) {
                        int minOffset = Math.min(transformedStart, transformedEnd);
                        // Bounds check against the text length. Example: offsets 3 and 12 on a
                        // 10-character text fail max > 10. The logger is switched off and false is
                        // returned without calling onChange.
                        if (minOffset < 0 || Math.max(transformedStart, transformedEnd) > selector.state.text.text.length()) {
                            Logger2 logger = selector.logger;
                            logger.setEnabled(false);
                            logger.setMode(SelectionMode.None);
                            return false;
                        }
                        // A non-empty range built from mapped offsets marks the logger dirty. A
                        // collapsed range such as 4 and 4, or offsets passed as already mapped,
                        // turns the logger off instead.
                        if (!booleanValue && transformedStart != transformedEnd) {
                            selector.logger.markDirty(true);
                        } else {
                            Logger2 logger2 = selector.logger;
                            logger2.setEnabled(false);
                            logger2.setMode(SelectionMode.None);
                        }
                        // Sends the new selection with the unchanged text. Returning true tells
                        // the caller the selection moved.
                        selector.callbacks.onChange.invoke(new TextFieldValue(selector.state.text, SecurityUtils.packRange(transformedStart, transformedEnd), null));
                        return true;
                    }
                    return false;
                }
                return false;
            }
            case 6: {
                ActionHandler3 handler = (ActionHandler3) target;
                LockHandle top = (LockHandle) first;
                LockHandle leaf = (LockHandle) second;
                FloatPair result = (FloatPair) third;
                // Only leaf's expiry is used, passed with a fixed log level. The top and result
                // arguments are ignored.
                handler.target.accept(leaf.expiry, Logger7.LOG_LEVEL);
                return kotlinUnit;
            }
            case 7: {
                ChainableFunction imageShape = (ChainableFunction) target;
                ModifierScope columnScope = (ModifierScope) first;
                Composer composer = (Composer) second;
                int changedFlags = ((Integer) third).intValue();
                // Same changed-flag resolution as kind 2, applied here to the column scope.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(columnScope) : composer.changedInstance(columnScope)) ? 4 : unchangedFlag;
                }
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
                    composer.skipCurrentGroup();
                } else {
                    // Draws an app icon, a bold label and a help icon in sequence, with colours
                    // taken from the theme tokens.
                    AndroidResourceImageProvider provider = new AndroidResourceImageProvider(R.drawable.ic_apps_blk_24dp);
                    Codec2 contextKey = LocalKeys2.CONTEXT_KEY;
                    // Context and theme are read from composition locals, so this must run inside
                    // a composition that provides CONTEXT_KEY and THEME_KEY.
                    String stringName = ((Context) composer.consume(contextKey)).getString(R.string.filter_include_system_app);
                    Codec2 themeKey = LocalKeys2.THEME_KEY;
                    ColorProvider colorProvider = ((ThemeTokens) composer.consume(themeKey)).primary;
                    ValueWrapper valueWrapper = new ValueWrapper(new TypedHolder2(colorProvider, (byte) 24));
                    // The label string also serves as the icon's description text.
                    ResultUtils.renderImage(provider, stringName, WidgetActionUtils.withBorder(ChangeTracker.sized(imageShape, 32.0f), 8.0f, 14), 0, valueWrapper, composer, 32768);
                    String stringName2 = ((Context) composer.consume(contextKey)).getString(R.string.filter_include_system_app);
                    long sp = AlertBuilder.sp(14);
                    ColorProvider colorProvider2 = ((ThemeTokens) composer.consume(themeKey)).secondary;
                    // Label style: secondary theme colour, 14 sp, font weight 700.
                    TextStyleHolder textHolder = new TextStyleHolder(colorProvider2, new PackedUnitValue(sp), new FontWeight2(700), null, 56);
                    // Throws NullPointerException when columnScope is null. The scope is not used
                    // otherwise.
                    columnScope.getClass();
                    // The label gets 4 dp of horizontal padding on each side and none vertically.
                    ComposeEffects.renderText(stringName2, imageShape.andThen(new DelegatingObserver(SharedInstanceHolder.INSTANCE)).andThen(new PaddingModifier(WidgetActionUtils.toDp(4.0f), WidgetActionUtils.toDp(0.0f), WidgetActionUtils.toDp(4.0f), WidgetActionUtils.toDp(0.0f))), textHolder, 1, composer, 3072, 0);
                    AndroidResourceImageProvider provider2 = new AndroidResourceImageProvider(R.drawable.ic_help_outline);
                    Random random = RandomSource.RANDOM;
                    // The help icon's description is fetched from HelpTextSource on every run of
                    // this branch.
                    String desc = HelpTextSource.getInstance().getText();
                    ColorProvider colorProvider3 = ((ThemeTokens) composer.consume(themeKey)).secondary;
                    ValueWrapper valueWrapper2 = new ValueWrapper(new TypedHolder2(colorProvider3, (byte) 24));
                    ResultUtils.renderImage(provider2, desc, WidgetActionUtils.withBorder(ChangeTracker.sized(imageShape, 32.0f), 0.0f, 11), 0, valueWrapper2, composer, 32768);
                }
                return kotlinUnit;
            }
            case 8: {
                androidx.fragment.app.FragmentActivity viewModel = (androidx.fragment.app.FragmentActivity) target;
                KotlinFunction onResult = (KotlinFunction) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                composer.startReplaceGroup(-1673843442);
                // The remembered callback below is rebuilt only when this wrapped object changes,
                // not on every new onResult.
                ResultCallback5 currentOnResult = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onResult, composer, 0);
                BooleanDefault initState = new BooleanDefault((byte) 1);
                boolean invalid = composer.changed(currentOnResult);
                Object callbackValue = composer.rememberedValue();
                if (invalid || callbackValue == emptyValue) {
                    callbackValue = new StateCallback(currentOnResult, (byte) 9);
                    composer.updateRememberedValue(callbackValue);
                }
                // The launcher is built from a state that defaults to true plus the remembered
                // callback. The click handler below depends on this launcher.
                ActivityLauncher launcher = ColorUtils3.rememberColor(initState, (Function1) callbackValue, composer, 0);
                boolean launcherChanged = composer.changed(launcher);
                Object clickValue = composer.rememberedValue();
                // The click handler is rebuilt only when the launcher changes. It captures
                // viewModel, launcher and currentOnResult.
                if (launcherChanged || clickValue == emptyValue) {
                    clickValue = new SwitchTask(viewModel, launcher, currentOnResult, (byte) 8);
                    composer.updateRememberedValue(clickValue);
                }
                KotlinFunction onClick = (KotlinFunction) clickValue;
                composer.endReplaceGroup(false);
                return onClick;
            }
            case 9: {
                Flow flow = (Flow) target;
                Throwable completeThrowable = (Throwable) first;
                Unit result = (Unit) second;
                CoroutineContext job = (CoroutineContext) third;
                // Clears the flow's stored job reference before completing it, so a completed flow
                // no longer holds the job. The throwable and job arguments are ignored.
                Flow.JOB_REF.set(flow, null);
                flow.complete(null);
                return kotlinUnit;
            }
            case 10: {
                DialogBuilder dialogBuilder = (DialogBuilder) target;
                AilPair paddingValues = (AilPair) first;
                Composer composer = (Composer) second;
                int changedFlags = ((Integer) third).intValue();
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    composer.skipCurrentGroup();
                } else {
                    String str = dialogBuilder.title;
                    NoOpModifier noOpModifier = NoOpModifier.INSTANCE;
                    // A non-blank title gets only a spacer with 16 of vertical padding. A null or
                    // blank title lays out the content node instead.
                    if (str != null && StringUtils2.isNotBlank(str)) {
                        composer.startReplaceGroup(1877835411);
                        CoroutineDelayer.Spacer(composer, Modifiers.paddingVertical(noOpModifier, 16.0f));
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(1877933092);
                        Composable paddedModifier = PaddingHelper.padding(noOpModifier, 8.0f, 0.0f, 16.0f, 0.0f, 10);
                        LocalState defaultAlignment = ComposableSupport.lookupSpec(ConsentState.TopStart, false);
                        // The key hash, current state and combined modifier are read before the
                        // node starts, then written into the node after it starts.
                        int compositeKeyHash = Long.hashCode(composer.compositionKey);
                        PerformanceState currentState = composer.currentState();
                        Composable combinedModifier = AdSdkInitializer.applyModifier(composer, paddedModifier);
                        Logger4.logger.getClass();
                        composer.startNode();
                        // A new node is created during insertion. Otherwise the node already at
                        // this position is reused.
                        if (composer.inserting) {
                            composer.createNode(Direction.DEFAULT);
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(MutationPolicies.SET_LOCAL, composer, defaultAlignment);
                        ComposerOps.set(MutationPolicies.SET_PERF, composer, currentState);
                        Integer supportKey = Integer.valueOf(compositeKeyHash);
                        ComposerOps.set(MutationPolicies.SET_INT, composer, supportKey);
                        ComposerOps.endNode(composer);
                        ComposerOps.set(MutationPolicies.SET_CONTENT, composer, combinedModifier);
                        ComposableLambda2 content = dialogBuilder.content;
                        // Both branches open a group, so the closing calls below stay balanced
                        // whether or not content is null.
                        if (content == null) {
                            composer.startReplaceGroup(-990150515);
                        } else {
                            composer.startReplaceGroup(-863224332);
                            content.invoke(composer, 0);
                        }
                        // Closes the content group first, then the enclosing groups opened above,
                        // innermost first.
                        composer.endReplaceGroup(false);
                        composer.endReplaceGroup(true);
                        composer.endReplaceGroup(false);
                    }
                }
                return kotlinUnit;
            }
            case 11: {
                Emitter2 emitter = (Emitter2) target;
                Composable modifier = (Composable) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                composer.startReplaceGroup(-1377031331);
                AppStorage layoutDirection = (AppStorage) composer.consume(ComposeLocals.LocalLayoutDirection);
                // Divider colour: the theme's colour value at 0.12 alpha.
                long color = ColorUtils.alpha(0.12f, ((ColorUtils) composer.consume(LocalProvider.COLORS)).colorValue);
                DensityScope density = (DensityScope) composer.consume(ComposeLocals.LocalDensity);
                // One unit converted to pixels at the current density; for example, density 2
                // gives 2.0.
                float strokeWidthPx = density.toPx(1.0f);
                // Uses the non-short-circuit | so that every changed call runs on each pass and
                // each keeps its own slot. Any single change forces a rebuild.
                boolean invalid = composer.changed(0) | composer.changed(strokeWidthPx) | composer.changed(true) | composer.changed(true) | composer.changedInstance(emitter) | composer.changed(color) | composer.changed(true);
                Object next = composer.rememberedValue();
                if (invalid || next == emptyValue) {
                    next = new ScrollDeltaFunction(strokeWidthPx, true, emitter, color);
                    composer.updateRememberedValue(next);
                }
                // Returns the incoming modifier extended with the remembered draw function.
                Composable drawWithContent = CornerFamilies.withShape(modifier, (Function1) next);
                composer.endReplaceGroup(false);
                return drawWithContent;
            }
            case 12: {
                JobHolder jobHolder = (JobHolder) target;
                Throwable completeThrowable = (Throwable) first;
                Unit result = (Unit) second;
                CoroutineContext job = (CoroutineContext) third;
                // Completion always cancels the holder, whatever throwable or result arrives.
                jobHolder.cancel();
                return kotlinUnit;
            }
            case 13: {
                KotlinFunction bottom = (KotlinFunction) target;
                MeasureScope measure = (MeasureScope) first;
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) second;
                Constraints2 constraints = (Constraints2) third;
                // The gap comes from invoking bottom. A NaN dimension gives 0 px; any other value
                // is rounded to pixels.
                float top = ((Dimension) bottom.invoke()).value;
                long bits = constraints.bits;
                int limit = Constraints.of(Dimension.isEqualTo(top, Float.NaN) ? zero : measure.roundToPx(top), bits);
                // Measures the child with a copy of the incoming constraints that substitutes
                // limit.
                Placeable placeable = measurable.measure(Constraints2.copy(constraints.bits, 0, 0, limit, 0, 11));
                int width = placeable.width;
                int height = placeable.height;
                OpDispatcher dispatcherAt = new OpDispatcher(placeable, (byte) 11);
                // The layout takes the child's measured size and places the child centred.
                return measure.layout(width, height, Alignment.CENTER, dispatcherAt);
            }
            case 14: {
                Logger2 magnifierOwner = (Logger2) target;
                Composable modifier = (Composable) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                composer.startReplaceGroup(1980580247);
                DensityScope density = (DensityScope) composer.consume(ComposeLocals.LocalDensity);
                Object positionValue = composer.rememberedValue();
                // The position state is created only when the slot is empty and is never replaced,
                // so both functions below share the same state.
                if (positionValue == emptyValue) {
                    positionValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new IntPair2(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(positionValue);
                }
                ResultCallback5 magnifierPosition = (ResultCallback5) positionValue;
                boolean ownerChanged = composer.changedInstance(magnifierOwner);
                Object makerValue = composer.rememberedValue();
                // The magnifier factory is rebuilt only when the owner instance changes.
                if (ownerChanged || makerValue == emptyValue) {
                    makerValue = new WorkTaskInvoker(magnifierOwner, magnifierPosition, (byte) 7);
                    composer.updateRememberedValue(makerValue);
                }
                KotlinFunction makeMagnifierFunction = (KotlinFunction) makerValue;
                boolean densityChanged = composer.changed(density);
                Object sizeValue = composer.rememberedValue();
                // The size mapper is rebuilt only when density changes, because it converts sizes
                // using density.
                if (densityChanged || sizeValue == emptyValue) {
                    sizeValue = new MagnifierCallback(density, magnifierPosition, (byte) 0);
                    composer.updateRememberedValue(sizeValue);
                }
                Function1 toMagnifierSize = (Function1) sizeValue;
                // Combines both functions into one modifier element appended to the incoming
                // modifier.
                Composable magnifier = AdSdkInitializer.composeWith(modifier, new ScreenContentLambda(makeMagnifierFunction, toMagnifierSize, (byte) 4));
                composer.endReplaceGroup(false);
                return magnifier;
            }
            default: {
                BaseApplication application = (BaseApplication) target;
                int type = ((Integer) first).intValue();
                int layer = ((Integer) second).intValue();
                int taskExecutionOrder = ((Integer) third).intValue();
                // Arguments 1, 1, 1 mean no restart is wanted, so the branch returns at once.
                if (type == 1 && layer == 1 && taskExecutionOrder == 1) {
                    return kotlinUnit;
                }
                int phoenixState = ProcessPhoenix.驒;
                int pid = android.os.Process.myPid();
                // A pid of 0 is only logged as a failure, and no broadcast is sent.
                if (pid == 0) {
                    SharedHelpers.logEvent(application, "Failed to kill process pid #" + android.os.Process.myPid());
                } else {
                    // Sends an explicit broadcast to the receiver class with command extra "c" = 1
                    // and this process's pid.
                    Intent broadcast = new Intent(application, blProcessPhoenixReceiver.class);
                    broadcast.setAction("com.lorsaza.gphone.base.processphoenix.ActionCmd");
                    broadcast.putExtra("c", 1);
                    broadcast.putExtra("pid", pid);
                    application.sendBroadcast(broadcast);
                }
                return kotlinUnit;
            }
        }
    }
}
