/*
 * Final checked exception that carries a message, optionally wrapping its underlying cause.
 */
package unnamed;

public final class MessageException2 extends Exception {
  public MessageException2(String message) {
    super(message);
  }

  /**
   * Keeps the cause available through getCause().
   */
  public MessageException2(String message, Throwable cause) {
    super(message, cause);
  }
}
