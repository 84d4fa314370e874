package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KProperty;

/**
 * Holds the view built by viewFactory until the observed owner calls onDestroy. After that, the next
 * getView builds a new view.
 */
public final class LazyFragmentView<T extends View> implements DefaultLifecycleObserver {

    public Object cachedView;

    public final FragmentIndexAction viewFactory;

    // ── Constructor ─────────────────────────────────────────────────────────

    public LazyFragmentView(FragmentIndexAction viewFactory) {
        this.viewFactory = viewFactory;
        // UNSET is used instead of null, so a factory that returns null still counts as built and
        // is not called again.
        this.cachedView = Unset.UNSET;
    }

    // ── Public API ──────────────────────────────────────────────────────────

    public final Object getView(Object thisRef,
                                KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        if (this.cachedView == Unset.UNSET) {
            // Runs only when the cache is empty, so each build adds one observer tied to the
            // fragment before the factory runs.
            fragment.getViewLifecycleOwnerLiveData().observe(fragment, new ObserverWrapper(new DashboardFlowDispatcher(2, this)));
            this.cachedView = viewFactory.apply(fragment);
        }
        return (View) this.cachedView;
    }

    /**
     * The property-delegate form of getView, for `by` properties and their compiled getters.
     */
    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, KProperty property) {
        return (T) getView(thisRef, property);
    }

    // ── DefaultLifecycleObserver ────────────────────────────────────────────


    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // Resetting after detaching makes the next getView call the factory and register again.
        this.cachedView = Unset.UNSET;
    }

    /**
     * The remaining callbacks do nothing; only onDestroy touches the cache.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    // ── Sentinel ────────────────────────────────────────────────────────────

    /**
     * Sentinel indicating that the view has not yet been created.
     */
    public static final class Unset {
        public static final Unset UNSET = new Unset();
    }
}
