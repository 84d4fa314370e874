/*
 * A suspend lambda that, when run, takes the layout's loaders as a list and calls load(1) on each
 * in order, stopping early once the scope is no longer active. create builds a fresh copy with the
 * same captured fields and stores the scope in it. invoke calls create and then runs invokeSuspend
 * directly with Unit.INSTANCE. The view, indices, bounds and animate flag are carried into copies,
 * but invokeSuspend never reads them.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.base.widget.blCoordinatorLayout;

import java.util.List;

public final class CoordinatorLayoutAnimator extends SuspendLambda2
implements SuspendFunction {

    public final View view;

    public final blCoordinatorLayout layout;

    public final int fromIndex;

    public final int toIndex;

    public final boolean animate;

    public final int[] bounds;

    /// `animate` is passed as an int: non-zero means `true`.
    public CoordinatorLayoutAnimator(final blCoordinatorLayout layout,
                                     final View view,
                                     final int fromIndex,
                                     final int toIndex,
                                     final int[] bounds,
                                     final int animate,
                                     final SuspendCallback continuation) {
        super(2, continuation);
        this.layout = layout;
        this.view = view;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.bounds = bounds;
        this.animate = animate != 0;
    }

    /// Calls each of the layout's loaders with 1 while the scope stays active.
    @SuppressWarnings("unchecked")
    @Override
    public final Object invokeSuspend(final Object result) {
        // Reads the scope field, so create must have set it before this runs; invoke does that.
        final var scope = (CoroutineScope4) this.scope;
        ResultChecks.throwOnFailure(result);
        for (final var loader : (List<Loader>) CollectionUtils.toList(layout.loaders)) {
            final var isScopeActive = Scopes.isScopeActive((CoroutineScope4) scope);
            final Unit unit;
            if (isScopeActive) {
                loader.load(1);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // A null unit means the scope was inactive, so the loop ends and the remaining loaders
            // are skipped.
            if (unit == null) {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final SuspendCallback create(
            final SuspendCallback completion,
            final Object scope) {
        final var animation = new CoordinatorLayoutAnimator(layout, view,
                fromIndex, toIndex, bounds, animate ? 1 : 0, completion);
        // Stored so invokeSuspend can check whether this scope is still active.
        animation.scope = scope;
        return animation;
    }

    @Override
    public final Object invoke(final Object scope,
                               final Object completion) {
        final var coroutineScope = (CoroutineScope4) scope;
        ((CoordinatorLayoutAnimator) create((SuspendCallback) completion, coroutineScope))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /// Scope the lambda was created with; set by `create`.
    public Object scope;

}
