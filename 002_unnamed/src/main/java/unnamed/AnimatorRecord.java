/*
 * Plain record grouping an animator with its view, name, window id, state and behavior; it holds
 * no logic.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class AnimatorRecord {
    public AnimationState state;
    public View view;
    public Animator animator;
    public String name;
    public WindowId windowId;
    public Behavior behavior;
}
