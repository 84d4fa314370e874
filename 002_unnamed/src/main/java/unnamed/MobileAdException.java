/*
 * Exception type over ea that only passes its message on to the superclass constructor.
 */
package unnamed;

import dramerex.ea;

public final class MobileAdException extends ea {
  public MobileAdException(String message) {
    super(message);
  }
}
