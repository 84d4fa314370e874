package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public abstract class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    public final FragmentManager fragmentManager;
    public final WeakReference<Activity> activityRef;
    // Sparse array to keep track of the tags of instantiated fragments
    public final SparseArray<String> fragmentTags;
    /**
     * -1 means no primary item yet, so the first 曭 call always counts as a position change.
     */
    public int currentPosition;
    public Fragment currentFragment;

    public FragmentTabPagerAdapter(AdBaseFragment activity, FragmentManager fm) {
        super(fm);
        this.activityRef = new WeakReference<Activity>(activity);
        this.fragmentTags = new SparseArray<String>();
        this.fragmentManager = fm;
        this.currentPosition = -1;
        this.currentFragment = null;
    }

    @Override
    public final void 曭(ViewPager container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // The previous and new fragment are updated only when the primary fragment object changes:
        // false for the old one, true for the new one.
        if (fragment != 齻) {
            if (null != 齻) {
                齻.瓙(false);
                齻.纑(false);
            }
            fragment.瓙(true);
            fragment.纑(true);
            齻 = fragment;
        }
        // Page callbacks fire only when the position changes. Every other position then gets
        // onPageHidden before the current fragment gets onPageShown.
        final boolean isChanged = (currentPosition != position);
        currentPosition = position;
        currentFragment = fragment;
        if (isChanged) {
            final int count = getCount();
            for (int i = 0; i < count; ++i) {
                if (i != position) {
                    final String name = fragmentTags.get(i);
                    final Fragment fragment1 = fragmentManager.ఓ(name);
                    if (fragment1 instanceof PageAware) {
                        ((PageAware) fragment1).onPageHidden();
                    }
                }
            }
            if (currentFragment instanceof PageAware) {
                ((PageAware) currentFragment).onPageShown();
            }
        }
    }

    @Override
    public final Object 鐻(ViewPager container, int position) {
        final Fragment fragment = (Fragment) super.鐻(container, position);
        // The tag is recorded per position so 曭 can find fragments at other positions; 鬤 removes
        // the entry again.
        final String tag = fragment.籯;
        fragmentTags.put(position, tag);
        return fragment;
    }

    @Override
    public final void 驐() {
        // Does nothing once the activity is no longer reachable through the weak reference.
        if ((Activity) activityRef.get() != null) {
            try {
                FragmentTransaction transaction = 驐;
                if (transaction != null) {
                    // 鼛 is raised around ػ so a nested call skips it, and finally resets it even
                    // if ػ throws. 驐 is cleared whether or not ػ ran.
                    if (!鼛) {
                        try {
                            鼛 = true;
                            transaction.ػ();
                        } finally {
                            鼛 = false;
                        }
                    }
                    驐 = null;
                }
            } catch (Exception ex) {
                // Failures while committing the pending transaction are ignored.
            }
        }
    }

    @Override
    public final void 鬤(ViewPager container, int position, Object object) {
        super.鬤(container, position, object);
        fragmentTags.remove(position);
    }
}
