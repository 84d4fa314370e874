/*
 * Keyframe that fires actions when a view's motion progress crosses a set position, or when the
 * view's bounds start or stop overlapping another view's. load reads the settings from XML
 * attributes. onProgress is then called with each new progress value and keeps edge-detection
 * flags between calls. For each edge it finds, it calls a named method through runTrigger and
 * fires a trigger id on the parent MotionLayout. The flags, last progress, bounds and method cache
 * are per-instance state that persists across calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * This is used to send events to the hosting view
 */
public final class KeyTrigger extends KeyAttributes {
    /**
     * Progress from the previous onProgress call, compared with the current value to detect a
     * crossing of triggerPosition. It starts at 0.
     */
    public float lastProgress;
    /**
     * After an edge fires in progress mode, progress must move more than this distance from
     * triggerPosition before that edge is re-armed.
     */
    public float triggerSlack = 0.1F; // this filters the action of running a trigger.
    /**
     * Trigger ids passed to fireTrigger: onEnterId on the positive edge, onExitId on the negative
     * edge and onCrossId on the cross edge. -1 means no id is set.
     */
    public int onEnterId = -1, onExitId = -1, onCrossId = -1;
    public RectF targetBounds = new RectF();
    public RectF triggerBounds = new RectF();
    /**
     * Maps a method name to its resolved no-argument Method, or to null after a failed lookup, so
     * a failed name is not looked up again.
     */
    public HashMap methodCache = new HashMap();
    public String onCrossName = null;
    public int triggerViewId = -1;
    public String onEnterName = null, onExitName = null;
    /**
     * When targetId2 is not -1, edges come from bounds overlap with that view instead of from
     * progress.
     */
    public int transitionId = -1, targetId2 = -1;
    /**
     * Found on the first onProgress call that has a target id, then reused.
     */
    public View targetView = null;
    /**
     * Arming flags. An edge fires only while its flag is true, and firing clears the flag. The
     * flag is set again by the opposite state in overlap mode, or by moving beyond triggerSlack in
     * progress mode.
     */
    public boolean wasInside = true;
    public boolean wasPositive = true;
    public boolean wasNegative = true;
    /**
     * While NaN, every product and distance computed against it compares false, so no
     * progress-based edge can fire.
     */
    public float triggerPosition = Float.NaN;
    /**
     * When true, bounds are mapped through each view's transformation matrix before the overlap
     * test.
     */
    public boolean useMatrix = false;

    /**
     * Sets mType to 5 and starts an empty custom-attribute map, which runTrigger reads for names
     * that begin with a dot.
     */
    public KeyTrigger() {
        mType = 5;
        mCustomConstraints = new HashMap();
    }

