/*
 * Prepares an annotated string for display and, during composition, attaches interaction handling
 * and styling to each of its link ranges. The constructor rewrites every span through a range
 * mapper and keeps the rebuilt string in pIems. Content walks that string's ranges and emits each
 * range's content. For links that carry any styles, it hands a key array and a style updater to
 * reacting, which re-registers the style effect whenever those keys change. clip trims a range
 * against the text layout. Content and reacting each install a restarter so their scope can re-run
 * them with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SpanLayoutState {

    public final UifState stateHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Holds the string rebuilt from the mapped spans; Content reads it afresh on every
     * composition.
     */
    public Prt pIems;
    public final SnapshotStateList entries;

    public SpanLayoutState(Prt annotatedString) {
        // Each span is expanded through this mapper into a list of ranges, so one input span may
        // become zero, one or several output spans.
        TaggedFunction rangeMapper = new TaggedFunction((byte) 12);
        AnnotatedStringBuilder builder = new AnnotatedStringBuilder(annotatedString);
        ArrayList spans = builder.spans;
        ArrayList mapped = new ArrayList<>(spans.size());
        int size = spans.size();
        for (int i = 0; i < size; i++) {
            List ranges = (List) rangeMapper.invoke(((MutableRange) spans.get(i)).toRange(Integer.MIN_VALUE));
            // Every mapped range is copied into a fresh MutableRange keeping item, start, end and
            // tag, so the list put back into the builder holds the same MutableRange type this
            // loop reads out of it.
            ArrayList copies = new ArrayList<>(ranges.size());
            int rangeCount = ranges.size();
            for (int j = 0; j < rangeCount; j++) {
                ThroughBlockRouted range = (ThroughBlockRouted) ranges.get(j);
                copies.add(new MutableRange(range.item, range.start, range.end, range.tag));
            }
            CollectionUtils.addAllTo(copies, mapped);
        }
        // Spans are replaced only after all have been mapped, because the loop reads spans by
        // index and clearing or appending during it would change the list being walked.
        spans.clear();
        spans.addAll(mapped);
        // Taken after the replacement, so the resulting string carries the mapped spans rather
        // than the input's originals.
        pIems = builder.toAnnotatedString();
        entries = new SnapshotStateList<>();
    }

    // Trims the range to the end of the last laid-out line; null when it starts beyond it.
    public static ThroughBlockRouted clip(ThroughBlockRouted range, Pacc result) {
        LineLayout lines = result.lines;
        // Expects at least one laid-out line, since the last line's index is lineCount - 1.
        int lastLineEnd = lines.getLineEnd(lines.lineCount - 1, false);
        // The test is strict, so a range beginning exactly at the line end is dropped too: with
        // lastLineEnd 40, a range 30..55 becomes 30..40, 40..50 gives null, and 10..20 keeps its
        // end of 20 through the min.
        if (range.start < lastLineEnd) {
            return ThroughBlockRouted.copy(range, null, Math.min(range.end, lastLineEnd), 11);
        }
        return null;
    }

    public final void Content(int changed, GroupComposer composer) {
        composer.startRestartGroup(1154651354);
        // Bit 2 (value 4) marks this as changed and bit 1 (value 2) as unchanged. The expression
        // (dirty & 3) != 2 is false when this is unchanged and changed has neither low bit set.
        // For example, changed 0 with an unchanged this gives dirty 2 and false, so the earlier
        // output is kept through skipToGroupEnd, while a changed this gives dirty 4 and true.
        int dirty = changed | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PlatformHandler platformHandler = (PlatformHandler) composer.consume(UiLocals.LocalUciPlatformHandler);
            Prt text = pIems;
            List ranges = text.rangesFor(text.text.length());
            int size = ranges.size();
            for (int i = 0; i < size; i++) {
                ThroughBlockRouted range = (ThroughBlockRouted) ranges.get(i);
                int start = range.start;
                Object item = range.item;
                // Empty ranges get no content; the matching empty replace group in the else branch
                // keeps each iteration emitting exactly one group, so group positions stay aligned
                // when a range turns empty or non-empty.
                if (start != range.end) {
                    composer.startReplaceGroup(725516538);
                    // The tracker is created once for this position and reused on later
                    // recompositions; EMPTY marks a slot that has never been filled.
                    Object remembered = composer.rememberedValue();
                    EmptyValue empty = Remembered.EMPTY;
                    if (remembered == empty) {
                        remembered = new InteractionTracker();
                        composer.updateRememberedValue(remembered);
                    }
                    InteractionTracker sumiState = (InteractionTracker) remembered;
                    // The lambda is remembered under a fixed key and invoked inside its own
                    // replace group; it captures this, the range, the tracker and the platform
                    // handler read from the local above.
                    ComposableFunction content = ComposableLambdas.rememberLambda(1731209863,
                            new RangeContent(this, range, sumiState, platformHandler, (byte) 5), composer);
                    composer.startReplaceGroup(727333386);
                    content.invoke(composer, Integer.valueOf(6));
                    composer.endGroup(false);
                    LinkItem link = (LinkItem) item;
                    StyleSet styles = link.getStyles();
                    // Interaction flags and style reacting are set up only when the link has at
                    // least one of its four style slots filled; a link with no styles, or all four
                    // null, gets the empty group below.
                    if (styles != null && (styles.crt != null || styles.cyt != null || styles.cmt != null || styles.cat != null)) {
                        composer.startReplaceGroup(727506335);
                        Object rememberedFlags = composer.rememberedValue();
                        if (rememberedFlags == empty) {
                            rememberedFlags = new InteractionFlags(sumiState);
                            composer.updateRememberedValue(rememberedFlags);
                        }
                        InteractionFlags popper2 = (InteractionFlags) rememberedFlags;
                        boolean flagsChanged = composer.changed(popper2);
                        Object task = composer.rememberedValue();
                        StyleSpec catStyle = null;
                        // The collect task is rebuilt when the flags object differs from the
                        // recorded one, and launched as an effect keyed on the single unit value.
                        if (flagsChanged || task == empty) {
                            task = new CollectInteractionsTask(popper2, null, (byte) 1);
                            composer.updateRememberedValue(task);
                        }
                        Effects.launchedEffect((SuspendBlock) task, composer, UnitValue.INSTANCE);
                        IntStateCell flags = popper2.flags;
                        // Each boolean tests one mask of the cell's current int value, 2, 1 and 4
                        // in that order; for example a value of 3 gives true, true, false.
                        Boolean hasFlag2 = (flags.getIntValue() & 2) != 0;
                        Boolean hasFlag1 = (flags.getIntValue() & 1) != 0;
                        Boolean hasFlag4 = (flags.getIntValue() & 4) != 0;
                        StyleSet crtStyles = link.getStyles();
                        StyleSpec crtStyle = crtStyles != null ? crtStyles.crt : null;
                        StyleSet cytStyles = link.getStyles();
                        StyleSpec cytStyle = cytStyles != null ? cytStyles.cyt : null;
                        StyleSet cmtStyles = link.getStyles();
                        StyleSpec cmtStyle = cmtStyles != null ? cmtStyles.cmt : null;
                        StyleSet catStyles = link.getStyles();
                        if (catStyles != null) {
                            catStyle = catStyles.cat;
                        }
                        // These seven values are the keys reacting compares one by one, so a
                        // change in any flag bit or any style slot re-runs its body.
                        Object[] keys = {hasFlag2, hasFlag1, hasFlag4, crtStyle, cytStyle, cmtStyle, catStyle};
                        // The updater is rebuilt only when this, the range instance or the flags
                        // object changes; otherwise the remembered one is passed, so reacting sees
                        // an unchanged block.
                        boolean updaterChanged = composer.changed(this) | composer.changedInstance(range) | composer.changed(popper2);
                        Object updater = composer.rememberedValue();
                        if (updaterChanged || updater == empty) {
                            updater = new StyleUpdater(this, range, popper2);
                            composer.updateRememberedValue(updater);
                        }
                        // Shifting left by 6 moves this's changed/unchanged marker from 4/2 to
                        // 256/128, the bits reacting uses for this; the 0x380 mask keeps only bits
                        // 7 to 9. For example dirty 4 gives 256.
                        reacting(keys, (StyleBlock) updater, composer, dirty << 6 & 0x380);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(729535006);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(729548894);
                    composer.endGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changed value so the scope can call Content again
            // with it when invalidated.
            scope.updateBlock = new ContentRestarter(this, changed);
        }
    }

    /**
     * Re-registers a style effect for block whenever block, this or any element of keys changes,
     * and otherwise keeps the earlier registration.
     */
    public final void reacting(Object[] keys, StyleBlock block, GroupComposer composer, int changed) {
        composer.startRestartGroup(-2083052099);
        // Besides the caller's bits, block adds 32 when changed or 16 when not, and this adds 256
        // or 128, so each argument has its own changed and unchanged bit.
        int dirty = (composer.changed(block) ? 32 : 16) | changed | (composer.changed(this) ? 256 : 128);
        // The key comparisons run in a movable group keyed by the array length, and a change in
        // that length marks the keys changed just as a changed element does.
        composer.startMovableGroup(-358306546, keys.length);
        boolean sizeChanged = composer.changedInt(keys.length);
        int index = 0;
        int keyDirty = dirty | (sizeChanged ? 4 : 0);
        for (Object key : keys) {
            keyDirty |= composer.changed(key) ? 4 : 0;
        }
        composer.endGroup(false);
        // If neither the length nor any key changed and the caller set nothing in bits 1 to 3, bit
        // 1 is set to record the keys as unchanged.
        if ((keyDirty & 0xe) == 0) {
            keyDirty |= 2;
        }
        // 0x93 selects bit 0 and the three unchanged markers 2, 16 and 128. The result equals 146
        // (2 + 16 + 128) only when keys, block and this are all unchanged and bit 0 is clear, so
        // any change makes the body run.
        if (composer.shouldExecute(keyDirty & 1, (keyDirty & 0x93) != 146)) {
            // The combined array is block followed by every key; for example, the seven keys
            // Content passes make eight entries.
            SpreadList spread = new SpreadList(2);
            spread.add(block);
            spread.addSpread(keys);
            ArrayList items = spread.items;
            Object[] allKeys = items.toArray(new Object[items.size()]);
            // (keyDirty & 0x70) == 32 holds when block carries its changed marker, so the
            // registration is rebuilt for a new block or a new this.
            boolean registrationChanged = composer.changed(this) | (keyDirty & 0x70) == 32;
            Object registration = composer.rememberedValue();
            EmptyValue empty = Remembered.EMPTY;
            if (registrationChanged || registration == empty) {
                registration = new StyleRegistration(this, block, (byte) 1);
                composer.updateRememberedValue(registration);
            }
            StyleBlock effect = (StyleBlock) registration;
            // A new EffectHolder wrapping the registration is stored when the entry count or any
            // entry is reported changed, or the slot is still empty; otherwise the stored holder
            // stays.
            Object[] effectKeys = Arrays.copyOf(allKeys, allKeys.length);
            boolean keysChanged = composer.changedInt(effectKeys.length);
            int length = effectKeys.length;
            for (; index < length; index++) {
                keysChanged |= composer.changedInstance(effectKeys[index]);
            }
            Object holder = composer.rememberedValue();
            if (keysChanged || holder == empty) {
                composer.updateRememberedValue(new EffectHolder(effect));
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps keys, block and the original changed value so reacting can be
            // re-run with the same arguments.
            scope.updateBlock = new TaggedRestarter(this, keys, block, changed, (byte) 11);
        }
    }
}
