/*
 * Holds the resume state for AppCacheScanner.updatePackages, with saved longs, a name and a label
 * byte that persist between resumes.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public byte label;
    public long savedLong1;
    public long savedLong2;
    public long savedLong3;
    public long savedLong4;
    public long savedLong5;
    public long savedLong6;
    public long savedLong7;
    public long savedLong8;
    public long savedLong9;
    public String name;
    public final AppCacheScanner owner;
    public Object result;
    public int suspendFlags;

    public SuspendContinuation6(AppCacheScanner appCacheScanner, ContinuationBase continuation) {
        super(continuation);
        this.owner = appCacheScanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of suspendFlags before re-entering updatePackages. The arguments
        // passed are zeros and null, so the values that matter are the ones stored in this
        // object's fields.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.updatePackages(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }
}
