/*
 * Fragment showing a titled image with up to two cross-promotion banners. onCreate reads the
 * source and app name from the arguments and creates the CrossPromoHelper that onCreateView needs,
 * so it must run first. onCreateView picks one of two layouts and shows the image resource or
 * background color from the arguments. It binds two different promo ads and hides the second
 * banner when no different ad turns up. Clicking the image opens the promo link, tagged with the
 * source, the app name and "big_image".
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.internal.ThemeEnforcement;

public class ImageDetailFragment extends BaseResultFragment implements View.OnClickListener {
    public View rootView;
    public TextView titleView;
    public String appName;
    public ImageView imageView;
    public CrossPromoHelper promoHelper;
    public String source;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the image view, the one view given this listener here, reacts.
        if (view.getId() == 2131296415) {
            CrossPromoHelper.openPromoLink(getContext(), this.source, this.appName, "big_image", null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = getActivity();
        int[] attrs = ThemeAttrs.checkAttrs;
        // The layout is chosen by the boolean ThemeEnforcement returns for this context.
        int layoutId = ThemeEnforcement.鼛(context) ? 2131493638 : 2131493637;
        this.rootView = layoutInflater.inflate(layoutId, viewGroup, false);
        this.titleView = (TextView) ViewUtils.findViewSafe(this.rootView, 2131297563);
        this.imageView = (ImageView) ViewUtils.findViewSafe(this.rootView, 2131296415);
        this.titleView.setText(R.string.custom_progress_dlg_title);
        int i = 0;
        BaseBundle args = this.arguments;
        int i2;
        int i3;
        if (args != null) {
            // A missing key reads as 0, so bgi takes priority over bgc; for example, bgi 0 with a
            // nonzero bgc sets the background color, and 0 for both leaves the image view
            // unchanged.
            i2 = args.getInt("bgi");
            i3 = this.arguments.getInt("bgc");
        } else {
            i2 = 0;
            i3 = 0;
        }
        if (i2 != 0) {
            this.imageView.setImageResource(i2);
        } else if (i3 != 0) {
            this.imageView.setBackgroundColor(i3);
        }
        this.imageView.setOnClickListener(this);
        View findViewSafe = ViewUtils.findViewSafe(this.rootView, 2131296334);
        CrossPromoHelper.PromoAdHolder promoAd = this.promoHelper.getPromoAd();
        new ActionBannerHolder(findViewSafe, this.source, this.appName).bind(promoAd, this.promoHelper);
        View findViewSafe2 = ViewUtils.findViewSafe(this.rootView, 2131296335);
        CrossPromoHelper helper = this.promoHelper;
        CrossPromoHelper.PromoAdHolder promoAd2 = helper.getPromoAd();
        // Try a few times to get an ad different from the first one
        while (promoAd2.equals(promoAd) && i < 5) {
            promoAd2 = helper.getPromoAd();
            i++;
        }
        // After the first draw and up to five retries, six draws in all, an ad still equal to the
        // first hides the second banner with GONE (8).
        if (promoAd2.equals(promoAd)) {
            findViewSafe2.setVisibility(8);
        } else {
            new ActionBannerHolder(findViewSafe2, this.source, this.appName).bind(promoAd2, this.promoHelper);
        }
        return this.rootView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These defaults hold only without arguments; with arguments, a missing "src" or "app" key
        // sets the field to null.
        this.source = "unknown_source";
        this.appName = "unknown_app";
        BaseBundle args = this.arguments;
        if (args != null) {
            this.source = args.getString("src");
            this.appName = this.arguments.getString("app");
        }
        this.promoHelper = new CrossPromoHelper(getContext());
    }
}
