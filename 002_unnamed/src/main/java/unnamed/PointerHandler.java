/*
 * Abstract dispatch hook taking a float, a packed long and a DataDecoder, which subclasses
 * implement.
 */
package unnamed;

public abstract class PointerHandler {

    public abstract void dispatch(float pass, long bounds, DataDecoder isInBounds);
}
