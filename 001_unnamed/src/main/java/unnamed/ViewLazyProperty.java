/*
 * Property delegate that looks a view up from a DialogFragment once through viewFactory and caches
 * it. While the cache holds the Unset marker, getValue registers for lifecycle events, runs the
 * lookup and stores its result. onDestroy unregisters and restores the marker.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KProperty;

public final class ViewLazyProperty<T extends View> implements DefaultLifecycleObserver {
   /**
    * Holds either the Unset marker or the cached lookup result, hence the Object type.
    */
   public Object cachedView;
   public final DialogViewLookup viewFactory;

   public ViewLazyProperty(DialogViewLookup viewFactory) {
      this.viewFactory = viewFactory;
      this.cachedView = LazyFragmentView.Unset.UNSET;
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      owner.getLifecycle().removeObserver(this);
      // Going back to Unset makes the next getValue call look the view up again.
      this.cachedView = LazyFragmentView.Unset.UNSET;
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
   }

   public final Object getValue(Object thisRef, KProperty property) {
      // Any owner other than a DialogFragment fails this cast.
      Fragment fragment = (DialogFragment) thisRef;
      if (this.cachedView == LazyFragmentView.Unset.UNSET) {
         if (fragment.getView() == null) {
            // With no view yet, the fragment's own lifecycle drives onDestroy.
            fragment.getLifecycle().addObserver(this);
         } else {
            fragment.getViewLifecycleOwnerLiveData().observe(fragment, new ObserverWrapper(new PrerequisiteOutputsQuery(0, this)));
         }

         // The result is cached even if null, so the lookup is not repeated before onDestroy.
         this.cachedView = this.viewFactory.apply(fragment);
      }

      return (View)this.cachedView;
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
   }
}
