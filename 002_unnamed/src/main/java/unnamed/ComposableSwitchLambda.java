/*
 * Packs many small Compose bodies into one Function3, and the byte given to the constructor picks
 * which body runs on each call. Most selectors are composable content: they take the Composer and
 * a change-flag Integer as the second and third arguments, decide whether to run or skip, and then
 * emit a titled row, an icon or a Text. Selectors 1 and 2 are instead measure blocks that take a
 * layout provider, row data and constraints, and return a layout result. Selector 11 also keeps
 * several remembered values across recompositions and shows text that a background task computes
 * from theme, locale, night mode and density.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.Dispatchers;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSwitchLambda implements Function3 {
    /**
     * Set once in the constructor and read on every invoke; a value the switch does not list,
     * including 16 and above or a negative byte, falls to the default branch.
     */
    public final byte switch_kind;

    public ComposableSwitchLambda(byte b) {
        this.switch_kind = b;
    }

    /**
     * Returns Unit from every composable branch and the provider's layout result from selectors 1
     * and 2. Each branch casts the arguments to its own types, so passing the wrong kind of object
     * for the chosen selector throws ClassCastException.
     */
    @Override // unnamed.CoroutineScope3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.switch_kind;
        switch (b) {
            case 0:
                TileState t = (TileState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The composer compares t itself only when the caller left the two change bits
                // under mask 6 unknown, and it records 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed((Object) t) ? 4 : 2;
                }
                // The first argument is false, which lets the composer skip, only when the masked
                // flags equal 18: t is known to be unchanged (2), bit 16 is set and bit 1 is
                // clear. For example, flags 16 with t unchanged become 18 and the body may be
                // skipped, while flags 0 with t unchanged give 2 and the body runs.
                if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Builds the row bounds from a sized background shape, inset by the default bounds
                // and aligned to the top, then attaches t's title with the side-sheet label style
                // before painting.
                FrameworkPaintState bounds = BoundsFactory.create(CornerUtils.sized(Palette.BACKGROUND, 0.0f, Align.CENTER, 1).inset(BoundsFactory.DEFAULT_BOUNDS), Align.TOP);
                String title = t.title;
                RoboLabelStyle style = SideSheetHelper.DEFAULT_SPEC;
                RowPainter.paint(CornerUtils.withTitle(bounds, title, style), composer, 0);
                return Unit.INSTANCE;
            case 1:
                LayoutProvider provider = (LayoutProvider) obj;
                RowData data = (RowData) obj2;
                Constraints constraints = (Constraints) obj3;
                int roundToPx = provider.roundToPx(10.0f);
                long value = constraints.value;
                // Doubling the single-side inset covers both sides, so if roundToPx returns 20, i2
                // is 40.
                int i2 = roundToPx << 1;
                // horizontal padding on both sides
                RowItem item = data.getItem(ConstraintsHelper.offset(i2, value, 0));
                int height = item.crossSize;
                // The reported width is the measured main size minus both insets, and the cross
                // size is kept as the height. A 300-pixel item with i2 of 40 lays out 260 pixels
                // wide.
                int width = item.mainSize - i2;
                // The placement lambda gets the item, the single-side inset and kind 0, the
                // counterpart of the 1 used by the vertical branch below.
                OffsetPlacementLambda placement = new OffsetPlacementLambda(item, roundToPx, (byte) 0);
                // No alignment lines are reported, which is why the map is empty.
                return provider.layout(width, height, EmptyMaps.EMPTY_MAP, placement);
            case 2:
                LayoutProvider provider2 = (LayoutProvider) obj;
                RowData data2 = (RowData) obj2;
                Constraints constraints2 = (Constraints) obj3;
                int roundToPx2 = provider2.roundToPx(10.0f);
                long value2 = constraints2.value;
                int i3 = roundToPx2 << 1;
                // vertical padding on both sides
                RowItem item2 = data2.getItem(ConstraintsHelper.offset(0, value2, i3));
                // Mirrors selector 1 on the other axis: the constraints are offset only vertically
                // and the inset total comes off the cross size. A 100-pixel tall item with i3 of
                // 40 reports a height of 60 and keeps its main size as the width.
                int height2 = item2.crossSize - i3;
                int width2 = item2.mainSize;
                OffsetPlacementLambda placement2 = new OffsetPlacementLambda(item2, roundToPx2, (byte) 1);
                return provider2.layout(width2, height2, EmptyMaps.EMPTY_MAP, placement2);
            // Selectors 3 to 9, 12 to 15 and the default share one shape. The Boolean argument is
            // unboxed, so a null there throws, but its value does not affect the output, and a
            // single string resource is shown as Text.
            case 3:
                ((Boolean) obj).booleanValue();
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // With no parameter bits to check, skipping is possible only when the flags masked
                // with 17 equal 16, meaning bit 16 is set and bit 1 is clear. Flags 16 may skip;
                // flags 0 or 17 always run.
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only the text is supplied; every other Text argument is a zero, null or false
                // placeholder, the same as in each sibling branch.
                TextKt.Text(HandlerQueue.getString(2131886824, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).booleanValue();
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                if (!composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886826, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return Unit.INSTANCE;
            case 5:
                ((Boolean) obj).booleanValue();
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if (!composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886831, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).booleanValue();
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                if (!composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886281, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                return Unit.INSTANCE;
            case 7:
                ((Boolean) obj).booleanValue();
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                if (!composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886840, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                return Unit.INSTANCE;
            case 8:
                ((Boolean) obj).booleanValue();
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                if (!composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886842, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                return Unit.INSTANCE;
            case 9:
                ((Boolean) obj).booleanValue();
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                if (!composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886849, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                return Unit.INSTANCE;
            case 10:
                IconSource source = (IconSource) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                // Bit 8 of the flags chooses the comparison: changed when the bit is clear,
                // changedInstance when it is set. Either way the result records 4 for changed or 2
                // for unchanged.
                if ((intValue9 & 6) == 0) {
                    intValue9 |= ((intValue9 & 8) == 0 ? composer9.changed(source) : composer9.changedInstance(source)) ? 4 : 2;
                }
                // Same skip rule as selector 0: a masked value of 18 means the source is known to
                // be unchanged while bit 16 is set and bit 1 is clear.
                if (!composer9.shouldExecute((intValue9 & 19) != 18, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The source's own change bits under mask 14 are passed on to Icon together with a
                // fixed flag constant, so Icon can make its own skip decision.
                IconKt.Icon(source, null, 0.0f, null, 0L, 0L, SdkUtils.aesGcmKeyFormat, composer9, (intValue9 & 14) | 805306368);
                return Unit.INSTANCE;
            case 11:
                ViewState s = (ViewState) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                // Here the whole body sits in the then-branch and the else-branch only skips to
                // the group end, unlike the early returns used by the other selectors.
                if (composer10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    Theme theme = (Theme) LocalThemeHolder.LocalTheme.getValue();
                    MutableStateFactory stateFactory = StateKeys.KEY;
                    ComposeContextProvider.provideContext(0, composer10);
                    NoOpHolder noOpHolder = (NoOpHolder) composer10.consume(stateFactory);
                    // Remembered slots are matched by position, so the sequence of rememberedValue
                    // calls below must be the same on every composition. This first slot is
                    // created once and never rebuilt.
                    Object rememberedValue = composer10.rememberedValue();
                    if (rememberedValue == ComposerEmptyHolder.EMPTY) {
                        rememberedValue = new ActionHolder((byte) 9);
                        composer10.updateRememberedValue(rememberedValue);
                    }
                    ClickAction clickAction = (ClickAction) rememberedValue;
                    // A bitwise | instead of || makes both changed calls run every time, because
                    // each call also stores its value in the composer.
                    boolean changed = composer10.changed(theme) | composer10.changedInstance(noOpHolder);
                    Object rememberedValue2 = composer10.rememberedValue();
                    if (changed || rememberedValue2 == ComposerEmptyHolder.EMPTY) {
                        // The state-machine lambda is rebuilt when the theme or the consumed
                        // holder instance changes; otherwise the previous one is reused.
                        rememberedValue2 = new StateMachineLambda(theme, noOpHolder, null, (byte) 7);
                        composer10.updateRememberedValue(rememberedValue2);
                    }
                    SuspendFunction2 suspendFunction = (SuspendFunction2) rememberedValue2;
                    composer10.consume(LocalsHolder.LifecycleOwnerLocal);
                    composer10.startReplaceableGroup(1808039825);
                    WindowRunnable localeHolder = LocaleState.holder;
                    // The default LocaleList is read fresh on each composition; the shared holder
                    // below keeps a cached TextConfig for it under its lock.
                    LocaleList locales = LocaleList.getDefault();
                    TextConfig localeConfig;
                    // cached per default locale list instance
                    synchronized ((SettingsHelper) localeHolder.lock) {
                        localeConfig = (TextConfig) localeHolder.textConfig;
                        // The cache check compares the list by reference, so a different
                        // LocaleList object forces a rebuild even if its contents match. The
                        // rebuild makes one entry per locale, in list order.
                        if (localeConfig == null || locales != (LocaleList) localeHolder.data) {
                            int size = locales.size();
                            ArrayList<LocaleEntry> entries = new ArrayList<>(size);
                            for (int i = 0; i < size; i++) {
                                entries.add(new LocaleEntry(locales.get(i)));
                            }
                            localeConfig = new TextConfig(entries);
                            localeHolder.data = locales;
                            localeHolder.textConfig = localeConfig;
                        }
                    }
                    // Only the first, most preferred locale feeds the theme parameters.
                    LocaleEntry localeEntry = localeConfig.get(0);
                    // Masking uiMode with 48 keeps the night-mode bits, and the value 32 means
                    // night mode is on, so z3 is true only in a dark configuration.
                    int uiNightMode = ((Configuration) composer10.consume(CompositionLocals.LocalConfiguration)).uiMode & 48;
                    boolean z3 = uiNightMode == 32;
                    Density density = (Density) composer10.consume(LocalSpacing.LocalDensity);
                    // All three changed calls run, again because of the bitwise |, and any change
                    // among locale entry, night flag and density rebuilds the parameters.
                    boolean changed2 = composer10.changed(localeEntry) | composer10.changed(z3) | composer10.changed(density);
                    Object rememberedValue3 = composer10.rememberedValue();
                    if (changed2 || rememberedValue3 == ComposerEmptyHolder.EMPTY) {
                        LanguageTag language = new LanguageTag(localeEntry.locale.getLanguage());
                        CountryTag country = new CountryTag(localeEntry.locale.getCountry());
                        ThemeMode mode = z3 ? ThemeMode.DARK : ThemeMode.LIGHT;
                        double density2 = (double) density.getDensity();
                        // Each threshold is an inclusive upper bound. A density of 0.75 maps to
                        // LDPI, 2.0 to XHDPI and 2.625 to XXHDPI, and anything above 3.0 maps to
                        // XXXHDPI.
                        DensityBucket bucket = density2 <= 0.75d ? DensityBucket.LDPI : density2 <= 1.0d ? DensityBucket.MDPI : density2 <= 1.5d ? DensityBucket.HDPI : density2 <= 2.0d ? DensityBucket.XHDPI : density2 <= 3.0d ? DensityBucket.XXHDPI : DensityBucket.XXXHDPI;
                        rememberedValue3 = new ThemeParams(language, country, mode, bucket);
                        composer10.updateRememberedValue(rememberedValue3);
                    }
                    ThemeParams themeParams = (ThemeParams) rememberedValue3;
                    composer10.setSkipping(false);
                    // A new theme or a new parameter set starts a fresh background task. Otherwise
                    // the previous state, along with any value it already holds, is kept.
                    boolean changed3 = composer10.changed(theme) | composer10.changed(themeParams);
                    Object rememberedValue4 = composer10.rememberedValue();
                    if (changed3 || rememberedValue4 == ComposerEmptyHolder.EMPTY) {
                        SuspendableTask task = new SuspendableTask(suspendFunction, themeParams, null, (byte) 21);
                        // The task wraps the remembered suspend function and the parameters, is
                        // started on the default dispatcher, and is turned into a state object
                        // that the Text below reads.
                        rememberedValue4 = androidx.compose.runtime.FlowStateAdapter.toState(ComposeHelper.async(Dispatchers.getDefault(), task));
                        composer10.updateRememberedValue(rememberedValue4);
                    }
                    MutableValue textState = (MutableValue) rememberedValue4;
                    // The state's value is cast to String, so whatever the state holds, including
                    // before the task finishes, must be a String or null.
                    TextKt.Text((String) textState.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ((Boolean) obj).booleanValue();
                Composer composer11 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                if (!composer11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886859, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                return Unit.INSTANCE;
            case 13:
                ((Boolean) obj).booleanValue();
                Composer composer12 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                if (!composer12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886857, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                return Unit.INSTANCE;
            case 14:
                ((Boolean) obj).booleanValue();
                Composer composer13 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                if (!composer13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886413, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                return Unit.INSTANCE;
            case 15:
                ((Boolean) obj).booleanValue();
                Composer composer14 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                if (!composer14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886851, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                Composer composer16 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                if (!composer16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(HandlerQueue.getString(2131886853, composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
