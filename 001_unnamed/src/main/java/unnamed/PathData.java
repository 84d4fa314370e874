/*
 * Pairs a coordinate array with a verb array, storing both as given.
 */
package unnamed;

public final class PathData {
  public final float[] coords;
  public final int[] verbs;

  public PathData(float[] coords, int[] verbs) {
    this.coords = coords;
    this.verbs = verbs;
  }
}
