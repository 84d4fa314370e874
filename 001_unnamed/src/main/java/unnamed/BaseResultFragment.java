/*
 * Holds an activity result that arrives through onActivityResult and hands it to handleResult from
 * onResume. Subclasses therefore see results only when the fragment resumes. On attach it
 * registers a lifecycle observer on the host activity. That observer removes itself once the host
 * reaches its created state, and onDetach removes it if it is still registered. findView casts a
 * view lookup to whatever type the caller expects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BaseResultFragment extends Fragment {
  /**
   * -1 means no result is waiting. onActivityResult overwrites it and onResume resets it, so a
   * result whose request code is itself -1 is never handed to handleResult.
   */
  public int pendingRequestCode = -1;
  public int resultCode;
  public Intent resultData;
  public DefaultLifecycleObserver lifecycleObserver;

  @Override
  public void onDetach() {
    // The observer is removed before super.onDetach() so it is not left registered on the owner.
    if (lifecycleObserver != null) {
      LifecycleOwner lifecycleOwner = getActivity();
      if (lifecycleOwner != null) {
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
      }
      lifecycleObserver = null;
    }
    super.onDetach();
  }

  @Override
  public void onResume() {
    if (pendingRequestCode != -1) {
      // deliver the result stored by onActivityResult
      handleResult(pendingRequestCode, resultCode, resultData);
      // Resetting after delivery stops the same result from being handled again on a later resume.
      // resultCode is left as is because only pendingRequestCode gates delivery.
      pendingRequestCode = -1;
      resultData = null;
    }

    super.onResume();
  }

  /**
   * Does nothing by default; subclasses override it to receive the stored request code, result
   * code and Intent, and the Intent may be null.
   */
  public void handleResult(int requestCode, int resultCode, Intent data) {

  }

  /**
   * The lookup goes through ViewUtils.findViewSafe on the fragment's root view. Because the cast
   * is unchecked, asking for the wrong view type fails with ClassCastException where the caller
   * uses the result, not here.
   */
  @NonNull
  public final <E extends View> E findView(int id) {
    @SuppressWarnings("unchecked")
    E v = (E) ViewUtils.findViewSafe(getView(), id);
    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    LifecycleOwner owner = getActivity();
    if (owner != null) {
      lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onPause(@NonNull LifecycleOwner owner1) {

        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner1) {
          // Lifecycle brings a newly added observer up to the owner's current state, so this runs
          // as soon as the host is at least created. The observer then unregisters itself and
          // clears the field, which leaves onDetach nothing to remove.
          if (lifecycleObserver != null) {
            owner1.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
          }
          if (owner1 instanceof Activity) {
            Activity a = (Activity) owner1;
          }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner1) {

        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner1) {

        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner1) {

        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner1) {

        }
      };
      owner.getLifecycle().addObserver(lifecycleObserver);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // kept until the result is delivered in onResume()
    pendingRequestCode = requestCode;
    this.resultCode = resultCode;
    resultData = data;
    super.onActivityResult(requestCode, resultCode, data);
  }
}
