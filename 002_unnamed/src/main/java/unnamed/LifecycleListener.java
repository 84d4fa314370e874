package unnamed;

/**
 * Takes a ResponseDetails listener through setListener; dispose is the other operation.
 */
public interface LifecycleListener {

   void setListener(ResponseDetails listener);

   void dispose();
}
