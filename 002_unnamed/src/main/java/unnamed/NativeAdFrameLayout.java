/*
 * Holds a single native ad inside a FrameLayout; Populate rebuilds the child views for each ad
 * result, and Destroy releases the listener, data and ad. Populate inflates one of two layouts
 * into a fresh NativeAdView and fills the headline, icon, badge, media and call-to-action from the
 * AdResult. It then registers the clickable views with the result, applies style's colors when
 * set, and reports onLoaded. Destroy undoes what Populate stored in the shared fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NativeAdFrameLayout extends FrameLayout implements NativeAdHost, ViewPopulator {
    /**
     * Populate calls setAttached(false) on the stored result, and Destroy calls setAttached(true)
     * before destroying it.
     */
    public AdResult nativeAd;
    public AdThemeConfig style;
    public AdPopulateListener adListener;
    public NamedTextProvider adData;

    public NativeAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void Pause() {
    }

    @Override
    public void Resume() {
    }

    /**
     * Releases in order: the listener, then adData after release, then the ad after
     * setAttached(true) and Destroy. Each field is nulled, so a second call does nothing.
     */
    @Override
    public void Destroy() {
        if (null != adListener) {
            adListener = null;
        }

        if (null != adData) {
            adData.release();
            adData = null;
        }

        if (null != nativeAd) {
            nativeAd.setAttached(true);
            nativeAd.Destroy();
            nativeAd = null;
        }
    }

    @Override
    public void Populate(int lbId, View view, AdResult adResult) {
        AdThemeConfig tm = style;

        // A null result builds no views; it only forwards adData's LoadedAd to the listener when
        // the listener, the data and that value are all present.
        if (null == adResult) {
            if (null != adListener) {
                if (null != adData) {
                    LoadedAd r = adData.listener;
                    if (null != r) {
                        adListener.onResult(r);
                    }
                }
            }

            return;
        }

        Context context = getContext();

        if (null != nativeAd && nativeAd != adResult) {
            nativeAd.setAttached(true);
            nativeAd.Destroy();
        }
        nativeAd = adResult;
        nativeAd.setAttached(false);
        // Drops any earlier ad layout so each Populate leaves exactly one NativeAdView child.
        removeAllViews();

        NativeAdView adView = new NativeAdView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        int[] styleable = ThemeAttrs.styleable;
        boolean isDark = Logger6.resolveBoolean(context.getTheme(), 2130969372, false);
        // A boolean resolved from the theme selects which of the two layouts is inflated.
        int layoutId = isDark ? 2131492898 : 2131492903;
        inflater.inflate(layoutId, adView, true);
        View adFrame = (ViewGroup) CompatUtils.findViewByIdOrThrow(adView, 2131296342);
        // Headline, its container and the media container are null-checked below, so a layout may
        // leave them out.
        TextView contentView = (TextView) CompatUtils.findViewByIdOrNull(adView, 2131297811);
        View contentContainer = CompatUtils.findViewByIdOrNull(adView, 2131297814);
        Button ctaButton = (Button) CompatUtils.findViewByIdOrThrow(adView, 2131296312);
        NativeAdIconView iconView = (NativeAdIconView) CompatUtils.findViewByIdOrThrow(adView, 2131297296);
        TextView descriptionView = (TextView) CompatUtils.findViewByIdOrNull(adView, 2131297715);
        TextView priceView = (TextView) CompatUtils.findViewByIdOrThrow(adView, 2131296583);
        ImageView adChoiceView = (ImageView) CompatUtils.findViewByIdOrThrow(adView, 2131296584);
        ImageView adLabelView = (ImageView) CompatUtils.findViewByIdOrThrow(adView, 2131296424);
        ViewGroup mediaContainer = (ViewGroup) CompatUtils.findViewByIdOrNull(adView, 2131297407);
        // The badge is bound only when the result has both an icon and a badge; hasIcon keeps that
        // as 1 or 0 for the clickable-view choice below.
        int hasIcon = (adResult.hasIcon() && adResult.hasBadge()) ? 1 : 0;
        if (hasIcon == 1) {
            adResult.bindBadge(adLabelView);
            adLabelView.setAlpha(1.0f);
        }
        if (null != mediaContainer) {
            if (adResult.hasMedia()) {
                mediaContainer.setVisibility(View.VISIBLE);
                adResult.bindMedia(mediaContainer);
                // With media shown, the badge set to 1.0 alpha above is dimmed to 0.2.
                adLabelView.setAlpha(0.2f);
            } else {
                mediaContainer.setVisibility(View.GONE);
            }
        }
        // Price and ad-choice views are always hidden here and made non-clickable below.
        TextView adLabel = priceView;
        adLabel.setVisibility(View.GONE);
        View adChoice = adChoiceView;
        adChoice.setVisibility(View.GONE);
        adResult.bindIcon(iconView);
        if (null != contentView) {
            contentView.setText(adResult.getHeadline());
        }
        String cta = adResult.getCta();
        // Uppercased in the default locale; a null call-to-action reaches setText as null.
        if (cta != null) {
            cta = cta.toUpperCase(Locale.getDefault());
        }
        ctaButton.setText(cta);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(iconView);
        if (null != contentView) {
            clickableViews.add(contentView);
        }
        clickableViews.add(ctaButton);
        clickableViews.add(descriptionView);
        // Visible media is clickable in place of the badge; the badge is added only when no media
        // is visible and it was bound.
        if (null != mediaContainer && mediaContainer.getVisibility() == View.VISIBLE) {
            clickableViews.add(mediaContainer);
        } else if (hasIcon == 1 && adLabelView.getVisibility() == View.VISIBLE) {
            clickableViews.add(adLabelView);
        }
        adChoice.setClickable(false);
        adLabel.setClickable(false);
        adResult.bindViews(adView, clickableViews);
        // Colors apply only when style is set; otherwise the inflated layout keeps its own.
        if (null != tm) {
            boolean light = tm.light;
            int checkDrawable = light ? 2131230797 : 2131230796;
            adFrame.setBackgroundColor(tm.bgColor);
            if (null != contentContainer) {
                // The container gets one of two fixed colors depending on tm.light, and the
                // headline background uses the matching drawable chosen above.
                contentContainer.setBackgroundColor(light ? -1056964609 : -1073741824);
            }
            if (null != contentView) {
                contentView.setTextColor(tm.titleColor);
                Drawable cd = CommonUtils2.loadDrawable(context, checkDrawable);
                contentView.setBackground(cd);
            }
            priceView.setTextColor(tm.choiceColor);
            if (null != descriptionView) {
                descriptionView.setTextColor(tm.adColor);
            }
            ctaButton.setTextColor(tm.ctaTextColor);
            // Only an AppCompatButton gets the background tint from ctaBgColor.
            if (ctaButton instanceof AppCompatButton) {
                AppCompatButton acb = (AppCompatButton) ctaButton;
                ColorStateList sl = ColorStateList.valueOf(tm.ctaBgColor);
                acb.setBackgroundTintList(sl);
            }
        }
        // The ad fills the width, wraps its height and is centered vertically.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL
        );
        addView(adView, params);
        // onLoaded fires only after the ad view has been added.
        if (null != adListener) {
            adListener.onLoaded();
        }
    }
}
