/*
 * Labeled type that also exposes an Orientation through getSurface.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public interface ResultProvider3 extends Labeled {
    Orientation getSurface();
}
