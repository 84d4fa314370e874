/*
 * Continuation frame for scanner.refreshIfStale: its many saved fields hold values across a
 * suspension, and invokeSuspend stores the result, sets the top bit of resultFlags and calls back
 * into refreshIfStale with zero and null values and itself as the last argument.
 */
package unnamed;

public final class SuspendingCall2 extends ContinuationBase {
    public Object result;
    public int resultFlags;
    public final AppCacheScanner scanner;
    public boolean savedFlag;
    public byte savedByte;
    public String savedText;
    public long savedLong0;
    public long savedLong1;
    public long savedLong2;
    public long savedLong3;
    public long savedLong4;
    public long savedLong5;
    public long savedLong6;
    public long savedLong7;
    public long savedLong8;
    public long savedLong9;

    public SuspendingCall2(AppCacheScanner cacheTopRes, ContinuationBase continuation) {
        super(continuation);
        this.scanner = cacheTopRes;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.scanner.refreshIfStale(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }
}
