/*
 * Packs one of eight composable calls into a single Function2. invoke picks the call by classId
 * and passes it the four stored objects, the Composer given as its first argument and the stored
 * changed flags. The typed constructors fix classId to 7, 2 or 4 and place their arguments in the
 * slots the matching case reads. The last constructor takes any classId and leaves slot order to
 * the caller. The second invoke argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

public final class DispatchLambda2 implements Function2 {
    /**
     * Selects the case in invoke; values outside 0 to 6 fall to the default branch, the same as 7.
     */
    public final byte classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed flags captured at construction and passed through updateChangedFlags on every
     * invoke.
     */
    public final int changed;

    public DispatchLambda2(ColorStateSpec colorSpec, LayoutState2 layoutState, TypographySpec typography, ComposableLambda2 content, int changed) {
        this.classId = 7;
        DefaultsHolder defaults = DefaultsHolder.INSTANCE;
        this.first = colorSpec;
        this.second = layoutState;
        this.third = typography;
        this.fourth = content;
        this.changed = changed;
    }

    /**
     * The listener goes to third and the modifier to second, matching the argument order that case
     * 2 reads.
     */
    public DispatchLambda2(ExpandedStateController controller, ClearListener listener, ModifierSpec modifier, ComposableLambda2 content, int changed) {
        this.classId = 2;
        this.first = controller;
        this.third = listener;
        this.second = modifier;
        this.fourth = content;
        this.changed = changed;
    }

    /**
     * The action is stored in first so that case 4 can pass second, third and then the action to
     * content.
     */
    public DispatchLambda2(ComposableLambda2 content, Object second, Object third, Function action, int changed) {
        this.classId = 4;
        this.fourth = content;
        this.second = second;
        this.third = third;
        this.first = action;
        this.changed = changed;
    }

    /**
     * Each slot must hold the type the chosen case casts it to, or invoke throws
     * ClassCastException.
     */
    public DispatchLambda2(Object obj, Object obj2, Object obj3, Object obj4, int i, byte b) {
        this.classId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    /**
     * Every case ORs 1 into changed before calling updateChangedFlags, except case 4, which ORs 1
     * into the result. Every case returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                CollectionSection.Content((Function) this.first, (ModifierSpec) this.second, (CollectionBody) this.third, (ComposableLambda2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                CornerFamilies.Content((Function1) this.first, (ModifierSpec) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CollectionArrays.ExpandedContent((ExpandedStateController) this.first, (ClearListener) this.third, (ModifierSpec) this.second, (ComposableLambda2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                OrientationUtil.StateContent((Function) this.first, (ModifierSpec) this.second, (StateHolder) this.third, (ComposableLambda2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((ComposableLambda2) this.fourth).invoke(this.second, this.third, (Function) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 5:
                PathViews.PathContent((PathTransform) this.first, (String) this.second, (ChainableFunction) this.third, (ValueWrapper) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ChangeTracker.ToggleContent((Boolean) this.first, (ChannelHolder) this.second, (LifecycleOwner2) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                DefaultsHolder defaults = DefaultsHolder.INSTANCE;
                StyledBoxes.Content((ColorStateSpec) this.first, (LayoutState2) this.second, (TypographySpec) this.third, (ComposableLambda2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
