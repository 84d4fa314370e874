/*
 * OrientationHelper2 subclass that only forwards caption, orientation and comment to its parent
 * constructor.
 */
package unnamed;

public final class NamedTextHolder extends OrientationHelper2 {

    public NamedTextHolder(String caption, int orientation, String comment)
    {
        super(caption, orientation, comment);
    }
}
