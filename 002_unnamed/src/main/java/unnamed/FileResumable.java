/*
 * Continuation that re-enters FileOwner.resume after a suspension: invokeSuspend stores the result
 * in target, sets the top bit of extra while keeping its lower bits, and calls resume with a null
 * first argument and itself as the continuation.
 */
package unnamed;

import java.io.File;

public final class FileResumable extends Continuation2 {
    public final FileOwner owner;
    public int extra;
    public ScopeBase holder;
    public ResumeState variant;
    public File directOpen;
    public JobHandle suspended;
    public Object target;

    public FileResumable(FileOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.target = obj;
        this.extra |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
