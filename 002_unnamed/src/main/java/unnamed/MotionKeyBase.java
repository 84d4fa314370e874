/*
 * The base for motion keys. It holds a frame position, target id, easing, type and custom values,
 * and subclasses supply copy and attribute loading.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

abstract public class MotionKeyBase {

    /**
     * -1 marks a frame position or target that has not been set.
     */
    public int framePosition  = -1;
    public int targetId = -1;
    public String transitionEasing = null;
    public byte type;
    public HashMap customValues;




    abstract public MotionKeyBase copy();

    public void addTimeValues( HashMap values) {
    }

    /**
     * A shallow copy: the customValues map is shared with the source, not duplicated. Returns this
     * so the call can be chained after copy().
     */
    public final MotionKeyBase copyFrom(MotionKeyBase src) {

        framePosition = src.framePosition;
        targetId = src.targetId;
        transitionEasing = src.transitionEasing;
        type =src. type;
        customValues = src.customValues;

        return this;
    }



    public  void addValues(HashMap splines) {
        throw null;
    }

    public void addAttributeNames(HashSet attributes) {
    }

    public abstract void loadAttributes(Context context, AttributeSet attrs);
}
