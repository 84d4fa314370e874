/*
 * Supplies a list fragment whose list is a blFastScrollBarListView, and whose view with a fixed
 * id, when it is a LinearLayout, gets an extra hidden, centered text line. It also keeps the last
 * request code passed to onActivityResult until the view is destroyed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.widget.blFastScrollBarListView;

public class FastScrollListFragment extends BaseListFragment {
    /**
     * -1 means no result has arrived since the view was last destroyed.
     */
    public int requestCode = -1;

    @Override
    public final void onDestroyView() {
        if (this.requestCode != -1) {
            this.requestCode = -1;
        }
        this.mCalled = true;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        this.requestCode = i;
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final ListView createListView() {
        return new blFastScrollBarListView(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Only a LinearLayout found under this fixed id gets the extra line; any other view, or
        // none, leaves the layout unchanged.
        View emp = view.findViewById(16711682);
        if (emp instanceof LinearLayout) {
            FragmentActivity context = getActivity();
            ViewGroup emp2 = (LinearLayout) emp;
            TextView emp3 = new TextView(context);
            // Centered 18sp text at wrap-content size with an 8dp top margin; it starts GONE so it
            // takes no space until it is made visible.
            emp3.setGravity(17);
            emp3.setTextSize(2, 18.0f);
            ViewGroup.MarginLayoutParams lay = new FrameLayout.LayoutParams(-2, -2);
            lay.setMargins(0, ScreenUtils.dpToPx(8), 0, 0);
            emp2.addView(emp3, lay);
            emp3.setVisibility(View.GONE);
        }
        return view;
    }
}
