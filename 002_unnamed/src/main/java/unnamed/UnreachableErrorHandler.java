package unnamed;

// Error hook that always throws
public final class UnreachableErrorHandler extends ResultSink {
  @Override
  public final boolean handleError(Throwable res) {
    throw null;
  }
}
