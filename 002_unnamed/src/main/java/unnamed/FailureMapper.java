/*
 * Turns a failed result into a thrown ExceptionWrapper carrying the StatusException's status code,
 * message and the exception itself; apply never returns normally.
 */
package unnamed;

/** Function that maps failure exception to equivalent {@link ExceptionWrapper} */
public final class FailureMapper implements ResultFunction {

  public static final FailureMapper INSTANCE = new FailureMapper();

  @Override
  public ListenableFuture2 apply(Object input) {
    StatusException e = (StatusException) input;
    throw new ExceptionWrapper(e.status.statusCode, e.getMessage(), e);
  }
}
