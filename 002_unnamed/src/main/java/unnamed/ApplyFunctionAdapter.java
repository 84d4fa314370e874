/*
 * Runs its stored function as a Transformer3 on incoming data, and passes each output straight to
 * setResult.
 */
package unnamed;

public final class ApplyFunctionAdapter extends FunctionAdapter {

	@Override
	public final void onResult(Object res) {
		setResult(res);
	}

	@Override
	public final Object apply(Object func, Object data) {
		return ((Transformer3) func).apply(data);
	}

	public ApplyFunctionAdapter(ListenableFuture2 future, Object function) {
		super(future, function);
	}
}
