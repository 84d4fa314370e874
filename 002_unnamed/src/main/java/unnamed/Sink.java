/*
 * A LifecycleCallbacks2 that also receives ViewState values through emit.
 */
package unnamed;

public interface Sink extends LifecycleCallbacks2 {
   void emit(ViewState state);
}
