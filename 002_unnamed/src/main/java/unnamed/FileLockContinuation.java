/*
 * Keeps the state of one suspended FileStore.writeFile call: the fields hold values that must
 * survive suspension, and invokeSuspend stores the resumed result, sets the sign bit of label and
 * calls writeFile again with this object.
 */
package unnamed;

import java.io.FileOutputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public Flow scope;
   public LambdaBase resource;
   public FileLock lock;
   public final FileStore fileStore;
   public FileOutputStream stream;

    public FileLockContinuation(FileStore fileStore, Continuation3 completion) {
      super(completion);
      this.fileStore = fileStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.fileStore.writeFile(null, this);
   }
}
