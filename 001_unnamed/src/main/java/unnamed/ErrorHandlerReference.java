/*
 * Adapts a ScheduledExceptionHandler to a one-argument Transform: apply casts its argument to
 * Throwable, passes it to the handler's invoke, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ErrorHandlerReference extends FunctionReferenceBase implements Transform {
	public ErrorHandlerReference(ScheduledExceptionHandler exceptionHandler) {
		super(1, exceptionHandler, ScheduledExceptionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
	}

	@Override
	public final Object apply(Object arg) {
		Throwable error = (Throwable) arg;
		((ScheduledExceptionHandler) receiver).invoke(error);
		return Unit.INSTANCE;
	}
}
