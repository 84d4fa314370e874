/*
 * Forwards resolve and compare to a wrapped PairOrder while tracking an active flag kept in
 * observable state. setActive counts nested activations and writes the state only when the flag
 * flips. On the flip to inactive it sweeps the hash-table-backed trackedEntries and resets the
 * painter of each ProgressHolder that lacks several entries with a set flag. The static
 * rememberKey keeps one RememberedKey per string in the composition, and createElement chains a
 * keyed element and a source element around a wrapper.
 */
package unnamed;

import java.util.List;

public final class NestedScrollWrapper implements PairOrder
{
    public final PairOrder delegate;
    public int lastIndex;
    public Cursor3 lastOutput;
    public Cursor3 lastResult;
    public final ItemBuffer pending;
    public final ResultProvider scope;
    /**
     * Holds a Boolean that is read through isActive and written only by setActive, when the
     * computed flag differs from the stored one.
     */
    public final ResultCallback5 activeState;
    /**
     * Count of outstanding setActive(true) calls; it is clamped so that it never goes below zero.
     */
    public int activeCount = 0;
    public final MutableIntStateHolder countState;
    public final ReadOnlyCollection2 trackedEntries;
    
    public NestedScrollWrapper(final PairOrder delegate, final ResultProvider scope) {
        this.delegate = delegate;
        this.scope = scope;
        this.activeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.countState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.pending = new ItemBuffer();
        this.trackedEntries = new ReadOnlyCollection2(null);
        this.lastIndex = -1;
    }
    
    /**
     * A new RememberedKey is made only when the string changed or nothing is remembered yet, but
     * its state is reset to Placeholder.EMPTY on every call. The two startGroup calls must stay
     * matched by the two endGroup calls.
     */
    public static final RememberedKey rememberKey(final String s, final Composer composer) {
        composer.startGroup(800730162);
        composer.startGroup(-148945892);
        final boolean changed = composer.changed(s);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerConstants.EMPTY) {
            rememberedValue = new RememberedKey(s);
            composer.updateRememberedValue(rememberedValue);
        }
        ((MutableStateValue)((RememberedKey)rememberedValue).state).setValue(Placeholder.EMPTY);
        composer.endGroup(false);
        composer.endGroup(false);
        return (RememberedKey)rememberedValue;
    }
    
    /**
     * The source value is read once here, so the keyed element gets the value current at build
     * time. The chain runs EmptyElement, then the keyed element, then the SourceElement.
     */
    public static ChainElement createElement(final NestedScrollWrapper wrapper, final RememberedKey rememberedKey, final SourceHolder sourceHolder, final ElementOptions options) {
        final PlacementSpec placement = ElementDefaults.placement;
        final SpacingSpec spacing = ElementDefaults.spacing;
        final StyleSpec style = ElementDefaults.style;
        ElementRegistry.INSTANCE.getClass();
        final Direction direction = Directions.standard;
        final SourceValue sourceValue = sourceHolder.source.current();
        final IndexedCallback callback = new IndexedCallback((byte) 21);
        final KeyedElement keyedElement = new KeyedElement(rememberedKey, sourceValue, callback, wrapper, direction, style);
        return Chains.then(Chains.then(EmptyElement.INSTANCE, keyedElement), new SourceElement(sourceHolder, placement, spacing, rememberedKey, options));
    }
    
    @Override
    public final Cursor3 resolve(final Cursor3 cursor3) {
        return this.delegate.resolve(cursor3);
    }
    
    public final boolean isActive() {
        return (Boolean)((MutableStateValue)this.activeState).getValue();
    }
    
    /**
     * Example: true, true, false leaves the count at 1 and the flag true. One more false makes the
     * count 0, flips the flag and runs the sweep. A further false stays at 0 and writes no state.
     */
    public final void setActive(final boolean b) {
        int activeCount;
        if (b) {
            ++this.activeCount;
        }
        else {
            activeCount = this.activeCount - 1;
            if ((this.activeCount = activeCount) < 0) {
                activeCount = 0;
                this.activeCount = activeCount;
            }
        }
        final int activeCount2 = this.activeCount;
        final boolean b2 = activeCount2 > 0;
        if (b2 != this.isActive()) {
            ((MutableStateValue)this.activeState).setValue(b2);
            if (!b2) {
                final ReadOnlyCollection2 trackedEntries = this.trackedEntries;
                final Object[] elementData = trackedEntries.values;
                final long[] control = trackedEntries.control;
                int i = 0;
                // Control words hold eight one-byte slot markers per long, and values keeps the
                // element of group i, slot j at index i*8+j. n is the last word scanned, so the
                // final long is never read.
                final int n = control.length - 2;
                if (n >= 0) {
                    while (true) {
                        long n2 = control[i];
                        // A group is skipped when every byte in it has its top bit set and its
                        // lowest bit clear, because then no byte can pass the below-128 occupied
                        // test.
                        if ((~n2 << 7 & n2 & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Eight bytes are checked per group except the last one (i == n),
                            // which checks seven; the break that follows ends the scan after it.
                            for (int n3 = 8 - (~(i - n) >>> 31), j = 0; j < n3; ++j) {
                                if ((n2 & 255L) < 128L) {
                                    final ProgressHolder progressHolder = (ProgressHolder)elementData[(i << 3) + j];
                                    final List entries = progressHolder.getEntries();
                                    final boolean b3 = false;
                                    boolean b4 = false;
                                    Label_0215: {
                                        // A holder keeps its painter only when it has more than
                                        // one entry and at least one entry's flag is set. One
                                        // entry, or three entries with none set, both lead to a
                                        // reset.
                                        if (entries.size() <= 1) {
                                            b4 = b3;
                                        }
                                        else {
                                            final List entries2 = progressHolder.getEntries();
                                            final int size = entries2.size();
                                            int n4 = 0;
                                            while (true) {
                                                b4 = b3;
                                                if (n4 >= size) {
                                                    break;
                                                }
                                                if (((ProgressEntry)entries2.get(n4)).getFlag().isSet()) {
                                                    b4 = true;
                                                    break Label_0215;
                                                }
                                                ++n4;
                                            }
                                        }
                                    }
                                    if (!b4) {
                                        final IndicatorPainter painter = progressHolder.painter;
                                        // The reset sets phase to 1, copies clipPaint's current
                                        // int into colorHigh and replaces fillPaint's value with
                                        // EmptyFactory.INSTANCE.
                                        painter.phase = 1;
                                        painter.colorHigh = ((MutableIntStateHolder)painter.clipPaint).getIntValue();
                                        ((MutableStateValue)(ResultCallback5)painter.fillPaint).setValue(EmptyFactory.INSTANCE);
                                    }
                                }
                                // Shifts the next slot's control byte into the low eight bits.
                                n2 >>= 8;
                            }
                            if (n3 != 8) {
                                break;
                            }
                        }
                        if (i == n) {
                            break;
                        }
                        ++i;
                    }
                }
            }
        }
    }
    
    @Override
    public final long compare(final Cursor3 cursor3, final Cursor3 cursor4) {
        return this.delegate.compare(cursor3, cursor4);
    }
}
