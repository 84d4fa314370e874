/*
 * Holds references to the parts of a native ad layout and fills them from an AdResult. bindViews
 * looks the views up; populate returns at once while rootView is null, and otherwise uses the
 * required fields without null checks. populate sets text, visibility and optional custom colors.
 * NativeRenderOptions override the ad's own flags for AdChoices, media and price. At the end,
 * populate passes the root and a list of views to AdResult.registerClickableViews.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * ViewHolder of native ad view.
 */
public class NativeAdViewHolder {
	/**
	 * The ad's media.
	 */
	public Object mediaView; // Optional.
	
	/**
	 * The view to show the headline of the native ad.
	 */
	public Object headlineView;
	
	/**
	 * Bound to R.id.bodyTxt; populate always hides it and never adds it to the clickable list.
	 */
	public Object bodyView;
	
	/**
	 * The view to show the call to action text of the native ad.
	 */
	public Object callToActionView;
	
	/**
	 * The view to show the icon of the native ad.
	 */
	public Object iconView;
	
	/**
	 * The view to show the store of the native ad.
	 */
	public Object storeView; // Optional.
	
	/**
	 * Bound to R.id.descTxt; it shows the options' priceText when options are given, otherwise the
	 * ad's price.
	 */
	public Object priceView; // Optional.
	
	/**
	 * The view to show the icon of AdChoices.
	 */
	public Object adChoicesView; // Optional.
	
	/**
	 * The view to show the badge of the native ad.
	 */
	public Object badgeView;
	
	/**
	 * Bound to R.id.imageView; populate always hides it.
	 */
	public Object imageView;
	
	/**
	 * Gets the options' background color, but only when custom styling is on.
	 */
	public Object containerView; // Optional.
	
	/**
	 * Shows the ad's star rating, or is hidden when the ad gives none.
	 */
	public Object ratingBar; // Optional.
	
	/**
	 * Follows the call-to-action text: hidden when that text is empty, shown otherwise.
	 */
	public Object ctaContainer; // Optional.
	
	/**
	 * A view to show the advertiser of the native ad.
	 */
	public Object advertiserView; // Optional.
	
	// The view that holds all the view instances.
	public Object rootView;
	
	/**
	 * Stores only the root; every view field stays null until bindViews runs.
	 */
	public NativeAdViewHolder(dramerex.vh0 rootView) {
		this.rootView = rootView;
	}
	
	public NativeAdViewHolder() {
	}
	
	/**
	 * Views found with findViewByIdOrThrow are used in populate without null checks. Views found
	 * with findViewByIdOrNull may be missing from the layout and are checked before each use.
	 */
	public final void bindViews(ViewGroup nativeAdView) {
		rootView = nativeAdView;
		
		containerView = CompatUtils.findViewByIdOrNull(nativeAdView, R.id.containerView);
		iconView = (ImageView) CompatUtils.findViewByIdOrThrow(nativeAdView, R.id.iconView);
		headlineView = (TextView) CompatUtils.findViewByIdOrThrow(nativeAdView, R.id.headlineTxt);
		callToActionView = (TextView) CompatUtils.findViewByIdOrThrow(nativeAdView, R.id.callToActionTxt);
		bodyView = (TextView) CompatUtils.findViewByIdOrThrow(nativeAdView, R.id.bodyTxt);
		imageView = (ImageView) CompatUtils.findViewByIdOrThrow(nativeAdView, R.id.imageView);
		badgeView = (TextView) CompatUtils.findViewByIdOrThrow(nativeAdView, R.id.badgeTxt);
		ctaContainer = CompatUtils.findViewByIdOrNull(nativeAdView, R.id.ctaContainer);
		
		priceView = (TextView) CompatUtils.findViewByIdOrNull(nativeAdView, R.id.descTxt);
		storeView = (TextView) CompatUtils.findViewByIdOrNull(nativeAdView, R.id.storeTxt);
		advertiserView = (TextView) CompatUtils.findViewByIdOrNull(nativeAdView, R.id.advertiserTxt);
		adChoicesView = (ImageView) CompatUtils.findViewByIdOrNull(nativeAdView, R.id.adChoicesView);
		ratingBar = (RatingBar) CompatUtils.findViewByIdOrNull(nativeAdView, R.id.ratingBar);
		mediaView = (ViewGroup) CompatUtils.findViewByIdOrNull(nativeAdView, R.id.mediaView);
	}
	
