/*
 * Runs a Callable2 as a task and hands any exception it throws to Errors.report, so the exception
 * never escapes run().
 */
package unnamed;

public final class CallableTask3 extends StaticInitHolder {
    public final Callable2 callable;

    public CallableTask3(Callable2 callable) {
        super(null, false, null);
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.callable.call();
        } catch (Exception exception) {
            Errors.report(exception);
        }
    }
}
