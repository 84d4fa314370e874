/*
 * Collects composable content blocks in a snapshot-backed list and renders them in insertion order
 * inside one restartable group.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ContentSlots {
    public final SnapshotStateList contents;

    public ContentSlots() {
        this.contents = new SnapshotStateList();
    }

    public static void addContent(final ContentSlots contentSlots, final BinaryFunction function, SlotLambda slotLambda, final Producer content, int n) {
        // bit 0x8 of the mask means no nested slot was passed
        final SlotLambda nestedContent = (n & 0x8) != 0x0 ? null : slotLambda;
        final SnapshotStateList contents = contentSlots.contents;
        final SlotContentLambda block = new SlotContentLambda(function, contentSlots, nestedContent, content);
        // The fixed key and the true flag are passed unchanged to every SlotLambda built here, so
        // all added entries share the same group key.
        contents.add(new SlotLambda(-1789283891, true, block));
    }

    public final void renderContents(final ContentScope content, SlotComposer startRestartGroup, final int n) {
        startRestartGroup.startChecked(-798501095);
        // Bits of $dirty record argument changes: 4 if content changed, else 2; 32 if this
        // changed, else 16, merged with the caller's bits in n.
        final int $dirty = n | (startRestartGroup.changed(content) ? 4 : 2) | (startRestartGroup.changed(this) ? 32 : 16);
        done: {
            // Example: with n = 0 and neither argument changed, $dirty is 2|16 = 0x12, so ($dirty
            // & 0x13) != 0x12 is false and the body may be skipped.
            if (startRestartGroup.shouldExecute($dirty & 0x1, ($dirty & 0x13) != 0x12)) {
                final SnapshotItems list = this.contents.鷸();
                // Each stored block gets the content scope, the composer and only content's change
                // bits ($dirty & 0xE).
                for (int size = list.getSize(), i = 0; i < size; ++i) {
                    ((Callback2) list.get(i)).invoke(content, startRestartGroup, $dirty & 0xE);
                }
            }
            else {
                startRestartGroup.skipToGroupEnd();
            }
            ResultKey endRestartGroup;
            if ((endRestartGroup = startRestartGroup.endRestartGroup()) == null) {
                break done;
            }
            // The restart lambda lets a later recomposition call renderContents again with the
            // same content and n.
            endRestartGroup.scopeUpdate = new RestartLambda(n, this, content, (byte) 10);
        }

    }
}
