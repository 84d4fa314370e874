/*
 * Runs a pending fixup insertion. Argument 1 is the target BackingList, argument 0 is the anchor
 * group, and argument 2 is the block whose inserter writes into bounds acquired from that list.
 * The bounds are finished as failed if the insertion throws and as successful otherwise. After
 * success the selector is reset, marked at the anchor's index and committed.
 */
package unnamed;

public final class FixupInsertStrategy extends BaseStepAction {

    public static final FixupInsertStrategy instance = new FixupInsertStrategy(0, 3, 1);

    public FixupInsertStrategy(final int paramCount, final int frameSize, final int rootSwitchLabel) {
        super(paramCount, frameSize, rootSwitchLabel);
    }

    @Override
    public final void invoke2(final ArgumentSource args, final LayoutContext spec, final Bounds2 selector, final ContentSink builder, final ListSource savedList) {
        final BackingList fixupList = (BackingList) args.getArgument(1);
        final GroupAnchor oldListHolder = (GroupAnchor) args.getArgument(0);
        final InlineableBlock transaction = (InlineableBlock) args.getArgument(2);
        final Bounds2 acc = fixupList.acquireBounds();
        try {
            // An error context is only built when savedList is given; otherwise null is passed to
            // the inserter.
            final InsertErrorContext errorContext = savedList != null ? new InsertErrorContext(savedList, selector, (byte) 14, false) : null;
            if (!transaction.tracker.isBalanced()) {
                Logger3.log("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            transaction.inserter.insert(spec, acc, builder, errorContext);
        } catch (final Throwable t) {
            acc.finish(false);
            throw t;
        }
        acc.finish(true);
        selector.reset();
        // Throws NullPointerException if argument 0 is null, before the selector is marked.
        oldListHolder.getClass();
        selector.mark(fixupList, fixupList.indexOf(oldListHolder));
        selector.commit();
    }
}
