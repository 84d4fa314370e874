/*
 * Abstract animation holding a running flag, start and end spacing, a step and an easing;
 * subclasses define seeking and updating by fraction.
 */
package unnamed;

public abstract class AnimationState {

    public boolean running;
    public SpacingRequest start;
    public SpacingRequest end;
    public int step;
    public Easing interpolator;

    public abstract void seek(float fraction);

    public abstract void update(float fraction);
}
