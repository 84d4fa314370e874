/*
 * Keeps a snapshot-backed list of composable items and renders them in order inside a restartable
 * Compose group. addItem wraps a dialog factory, optional content and an action into a composable
 * lambda and appends it. renderItems then invokes every item with the shared colors and the
 * composer.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ComposableItemList {
    public final SnapshotStateList items = new SnapshotStateList();

    // Default-argument form: mask bit 8 drops the content lambda
    public static void addItem(ComposableItemList composableItemList, BinaryFunction dialogFactory, ComposableLambda2 content, zy action, int mask) {
        ComposableLambda2 itemContent = (mask & 8) != 0 ? null : content;
        SnapshotStateList list = composableItemList.items;
        ComposeContentLambda2 lambda = new ComposeContentLambda2(dialogFactory, composableItemList, itemContent, action);
        // Appending to a SnapshotStateList is a state change that Compose can observe, so readers
        // of items can recompose.
        list.add(new ComposableLambda2(-1789283891, true, lambda));
    }

    public final void renderItems(ContextMenuColors colors, ComposerImpl composer, int i) {
        composer.startRestartGroup(-798501095);
        // Builds the changed mask: 4 or 2 for colors and 32 or 16 for this, merged with the
        // caller's flags; later i2 & 14 forwards only the colors bits to each item.
        int i2 = (composer.changed(colors) ? 4 : 2) | i | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The items are read by index from a list taken once, before the loop starts.
            List items = this.items.toList();
            int size = items.size();
            for (int i3 = 0; i3 < size; i3++) {
                ((ActionHandler) items.get(i3)).invoke(colors, composer, i2 & 14);
            }
        } else {
            // When the test above fails, rendering is skipped and the group keeps its previous
            // output.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores how to rerun this call with the same colors and flags when the group has to
            // recompose.
            endRestartGroup.updateScope(new ComposeLambda4(i, this, colors, (byte) 15));
        }
    }
}
