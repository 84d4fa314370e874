/*
 * A resumption record for PackageScanner.scanPackageSizes. It keeps the value delivered on resume
 * and a label, and resuming re-enters that method with this record as the continuation. Apart from
 * result and label, the fields are never written here and are left to the owner.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Context context;
    public Map cache;
    public Iterator iterator;
    public Object result;
    public LinkedHashMap map;
    public ScanItem index;
    public long count;
    public boolean done;
    public byte flags;
    public Set keys;
    public long total;

    public final PackageScanner owner;

    public ContinuationState(PackageScanner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanPackageSizes(null, 0, 0L, null, this);
    }
}
