/*
 * Immutable pair of a boolean flag and an optional exception, with two shared instances for the
 * exception-free false and true cases.
 */
package unnamed;

public final class CachedThrowable {

  public final boolean flag;
  public final RuntimeException exception;

  public static CachedThrowable DISABLED, ENABLED;
  static {
    // When BuildConfig.averageUsage is set, both shared instances are null rather than built.
    if (BuildConfig.averageUsage) {
      DISABLED = ENABLED = null;
    } else {
      DISABLED = new CachedThrowable(false, null);
      ENABLED = new CachedThrowable(true, null);
    }
  }

  public CachedThrowable(boolean flag, RuntimeException exception) {
    this.flag = flag;
    this.exception = exception;
  }
}
