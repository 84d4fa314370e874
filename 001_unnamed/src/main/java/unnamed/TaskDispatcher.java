package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;
import kotlin.Unit;

/**
 * Database callback that branches on taskId to decide how the connection and payload are used.
 */
public final class TaskDispatcher implements Transform {
    public final int taskId;
    public final Object payload;

    public TaskDispatcher(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object apply(final Object connection) {
        // Id 0 updates the size-history view model. Every other id delegates to a Producer
        // payload.
        switch(taskId){
        case 0:
            // Limits the fragment's selected start time with the store, then pushes the result to
            // the apps view model as its time.
            SizeHistoryFragment fragment = (SizeHistoryFragment) payload;
            SizeHistoryStore store = (SizeHistoryStore) connection;
            ((SizeHistoryAppsViewModel) fragment.sizeViewModel.getValue())
                    .setTime(SizeHistoryFragment.limitRecentTime(
                            ((Number) fragment.getHistoryVm().startTimeLiveData.getValue()).longValue(), store));

            return Unit.INSTANCE;
        default:
            final Producer producer = (Producer) payload;
            final SQLiteConnection sqLiteConnection = (SQLiteConnection) connection;
            // The result is whatever the producer returns.
            return producer.get();
        }
    }
}
