/*
 * Holds the suspended state of AppPkgsMiscDao.IncSequenceNum: the owner, the last resumed value
 * and a state int. On resume it stores the value, sets bit 31 of resultState, and calls
 * IncSequenceNum again with this same object.
 */
package unnamed;

@ihf(c = "com.lorsaza.gphone.acc.group.AppPkgsMiscDao", f = "AppPkgsMisc.kt", l = {
        65,
        66
}, m = "IncSequenceNum$1TapCleaner_freeRelease")
public final class AppPkgsMiscContinuation extends eaa {
    public final AppPkgsMiscDao owner;
    public Object result;
    public int resultState;

    public AppPkgsMiscContinuation(AppPkgsMiscDao owner, eaa continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object 蠾(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.IncSequenceNum(this);
    }
}
