package unnamed;

import java.util.List;

/**
 * Abstract queries over PkgGroupKey rows; subclasses provide all four.
 */
public abstract class WorkSpecDao2 extends GenericBase<PkgGroupKey> {
    public abstract List<PkgGroupKey> getAll();

    public abstract Object queryWorkSpec(GroupQuery predicate);

    public abstract List<PkgGroupKey> getWorkSpecsSince(long start);

    public abstract Object saveAllSuspend(List values, eaa completion);
}
