/*
 * Emits one composable processor call per list item, giving each item a click action remembered in
 * the Composer. The action is rebuilt only when scope, the item or owner has changed, or when
 * nothing has been remembered yet.
 */
package unnamed;

import java.util.List;

public final class ForEachCollector implements CoroutineScope3 {

    public final List items;
    public final ComposableLambda processor;
    public final Object key;
    public final Function1 scope;
    public final Channel2 owner;
    public final int flags;

    public ForEachCollector(List list, ComposableLambda composableLambda, Object object, Function1 function1, Channel2 channel2, int n) {
        items = list;
        processor = composableLambda;
        key = object;
        scope = function1;
        owner = channel2;
        flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object obj2) {
        ItemScope fn = (ItemScope) object;
        Composer composer = (Composer) object2;
        int changed2 = (Integer) obj2;
        // The second argument is false only when changed2 & 0x11 equals 16; e.g. changed2 = 16
        // gives false, and changed2 = 1 gives true.
        if (composer.shouldExecute(changed2 & 0x00000001, (changed2 & 0x00000011) != 16)) {
            for (Object item : items) {
                boolean a = composer.changed(scope) | composer.changedInstance(item);
                a |= composer.changed(owner);
                // Reuses the remembered action unless one of its inputs changed.
                Object cursor = composer.rememberedValue();
                if (a || (cursor == ComposerCompanion.EMPTY)) {
                    Object fn2 = new TaskDispatcher(scope, item, owner, (byte) 11);
                    composer.updateRememberedValue(fn2);
                    cursor = fn2;
                }
                ClickAction action = (ClickAction) cursor;
                // Only bit 3 of flags is passed on, repeated at bit 6: flags 8 gives 8 | 64 = 72,
                // and flags without bit 3 give 0.
                int changed = flags & 8;
                Integer changedFlags = changed | (changed << 3);
                processor.call(item, key, action, composer, changedFlags);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
