/*
 * Takes queued ad requests one at a time and puts either a standard banner or a native banner view
 * into a container. loadNext removes the head of queue.items and maps its class onto loadAd's
 * arguments. loadAd records the container and keywords, then builds the view, its size and the
 * request extras. For standard banners it picks an adaptive size from the screen size in dp and
 * may ask for a collapsible banner, placed by where the container sits inside the activity's
 * content view. Any Throwable during setup is caught, so a failed load stays silent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

import java.util.ArrayList;
import java.util.UUID;

public final class BannerAdLoader {
    public final ComponentDelegate queue = new ComponentDelegate((byte) 29);
    public BannerAdView bannerView;
    public blAdMobNativeBannerAdView nativeBannerView;
    public ViewGroup container;
    public String[][] keywords;
    public boolean loading = false;

    public final void loadNext(Context ctx, ViewGroup container, String[][] keywords) {
        ArrayList items = (ArrayList) queue.items;
        NamedFlag next;
        if (items.size() == 0) {
            next = null;
        } else {
            // The head is removed before it is examined, so an item of any other NamedFlag type is
            // dropped without loading anything.
            next = (NamedFlag) items.remove(0);
        }
        if (next == null) {
            return;
        }

        // Both plain flag types load a standard banner; the item's enabled flag becomes
        // inlineAdaptive, and only ExtendedNamedFlag asks for a collapsible one.
        if (next instanceof NamedFlagBase || next instanceof ExtendedNamedFlag) {
            loadAd(ctx, container, next.name, 0, next.enabled, next instanceof ExtendedNamedFlag, (blAdMobNativeBannerAdView) null, 0, 0, keywords);
        } else if (next instanceof NativeBannerRequest) {
            NativeBannerRequest param = (NativeBannerRequest) next;
            // Native requests pass backRef -1, so the native view is laid out at full width, and
            // carry the item's index as ch.
            loadAd(ctx, container, param.name, 1, param.enabled, false, param.bannerView, -1, param.index, keywords);
        }
    }

    public final void loadAd(Context ctx, ViewGroup container, String id, int type, boolean inlineAdaptive, boolean enableCollapsible, blAdMobNativeBannerAdView nativeBannerView, int backRef, int ch, String[][] keywords) {
        this.container = container;
        this.keywords = keywords;

        Bundle addedExtras = new Bundle();
        // type 1 needs a native view and adds nothing without one; a type other than 0 or 1 does
        // nothing at all.
        if (type == 1) {
            // blAdMobNativeBanner
            if (nativeBannerView != null) {
                try {
                    this.nativeBannerView = nativeBannerView;
                    this.bannerView = null;

                    // The native view starts hidden and is centred in the container; bannerView is
                    // cleared just before, so only one view is remembered.
                    nativeBannerView.setVisibility(View.GONE);

                    ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams((backRef == -1) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    container.addView(nativeBannerView, lp);

                    new ContextAwareClient(ctx, this);
                } catch (Throwable e) {
                }
            }
        } else {
            // AdMob banner
            try {
                if (type == 0) {
                    BannerAdView bnvw = new BannerAdView(ctx);
                    this.bannerView = bnvw;
                    this.nativeBannerView = null;
                    // request size

                    AdSizeSpec sz;
                    if (inlineAdaptive) {
                        Point adSize = new Point();
                        DisplayPermissionUtils.getSizeInDp(ctx, adSize);
                        // Screens at least 850 dp tall get an anchored size; shorter ones get an
                        // inline-adaptive size whose height is cut down to 100.
                        if (adSize.y >= 850) {
                            sz = AdSizeHelper.anchoredSize(ctx, adSize.x, 0);
                        } else {
                            // inline-adaptive size, height at most 100
                            sz = AdSizeHelper.inlineAdaptiveSize(ctx, adSize.x, 0);
                            if (sz.maxHeight > 100) {
                                sz = new AdSizeSpec(sz.widthValue, 100);
                            }
                        }

                        // collapsible: 1 = top, 2 = bottom, chosen by where the banner sits in the content view
                        int ret = 0;
                        // Collapsible placement is only considered for inline-adaptive banners
                        // loaded into an Activity that has a content view.
                        if (enableCollapsible == true && ctx instanceof Activity) {
                            final Activity a = (Activity) ctx;
                            View parentView = ContentViewLookup.findContentView(a);
                            if (parentView != null) {
                                final int[] locParent = new int[2];
                                parentView.getLocationInWindow(locParent);
                                int adOffset = locParent[1];
                                int parentHeight = parentView.getHeight();
                                int adBottom = adOffset + parentHeight;

                                final int[] locAd = new int[2];
                                container.getLocationInWindow(locAd);
                                int bannerTop = locAd[1];
                                int containerHeight = container.getHeight();

                                // The container's top must lie inside the content view, with its
                                // height less 16 dp still fitting above the content's bottom; both
                                // heights must be positive, so views not yet laid out get no
                                // collapsible option.
                                if ((parentHeight > 0)
                                        && (containerHeight > 0)
                                        && (bannerTop >= adOffset)
                                        && (bannerTop <= (adBottom - (containerHeight - DisplayPermissionUtils.dpToPxRounded(16))))) {
                                    // edge is two fifths of the content height: for content at y 0
                                    // and 1000 px tall, edge is 400, so a container top at 300
                                    // gives top, at 700 gives bottom, and at 500 neither.
                                    int edge = (parentHeight << 1) / 5;
                                    if (bannerTop <= adOffset + edge) {
                                        ret = 1;
                                    } else if (bannerTop >= adBottom - edge) {
                                        ret = 2;
                                    }
                                }
                            }
                        }

                        if (ret != 0) {
                            addedExtras.putString("collapsible", (ret == 1) ? "top" : "bottom");
                            // Each collapsible request carries a fresh random id.
                            addedExtras.putString("collapsible_request_id", UUID.randomUUID().toString());
                        }
                    } else {
                        sz = AdSizeSpec.DEFAULT;
                    }

                    ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    // The banner is added to the container before its request is built and sent.
                    container.addView(bnvw, lp);

                    // create request
                    BannerAdRequest request = new BannerAdRequest(id, sz);
                    // Math.random is below 1, so for a non-empty keywords array the index always
                    // falls in range; one row of keywords is used per request.
                    if (keywords != null) {
                        // one keyword set picked at random
                        int index = (int) (Math.random() * keywords.length);
                        for (String keyword : keywords[index]) {
                            request.keywords.add(keyword);
                        }
                    }
                    if (addedExtras.isEmpty() == false) {
                        request.addExtras(addedExtras);
                    }

                    bnvw.loadAd(request.build(), new ContextAwareClient(ctx, this));
                }
            } catch (Throwable e) {
            }
        }

    } //-- end of loadAd()

} //-- end of BannerAdLoader class
