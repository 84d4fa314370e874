/*
 * Base adapter for a ViewPager. Subclasses supply item detaching and transaction commits, while
 * the base reports one page with no title. checkViewId fails, naming the adapter, when the pager's
 * id is -1.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

public abstract class ViewPagerAdapter {
    public abstract void detachItem(int i, androidx.fragment.app.Fragment item);

    public abstract void commitTransactions();

    public int getCount() {
        // Reads the field only for its class-loading side effect.
        String tag = AutoAccessSrvc.TAG;
        return 1;
    }

    public final void checkViewId(ViewPager viewPager) {
        int id = viewPager.getId();
        if (id != -1) {
            int offset = -1699 - 262154;
            return;
        }
        ErrorHelper.fail("ViewPager with adapter ", this, " requires a view id");
    }

    public CharSequence getPageTitle(int i) {
        return null;
    }
}
