/*
 * Bundles three float keyframe animations created from a spec and registers each with the layer.
 * Every value change from any of the three is forwarded to this object's own listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeAnimator implements NamedElement, BaseKeyframeAnimation.AnimationListener {

    /**
     * Raw list. onValueChanged casts each entry to AnimationListener, so only such objects may be
     * added.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean repeat;
    public final AnimatorSpec.Config config;
    public final KeyframeFloatAnimation floatValueOne;
    public final KeyframeFloatAnimation floatValueTwo;
    public final KeyframeFloatAnimation floatValueThree;

    public CompositeAnimator(BaseLayer layer, AnimatorSpec spec) {
        super();
        this.repeat = spec.repeat;
        this.config = spec.config;
        // The casts require each spec value to create a KeyframeFloatAnimation; any other type
        // throws ClassCastException here.
        this.floatValueOne = (KeyframeFloatAnimation) spec.valueOne.createAnimation();
        this.floatValueTwo = (KeyframeFloatAnimation) spec.valueTwo.createAnimation();
        this.floatValueThree = (KeyframeFloatAnimation) spec.valueThree.createAnimation();
        layer.addAnimation(this.floatValueOne);
        layer.addAnimation(this.floatValueTwo);
        layer.addAnimation(this.floatValueThree);
        // Listening on all three means a change in any one of them fans out once to every
        // listener.
        this.floatValueOne.addUpdateListener(this);
        this.floatValueTwo.addUpdateListener(this);
        this.floatValueThree.addUpdateListener(this);
    }

    /**
     * Takes no part in dependency resolution; both lists are left untouched.
     */
    @Override
    public final void resolveDependencies(List<NamedElement> before, List<NamedElement> after) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // The list and its size are re-read on each pass, so a listener added during dispatch is
        // also called in that same pass.
        int i = 0;
        while(true) {
            ArrayList list = this.listeners;
            if(i >= list.size()) {
                break;
            }

            ((BaseKeyframeAnimation.AnimationListener)list.get(i)).onValueChanged();
            ++i;
        }
    }
}
