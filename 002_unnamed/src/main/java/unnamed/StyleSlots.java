/*
 * Plain mutable holder of sixteen public style slots with no behavior of its own. Eleven slots are
 * Dispatchable. The border, shape, stroke, overlay and animation slots are ObjectHolder2.
 */
package unnamed;

public final class StyleSlots implements SlotContainer {
    public Dispatchable primarySlot;
    public Dispatchable secondarySlot;
    public ObjectHolder2 borderSlot;
    public Dispatchable tintSlot;
    public ObjectHolder2 shapeSlot;
    public Dispatchable paddingSlot;
    public Dispatchable marginSlot;
    public Dispatchable fillSlot;
    public ObjectHolder2 strokeSlot;
    public Dispatchable contentSlot;
    public ObjectHolder2 overlaySlot;
    public Dispatchable iconSlot;
    public Dispatchable labelSlot;
    public Dispatchable hintSlot;
    public Dispatchable cursorSlot;
    public ObjectHolder2 animationSlot;
}
