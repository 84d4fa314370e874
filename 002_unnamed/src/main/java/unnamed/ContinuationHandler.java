/*
 * Runs a request against a continuation. The start and stop hooks default to returning the unit
 * value.
 */
package unnamed;

public interface ContinuationHandler extends BaseHandler {
	Object execute(Request2 request, Continuation3 continuation);

	default Object onStart(Continuation3 continuation) {
		return KotlinUnit.INSTANCE;
	}

	default Object onStop(Continuation3 continuation) {
		return KotlinUnit.INSTANCE;
	}
}
