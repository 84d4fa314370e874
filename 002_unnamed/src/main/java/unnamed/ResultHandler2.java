/*
 * Puts the data of replies of type 3, 4 or 5 into target and reports them handled; any other reply
 * type returns false.
 */
package unnamed;

public final class ResultHandler2 implements ErrorResultHandler {
	public final TaskCompleter target;
	public ResultHandler2(TaskCompleter targetCompletionSource) {
		target = targetCompletionSource;
	}

	/**
	 * Errors are never consumed, so this handler never completes target on a failure.
	 */
	@Override public final boolean onError(Exception error) { return false; }

	@Override public final boolean onResult(Reply reply) {
		switch (reply.type) {
			case 3:
				target.trySetResult(reply.data);
				return true;
			case 4:
				target.trySetResult(reply.data);
				return true;
			case 5:
				target.trySetResult(reply.data);
				return true;
			default:
				return false;
		}
	}
}
