/*
 * Declares data access for PkgGroupKey rows: list reads, plus delete and bulk save as suspend
 * calls taking a Continuation.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class PkgGroupDao extends GenericBase<PkgGroupKey> {
    public abstract List<PkgGroupKey> getAll();

    public abstract Object deleteAll(Continuation continuation);

    public abstract List<PkgGroupKey> getByGroup(long gid);

    public abstract Object saveAllSuspend(List values, Continuation completion);
}
