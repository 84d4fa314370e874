/*
 * Wraps a Runnable as a DelayedRunnable with a deadline and a blocking flag, and run delegates to
 * it.
 */
package unnamed;

public final class RunnableTask extends DelayedRunnable {

  public final Runnable runnable;

  public RunnableTask(Runnable target, long deadline, boolean blocking) {
    super(deadline, blocking);
    this.runnable = target;
  }

  @Override
  public final void run() {
    this.runnable.run();
  }

  public final String toString() {
    // The text has the form Task[class@identity hash, deadline, Blocking or Non-blocking].
    StringBuilder sb = new StringBuilder("Task[");
    Runnable runnable = this.runnable;
    sb.append(runnable.getClass().getSimpleName());
    sb.append('@');
    sb.append(BaseSelector.identityHashOf(runnable));
    sb.append(", ");
    sb.append(this.deadline);
    sb.append(", ");
    // The Blocking label is taken from the inherited repeating field.
    sb.append(this.repeating ? "Blocking" : "Non-blocking");
    sb.append(']');
    return sb.toString();
  }
}
