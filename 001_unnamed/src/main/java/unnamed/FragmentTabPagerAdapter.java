/*
 * Fragment pager adapter that tells pages when they become the selected one. instantiateItem
 * records each page fragment's tag by position and destroyItem drops it. setPrimaryItem uses those
 * tags to look fragments up through the FragmentManager, but only when the primary position
 * changes: it calls onPageHidden on the other PageAware pages and onPageShown on the new primary
 * one. finishUpdate commits only while the activity is still reachable.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public abstract class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    public final FragmentManager fragmentManager;
    public final WeakReference<Activity> activityRef;
    // Sparse array to keep track of the tags of instantiated fragments
    public final SparseArray<String> fragmentTags;
    /**
     * Holds the last primary position; the constructor starts it at -1, so the first
     * setPrimaryItem call counts as a change even for position 0.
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
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
        // Repeated calls for the same position only update currentFragment and send no callbacks.
        final boolean isChanged = (currentPosition != position);
        currentPosition = position;
        currentFragment = fragment;
        if (isChanged) {
            final int count = getCount();
            for (int i = 0; i < count; ++i) {
                if (i != position) {
                    final String name = fragmentTags.get(i);
                    // Only fragments found by their recorded tag and implementing PageAware
                    // receive onPageHidden.
                    final Fragment fragment1 = fragmentManager.findFragmentByTag(name);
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
    public final Object instantiateItem(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The tag is recorded per position so setPrimaryItem can find fragments at other positions; destroyItem removes
        // the entry again.
        final String tag = fragment.getTag();
        fragmentTags.put(position, tag);
        return fragment;
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        // The weak reference does not keep the activity alive; once it is cleared, the pending
        // update is not finished at all.
        if ((Activity) activityRef.get() != null) {
            try {
                // The pending transaction is committed now, allowing state loss.
                super.finishUpdate(container);
            } catch (Exception ex) {
                // Failures while committing the pending transaction are ignored.
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentTags.remove(position);
    }
}
