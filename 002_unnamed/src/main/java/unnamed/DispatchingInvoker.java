/*
 * Binds a drawing target, item, modifier and flags, and on invoke draws either an icon or a card
 * with the composer it is given.
 */
package unnamed;

public final class DispatchingInvoker implements SuspendFunction {
    /**
     * Picks the draw call: 0 draws the icon and any other value draws the card.
     */
    public final byte mode;
    public final ObjectHolder2 target;
    public final Modifier2 modifier;
    public final ParentNode item;
    public final int flags;

    public DispatchingInvoker(ObjectHolder2 drawerItemContainer, ParentNode autoSuggestionProvider, Modifier2 iTopBarState, int i, byte b2) {
        this.mode = b2;
        this.target = drawerItemContainer;
        this.item = autoSuggestionProvider;
        this.modifier = iTopBarState;
        this.flags = i;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b2 = this.mode;
        Unit unit = Unit.INSTANCE;
        // Flags are captured at construction and reused on every invoke.
        int i2 = this.flags;
        Modifier2 modifier2 = this.modifier;
        ParentNode parentNode = this.item;
        ObjectHolder2 objectHolder2 = this.target;
        switch (b2) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is forced on before mixBits, so flags 6 is passed to mixBits as 7.
                objectHolder2.drawIcon(parentNode, modifier2, composer, EncoderBase.mixBits(i2 | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                objectHolder2.drawCard(parentNode, modifier2, composer2, EncoderBase.mixBits(i2 | 1));
                // Both branches return Unit, so callers get no result from the drawing.
                return unit;
        }
    }
}
