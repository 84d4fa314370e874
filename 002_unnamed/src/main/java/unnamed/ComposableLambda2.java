/*
 * Adapts a four-argument invoke into a composable call. It casts the arguments to a scope, a
 * Bounds2, a Composer and a change mask, then merges its own Bounds2 with the one passed in. It
 * provides painter, request and provider values before running the wrapped ComposableLambda. If
 * the composer says nothing needs to run, the group is skipped. Returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableLambda2 implements ComposableContent2 {

    public final Bounds2 content;
    public final ComposableLambda composable;

    public ComposableLambda2(Bounds2 makeImmutable, ComposableLambda composableLambda) {
        this.content = makeImmutable;
        this.composable = composableLambda;
    }

    @Override
    public Object invoke(Object maybeContent, Object maybeSubcomposition, Object maybeComposer, Object maybeChanged) {
        ComposeScope myScope = (ComposeScope) maybeContent;
        Bounds2 theirProviders = (Bounds2) maybeSubcomposition;
        Composer composer = (Composer) maybeComposer;
        int changed = (Integer) maybeChanged;

        // If the mask bits under 6 are clear, it asks the composer and records 4 when the scope
        // changed or 2 when it didn't; the providers get the same treatment with mask 48 and
        // values 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(myScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(theirProviders) ? 32 : 16;
        }

        // Runs unless the bits under 147 read exactly 146. For example, changed = 146 gives 146 &
        // 147 = 146, so false is passed, while changed = 18 gives 18, which is not 146.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            Bounds2 merged = content.merge(theirProviders);

            var painterKey = RowPainter.createKey(TagConstants.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());

            var request = composer.startRestartGroup();
            var wrapped = FocusUtils.wrapProvided(composer, merged);

            var boxSkipping = ConfigHolder2.INSTANCE;
            boxSkipping.getClass();

            composer.startDefaults();
            // A node is created only while inserting; otherwise the existing group is skipped to
            // its end.
            if (composer.getInserting()) {
                composer.createNode(LayoutNode.ROOT);
            } else {
                composer.skipToGroupEnd();
            }
            ProvideUtils.provide(ValuePolicy.PAINTER_KEY, composer, painterKey);
            ProvideUtils.provide(ValuePolicy.REQUEST_KEY, composer, request);
            var postRequestProvide = ValuePolicy.REPLACE_KEY;
            if (composer.getInserting()) {
                composer.startGroup(compositeKeyHash, postRequestProvide);
            }
            ProvideUtils.endProvide(composer);
            ProvideUtils.provide(ValuePolicy.PROVIDERS, composer, wrapped);
            // Passes only the scope bits (mask 14), so the inner lambda gets the scope's change
            // state and not the providers'.
            this.composable.invoke(myScope, composer, (changed & 14));
            composer.endRestart(true);
        } else {
            composer.skipCurrentGroup();
        }

        return Unit.INSTANCE;
    }
}
