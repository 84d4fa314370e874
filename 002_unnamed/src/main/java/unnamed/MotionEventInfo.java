/*
 * Records details of the classifier's current MotionEvent when constructed: its classification,
 * button state and meta state, each 0 when there is no such event, plus an actionType code.
 * getCurrentEvent reads the event from the classifier's state on each call and gives null without
 * a classifier. actionType comes from the event's masked action combined with the classifier's
 * tool type. When there is no current event, the constructor scans the given event list for up or
 * down changes instead.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.Collection;
import java.util.List;

public final class MotionEventInfo {
    public final int buttonState;

    public final int classification;
    public final List events;
    public final int metaState;
    public byte actionType;
    public final MotionEventClassifier source;

    public MotionEventInfo(List motionEvents, MotionEventClassifier classifier) {
        int unused = 0x3a100000 ^ 0xb9c00000;
        events = motionEvents;
        source = classifier;
        int sdkInt = Build.VERSION.SDK_INT;
        int result = 0;
        MotionEvent classificationEvent;
        int eventClassification;
        // getClassification exists only from API 29, so older releases record 0.
        if (sdkInt >= 29 && (classificationEvent = getCurrentEvent()) != null) {
            eventClassification = classificationEvent.getClassification();
        } else {
            eventClassification = 0;
        }
        classification = eventClassification;
        MotionEvent buttonStateEvent = getCurrentEvent();
        buttonState = buttonStateEvent != null ? buttonStateEvent.getButtonState() : 0;
        MotionEvent metaStateEvent = getCurrentEvent();
        metaState = metaStateEvent != null ? metaStateEvent.getMetaState() : 0;
        MotionEvent actionEvent = getCurrentEvent();
        // Maps the masked action and the tool type (4 or 5) to an action kind.
        done: {
            scan: {
                pointerCheck: {
                    if (actionEvent != null) {
                        int tool5;
                        // A non-null event came from this classifier, so the null checks here only
                        // default the tool type to 0.
                        if ((classifier != null ? classifier.getToolType() : 0) == 5) {
                            tool5 = 1;
                        } else {
                            tool5 = 0;
                        }
                        int tool4;
                        if ((classifier != null ? classifier.getToolType() : 0) == 4) {
                            tool4 = 1;
                        } else {
                            tool4 = 0;
                        }
                        // Codes by action as plain tool / tool 4 / tool 5: ACTION_DOWN 1/7/10,
                        // ACTION_UP 2/9/12, ACTION_MOVE and ACTION_HOVER_MOVE 3/8/11,
                        // ACTION_POINTER_DOWN 1/8/10, ACTION_POINTER_UP 2/8/12. ACTION_SCROLL
                        // gives 6, ACTION_HOVER_ENTER 4 and ACTION_HOVER_EXIT 5 for any tool, and
                        // any other action keeps 0. Leaving pointerCheck sets 2 and leaving scan
                        // sets 3.
                        int actionMasked = actionEvent.getActionMasked();
                        actionDispatch: {
                            if (actionMasked != 0) {
                                upDispatch: {
                                    if (actionMasked != 1) {
                                        toolFourDispatch: {
                                            if (actionMasked != 2) {
                                                switch (actionMasked) {
                                                    case 5:
                                                        if (tool5 == 0) {
                                                            if (tool4 != 0) {
                                                                break toolFourDispatch;
                                                            }
                                                            result = 1;
                                                            break done;
                                                        }
                                                        break actionDispatch;
                                                    case 6:
                                                        if (tool5 == 0) {
                                                            if (tool4 != 0) {
                                                                break toolFourDispatch;
                                                            }
                                                            break pointerCheck;
                                                        }
                                                        break upDispatch;
                                                    case 7:
                                                        break;
                                                    case 8:
                                                        result = 6;
                                                        break done;
                                                    case 9:
                                                        result = 4;
                                                        break done;
                                                    case 10:
                                                        result = 5;
                                                        break done;
                                                    default:
                                                        break done;
                                                }
                                            }
                                            if (tool5 != 0) {
                                                result = 11;
                                                break done;
                                            }
                                            if (tool4 == 0) {
                                                break scan;
                                            }
                                        }
                                        result = 8;
                                        break done;
                                    }
                                    if (tool5 == 0) {
                                        if (tool4 != 0) {
                                            result = 9;
                                            break done;
                                        }
                                        break pointerCheck;
                                    }
                                }
                                result = 12;
                                break done;
                            }
                            if (tool5 == 0) {
                                if (tool4 != 0) {
                                    result = 7;
                                    break done;
                                }
                                result = 1;
                                break done;
                            }
                        }
                        result = 10;
                        break done;
                    }
                    // Here result doubles as the list index: the first element that changed to up
                    // gives 2, one that changed to down first gives 1, and neither, as with an
                    // empty list, gives 3; e.g. [move, down, up] gives 1.
                    int size = ((Collection) motionEvents).size();
                    while (true) {
                        if (result >= size) {
                            break scan;
                        }
                        LockHandle lockHandle = (LockHandle) motionEvents.get(result);
                        if (AdSdkInitializer.changedToUp(lockHandle)) {
                            break;
                        }
                        if (AdSdkInitializer.changedToDown(lockHandle)) {
                            result = 1;
                            break done;
                        }
                        result++;
                    }
                }
                result = 2;
                break done;
            }
            result = 3;
        }
        // Every code is at most 12, so the byte cast keeps it.
        actionType = (byte) result;
    }

    /**
     * Each call reads the state afresh, so the constructor's repeated calls see whatever event the
     * state holds at that moment.
     */
    public final MotionEvent getCurrentEvent() {
        MotionEventClassifier classifier = source;
        if (classifier != null) {
            return classifier.state.motionEvent;
        }
        return null;
    }
}