    /**
     * Fills rectf with the view's layout edges. If useOnTop is set, it then maps the rectangle
     * through the view's matrix so translation, scale and rotation are included.
     */
    public static void fillBounds(RectF rectf, View view, boolean useOnTop) {

        rectf.top = view.getTop();
        rectf.bottom = view.getBottom();
        rectf.left = view.getLeft();
        rectf.right = view.getRight();
        if (useOnTop) {
            view.getMatrix().mapRect(rectf);
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public void load(Context context, AttributeSet attrs) {
        // Each attribute is mapped through attrMap to a case number. An attribute the map lacks
        // reads as 0 and falls to the default branch.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableArrays.keyTrigger);
        SparseIntArray attrMap = KeyTriggerLoader.attrMap;
        final int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attrMap.get(attr)) {
                case 1:
                    onEnterName = a.getString(attr);
                    break;
                case 2:
                    onExitName = a.getString(attr);
                    break;
                case 4:
                    onCrossName = a.getString(attr);
                    break;
                case 5:
                    triggerSlack = a.getFloat(attr, triggerSlack);
                    break;
                case 6:
                    transitionId = a.getResourceId(attr, transitionId);
                    break;
                case 7:
                    // In the layout editor the target is read as a resource id first, with the
                    // string as a fallback. At run time a string-typed value is kept as a string
                    // and anything else is read as an id.
                    if (MotionLayout.IS_IN_EDIT_MODE) {
                        mTargetId = a.getResourceId(attr, mTargetId);
                        if (mTargetId == -1) {
                            mTargetString = a.getString(attr);
                        }
                    } else if (a.peekValue(attr).type == 3) { // target given as a string
                        mTargetString = a.getString(attr);
                    } else {
                        mTargetId = a.getResourceId(attr, mTargetId);
                    }
                    break;
                case 8:
                    mFramePosition = a.getInteger(attr, mFramePosition);
                    // Converts the frame position to a progress fraction, offset by half a step.
                    // For example, 50 gives (50 + 0.5) / 100 = 0.505.
                    triggerPosition = (mFramePosition + 0.5F) / 100.0F;
                    break;
                case 9:
                    targetId2 = a.getResourceId(attr, targetId2);
                    break;
                case 10:
                    useMatrix = a.getBoolean(attr, useMatrix);
                    break;
                case 11:
                    triggerViewId = a.getResourceId(attr, triggerViewId);
                    break;
                case 12:
                    onCrossId = a.getResourceId(attr, onCrossId);
                    break;
                case 13:
                    onEnterId = a.getResourceId(attr, onEnterId);
                    break;
                case 14:
                    onExitId = a.getResourceId(attr, onExitId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void addValues(HashMap splines) {
        throw null;
    }

    @Override
    public void addAttributeNames(HashSet attributes) {
        // Triggers contribute no animated attributes.
    }

    @Override
    public KeyAttributes copy() {
        KeyTrigger trigger = new KeyTrigger();
        trigger.copyFields(this);
        return trigger;
    }

    /**
     * Base-class fields are copied first. The bounds rectangles and the method cache are assigned
     * by reference, so the copy and the source share the same objects.
     */
    private void copyFields(KeyTrigger c) {
        super.copyFrom(c);
        this.onCrossName = c.onCrossName;
        this.triggerViewId = c.triggerViewId;
        this.onEnterName = c.onEnterName;
        this.onExitName = c.onExitName;
        this.transitionId = c.transitionId;
        this.targetId2 = c.targetId2;
        this.targetView = c.targetView;
        this.triggerSlack = c.triggerSlack;
        this.wasInside = c.wasInside;
        this.wasPositive = c.wasPositive;
        this.wasNegative = c.wasNegative;
        this.triggerPosition = c.triggerPosition;
        this.lastProgress = c.lastProgress;
        this.useMatrix = c.useMatrix;
        this.triggerBounds = c.triggerBounds;
        this.targetBounds = c.targetBounds;
        this.methodCache = c.methodCache;

    }

    /**
     * Works out three edges for this step (positive, negative and cross), then runs the matching
     * named methods and trigger ids. Each edge is judged from this progress value, lastProgress
     * and the arming flags.
     */
    public void onProgress(View view, float progress) {

        boolean positive = false;
        boolean negative = false;
        boolean cross = false;
        // Overlap mode: the target is searched for under view's parent the first time and then
        // kept in targetView.
        if (targetId2 != -1) {
            View targetView2 = targetView;
            if (targetView == null) {
                targetView2 = ((ViewGroup) view.getParent()).findViewById(targetId2);
                targetView = targetView2;
            }
            fillBounds(targetBounds, targetView2, useMatrix);
            fillBounds(triggerBounds, view, useMatrix);
            // Both rectangles are refilled at the start of every call, so intersect shrinking
            // targetBounds to the overlap does not carry over to the next step.
            boolean intersects = targetBounds.intersect(triggerBounds);
            // With the initial flags, a first call that finds overlap fires cross and negative,
            // and a first call without overlap fires positive. After that, each edge needs the
            // opposite state before it can fire again.
            if (intersects) {
                if (wasInside) {
                    wasInside = false;
                    cross = true;
                }
                if (wasNegative) {
                    wasNegative = false;
                    negative = true;
                }
                wasPositive = true;
            } else {
                if (!wasInside) {
                    wasInside = true;
                    cross = true;
                }
                if (wasPositive) {
                    wasPositive = false;
                    positive = true;
                }
                wasNegative = true;
            }
        } else {

            if (wasInside) {

                // A negative product means lastProgress and progress lie on opposite sides of
                // triggerPosition. For example, with a trigger at 0.505, moving from 0.4 to 0.6
                // gives (-0.105)(0.095) < 0, which is a crossing. Landing exactly on the trigger
                // gives 0, which is not a crossing.
                if ((lastProgress - triggerPosition) * (progress - triggerPosition) < 0) {
                    wasInside = false;
                    cross = true;
                }

            } else {

                // Re-arming only beyond triggerSlack stops small back-and-forth moves around the
                // trigger from firing the cross edge again and again.
                if (Math.abs(progress - triggerPosition) > triggerSlack) wasInside = true;
            }
            if (wasPositive) {

                // The positive edge fires only on a crossing that ends below the trigger, that is,
                // when progress falls through it.
                if ((lastProgress - triggerPosition) * (progress - triggerPosition) < 0
                        && (progress - triggerPosition) < 0) {
                    wasPositive = false;
                    positive = true;
                }

            } else if (Math.abs(progress - triggerPosition) > triggerSlack) {
                wasPositive = true;
            }
            if (wasNegative) {

                // The negative edge fires only on a crossing that ends above the trigger, that is,
                // when progress rises through it.
                if ((lastProgress - triggerPosition) * (progress - triggerPosition) < 0) {
                    if ((progress - triggerPosition) > 0) {
                        wasNegative = false;
                        negative = true;
                    }
                }

            } else if (Math.abs(progress - triggerPosition) > triggerSlack) {
                wasNegative = true;
            }
        }
        // Stored before the actions run, so the next call measures its crossing from this value.
        lastProgress = progress;
        if ((positive || cross || negative)) {
            ((MotionLayout) view.getParent()).getClass();
        }
        // Actions go to the view named by triggerViewId when it is set, and to the animated view
        // otherwise. The parent must be a MotionLayout, or the cast throws.
        View triggerView = (this.triggerViewId == -1) ? view :
                ((MotionLayout) view.getParent()).findViewById(this.triggerViewId);
        // For each edge, the named method runs before the trigger id fires. One step can fire more
        // than one edge; for example, a falling crossing sets both cross and positive.
        if (positive) {
            if (this.onEnterName != null) {
                runTrigger(triggerView, this.onEnterName);
            }
            if (this.onEnterId != -1) {
                ((MotionLayout) view.getParent()).fireTrigger(this.onEnterId, triggerView);
            }
        }
        if (negative) {
            if (this.onExitName != null) {
                runTrigger(triggerView, this.onExitName);
            }
            if (this.onExitId != -1) {
                ((MotionLayout) view.getParent()).fireTrigger(this.onExitId, triggerView);
            }
        }
        if (cross) {
            if (this.onCrossName != null) {
                runTrigger(triggerView, this.onCrossName);
            }
            if (this.onCrossId != -1) {
                ((MotionLayout) view.getParent()).fireTrigger(this.onCrossId, triggerView);
            }
        }
    }


    /**
     * A name that starts with a dot sets custom attributes on the view instead of calling a
     * method. "." alone applies every custom attribute, and ".x" applies those whose lowercased
     * name matches x as a regular expression. Any other name is looked up as a public no-argument
     * method, cached, and invoked.
     */
    public void runTrigger(View view, String methodName) {
        if (methodName == null) return;
        if (methodName.startsWith(".")) {
            boolean matchAll = methodName.length() == 1;
            // The pattern is used with String.matches, so it must match the whole lowercased name.
            // For example, ".back.*" applies an attribute named BackgroundColor.
            String method = (matchAll) ? methodName : methodName.substring(1).toLowerCase(Locale.ROOT);
            for (String attribute : (Set<String>) mCustomConstraints.keySet()) {
                String attributeLc = attribute.toLowerCase(Locale.ROOT);
                if (!matchAll && !attributeLc.matches(method)) {
                    continue;
                }
                CustomVariable custom = (CustomVariable) mCustomConstraints.get(attribute);
                if (custom == null) {
                    continue;
                }
                Class c = view.getClass();
                String methodName2 = custom.mName;
                // Unless mFullName is set, the method name is built from "set" joined with the
                // stored name.
                if (!custom.mFullName) {
                    methodName2 = StringConcat.join("set", methodName2);
                }

                try {
                    // The attribute type picks the setter's parameter type. Types 0 and 7 both
                    // pass the integer value, and types 1 and 6 both pass the float value.
                    switch (AnchorTypeUtil.typeOf(custom.mType)) {
                        case 0:
                        case 7: { // integer value
                            Method meth = c.getMethod(methodName2, Integer.TYPE);
                            meth.invoke(view, custom.mIntegerValue);
                            break;
                        }
                        case 1: { // float value
                            Method meth = c.getMethod(methodName2, Float.TYPE);
                            meth.invoke(view, custom.mFloatValue);
                            break;
                        }
                        case 2: { // color passed as an int
                            Method meth = c.getMethod(methodName2, Integer.TYPE);
                            meth.invoke(view, custom.mColorValue);
                            break;
                        }
                        case 3: { // color passed as a drawable
                            Method meth = c.getMethod(methodName2, Drawable.class);
                            ColorDrawable color = new ColorDrawable();
                            color.setColor(custom.mColorValue);
                            meth.invoke(view, color);
                            break;
                        }
                        case 4: { // text value
                            Method meth = c.getMethod(methodName2, CharSequence.class);
                            meth.invoke(view, custom.mStringValue);
                            break;
                        }
                        case 5: { // boolean value
                            Method meth = c.getMethod(methodName2, Boolean.TYPE);
                            meth.invoke(view, custom.mBooleanValue);
                            break;
                        }
                        case 6: { // dimension value
                            Method meth = c.getMethod(methodName2, Float.TYPE);
                            meth.invoke(view, custom.mFloatValue);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    // attributes the view cannot take are skipped
                }


            }
            return;
        }
        Method method;
        // A cached null means an earlier lookup failed, so the call returns without trying again.
        if (this.methodCache.containsKey(methodName)) {
            method = (Method) this.methodCache.get(methodName);
            if (method == null) {
                return;
            }
        } else {
            method = null;
        }
        if (method == null) {
            try {
                // getMethod finds only public methods, inherited ones included. Passing no
                // parameter types restricts it to methods with no arguments.
                method = view.getClass().getMethod(methodName);
                this.methodCache.put(methodName, method);
            } catch (NoSuchMethodException e) {
                this.methodCache.put(methodName, null);
                view.getClass();
                ArrangementMeasure.logError(view);
                return;
            }
        }
        // Any exception thrown while invoking goes to logError and is not rethrown.
        try {
            method.invoke(view);
        } catch (Exception e2) {
            view.getClass();
            ArrangementMeasure.logError(view);
        }
    }

}
