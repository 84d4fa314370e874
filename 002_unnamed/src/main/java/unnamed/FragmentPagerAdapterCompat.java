/*
 * Pager adapter that serves two IgnoredAppsFragment pages and batches fragment changes into one
 * transaction. detachItem creates the pending transaction on first use, queues a detach operation
 * (code 6) for the fragment and forgets its saved state. commitTransactions later commits whatever
 * was queued while the host activity is still reachable. The activity is held weakly, so the
 * adapter does not keep it alive.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public abstract class FragmentPagerAdapterCompat extends ViewPagerAdapter {
    /**
     * Pending batch shared by detachItem and commitTransactions. It is null when nothing is
     * queued.
     */
    public FragmentTransaction curTransaction = null;
    public Fragment pendingPrimary = null;
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    public final WeakReference contextRef;
    public final SparseArray savedStates;
    public final FragmentManager fragmentManagerCopy;

    /**
     * Set while a commit runs so commitTransactions cannot re-enter. It is reset in a finally
     * block, even if the commit throws.
     */
    public boolean executingFinish;
    public int currentPosition;

    public FragmentPagerAdapterCompat(HostActivity hostActivity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.contextRef = new WeakReference<>(hostActivity);
        savedStates = new SparseArray<>();
        this.currentPosition = -1;
        this.pendingPrimary = null;
        this.fragmentManagerCopy = fragmentManager;
    }

    @Override
    public final void detachItem(int position, Fragment fragment) {
        FragmentTransaction transaction;
        if (curTransaction == null) {
            transaction = new FragmentTransaction(fragmentManager);
            curTransaction = transaction;
        }
        transaction = curTransaction;

        // A fragment owned by a different FragmentManager is rejected. A fragment with no manager
        // yet is accepted.
        FragmentManager fragmentManager2 = fragment.闣;
        if (fragmentManager2 != null && fragmentManager2 != transaction.manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }

        transaction.addOperation(new FragmentOperation(6, fragment));

        if (fragment == currentPrimary) {
            this.currentPrimary = null;
        }
        // Removes the saved state kept for this position. SparseArray.remove does nothing when no
        // state is stored.
        savedStates.remove(position);
    }

    /**
     * Positions 0 and 1 build the same fragment type, differing only in the "liao" argument
     * (false, then true). Any other position returns null.
     */
    public Fragment createFragment(int position) {
        Bundle bundle;
        Fragment ignoredAppsFragment;

        switch (position) {
            case 0:
                bundle = new Bundle();
                bundle.putBoolean("liao", false);
                ignoredAppsFragment = new IgnoredAppsFragment();
                ignoredAppsFragment.鱐(bundle);
                return ignoredAppsFragment;

            case 1:
                bundle = new Bundle();
                bundle.putBoolean("liao", true);
                ignoredAppsFragment = new IgnoredAppsFragment();
                ignoredAppsFragment.鱐(bundle);
                return ignoredAppsFragment;

            default:
                return null;
        }
    }

    @Override
    public final void commitTransactions() {
        Activity activity = (Activity) contextRef.get();
        // If the activity has been collected, nothing is committed and the queued batch stays
        // pending for a later call.
        if (activity != null) {
            // Any exception from the commit is swallowed. curTransaction then stays set and is
            // retried on the next call.
            try {
                FragmentTransaction transaction = curTransaction;
                if (transaction != null) {
                    if (!executingFinish) {
                        try {
                            executingFinish = true;
                            // A transaction already marked as committing cannot be committed
                            // again.
                            if (transaction.committing) {
                                throw new IllegalStateException("This transaction is already being added to the back stack");
                            }
                            boolean allowStateLoss = true;
                            transaction.manager.欒(transaction, allowStateLoss);
                        } finally {
                            executingFinish = false;
                        }
                    }
                    // Cleared so the next detachItem starts a fresh batch.
                    curTransaction = null;
                }
            } catch (Exception ignored) {}
        }
    }
}
