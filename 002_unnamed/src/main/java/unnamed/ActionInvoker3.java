/*
 * Wraps one of two callbacks in a single Function1, chosen by the byte given to the constructor.
 * The six stored values have a different type and role in each branch and are cast only when
 * invoke runs. Selector 0 attaches a layout node to its container, binds it and returns a
 * follow-up action. Any other selector passes each array element with its matching list entry to
 * ComposableSupport.drawNode and returns Unit.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionInvoker3 implements Function1 {
    /**
     * Chooses the branch in invoke: 0 runs the layout-node binding, and every other value runs the
     * per-element drawing loop.
     */
    public final byte AutoFix_opt;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable fourth;
    public final Serializable fifth;
    public final Object sixth;

    public ActionInvoker3(Object obj, Object obj2, Object obj3, Serializable serializable, Serializable serializable2, Object obj4, byte b) {
        this.AutoFix_opt = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = serializable;
        this.fifth = serializable2;
        this.sixth = obj4;
    }

    @Override
    public final Object invoke(Object res) {
        switch (this.AutoFix_opt) {
            case 0:
                LayoutNode2 layoutNode2 = (LayoutNode2) this.first;
                zy action = (zy) this.second;
                LayoutSpec layoutSpec = (LayoutSpec) this.third;
                String str = (String) this.fourth;
                AppStorage appStorage = (AppStorage) this.fifth;
                DensityScope density = (DensityScope) this.sixth;
                ShowAdResult showAdResult = (ShowAdResult) res;
                // The node is added to its container with its own layout params before bind is
                // called, so binding happens on an attached view.
                layoutNode2.container.addView(layoutNode2, layoutNode2.layoutParams);
                layoutNode2.bind(action, layoutSpec, str, appStorage, density);
                return new FollowUpAction(layoutNode2, (byte) 2);
            default:
                dna[] placeables = (dna[]) this.first;
                List list = (List) this.second;
                jc measureScope = (epf) this.third;
                CounterHolder counterHolder = (CounterHolder) this.fourth;
                CounterHolder counterHolder2 = (CounterHolder) this.fifth;
                duh policy = (duh) this.sixth;
                ScrollMetricsBase scrollMetricsBase = (ScrollMetricsBase) res;
                int i = 0;
                // Index i walks the list in step with the array, so the list needs at least as
                // many entries as there are placeables; with three placeables, entries 0, 1 and 2
                // are read.
                for (dna placeable : placeables) {
                    int i2 = i + 1;
                    // Layout direction and both counter values are read again for each element, so
                    // every call sees their current values.
                    ComposableSupport.drawNode(scrollMetricsBase, placeable, (iit) list.get(i), measureScope.getLayoutDirection(), counterHolder.value, counterHolder2.value, policy.グ);
                    i = i2;
                }
                return Unit.INSTANCE;
        }
    }
}
