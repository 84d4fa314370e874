/*
 * Builds measure policies for nine fixed positions, emits one layout node for a composable, and
 * places a child at an aligned offset. Two policy maps, one per boolean flag, are built once by
 * createSpecMap when the class loads. lookupSpec reads those maps and falls back to a fresh policy
 * for keys they lack. Content wraps its node emission in a restart group so it can be run again.
 * drawNode takes the child's own alignment from its parent data before placing it.
 */
package unnamed;

public abstract class ComposableSupport {
    /**
     * Built eagerly at class load. lookupSpec reads this map when its flag is true and falseSpecs
     * otherwise.
     */
    public static final ReadOnlyCollection2 trueSpecs = createSpecMap(true);
    public static final ReadOnlyCollection2 falseSpecs = createSpecMap(false);
    public static final SpecHolder defaultSpec = SpecHolder.DEFAULT;

    public static final void Content(Composable composable, Composer composer, int i) {
        composer.startRestartGroup(-211209833);
        // Bit flags: 4 marks the composable as changed since the last run and 2 as unchanged.
        // OR-ing in i keeps the caller's bits. For example, an unchanged argument with i = 0 gives
        // i2 = 2, so shouldExecute receives 0 and false.
        int i2 = (composer.changed(composable) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            // The composite key hash is read before the node starts and is stored on it at the end
            // under CONTENT_HASH.
            int m = Long.hashCode(composer.compositeKeyHash);
            Composable configChanges = AdSdkInitializer.configChanges(composer, composable);
            PerformanceState performanceState = composer.getCurrentState();
            composer.startNode();
            // A node is created while the composer is inserting new content and reused otherwise.
            // The property sets below apply to whichever node is current.
            if (composer.inserting) {
                composer.createNode(Direction.FORWARD);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(MutationPolicies.LOCATOR, composer, defaultSpec);
            NodeUpdater.set(MutationPolicies.DENSITY, composer, performanceState);
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(MutationPolicies.CONTENT, composer, configChanges);
            Integer valueOf = Integer.valueOf(m);
            NodeUpdater.set(MutationPolicies.CONTENT_HASH, composer, valueOf);
            composer.finishRestart(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A null scope leaves nothing to attach a restart block to, so the method ends here.
        if (endRestartGroup == null) {
            return;
        }
        // re-runs this content when the scope is invalidated
        endRestartGroup.block = new RestartLambda(composable, i, (byte) 11);
    }

    /**
     * Fills a nine-entry map with one BoxMeasurePolicy per position, all built with the same flag
     * z. It is called twice at class load, once for each static map.
     */
    public static final ReadOnlyCollection2 createSpecMap(boolean z) {
        ReadOnlyCollection2 readOnlyCollection2 = new ReadOnlyCollection2(9);
        readOnlyCollection2.put(ConsentState.TopStart, new BoxMeasurePolicy(ConsentState.TopStart, z));
        readOnlyCollection2.put(ConsentState.TopCenter, new BoxMeasurePolicy(ConsentState.TopCenter, z));
        readOnlyCollection2.put(ConsentState.TopEnd, new BoxMeasurePolicy(ConsentState.TopEnd, z));
        readOnlyCollection2.put(ConsentState.CenterStart, new BoxMeasurePolicy(ConsentState.CenterStart, z));
        readOnlyCollection2.put(ConsentState.Center, new BoxMeasurePolicy(ConsentState.Center, z));
        readOnlyCollection2.put(ConsentState.CenterEnd, new BoxMeasurePolicy(ConsentState.CenterEnd, z));
        readOnlyCollection2.put(ConsentState.BottomStart, new BoxMeasurePolicy(ConsentState.BottomStart, z));
        readOnlyCollection2.put(ConsentState.BottomCenter, new BoxMeasurePolicy(ConsentState.BottomCenter, z));
        readOnlyCollection2.put(ConsentState.BottomEnd, new BoxMeasurePolicy(ConsentState.BottomEnd, z));
        return readOnlyCollection2;
    }

    /**
     * Uses the alignment found in the measurable's parent data, or the given default when that
     * data is absent or has no delegate. Each pair of ints is packed into a long, with the first
     * value in the high 32 bits and the second in the low 32 bits. The 0xffffffffL mask stops a
     * negative int from sign-extending into the high half. For example, 3 and 5 pack to
     * 0x0000000300000005.
     */
    public static final void drawNode(ScrollMetricsBase scrollMetricsBase, Placeable placeable, IntrinsicMeasurable intrinsicMeasurable, AppStorage appStorage, int i, int i2, BiasAlignmentValue biasAlignmentValue) {
        BiasAlignmentValue biasAlignmentValue2;
        ReturnSelfState returnSelfState;
        Object parentData = intrinsicMeasurable.getParentData();
        if (parentData instanceof ReturnSelfState) {
            returnSelfState = (ReturnSelfState) parentData;
        } else {
            returnSelfState = null;
        }
        if (returnSelfState == null || (biasAlignmentValue2 = returnSelfState.delegate) == null) {
            biasAlignmentValue2 = biasAlignmentValue;
        }
        ScrollMetricsBase.placeAt(scrollMetricsBase, placeable, biasAlignmentValue2.combine(((long) placeable.configChanges << 32) | (placeable.width & 0xffffffffL), ((long) i << 32) | (i2 & 0xffffffffL), appStorage));
    }

    /**
     * Returns the cached policy from the map that z selects, or builds a new, uncached one for a
     * key the map does not hold.
     */
    public static final LocalState lookupSpec(BiasAlignmentValue biasAlignmentValue, boolean z) {
        LocalState localState = (LocalState) (z ? trueSpecs : falseSpecs).get(biasAlignmentValue);
        return localState == null ? new BoxMeasurePolicy(biasAlignmentValue, z) : localState;
    }
}
