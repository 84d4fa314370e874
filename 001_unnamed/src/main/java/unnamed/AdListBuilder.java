/*
 * When an ad request succeeds, builds the ordered list of ad entries for the current activity and
 * hands it to the ad holder to show. It returns early on failure or when the manager has no ad
 * holder or container. Entries are added in a fixed order. First comes a banner entry, on phones
 * only; the About window always gets it, and other windows get it at most once per activity class
 * per minute. Next comes a native banner, when ads are allowed and the screen is tall or in tablet
 * mode. An inline text ad is always added last.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import androidx.collection.MutableObjectLongMap;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;
import com.lorsaza.gphone.base.ad.blAdMobContainerView;

import java.util.ArrayList;

public final class AdListBuilder implements AdManager.AdsListener {
	public final AdManager adManager;
	public final AdManager.AdMarker item;
	public final Activity activity;

	public AdListBuilder(AdManager adManager, AdManager.AdMarker item, Activity activity) {
		super();

		this.adManager = adManager;
		this.item = item;
		this.activity = activity;
	}

	@Override
	public final void onResult(boolean success) {
		AdManager adManager;
		AdBannerLoader ad;
		blAdMobContainerView adContainer;
		PendingRequest request;
		ArrayList<NamedOption> adlist;

		if (!success) {
			return;
		}
		adManager = this.adManager;
		if (null == (ad = adManager.adHolder) ||
				null == (adContainer = adManager.adContainer)) {
			return;
		}

		// The stored item must be a PendingRequest; any other AdMarker throws ClassCastException
		// here.
		request = (PendingRequest) this.item;
		final String tag = request.name;
		final ScreenAnalytics analytics = ScreenAnalytics.create();

		adContainer.adUnitId = tag;
		adContainer.requestInfo = analytics;
		{
			LayoutTransition transition = new LayoutTransition();
			transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
			transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
			adContainer.setLayoutTransition(transition);

			View clickView = adContainer.findViewById(R.id.clickDummy);
			if (null != clickView) {
				clickView.setOnClickListener(new AdClickListener(request, activity));
			}
		}

		final String[][] keys = {
				{ "notebook", "anti virus", "tablet", "notebook" },
				{ "cheap flights", "travel insurance", "tires" }
		};
		final boolean tabletMode = request.flag;

		adlist = new ArrayList<>();
		if (!tabletMode) {
			final Activity activity = this.activity;
			final String bannerId;
			final boolean showNativeBanner;

			final boolean isAbout = (activity instanceof AboutWnd);
			if (isAbout || (activity instanceof PrefWnd)) {
				bannerId = "<ADMOB_UNIT_ID_BANNER_ABOUT_PREF>";
			} else {
				bannerId = "<ADMOB_UNIT_ID_BANNER_OTHERS>";
			}
			if (isAbout) {
				showNativeBanner = true;
			} else {
				// at most one banner request per activity class per minute
				final Class<? extends Activity> clazz = activity.getClass();
				final long now = System.currentTimeMillis();
				final MutableObjectLongMap loadTimes = ActivityAdManager.activityLoadTimes;
				final long lastLoadTime = loadTimes.getOrDefault(clazz, 0L);
				// The default of 0 makes the first check per class pass. For example, a last load
				// at 1,000 ms and now at 50,000 gives 50,000 < 61,000, so no banner is added and
				// the stored time stays unchanged.
				showNativeBanner = (now >= lastLoadTime + 60_000);
				if (showNativeBanner) {
					loadTimes.put(clazz, now);
				}
			}

			if (showNativeBanner) {
				adlist.add(new NamedBooleanEntry(bannerId, true));
			}
		}
		if (ActivityAdManager.shouldShowAds(activity)) {
			final String adUnitId;
			final Point screenSize = new Point();
			int estimatedHeight;
			int dpErrorValue;
			int dpValue;

			ScreenUtils.getScreenSizeDp(activity, screenSize);
			// Phones need a screen height of at least 500 dp before a native banner is added;
			// tablet mode always qualifies.
			if (tabletMode || screenSize.y >= 500) {
				if (tabletMode) {
					int maxHeight;

					final Point size = new Point();
					ScreenUtils.getScreenSizeDp(activity, size);
					// The height is clamped to 250–300 dp. An 800 dp screen gives 400, capped to
					// 300; a 400 dp screen gives 200, raised to 250.
					maxHeight = Math.max(size.y / 2, 250);
					maxHeight = Math.min(maxHeight, 300);
					estimatedHeight = maxHeight;
				} else {
					estimatedHeight = 80;
				}

				dpErrorValue = activity.getResources().getDimensionPixelSize(R.dimen.nativeAdInsets);
				dpValue = ScreenUtils.pxToDpInt(dpErrorValue);
				// The reserved height is the larger of the inset dimension in dp and the estimate.
				// For example, 40 dp of insets against an estimate of 80 reserves 80.
				if (dpValue < estimatedHeight) {
					dpValue = estimatedHeight;
				}

				adUnitId = RemoteConfigInitializer.INSTANCE.initAndFetch().getString("native_banner_ad");
				adlist.add(new CollapsibleAdItem(new blAdMobNativeBannerAdView(
						activity, adUnitId, ThemeAttrReader.isNotTabletMode(activity) ? "dark_theme" : "light_theme"),
						dpValue));
			}
		}
		{
			final Activity activity = this.activity;

			final String adUnitId;
			if (activity instanceof AboutWnd) {
				adUnitId = "<ADMOB_UNIT_ID_INLINE_ABOUT>";
			} else if (activity instanceof PrefWnd) {
				adUnitId = "<ADMOB_UNIT_ID_INLINE_PREF>";
			} else {
				adUnitId = "<ADMOB_UNIT_ID_INLINE_OTHERS>";
			}

			adlist.add(new TextAdItem(adUnitId, true));
		}

		// The holder's queue storage is reused in place: old entries are cleared, then replaced by
		// this list. The local list is emptied afterwards so the holder's list is the only one
		// holding the entries.
		final JsonFileStore queue = ad.queue;
		ArrayList<NamedOption> internal = (ArrayList<NamedOption>) queue.store;
		internal.clear();
		internal.addAll(adlist);
		adlist.clear();
		ad.showNext(this.activity, adContainer, keys);
	}
}
