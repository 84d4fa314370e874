/*
 * Shows one native ad inside a FrameLayout and reports the outcome to an AdListener. LoadAd stores
 * the listener and creates a NativeAdLoader, which starts loading at once with this view as its
 * listener. Populate takes a loaded ItemSource, or null for a failed load, builds a fresh
 * NativeAdView for it and replaces whatever was shown. The view holds at most one ItemSource at a
 * time: Populate and Destroy both call setSelected(true) and then Destroy on the outgoing ad.
 * Pause and Resume do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.internal.ThemeEnforcement;

import java.util.ArrayList;
import java.util.Locale;

public final class NativeBannerView extends FrameLayout implements NativeBannerAd, ViewPopulator {
    public ItemSource nativeAd;
    public AdListener adListener;
    public NativeAdLoader adLoader;
    public ThemeConfig styleConfig;

    /**
     * Releases the listener, then the loader, then the ad. cancelPending stops any load still
     * under way before the loader is dropped. Each field is null-checked and nulled, so a second
     * call does nothing.
     */
    @Override
    public final void Destroy() {
        if (this.adListener != null) {
            this.adListener = null;
        }
        AdLoader2 adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.cancelPending();
            this.adLoader = null;
        }
        ItemSource itemSource = this.nativeAd;
        if (itemSource != null) {
            itemSource.setSelected(true);
            this.nativeAd.Destroy();
            this.nativeAd = null;
        }
    }

    @Override
    public final void LoadAd(Context context, String adUnitId, int width, int height, AdListener listener) {
        this.adListener = listener;
        ArrayList arrayList = new ArrayList<>();
        // The loader gets a list holding the single ad type 5.
        Integer adType = 5;
        if (!arrayList.contains(adType)) {
            arrayList.add(adType);
        }
        // The loader begins loading inside its constructor, so this field is set only after
        // loading has started.
        this.adLoader = new NativeAdLoader(context, adUnitId, arrayList, this);
    }

    @Override
    public final void Pause() {
    }

    @Override
    public final void Populate(int index, View container, ItemSource itemSource) {
        ThemeConfig styleConfig = this.styleConfig;
        // A null item is treated as a failed load: the loader's lastError goes to
        // onAdFailedToLoad, but only when both a listener and a loader exist; otherwise nothing
        // happens.
        if (itemSource == null) {
            AdListener listener = this.adListener;
            if (listener != null) {
                AdLoader2 loader = this.adLoader;
                if (loader != null) {
                    listener.onAdFailedToLoad(loader.lastError);
                    return;
                }
            }
        } else {
            Context context = getContext();
            // A different earlier ad is released first, while passing the ad already shown keeps
            // it alive.
            if (this.nativeAd != null && this.nativeAd != itemSource) {
                this.nativeAd.setSelected(true);
                this.nativeAd.Destroy();
            }
            this.nativeAd = itemSource;
            itemSource.setSelected(false);
            // removeAllViews keeps the banner at exactly one NativeAdView child.
            removeAllViews();
            NativeAdView nativeAdView = new NativeAdView(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            int[] themeAttrs = ThemeUtils.THEME_ATTRS;
            // ThemeEnforcement.鼛(context) picks one of two layouts, which is inflated straight
            // into nativeAdView. The title, divider and media container may be absent, but the
            // button, the icon and both choices views are used without null checks.
            inflater.inflate(ThemeEnforcement.鼛(context) ? 2131492899 : 2131492904, nativeAdView, true);
            View backgroundView = (ViewGroup) ViewFinder.findNativeViewById(nativeAdView, 2131296340);
            TextView titleView = (TextView) ViewFinder.findNativeViewById(nativeAdView, 2131297794);
            View dividerView = ViewFinder.findNativeViewById(nativeAdView, 2131297797);
            TextView ctaButton = (Button) ViewFinder.findNativeViewById(nativeAdView, 2131296310);
            NativeAdIconView iconView = (NativeAdIconView) ViewFinder.findNativeViewById(nativeAdView, 2131297276);
            TextView adLabelView = (TextView) ViewFinder.findNativeViewById(nativeAdView, 2131297693);
            TextView choicesTextView = (TextView) ViewFinder.findNativeViewById(nativeAdView, 2131296569);
            ImageView choicesImageView = (ImageView) ViewFinder.findNativeViewById(nativeAdView, 2131296570);
            ImageView imageView = (ImageView) ViewFinder.findNativeViewById(nativeAdView, 2131296415);
            ViewGroup mediaContainer = (ViewGroup) ViewFinder.findNativeViewById(nativeAdView, 2131297389);
            // The image is filled only when the item is both enabled and visible. showImage also
            // decides below whether the image may join the clickable views.
            boolean showImage = itemSource.isEnabled() && itemSource.isVisible();
            if (showImage) {
                itemSource.applyIcon(imageView);
                imageView.setAlpha(1.0f);
            }
            if (mediaContainer != null) {
                // With the item selected, the container becomes VISIBLE (0), takes the media, and
                // the image is dimmed to alpha 0.2. Otherwise the container is GONE (8).
                if (itemSource.isSelected()) {
                    mediaContainer.setVisibility(0);
                    itemSource.attachTo(mediaContainer);
                    imageView.setAlpha(0.2f);
                } else {
                    mediaContainer.setVisibility(8);
                }
            }
            // Both choices views are hidden here and made non-clickable further down.
            choicesTextView.setVisibility(8);
            choicesImageView.setVisibility(8);
            itemSource.loadImage(iconView);
            if (titleView != null) {
                titleView.setText(itemSource.getTitle());
            }
            String actionText = itemSource.getId();
            // getId supplies the button text, upper-cased in the default locale; null is set as
            // is.
            ctaButton.setText(actionText == null ? null : actionText.toUpperCase(Locale.getDefault()));
            // Example: with a title and a visible media container the list is icon, title, button,
            // ad label, media container. The image is added only when no container is visible and
            // showImage is true.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(iconView);
            if (titleView != null) {
                clickableViews.add(titleView);
            }
            clickableViews.add(ctaButton);
            clickableViews.add(adLabelView);
            if (mediaContainer != null && mediaContainer.getVisibility() == 0) {
                clickableViews.add(mediaContainer);
            } else if (showImage && imageView != null && imageView.getVisibility() == 0) {
                clickableViews.add(imageView);
            }
            choicesTextView.setClickable(false);
            choicesImageView.setClickable(false);
            itemSource.bindView(nativeAdView, clickableViews);
            // Without a ThemeConfig all styling is skipped, and the inflated layout keeps its own
            // colours.
            if (styleConfig != null) {
                boolean isLightTheme = styleConfig.isLightTheme;
                int titleBackground = isLightTheme ? 2131230797 : 2131230796;
                backgroundView.setBackgroundColor(styleConfig.bgColor);
                if (dividerView != null) {
                    // The divider colour is one of two fixed ARGB constants, chosen by
                    // isLightTheme.
                    dividerView.setBackgroundColor(isLightTheme ? -1056964609 : -1073741824);
                }
                if (titleView != null) {
                    titleView.setTextColor(styleConfig.titleColor);
                    titleView.setBackground(AppCompatResources.鬤(context, titleBackground));
                }
                choicesTextView.setTextColor(styleConfig.choiceColor);
                if (adLabelView != null) {
                    adLabelView.setTextColor(styleConfig.adColor);
                }
                ctaButton.setTextColor(styleConfig.ctaTextColor);
                // The background tint goes through ViewCompat.鐩 only for AppCompatButton
                // instances.
                if (ctaButton instanceof AppCompatButton) {
                    ViewCompat.鐩(ctaButton, ColorStateList.valueOf(styleConfig.ctaBgColor));
                }
            }
            // Added MATCH_PARENT (-1) wide and WRAP_CONTENT (-2) high, centred vertically (gravity
            // 16).
            addView(nativeAdView, new FrameLayout.LayoutParams(-1, -2, 16));
            AdListener listener = this.adListener;
            // The listener's 轤 is called only after the ad view has been attached.
            if (listener != null) {
                listener.轤();
            }
        }
    }

    @Override
    public final void Resume() {
    }

    public NativeBannerView(Context context) {
        super(context);
    }

    /**
     * Loader that always answers with the ad unit id given to LoadAd and ignores its context,
     * class and int arguments.
     */
    public static final class NativeAdLoader extends AdLoader2 {
        public final String adUnitId;

        public NativeAdLoader(Context context, String adUnitId, ArrayList types, NativeBannerView listener) {
            super(context, false, 0, listener);
            this.adUnitId = adUnitId;
            // load runs after adUnitId is assigned, so getAdUnitId already has its value if load
            // asks for it.
            load(types);
        }

        @Override
        public final String getAdUnitId(Context context, Class<?> adClass, int arg) {
            return this.adUnitId;
        }
    }
}
