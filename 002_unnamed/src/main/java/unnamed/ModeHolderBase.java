/*
 * Passes 3 to EmittableList and starts mode at Alignment2.START_BOTTOM.
 */
package unnamed;

public abstract class ModeHolderBase extends EmittableList {

    public Alignment2 mode = Alignment2.START_BOTTOM;

    public ModeHolderBase() {
        super(3);
    }
}
