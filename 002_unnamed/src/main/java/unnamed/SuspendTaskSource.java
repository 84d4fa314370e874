/*
 * Implementations must supply a Dispatcher5; the default execute ignores its lambda and returns
 * Unit.
 */
package unnamed;

public interface SuspendTaskSource extends TaskSourceBase {
    default Object execute(SuspendLambda suspendLambda) {
        return Unit.INSTANCE;
    }

    Dispatcher5 getDispatcher();
}
