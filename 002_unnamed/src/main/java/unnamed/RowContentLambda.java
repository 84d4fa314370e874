/*
 * Composable row-content lambda that captures a list, an index, a flag and two slot functions, and
 * passes them to AbstractWriter.writeRow unless composition is skipped.
 */
package unnamed;

import java.util.List;

public final class RowContentLambda implements ActionHandler {
    public final List items;
    public final int index;
    public final boolean flag;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;

    public RowContentLambda(List items, int index, boolean flag, Function0 first, Function0 last) {
        this.items = items;
        this.index = index;
        this.flag = flag;
        this.leadingSlot = first;
        this.trailingSlot = last;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low bit of changed, and whether bits 0x11 differ from 16, go to shouldSkipChanged; a
        // true result composes the row, and a false one skips the whole group.
        if (composer.shouldSkipChanged(changed & 1, (changed & 0x11) != 16)) {
            AbstractWriter.writeRow(items, index, null, flag, leadingSlot, trailingSlot, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

}
