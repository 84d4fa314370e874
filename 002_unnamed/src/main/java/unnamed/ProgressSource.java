/*
 * Reports an animation's current progress, its easing curve and its duration.
 */
package unnamed;

public interface ProgressSource {

    public float getProgress();

    public Easing getInterpolator();

    public long getDuration();
}