	/**
	 * Populate the native ad view with the native ad results.
	 *
	 * @param adResult the native ad results used for layout.
	 * @param options a NativeRenderOptions instance used to customize native ad view and its content.
	 */
	public final void populate(AdResult adResult, NativeRenderOptions options) {
		// Nothing is shown until a root has been set.
		if (rootView == null) {
			return;
		}
		
		// Custom colors and backgrounds need both options and customStyle; the options' visibility
		// and price fields apply even when customStyle is false.
		boolean useCustomStyle = options != null && options.customStyle;
		
		((ViewGroup) rootView).setVisibility(View.VISIBLE);
		
		((TextView)bodyView).setVisibility(View.GONE);
		((ImageView)imageView).setVisibility(View.GONE);
		
		TextView badge = (TextView)badgeView;
		String s = adResult.getBadgeText(badge.getContext());
		// A null or empty badge text hides the badge instead of showing a blank label.
		if (TextUtils.isEmpty(s)) {
			badge.setVisibility(View.GONE);
		} else {
			badge.setText(s);
			if (useCustomStyle) {
				badge.setTextColor(options.badgeTextColor);
			}
			badge.setVisibility(View.VISIBLE);
		}
		
		if ((ImageView)adChoicesView != null) {
			boolean showAdChoices;
			// When options exist, they alone decide AdChoices visibility; the ad's own flag counts
			// only without options. A hidden AdChoices view stays INVISIBLE, so it keeps its
			// space, and its image is cleared.
			if (options != null) {
				showAdChoices = options.adChoicesVisible;
			} else {
				showAdChoices = adResult.hasAdChoices();
			}
			if (showAdChoices) {
				((ImageView)adChoicesView).setVisibility(View.VISIBLE);
				((ImageView)adChoicesView).setAlpha(1.0f);
				adResult.loadAdChoices((ImageView)adChoicesView);
			} else {
				((ImageView)adChoicesView).setVisibility(View.INVISIBLE);
				((ImageView)adChoicesView).setImageDrawable(null);
			}
		}
		
		boolean showMedia;
		if (options != null) {
			showMedia = options.mediaVisible;
		} else {
			showMedia = adResult.isMediaVisible();
		}
		
		// The media container is emptied first, so media from an earlier populate call on a reused
		// holder does not stay.
		if ((ViewGroup)mediaView != null) {
			((ViewGroup)mediaView).removeAllViews();
			if (showMedia) {
				((ViewGroup)mediaView).setVisibility(View.VISIBLE);
				adResult.attachMedia((ViewGroup)mediaView);
				
				// Dim the AdChoices icon drawn over the media.
				if ((ImageView)adChoicesView != null && ((ImageView)adChoicesView).getVisibility() == View.VISIBLE) {
					((ImageView)adChoicesView).setAlpha(0.2f);
				}
			} else {
				((ViewGroup)mediaView).setVisibility(View.GONE);
			}
		}
		
		String cta = adResult.getCallToActionText();
		if (TextUtils.isEmpty(cta)) {
			if (ctaContainer != null) {
				((View)ctaContainer).setVisibility(View.GONE);
			}
			
			((TextView)callToActionView).setVisibility(View.GONE);
		} else {
			if (ctaContainer != null) {
				((View)ctaContainer).setVisibility(View.VISIBLE);
			}
			
			((TextView)callToActionView).setVisibility(View.VISIBLE);
			
			// Both branches upper-case the text with the default locale; custom style also sets
			// text color and background.
			if (useCustomStyle) {
				((TextView)callToActionView).setText(cta.toUpperCase(Locale.getDefault()));
				((TextView)callToActionView).setTextColor(options.ctaTextColor);
				((TextView)callToActionView).setBackground(options.ctaBackground);
			} else {
				((TextView)callToActionView).setText(cta.toUpperCase(Locale.getDefault()));
			}
		}
		
		adResult.loadIcon((ImageView)iconView);
		((TextView)headlineView).setText(adResult.getHeadline());
		
		// Any non-null options object supplies priceText, even when that field is null, in place
		// of the ad's price.
		if ((TextView)priceView != null) {
			((TextView)priceView).setText(options != null ? options.priceText : adResult.getPrice(), TextView.BufferType.SPANNABLE);
		}
		
		if ((TextView)storeView != null) {
			((TextView)storeView).setText(adResult.getStore());
		}
		
		if ((TextView)advertiserView != null) {
			((TextView)advertiserView).setText(adResult.getAdvertiser());
		}
		
		if ((RatingBar)ratingBar != null) {
			Double starRating = adResult.getStarRating();
			if (starRating != null) {
				((RatingBar)ratingBar).setVisibility(View.VISIBLE);
				((RatingBar)ratingBar).setRating(starRating.floatValue());
			} else {
				((RatingBar)ratingBar).setVisibility(View.GONE);
			}
		}
		
		if (useCustomStyle && containerView != null) {
			((View)containerView).setBackgroundColor(options.backgroundColor);
		}
		
		// Register views
		ArrayList clickableViews = new ArrayList();
		
		((ViewGroup) rootView).setClickable(false);
		((ImageView)iconView).setClickable(false);
		((TextView)headlineView).setClickable(false);
		((TextView)callToActionView).setClickable(false);
		((TextView)bodyView).setClickable(false);
		((ImageView)imageView).setClickable(false);
		((TextView)badgeView).setClickable(false);
		
		clickableViews.add((ImageView)iconView);
		clickableViews.add((TextView)headlineView);
		clickableViews.add((TextView)callToActionView);
		
		if ((TextView)priceView != null) {
			clickableViews.add((TextView)priceView);
		}
		
		// & binds tighter than &&, so this reads as (showMedia and mediaView present) and
		// mediaView visible. Only one of media and AdChoices is registered, and a visible media
		// view wins.
		if (showMedia & (ViewGroup)mediaView != null && ((ViewGroup)mediaView).getVisibility() == View.VISIBLE) {
			((ViewGroup)mediaView).setClickable(false);
			clickableViews.add((ViewGroup)mediaView);
		} else if ((ImageView)adChoicesView != null && ((ImageView)adChoicesView).getVisibility() == View.VISIBLE) {
			((ImageView)adChoicesView).setClickable(false);
			clickableViews.add((ImageView)adChoicesView);
		}
		
		((TextView)bodyView).setClickable(false);
		((ImageView)imageView).setClickable(false);
		// The badge is registered even when it was hidden for empty text.
		clickableViews.add((TextView)badgeView);
		
		if ((TextView)storeView != null) {
			clickableViews.add((TextView)storeView);
		}
		
		if ((TextView)advertiserView != null) {
			clickableViews.add((TextView)advertiserView);
		}
		
		if ((RatingBar)ratingBar != null) {
			clickableViews.add((RatingBar)ratingBar);
		}
		
		// The ad receives the root and at most 9 views: icon, headline, call to action and badge,
		// plus price, media or AdChoices, store, advertiser and rating when present.
		adResult.registerClickableViews((ViewGroup)rootView, clickableViews);
	}
}
