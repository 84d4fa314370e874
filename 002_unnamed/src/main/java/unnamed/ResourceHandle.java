/*
 * Lifecycle contract for an object that can be started, stopped and closed.
 */
package unnamed;

public interface ResourceHandle {
   void close();

   void start();

   void stop();
}
