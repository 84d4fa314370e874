package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.group.AppSizeHistoryDao;

import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppSizeHistoryDao", f = "AppSizeHistory.kt", l = {668, 330, 338, 350, 360, 395}, m = "_AddApps")
public final class AddAppsContinuation extends ContinuationImpl {
    public Context context;
    public CacheGroup group;
    public int index;
    public Set keys;
    public Map map;
    public Object result;
    public Object state;
    public long timestamp;
    public int label;

    public final AppSizeHistoryDao dao;

    public AddAppsContinuation(AppSizeHistoryDao dao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Setting the sign bit marks a resumed call, so refreshPackageSizes picks up this continuation and
        // its saved fields instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return dao.refreshPackageSizes(null, 0, 0L, null, this);
    }

}
