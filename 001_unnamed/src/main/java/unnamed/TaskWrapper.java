/*
 * Runnable that switches on kind: 0 delivers the RolloutsState argument to a
 * RolloutsStateSubscriber, and any other kind runs the target Runnable as one step of a Room
 * TransactionExecutor.
 */
package unnamed;

import androidx.room.TransactionExecutor;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class TaskWrapper implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;
    
    public TaskWrapper(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public void run() {
        switch (kind) {
            case 0:
                RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) target;
                RolloutsState rolloutsState = (RolloutsState) argument;
                rolloutsStateSubscriber.onRolloutsStateChanged(rolloutsState);
                break;
            default:
                Runnable runnable = (Runnable) target;
                TransactionExecutor transactionExecutor = (TransactionExecutor) argument;
                try {
                    runnable.run();
                } finally {
                    transactionExecutor.scheduleNext();
                }
        }
    }
    
}
