/*
 * Adds to DispatchingHandler one method that maps a measure scope, a measurable and constraints to
 * a MeasureResult.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;

public interface ClockedFactory extends DispatchingHandler {
    MeasureResult newStream(MeasureScope scope, IntrinsicMeasurable measurable, long constraints);
}
