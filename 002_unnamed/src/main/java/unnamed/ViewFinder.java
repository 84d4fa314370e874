/*
 * Lazy-view initializer that, when invoked, calls requireView on the activity with the stored id.
 * It must therefore run only after the activity's layout is set.
 */
package unnamed;

public final class ViewFinder implements Function0 {
    public final BaseTransparentNavActivity activity;
    public final int viewId;

    public ViewFinder(BaseTransparentNavActivity activity, int id) {
        this.activity = activity;
        this.viewId = id;
    }

    @Override
    public final Object invoke() {
        int id = this.viewId;
        return activity.requireView(id);
    }
}
