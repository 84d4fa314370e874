/*
 * Kotlin coroutine frame for the DAO's UpdateInsertDeletePkgs suspend call. The fields keep the
 * package list, the loop index and the result list across suspensions, and label records the point
 * to resume from.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.AppPkgDao;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateInsertDeletePkgsContinuation extends ContinuationImpl {
    public final AppPkgDao dao;
    public Object result;
    public int label;
    public int pkgIndex;
    public List pkgList;
    public ArrayList resultList;

    /**
     * The parent continuation is passed to the superclass, which resumes it when this call
     * finishes.
     */
    public UpdateInsertDeletePkgsContinuation(AppPkgDao pkgDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = pkgDao;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the DAO call continues from
        // the saved label instead of treating the frame as a new call.
        this.label |= 0x80000000;
        // The nulls stand in for the real arguments, since the resumed call works from the state
        // stored in this frame.
        return dao.UpdateInsertDeletePkgs(null, null, null, this);
    }
}
