/*
 * Contract for a host that attaches and detaches FragmentActivity instances, shows content for an
 * adViewId, and reports readiness and pending tasks.
 */
package unnamed;

import android.content.Context;

public interface FragmentHost {

  boolean isReady();

  void attachFragment(androidx.fragment.app.FragmentActivity fragment);

  boolean detachFragment(androidx.fragment.app.FragmentActivity fragment);

  void showFragment(Context context, String adViewId, AdFragmentCallback callback);

  boolean hasPendingTasks();

}
