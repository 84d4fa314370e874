package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

public abstract class FragmentPagerHelper {

  public abstract void finishUpdate();

  public abstract void destroyFragment(int position, androidx.fragment.app.iau transaction);

  public int getItemCount() {
    String s = AutoAccessSrvc.TAG;
    return 1;
  }

  public CharSequence getPageTitle(int position) {
    return null;
  }

  /**
   * Checks if the pager view has an ID.
   *
   * @param pager using this adapter.
   */
  public final void checkViewPagerId(ViewPager pager) {
    if (pager.getId() == View.NO_ID) {
      Preconditions.fail("ViewPager with adapter ", this, " requires a view id");
    }
  }
}
