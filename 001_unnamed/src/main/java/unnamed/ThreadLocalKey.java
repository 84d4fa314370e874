/*
 * Coroutine context key that identifies a thread-local element by the ThreadLocal it wraps.
 * Equality and hashing both go through that ThreadLocal, so equal keys always map to the same
 * context slot.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadLocalElement;

public final class ThreadLocalKey implements CoroutineContext.Key<ThreadLocalElement<?>> {
   public final ThreadLocal<?> threadLocal;

   public ThreadLocalKey(ThreadLocal<?> local) {
      this.threadLocal = local;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof ThreadLocalKey)) {
         return false;
      }
      ThreadLocalKey other = (ThreadLocalKey) obj;
      // ThreadLocal does not override equals, so two keys match only when they wrap the very same
      // ThreadLocal instance.
      if (!CompareUtils.safeEquals(this.threadLocal, other.threadLocal)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.threadLocal.hashCode();
   }

   @Override
   public final String toString() {
      return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
   }
}
