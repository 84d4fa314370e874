/*
 * Resumes a suspended Holder.receive call. invokeSuspend stores the resumed value, sets the sign
 * bit of label, and re-enters receive with this object. It passes the suspension marker through
 * unchanged and wraps any other result in ChannelResults.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
	public int label;
	public Object result;
	public final Holder outer;
	public ResultContinuation(Holder holder, ContinuationBase continuation) {
		super(continuation);
		this.outer = holder;
	}
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object receive = Holder.receive(this.outer, this);
		if (receive == yi.COROUTINE_SUSPENDED) {
			return receive;
		}
		return new ChannelResults(receive);
	}
}
