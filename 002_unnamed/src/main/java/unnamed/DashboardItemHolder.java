/*
 * Holds the native ad shown on a dashboard window, in one of two modes. Mode 0 is built from a
 * window and a view: it wraps the window in a presenter, hides the ad view, and starts a loader
 * for ad id 5 that passes results back through Populate. Mode 1 is built empty. Its Populate
 * destroys any loader, then fills the ImageView parent and the text view held in view from the
 * item, or resets them when the item is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;

import java.util.ArrayList;

public final class DashboardItemHolder implements ViewPopulator {

    public NativeAd item;
    public final byte mode;
    public Object presenter;
    public Object view;
    public BaseAdContext loader;

    public DashboardItemHolder(DashboardWnd dashboardWnd, View view) {
        mode = 0;

        ObjectHolder3 holder = new ObjectHolder3(dashboardWnd);
        presenter = holder;

        ItemPresenter singleNativePresenter2 = new ItemPresenter();
        View adView = ViewCompatUtils.findViewByIdOrNull(view, 2131297844);
        singleNativePresenter2.view = adView;
        // 8 is View.GONE, so the ad view stays hidden until the presenter is bound with an item.
        adView.setVisibility(8);
        this.view = singleNativePresenter2;
        singleNativePresenter2.bind(holder, new ItemListener(), true);
        ArrayList ids = new ArrayList<>();
        Integer nativeAdId = 5;
        // The list is new, so the contains test always passes and ids holds only 5.
        if(!ids.contains(nativeAdId)) ids.add(nativeAdId);
        loader = new BaseAdContext(dashboardWnd, ids, this);
    }

    public DashboardItemHolder() {
        mode = 1;
    }

    @Override
    public final void Populate(int i, View parentView, NativeAd item) {

        switch (mode) {
            case 0:
                if (loader == null) {
                } else if (item == null) {
                } else {
                    // Only index 0 rebinds the presenter. The item is stored on every call,
                    // including a null item or a call made when no loader exists.
                    if (i != 0) {
                    } else {
                        ((ItemPresenter)view).bind((ObjectHolder3)presenter, item, false);
                    }
                }
                this.item = item;
                break;
            default: {
                NativeAdLoader adLoader = loader;
                // The loader is destroyed once and then cleared, so later calls skip this step.
                if (adLoader != null) {
                    adLoader.destroy();
                    loader = null;
                }

                if (parentView instanceof ImageView) {
                    Context context = parentView.getContext();

                    if (item != null) {
                        this.item = item;
                        item.setIcon(((ImageView)parentView));
                        String strAd = context.getString(2131886183);
                        String strMarketName = item.getHeadline();


                        ((blAutoResizeTextView)view).setText(strAd+"-"+strMarketName);

                        Analytics.get().getClass();

                        ToastHelper.show(context);
                    } else {
                        this.item = null;
                        ((ImageView)parentView).setImageResource(2131230993);
                        ((blAutoResizeTextView)view).setText(2131886286);
                    }
                }
                break;
            }
        }
    }
}
