/*
 * Holds the saved locals and resume point of a suspended loadStorageStats call on a
 * StorageInfoFragment, and re-enters that method when the coroutine resumes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class BvgSuspendState extends ContinuationBase {
    public int position;
    public String[] names;
    public WidgetConfig stateFlow;
    public WidgetConfig sharedFlow;
    public Context context;
    public View view;
    public String tag;
    public int flags;
    public int retries;
    public int count;
    public Object result;
    public int label;
    public final StorageInfoFragment owner;

    public BvgSuspendState(final StorageInfoFragment owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering loadStorageStats lets its state machine
        // tell a resumption apart from a first call, which passes this object in a fresh state.
        this.label |= Integer.MIN_VALUE;
        final String paddingKey = StorageInfoFragment.KEY_PADDING;
        return this.owner.loadStorageStats(null, null, this);
    }
}
