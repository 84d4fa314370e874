/*
 * Contract for an interpolator that also reports its progress and whether it has finished.
 */
package unnamed;

public interface Easing {

    float getInterpolation(float f);

    boolean isFinished();

    float getProgress();
}
