/*
 * Pairs an update call returning prior state with a restore taking it.
 */
package unnamed;

public interface ContextElement extends LookupKeyed {
   void restoreThreadContext(CancellableJob context, Object oldState);

   Object updateThreadContext(CancellableJob context);
}
