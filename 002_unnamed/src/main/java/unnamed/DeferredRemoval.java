/*
 * Runs one of two deferred removals chosen by kind. Kind 0 cancels a pending Runnable on a
 * ModelEntry's handler. Any other kind detaches a callback from the FileWatcher registered for a
 * path. When that watcher has no callbacks left, it is dropped from the shared map and stopped.
 * The lookup, removal and stop all happen under FileWatcher.lock, so they act as one step against
 * any other code holding that lock.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Executable that either removes a pending callback from a handler or deregisters a callback
 * from a file watcher, selected by the kind discriminator. */
public final class DeferredRemoval implements Executable {
  public final byte kind;
  public final Object target;
  public final Object payload;

  /** @param target primary target object for this deferred action.
   * @param payload secondary payload object for this deferred action. */
  public DeferredRemoval(Object target, Object payload, byte kind) {
    this.kind   = kind;
    this.target = target;
    this.payload  = payload;
  }

  @Override
  /** Executes the deferred action selected by the kind discriminator. */
  public final void execute() {
    switch( kind ) {
      case 0: {
        ModelEntry entry = (ModelEntry) target;
        Runnable runnable = (Runnable) payload;
        entry.handler.removeCallbacks(runnable);
        break;
      }
      // Every kind other than 0 lands here, so target must be a String path and payload an
      // ActionStateMachine, or the casts throw ClassCastException.
      default: {
        String path = (String) target;
        ActionStateMachine callback = (ActionStateMachine) payload;
        synchronized( FileWatcher.lock ) {
          LinkedHashMap<String, FileWatcher> map = FileWatcher.watchers;
          FileWatcher watcher = map.get(path);
          // A path with no registered watcher is a no-op, so repeating the same removal is
          // harmless.
          if( watcher != null ) {
            // Remove the callback
            watcher.callbacks.remove(callback);
            /* If there are no more callbacks left in the watcher,
               decommission it. */
            if( watcher.callbacks.isEmpty() ) {
              map.remove(path);
              watcher.stopWatching();
            }
          }
        }
        break;
      }
    }
  }
}
