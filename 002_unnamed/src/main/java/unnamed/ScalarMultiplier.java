/*
 * Holds three ten-element long arrays for the base class bat, filled from the Table in a
 * TaggedHolder2, plus a scratch array copied from that table. 闥 combines an input with scratch
 * into output through i6.鱁.
 */
package unnamed;

public final class ScalarMultiplier extends bat {
    public final long[] scratch;

    public ScalarMultiplier(TaggedHolder2 holder) {
        this(holder, new long[10], new long[10], new long[10]);
    }

    // The arrays handed to the superclass are filled in after it has stored them
    private ScalarMultiplier(TaggedHolder2 holder, long[] first, long[] second, long[] third) {
        super(first, second, third);
        this.scratch = new long[10];
        Table table = (Table) holder.primary;
        i6.蠽(first, (long[]) table.鑝, (long[]) table.驒);
        i6.灕(second, (long[]) table.鑝, (long[]) table.驒);
        // scratch gets its own copy, so later writes to table.for__2 do not reach it.
        System.arraycopy((long[]) table.for__2, 0, this.scratch, 0, 10);
        i6.鱁(third, (long[]) holder.secondary, eex.闥);
    }

    @Override
    public final void 闥(long[] output, long[] input) {
        i6.鱁(output, input, this.scratch);
    }
}
