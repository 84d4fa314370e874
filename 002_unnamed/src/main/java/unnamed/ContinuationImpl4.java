/*
 * Kotlin continuation for CacheStatsSyncer.updateHourlyRecord, with J$, I$, Z$ and L$ fields for
 * values held across suspension and label for the step. Resuming stores the result, sets label's
 * top bit without touching its lower bits, and re-enters with placeholder arguments and itself.
 */
package unnamed;

public final class ContinuationImpl4 extends ContinuationBase {
    public long J$0;
    public byte I$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public boolean Z$0;
    public long J$5;
    public long J$6;
    public long J$7;
    public String L$0;
    public long J$8;
    public long J$9;
    public int label;
    public Object result;
    public final CacheStatsSyncer this$0;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateHourlyRecord(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }

    public ContinuationImpl4(CacheStatsSyncer cacheStatsSyncer, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = cacheStatsSyncer;
    }
}
