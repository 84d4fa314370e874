package unnamed;

public abstract class AbstractTask {

    /**
     * {@link BackEventOwner} that owns this task.
     */
    public BackEventOwner owner;

    /**
     * A flag to indicate this task is in running state.
     */
    public boolean running;

    public void onStart() {
    }

    public void onStop(boolean orientationChange) {
    }

    public void setRunning(boolean state) {
    }

    /**
     * Detaches this task from its owner and, if this task is the one the owner's
     * dispatcher is waiting on, finishes the pending event.
     */
    public final void release() {
        BackEventOwner backOwner = this.owner;
        if (backOwner == null) {
            return;
        }

        if (!this.running) {
            backOwner.detachTask(this, null);
        }

        backOwner.dispatchPending();

        if (backOwner.started) {
            Dispatcher2 dispatcher = backOwner.dispatcher;
            OnBackEventTask taskDispatcher = backOwner.taskDispatcher;
            if (taskDispatcher == null) {
                taskDispatcher = null;
            }

            if (equals(dispatcher.lastInput) && -1 == dispatcher.sizeCount) {
                ListenerEntry event = dispatcher.currentInput;
                if (event == null) {
                    event = dispatcher.findInput(-1);
                }

                dispatcher.currentInput = null;
                dispatcher.sizeCount = 0;
                dispatcher.lastInput = null;

                if (event == null) {
                    if (taskDispatcher != null) {
                        ((BackInvokedRegistry) taskDispatcher.target).onBackPressed.run();
                    }
                } else {
                    event.execute();
                }

                dispatcher.inputsHolder.transitionTo(null, Idle.instance);
            }
        }

        this.running = false;
    }
}
