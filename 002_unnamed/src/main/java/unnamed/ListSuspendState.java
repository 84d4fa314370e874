/*
 * Suspension frame for CacheTask.loadList. It stores the loader plus the index, count, list and
 * owners saved across a suspension, and resumes by calling loadList again with itself.
 */
package unnamed;

import java.util.List;

public final class ListSuspendState extends CoroutineFrame {
    public final CacheTask loader;
    public int stateFlags;
    public CacheTask owner;
    public CacheTask sourceList;
    public int index;
    public int count;
    public List items;
    public Object result;

    public ListSuspendState(CacheTask loadTask, CoroutineFrame completion) {
        super(completion);
        this.loader = loadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so loadList continues from the saved state. The loader
        // stored at construction is passed back as the first argument.
        this.stateFlags |= Integer.MIN_VALUE;
        return CacheTask.loadList(this.loader, null, this);
    }
}
