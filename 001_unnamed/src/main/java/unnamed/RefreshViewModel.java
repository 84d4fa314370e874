/*
 * A base view model that runs the subclass's refresh in viewModelScope on the main-immediate
 * dispatcher and keeps track of the running job. Two runnables trigger it, a forcing one and a
 * non-forcing DataChangeListener. While a job is active, further refresh calls are ignored.
 * onCleared removes both runnables from the shared main handler and cancels the job.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public abstract class RefreshViewModel extends ViewModel {
  public Job refreshJob;
  public final CoreApp repository;
  public final AtomicBoolean refreshing;
  public final MutableLiveData<Boolean> loading;
  public final RunnableTask2 refreshListener;
  public final DataChangeListener onChangeListener;

  public RefreshViewModel() {
    Random random = CoreApp.random;
    this.repository = CoreApp.Companion.getInstance();
    this.refreshing = new AtomicBoolean(false);
    this.loading = new MutableLiveData<>(Boolean.FALSE);
    // Kept in a field so onCleared can remove this exact instance from the handler.
    this.refreshListener = new RunnableTask2() {
      @Override
      public final void execute() {
        RefreshViewModel.refresh(RefreshViewModel.this, true);
      }
    };
    this.onChangeListener = new DataChangeListener(this);
  }

  /**
   * A call made while a job is active is dropped, forced or not, so a force request that arrives
   * during a normal refresh does not run. With no job, or a finished one, a new job starts.
   */
  public static final void refresh(RefreshViewModel refreshViewModel, boolean force) {
    Job subscription = refreshViewModel.refreshJob;
    if (subscription == null || !subscription.isActive()) {
      refreshViewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(refreshViewModel), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
              (scope, continuation) -> LaunchRefreshJobKt.launchRefreshJob(refreshViewModel, force, continuation));
    }
  }

  @Override
  public void onCleared() {
    MainHandler handler = DefaultFlagHolder.DEFAULT_INSTANCE;
    handler.removeCallbacks(this.refreshListener);
    handler.removeCallbacks(this.onChangeListener);
    Job subscription = this.refreshJob;
    if (subscription != null) {
      subscription.cancel(null);
    }
  }

  /**
   * Subclasses supply the data load here as a suspend function.
   */
  public abstract Object fetchData(boolean force, Continuation<? super Unit> continuation2);
}
