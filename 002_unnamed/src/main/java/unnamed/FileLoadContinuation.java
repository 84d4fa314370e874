/*
 * Holds result, file and label for ApiLevelChecker.loadSuspend and re-enters that function with
 * itself.
 */
package unnamed;

import java.io.File;

public final class FileLoadContinuation extends ContinuationBase {
    public Object result;
    public File file;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label, then calls loadSuspend with null arguments; the state it
        // needs travels in this object.
        this.label |= Integer.MIN_VALUE;
        return ApiLevelChecker.loadSuspend(null, null, this);
    }

    public FileLoadContinuation(Continuation3 continuation) {
        super(continuation);
    }
}
