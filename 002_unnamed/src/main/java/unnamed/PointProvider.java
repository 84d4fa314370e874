package unnamed;

import android.graphics.PointF;

/**
 * Provides points by index.
 */
public interface PointProvider {

  /**Get the location of a certain point based on index.*/
  PointF pointForIndex(int i);
}
