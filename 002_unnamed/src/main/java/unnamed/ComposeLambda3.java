/*
 * Adapts a seven-argument callback to ContextMenuItem.render, recording for each argument whether
 * the composer saw it change, then either rendering or skipping the group.
 */
package unnamed;

public final class ComposeLambda3 implements Resolver2 {
    @Override
    public final Object resolve(String str, Boolean flag, ContextMenuColors contextMenuColors, Object obj, Object obj2, Composer composer, Integer num) {
        boolean z = flag;
        int i = num;
        ActionHandler actionHandler = (ActionHandler) obj;
        ItemColors color = (ItemColors) obj2;
        NoOpModifier noOpModifier = NoOpModifier.INSTANCE;
        // Each argument owns a three-bit slot in i; a slot the caller already filled is kept,
        // otherwise it gets the higher value (4, 32, …) when changed and the lower (2, 16, …) when
        // not.
        if ((i & 6) == 0) {
            i |= composer.changed(noOpModifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i |= composer.changedBoolean(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i |= composer.changed(contextMenuColors) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i |= composer.changedInstance(actionHandler) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i |= composer.changedInstance(color) ? 131072 : 65536;
        }
        int i2 = i;
        if (composer.shouldExecute(i & 1, (i2 & 599187) != 599186)) {
            // Slots are reordered to match render's parameters: str, flag and colors shift down
            // one slot, the modifier slot moves to fourth and the handler and color slots stay, so
            // a changed str (32) arrives as 4.
            ContextMenuItem.render(str, z, contextMenuColors, noOpModifier, actionHandler, color, composer, (i2 & 458752) | (((i2 >> 3) & 1022) | ((i2 << 9) & 7168) | (57344 & i2)));
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
