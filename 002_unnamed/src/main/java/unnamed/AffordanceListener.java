/*
 * Callbacks for an affordance's lifecycle: start, end and deep link, plus shown, dismissed and
 * error events that carry a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public abstract interface AffordanceListener
{
  public abstract void onAffordanceEnded();
  
  public abstract void onAffordanceStarted();
  
  public abstract void onDeepLinkStarted();
  
  public abstract void onDismissed(Bundle extras);
  
  public abstract void onError(Bundle extras);
  
  public abstract void onShown(Bundle extras);
}
