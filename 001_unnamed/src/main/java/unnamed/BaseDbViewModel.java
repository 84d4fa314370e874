package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.InvalidationTracker;

import com.lorsaza.gphone.acc.group.MyAppsDb;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model over tables of the apps database: it refreshes whenever one of its tables changes,
 * runs one load at a time (tryStart/setIdle), refreshing once more after a load that refused a
 * caller, and shows whether a load is running in isLoading.
 */
public abstract class BaseDbViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final InvalidationTracker.Observer tableObserver;

    public BaseDbViewModel(String table, String... tables) {
        String[] all = new String[tables.length + 1];
        all[0] = table;
        System.arraycopy(tables, 0, all, 1, tables.length);
        tableObserver = new InvalidationTracker.Observer(all) {
            @Override
            public void onInvalidated(Set<String> changed) {
                // Called on the database's thread; the refresh runs on the main thread.
                DefaultFlagHolder.DEFAULT_INSTANCE.post(BaseDbViewModel.this::refresh);
            }
        };
        MyAppsDb.Companion.getInstance().getInvalidationTracker().addObserver(tableObserver);
    }

    /** Reloads the view model's data. */
    public abstract void refresh();

    /**
     * True when no load was running and this caller may load now; the others get false, and the
     * running load refreshes once more when it ends.
     */
    public final boolean tryStart() {
        // Marked before the check, so that a load ending in between still sees it.
        pending.set(true);
        if (running.compareAndSet(false, true)) {
            pending.set(false);
            isLoading.postValue(Boolean.TRUE);
            return true;
        }
        return false;
    }

    /** Ends the load that tryStart let run; refreshes once if tryStart refused a caller since. */
    public final void setIdle() {
        running.set(false);
        isLoading.postValue(Boolean.FALSE);
        if (pending.getAndSet(false)) {
            refresh();
        }
    }

    @Override
    public void onCleared() {
        MyAppsDb.Companion.getInstance().getInvalidationTracker().removeObserver(tableObserver);
        super.onCleared();
    }
}
