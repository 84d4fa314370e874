/*
 * Holds the suspended state of PackageSizeLoader._StartInThread between resumptions. On resume, it
 * records the result, marks label, and re-enters that method with itself as the continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorsaza.gphone.base.pm.internal.GetPackageSizeInfoV25AndBelow",
        f = "GetPackageSizeInfoV25AndBelow.kt",
        l = {123, 172},
        m = "_StartInThread")
public final class GetPackageSizeInfoContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public PackageSizeState sizeState;
    public String packageName;
    public int label;
    public Object spilledValue;
    public List packages;
    public final PackageSizeLoader owner;

    public GetPackageSizeInfoContinuation(PackageSizeLoader owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set and the low bits are kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return PackageSizeLoader._StartInThread(this.owner, null, this);
    }
}
