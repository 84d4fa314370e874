/*
 * Shows one ItemSource in a container view of a FreeAllCacheWnd. Populate inflates a layout into
 * the container, binds the item through a ListItemViewHolder and slides it in, or hides the
 * container when there is nothing to show. The activity is held through a WeakReference, and each
 * call checks it first. The constructor also creates an AdsFragment and passes this presenter to
 * it.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.ref.WeakReference;

/**
 * Fills the status panel from an ItemSource and shows or hides it. When PanelConfig reports the
 * panel disabled, container, viewHolder and helper stay null and animate stays false.
 */
public final class StatusPanelPresenter implements ViewPopulator {
    public boolean animate;
    public ViewGroup container;
    public ListItemViewHolder viewHolder;
    public final LayoutInflater inflater;
    public final WeakReference<FragmentActivity> activityRef;
    public ItemSource currentItem;
    public AdsFragment helper;

    public StatusPanelPresenter(FreeAllCacheWnd activity, View root) {
        activityRef = new WeakReference<>(activity);
        inflater = LayoutInflater.from(activity);
        if (ActivityAdManager.shouldShowAds(activity)) {
            container = (ViewGroup)root;
            animate = true;
            viewHolder = new ListItemViewHolder();
            helper = new AdsFragment(activity, 0, this);
        }
    }

    @Override
    public void Populate(int state, View view, ItemSource source) {
        // With an invalid window, the incoming source is destroyed and the call ends without
        // touching views or currentItem.
        if (blBaseGgFrgWnd.IsWndInvalid(activityRef.get())) {
            if (source != null) {
                source.Destroy();
            }
            return;
        }
        final boolean animate = this.animate;
        // Only state 0 with a non-null source shows the panel; any other state, or a null source,
        // hides it.
        if (source != null && state == 0) {
            // The selected flag is read before being cleared, so it can still pick the layout
            // below.
            final boolean itemSelected = source.isSelected();
            source.setSelected(false);
            boolean itemEnabled = source.isEnabled();
            // An enabled but invisible item counts as not enabled when choosing the layout.
            if (itemEnabled && !source.isVisible()) {
                itemEnabled = false;
            }
            container.removeAllViews();
            inflater.inflate(2131492920, container, true);
            final ViewGroup titleContainer = (ViewGroup) ViewUtils.findViewSafe(container, R.id.title);

            // Enabled or previously selected items get one title layout; all others get another.
            if (itemEnabled || itemSelected) {
                inflater.inflate(2131492914, titleContainer, true);
            } else {
                inflater.inflate(2131492919, titleContainer, true);
            }
            viewHolder.attach(titleContainer);
            container.setVisibility(View.VISIBLE);
            viewHolder.update(source, null);

            if (animate && container != null) {
                // Slides in from one full height of its own above (-1) down to its place over 1500
                // ms, slowing toward the end.
                Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0
                );
                animation.setDuration(1500);
                animation.setInterpolator(new DecelerateInterpolator());
                container.startAnimation(animation);
            }
        } else {
            // Clearing stops any slide still running before the panel is hidden.
            if (animate && container != null) {
                container.clearAnimation();
            }
            viewHolder.reset();
            container.setVisibility(View.GONE);
        }
        // Set in both branches, so after hiding it holds the null or non-zero-state source.
        currentItem = source;
    }
}
