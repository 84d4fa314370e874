/*
 * Binds one cross-promotion banner row: the constructor looks up the icon, title and
 * call-to-action views once by resource id. bind stores the promo item and fills the icon and
 * label from its app. It also makes the whole row clickable. onClick then opens the promo link for
 * the bound app, tagged with this holder's package name and tracking id. bind must run before
 * clicks do anything, because the listener is only attached there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

public final class ActionBannerHolder implements View.OnClickListener {

    public final String packageName;
    public final String trackingId;

    public final TextView titleView;
    public final View rootView;

    public final View ctaView;

    public final ImageView iconView;

    /**
     * Stays null until bind runs, and onClick does nothing while it is null.
     */
    public CrossPromoHelper.PromoAdHolder item;
    public final void bind(final CrossPromoHelper.PromoAdHolder item, CrossPromoHelper helper) {
        final CrossPromoHelper.AppPkgs app = item.app;
        this.item = item;
        final Context context = helper.context;
        context.getResources().getColor(2131100139);

        Drawable drawable = null;
        try {
            // If loading the icon throws an Error, drawable stays null and the palette step is
            // skipped.
            drawable = AppCompatResources.鬤(context, app.iconRes);
        } catch (Error ignored) {
        }
        if (drawable instanceof BitmapDrawable) {
            try {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Palette.Filter filter = Palette.ػ;
                Palette.Builder builder = new Palette.Builder(bitmap);
                Palette palette = builder.鬤();
                palette.鬤(Target.ػ);
            } catch (Throwable ignored) {
            }
        }

        context.getResources().getColor(2131100144);

        ImageView imageview = iconView;
        Context context5 = imageview.getContext();
        Drawable drawable1 = null;
        try {
            // The icon is loaded again against the ImageView's own context. If loading throws an
            // Error, drawable1 stays null and setImageDrawable(null) clears any icon left from an
            // earlier bind.
            drawable1 = AppCompatResources.鬤(context5, app.iconRes);
        } catch (Error ignored) {
        }

        imageview.setImageDrawable(drawable1);

        final String label = app.label;
        titleView.setText(label);
        // The listener is attached on the root view, not on ctaView, so a tap anywhere on the row
        // counts.
        rootView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        CrossPromoHelper.PromoAdHolder current = item;
        if (current != null) {
            Context context = view.getContext();
            final String str = current.app.packageName;
            // The "cta" label is sent with the promoted app's package, not with this holder's
            // packageName.
            CrossPromoHelper.openPromoLink(context, packageName, trackingId, "cta", str);
        }
    }

    /**
     * item starts null, so the row reacts to no click until bind supplies one.
     */
    public ActionBannerHolder(View rootView, String packageName, String trackingId) {
        this.packageName = packageName;
        this.trackingId = trackingId;
        this.rootView = rootView;

        this.iconView = (ImageView) ViewUtils.findView(rootView, 2131297276);

        this.titleView = (TextView) ViewUtils.findView(rootView, 2131297794);

        this.ctaView = ViewUtils.findView(rootView, 2131297562);

        (this).item = null;
    }
}
