/*
 * Callback that receives either a failure exception or a reply, answering each with a boolean.
 */
package unnamed;

public interface ErrorResultHandler {
  boolean onError(Exception exception);
  
  boolean onResult(Reply reply);
}
