package unnamed;

/**
 * A base class that holds a lifecycle helper and refreshes itself on start when the helper's check
 * passes.
 */
public abstract class LifecycleBaseActivity extends ActivityResultFragment {

  /** Observes lifecycle events for this activity. */
  public final ObjectHolder2 lifecycleHelper =
      new ObjectHolder2(this, (byte) 29);

  @Override
  public void onStart() {
    super.onStart();
    ObjectHolder2 helper = this.lifecycleHelper;
    if (helper.isCurrentAppIgnored()) {
      ((LifecycleBaseActivity) helper.value).refresh();
    }
  }

  /**
   * Refreshes the current activity's content.
   */
  public void refresh() {
    Object value = this.lifecycleHelper.value;
  }

  @Override
  public void onResume() {
    ((LifecycleBaseActivity) this.lifecycleHelper.value).lifecycleHelper.getClass();
    this.resumed = true;
  }
}
