/*
 * A runnable task that asks its view model for a non-forced refresh, which is skipped while an
 * earlier refresh job is still active.
 */
package unnamed;

public final class DataChangeListener extends RunnableTask2 {
  public final RefreshViewModel viewModel;

  public DataChangeListener(RefreshViewModel refreshViewModel) {
    this.viewModel = refreshViewModel;
  }

  @Override
  public final void execute() {
    RefreshViewModel.refresh(this.viewModel, false);
  }
}
