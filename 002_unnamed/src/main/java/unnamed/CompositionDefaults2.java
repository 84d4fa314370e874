/*
 * Holds one static ResultCallback5, built at class load from DefaultProvider(0).
 */
package unnamed;

public abstract class CompositionDefaults2 implements ExecutorPool {
   public static final ResultCallback5 localDefault = androidx.compose.runtime.bru.矘(new DefaultProvider(0));
}
