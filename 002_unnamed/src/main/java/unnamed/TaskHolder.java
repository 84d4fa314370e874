/*
 * Carries the pieces of one pending task (owner, key, start and end actions, data, scope and
 * handler) plus a mutable index and pendingResult. releasePending disposes of whatever
 * pendingResult holds.
 */
package unnamed;

public final class TaskHolder {
    public final LambdaBase scope;
    public final ActionHandler startAction;
    public final ActionHandler endAction;
    public final Object data;
    public final LambdaDispatcher2 handler;
	public final ValueSetter owner;
	public final Object key;
    /**
     * Stays -1 until assigned, and releasePending passes it to cleanup unchanged.
     */
    public int index = -1;
    public Object pendingResult;
    public TaskHolder(ValueSetter o, Object obj, ActionHandler handler, ActionHandler handler2, Object obj2, LambdaBase lambdaBase, LambdaDispatcher2 continuation) {
        this.owner = o;
        this.key = obj;
        this.startAction = handler;
        this.endAction = handler2;
        this.data = obj2;
        this.scope = lambdaBase;
        this.handler = continuation;
    }
	
	/**
	 * A RefCountedNode is cleaned up with index and the owner's handle, and an ftk is cancelled.
	 * Null or any other type is left alone.
	 */
	public final void releasePending() {

		TaskHolder taskHolder1 = this;
		Object obj = taskHolder1.pendingResult;
		if (obj instanceof RefCountedNode) {
			((RefCountedNode) obj).cleanup(taskHolder1.index, taskHolder1.owner.handle);
			return;
		}
		ftk companionEntry = obj instanceof ftk ? (ftk)obj : null;
		if (companionEntry != null) {
			 companionEntry.cancel();
		}
	}
}
