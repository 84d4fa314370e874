/*
 * Click listener for one tab that switches the strip's pager to the stored position on each click;
 * the clicked view itself is not consulted.
 */
package unnamed;

import android.view.View;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

public final class TabClickListener implements View.OnClickListener {
    public final int position;
    public final PagerSlidingTabStrip strip;

    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.strip.pager.setCurrentItem(position);
    }
}
