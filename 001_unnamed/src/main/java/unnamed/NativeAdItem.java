package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * A loaded native ad as an entry of an ad slot: its headline is the title, its body the subtitle,
 * its call to action the label and its icon the image. Attached to a slot, it takes over the
 * slot's views so that their clicks reach the ad. It has no page, id or priority of its own.
 */
public final class NativeAdItem implements ItemSource {
    public final NativeAd nativeAd;
    public boolean selected;

    public NativeAdItem(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void Destroy() {
        nativeAd.destroy();
    }

    @Override
    public final String getName() {
        return nativeAd.getHeadline();
    }

    @Override
    public final String getTitle() {
        return nativeAd.getHeadline();
    }

    @Override
    public final void loadImage(ImageView imageView) {
        applyIcon(imageView);
    }

    @Override
    public final void attachTo(ViewGroup container) {
        NativeAdView adView = new NativeAdView(container.getContext());
        while (container.getChildCount() > 0) {
            View child = container.getChildAt(0);
            container.removeViewAt(0);
            adView.addView(child);
        }
        container.addView(adView);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public final void applyIcon(ImageView imageView) {
        NativeAd.Image icon = nativeAd.getIcon();
        Drawable drawable = icon != null ? icon.getDrawable() : null;
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final String getUrl() {
        return null;
    }

    @Override
    public final void bindView(View view, ArrayList list) {
    }

    @Override
    public final Double getPriority() {
        return null;
    }

    @Override
    public final String getSubtitle() {
        return nativeAd.getBody();
    }

    @Override
    public final String getLabel(Context context) {
        return nativeAd.getCallToAction();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final String getId() {
        return null;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
