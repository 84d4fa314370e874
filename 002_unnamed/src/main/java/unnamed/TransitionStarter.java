/*
 * Runs a fragment manager's pending operations as an OpsExecutor. It takes one transaction from
 * the manager's 顴 collection, stores it in 矘, and flags the fragments of its operations. It then
 * passes the caller's records and isRecordPop lists to 鱁, and its result reports whether that call
 * did anything.
 */
package unnamed;

import androidx.fragment.app.hxk;
import androidx.fragment.app.iy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class TransitionStarter implements OpsExecutor {
    public final iy manager;

    public TransitionStarter(iy manager) {
        this.manager = manager;
    }

    @Override
    public final boolean executeOps(ArrayList records, ArrayList isRecordPop) {
        boolean didSomething;
        iy fm = this.manager;
        ArrayList postOnStartPendingTransitions = fm.鱕;
        if (iy.钃(2)) {
            Objects.toString(fm.グ);
        }
        // When 顴 is empty, no transaction is picked and the result is false, but the 鱕 check below
        // still runs.
        if (fm.顴.isEmpty()) {
            didSomething = false;
        } else {
            FragmentTransaction first = (FragmentTransaction) AnchorTypeUtil.pick(1, fm.顴);
            fm.矘 = first;
            // Each operation's fragment gets 躐 set to true before 鱁 runs; operations without a
            // fragment are skipped.
            Iterator it = first.ops.iterator();
            while (it.hasNext()) {
                hxk fragment = ((FragmentOperation) it.next()).fragment;
                if (fragment != null) {
                    fragment.躐 = true;
                }
            }
            didSomething = fm.鱁(records, isRecordPop, -1, 0);
        }
        if (!postOnStartPendingTransitions.isEmpty() && records.size() > 0) {
            ((Boolean) isRecordPop.get(records.size() - 1)).getClass();
            // A LinkedHashSet collects the fragments of every record once each, in record order,
            // even when several records touch the same fragment.
            Set fragments = new LinkedHashSet();
            Iterator it2 = records.iterator();
            while (it2.hasNext()) {
                fragments.addAll(iy.鬺((FragmentTransaction) it2.next()));
            }
            Iterator it3 = postOnStartPendingTransitions.iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                if (next != null) {
                    Errors.reportUnexpected();
                    return false;
                }
                Iterator it4 = fragments.iterator();
                if (it4.hasNext()) {
                    hxk fragment = (hxk) it4.next();
                    throw null;
                }
            }
        }
        return didSomething;
    }
}
