/*
 * Declares a final subclass of WaveKeyframeAnimation that adds no members.
 */
package unnamed;

public final class PlaceholderComponent extends WaveKeyframeAnimation {

}
