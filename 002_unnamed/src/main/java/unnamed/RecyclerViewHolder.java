/*
 * View holder for a RecyclerView that builds a wrapper over itself, returned by getHelper, and
 * keeps the accessibilityDelegate value it inherits.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder extends BaseViewHolder {

  /**
   * Field initialisers run after the superclass constructor, so this captures whatever that
   * constructor left in accessibilityDelegate.
   */
  public final RecyclerAccessibilityDelegate viewType = accessibilityDelegate;

  public final AccessibilityDelegateWrapper helper =
      new AccessibilityDelegateWrapper(this, (byte) 5);

  public final RecyclerView recyclerView;

  public RecyclerViewHolder(RecyclerView recyclerView) {
    super(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public final AccessibilityDelegateCompat2 getHelper() {
    return helper;
  }
}
