/*
 * Implementers must supply only bindActivity and onDestroy. Every other lifecycle callback
 * defaults to doing nothing, and handleEvent returns Unit at once without suspending.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/** Listener for events from the associated {@code AdActivity} */
public interface AdActivityListener {
  void bindActivity(AdActivity activity);

  default Object handleEvent(Event3 event, Continuation continuation) {
    return Unit.INSTANCE;
  }

  void onDestroy();

  default void onPause() {}

  default void onResume() {}

  default void onStart() {}

  default void onStop() {}

  default void onBackPressed() {}

  default void onUserLeaveHint() {}

  default void onRestart() {}

  default void onConfigurationChanged() {}
}
