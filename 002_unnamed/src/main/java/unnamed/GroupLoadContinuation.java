/*
 * Suspension frame for AppListViewModel.loadGroups. Its extra fields keep values across a
 * suspension. invokeSuspend stores the result, sets the sign bit of label and re-enters loadGroups
 * with false and this frame.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb;

public final class GroupLoadContinuation extends ContinuationBase {
    public final AppListViewModel owner;

    /** Part of the [ContinuationBase] protocol. */
    public Object result;

    /** Part of the [ContinuationBase] protocol. */
    public int label;

    public boolean flag;
    public AppGroupPrefs stateA;
    public MyAppsDb db;
    public Object source;
    public boolean flagB;
    public AppGroupPrefs stateB;
    public boolean savedFlag;

    public GroupLoadContinuation(AppListViewModel owner, ContinuationBase resumeWith) {
        super(resumeWith);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.loadGroups(false, this);
    }
}
