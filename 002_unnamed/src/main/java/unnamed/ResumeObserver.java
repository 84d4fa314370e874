package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the host activity of an ActivityResultFragment until the activity is created, then
 * removes itself from the activity's lifecycle and from the fragment, so it runs at most once per
 * attach.
 */
public final class ResumeObserver implements DefaultLifecycleObserver {
    public final ActivityResultFragment fragment;

    public ResumeObserver(ActivityResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (fragment.lifecycleObserver == this) {
            fragment.lifecycleObserver = null;
        }
    }
}
