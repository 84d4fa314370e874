/*
 * Exposes a link to another frame of the same type, so frames form a chain that can be walked.
 */
package unnamed;

public interface CallerFrameProvider {
  CallerFrameProvider getCallerFrame();
}
