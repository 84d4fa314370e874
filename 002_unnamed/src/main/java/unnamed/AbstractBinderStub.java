/*
 * Abstract Binder base that also implements RemoteInterface, with a zero default code.
 */
package unnamed;

import android.os.Binder;

public abstract class AbstractBinderStub extends Binder implements RemoteInterface {
  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }
}
