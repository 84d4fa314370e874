/*
 * Classifies pointer input held in a shared `PointerState`. `getToolType` maps `pointerState.kind`
 * to an int code, refining kind 1 by the MotionEvent classification on Android Q and later.
 * `isPointerDown` searches the pointer list for an entry whose timestamp matches and reports
 * whether it is pressed; tool type 5 also counts as down.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class MotionEventClassifier {
  public final hdc fingerMap;
  public final PointerState pointerState;

  public MotionEventClassifier(hdc dispatcher, PointerState state) {
    this.fingerMap = dispatcher;
    this.pointerState = state;
  }

  public boolean consumed;

  public final boolean isPointerDown(long timestamp) {
    PointerInfo pointer = null;
    ArrayList pointers = pointerState.pointers;
    int size = pointers.size();
    for (int i = 0; i < size; i++) {
      PointerInfo candidate = (PointerInfo) pointers.get(i);
      // A linear search in which the first pointer with an equal timestamp wins; if none matches,
      // `pointer` stays null.
      if (LongUtils.isEqual(candidate.timestamp, timestamp)) {
        pointer = candidate;
        break;
      }
    }
    // `&&` binds tighter than `||`, so tool type 5 returns true even when no pointer matched.
    return pointer != null && pointer.pressed || getToolType() == 5;
  }

  // Kind 1 is refined by the event's gesture classification where the platform reports one.
  public final int getToolType() {
    int result;
    // Any kind other than 1 is returned as is, for example kind 3 gives 3.
    switch (pointerState.kind) {
      case 1:
        MotionEvent event = pointerState.event;
        if (event == null) {
          result = 1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          switch (event.getClassification()) {
            case MotionEvent.CLASSIFICATION_AMBIGUOUS_GESTURE:
              result = 2;
              break;
            case MotionEvent.CLASSIFICATION_DEEP_PRESS:
              result = 3;
              break;
            case MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE:
              // A two-finger swipe yields 5 only on API 34 or later, and 1 below that.
              if (Build.VERSION.SDK_INT >= 34) {
                result = 5;
              } else {
                result = 1;
              }
              break;
            case MotionEvent.CLASSIFICATION_PINCH:
              // A pinch yields 4 on API 34 or later; below that, it falls into `default` and
              // yields 1.
              if (Build.VERSION.SDK_INT >= 34) {
                result = 4;
                break;
              }
              // fall through
            default:
              result = 1;
              break;
          }
        } else {
          result = 1;
        }
        break;
      default:
        result = pointerState.kind;
        break;
    }
    return result;
  }
}
