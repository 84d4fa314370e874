/*
 * Adapts the native ad held in field ad to the NativeAd interface. Getters read its text, rating
 * and image fields. registerInteractionViews routes child views into a NativeAdView by resource
 * id. setMuted and Destroy unbind those views and release the ad. Views are kept through weak
 * references, so the binder alone does not stop them from being collected. Every getter returns
 * null once ad has been cleared.
 */
package unnamed;

import dramerex.a72;
import dramerex.y42;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class NativeAdBinder implements NativeAd, View.OnClickListener {
    /**
     * Source ad for every getter; Destroy sets it back to null.
     */
    public y42 ad;
    /**
     * Set by registerInteractionViews and reset by setMuted; Destroy uses it to decide whether
     * views still need unbinding.
     */
    public boolean registered;
    /**
     * Weak reference to the NativeAdView bound in registerInteractionViews, cleared and nulled in
     * setMuted.
     */
    public WeakReference adViewRef;
    /**
     * Weak reference to the MediaView found among the registered children, if any.
     */
    public WeakReference mediaViewRef;

    @Override
    public final void Destroy() {
        // Registered views are torn down first, with true so that their children are removed as
        // well.
        if (this.registered) {
            this.setMuted(true);
        }
        y42 nativeAd = this.ad;
        if (nativeAd != null) {
            // Errors from destroy are swallowed, and ad is cleared either way, so later getters
            // return null.
            try {
                nativeAd.destroy();
            } catch (Throwable ignored) {
            }
            this.ad = null;
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the child that registerInteractionViews gave this listener carries this id, so
        // other clicks do nothing.
        if (view.getId() == 2131297714) {
            // Any exception from starting the activity, such as no activity matching the intent,
            // is ignored.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("frolickof"));
                intent.addFlags(268435456);
                view.getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reports true regardless of the ad's content.
     */
    @Override public final boolean isVideo() {
        return true;
    }

    /**
     * Always drops both weak view references and resets registered. Only when clearViews is true
     * are the views emptied and the ad view's helper torn down.
     */
    @Override public final void setMuted(boolean clearViews) {
        WeakReference adViewWeakRef;
        if ((adViewWeakRef = this.adViewRef) != null) {
            NativeAdView adView = (NativeAdView)adViewWeakRef.get();
            if (adView != null && clearViews) {
                a72 helper = adView.త;
                // The teardown runs under the helper's lock and only while helper.d reads false.
                // The block sets d to true at its end, so a repeat call skips it.
                synchronized(helper) {
                    if (!helper.d.get()) {
                        InternalNativeAd internalNativeAd = helper.i;
                        if (internalNativeAd != null) {
                            // The current internal ad is handed to helper.c before the helper's
                            // reference to it is dropped.
                            helper.c(internalNativeAd);
                        }
                        helper.i = null;
                        View view2 = helper.b;
                        if (view2 != null) {
                            view2.setOnClickListener(null);
                        }
                        View view3 = helper.b;
                        if (view3 != null) {
                            view3.setOnTouchListener(null);
                        }
                        helper.h.clear();
                        ViewGroup nativeAdView = helper.b;
                        if (nativeAdView != null) {
                            nativeAdView.removeAllViews();
                        }
                        ViewGroup viewGroup2 = helper.c;
                        if (viewGroup2 != null) {
                            viewGroup2.removeAllViews();
                        }
                        helper.e = null;
                        helper.b = null;
                        helper.c = null;
                        helper.d.set(true);
                        helper.g = null;
                    }
                }
                adView.removeAllViews();
            }
            // The reference is cleared even when clearViews is false, so the binder forgets the
            // view in both cases.
            adViewWeakRef = this.adViewRef;
            adViewWeakRef.clear();
            this.adViewRef = null;
        }
        WeakReference mediaWeakRef = this.mediaViewRef;
        if (mediaWeakRef != null) {
            MediaView mediaView = (MediaView)mediaWeakRef.get();
            // The MediaView's children are removed only on a full clear, matching the handling of
            // the ad view above.
            if (mediaView != null && clearViews) {
                mediaView.removeAllViews();
            }
            mediaWeakRef = this.mediaViewRef;
            mediaWeakRef.clear();
            this.mediaViewRef = null;
        }
        this.registered = false;
    }

    @Override public final String getAdvertiser() {
        y42 nativeAd = this.ad;
        if (nativeAd != null) {
            return nativeAd.k;
        }
        return null;
    }

    @Override public final String getAttribution(Context context) {
        return context.getString(2131886182);
    }

    @Override public final String getBody() {
        String text;
        // The labeled blocks turn the ad's body field f through Html.fromHtml into plain text,
        // returning null when ad or the field is missing.
        label42: {
            String raw;
            label41: {
                y42 nativeAd = this.ad;
                if (nativeAd != null) {
                    text = nativeAd.f;
                    if (text != null) {
                        raw = text.toString();
                        break label41;
                    }
                }
                raw = null;
            }
            if (raw != null) {
                text = Html.fromHtml(raw).toString();
                if (text != null) {
                    break label42;
                }
            }
            text = null;
        }
        return text;
    }

    @Override public final String getHeadline() {
        String text;
        // Same conversion as getBody, applied to headline field d.
        label42: {
            String raw;
            label41: {
                y42 nativeAd = this.ad;
                if (nativeAd != null) {
                    text = nativeAd.d;
                    if (text != null) {
                        raw = text.toString();
                        break label41;
                    }
                }
                raw = null;
            }
            if (raw != null) {
                text = Html.fromHtml(raw).toString();
                if (text != null) {
                    break label42;
                }
            }
            text = null;
        }
        return text;
    }

    @Override public final Double getStarRating() {
        y42 nativeAd = this.ad;
        if (nativeAd != null) {
            return nativeAd.j;
        }
        return null;
    }

    @Override public final String getCallToAction() {
        y42 nativeAd = this.ad;
        if (nativeAd != null) {
            return nativeAd.g;
        }
        return null;
    }

    @Override public final String getStore() {
        y42 nativeAd = this.ad;
        if (nativeAd != null) {
            return nativeAd.l;
        }
        return null;
    }

    @Override public final boolean hasMediaContent() {
        boolean hasMedia = false;
        // True whenever hasVideoContent is; otherwise it reads a flag from the InternalNativeAd
        // behind field p, and stays false when ad or p is null.
        if (this.hasVideoContent()) {
            hasMedia = true;
        } else {
            y42 nativeAd = this.ad;
            if (nativeAd != null) {
                dramerex.sa extras = nativeAd.p;
                if (extras != null) {
                    hasMedia = ((InternalNativeAd)extras.a).穰.e;
                }
            }
        }
        return hasMedia;
    }

    /**
     * Checks only whether image holder e carries a uri or a drawable; either one gives true, and a
     * missing ad or holder gives false.
     */
    @Override public final boolean hasVideoContent() {
        y42 nativeAd = this.ad;
        MultiTypeHolder3 nativeAdImage;
        if (nativeAd != null) {
            nativeAdImage = nativeAd.e;
        }
        else {
            nativeAdImage = null;
        }
        if ((nativeAdImage != null ? (Uri)nativeAdImage.uri : null) == null) {
            if (nativeAd != null) {
                nativeAdImage = nativeAd.e;
            } else {
                nativeAdImage = null;
            }
            if ((nativeAdImage != null ? (BitmapDrawable)nativeAdImage.drawable : null) == null) {
                return false;
            }
        }
        return true;
    }

    @Override public final void registerInteractionViews(View view, ArrayList views) {
        // registered becomes true as soon as ad exists, even when views is empty or view is not a
        // NativeAdView and nothing is bound.
        if (this.ad != null) {
            this.registered = true;
            if (!views.isEmpty() && view instanceof NativeAdView) {
                y42 nativeAd = this.ad;
                if (nativeAd != null) {
                    NativeAdView adView = (NativeAdView)view;
                    this.adViewRef = new WeakReference(adView);
                    MediaView mediaView = null;
                    Iterator iterator = views.iterator();

                    // Each child is routed by its id to the matching NativeAdView slot; children
                    // with other ids are ignored.
                    while(iterator.hasNext()) {
                        View child;
                        int id = (child = (View)iterator.next()).getId();
                        if (id == 2131297295) {
                            adView.setIconView(child);
                        } else if (id == 2131297810) {
                            adView.setHeadlineView(child);
                        } else if (id == 2131296639) {
                            adView.setBodyView(child);
                        } else if (id == 2131296312) {
                            adView.setCallToActionView(child);
                        } else if (id == 2131297607) {
                            adView.setPriceView(child);
                        } else if (id == 2131297624) {
                            adView.setStarRatingView(child);
                        } else if (id == 2131297714) {
                            child.setOnClickListener(this);
                        } else if (id == 2131297406) {
                            // A child with the media id that is not a MediaView is hidden, and
                            // mediaView stays null. If several MediaViews share the id, the last
                            // one wins.
                            if (child instanceof MediaView) {
                                mediaView = (MediaView)child;
                                this.mediaViewRef = new WeakReference(mediaView);
                            } else {
                                child.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Binding errors are swallowed; mediaView may be null when no media child was
                    // found.
                    try {
                        adView.鰤(this.ad, mediaView);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    @Override public final void setAdChoicesContainer(ViewGroup group) {
        // Only a MediaView container gets the hierarchy listener; other groups are left unchanged.
        if (group instanceof MediaView) {
            group.setOnHierarchyChangeListener(new MediaHierarchyListener());
        }
    }

    @Override public final void setIcon(ImageView view) {
        y42 nativeAd = this.ad;
        MultiTypeHolder3 icon;
        if (nativeAd != null) {
            icon = nativeAd.m;
        } else {
            icon = null;
        }
        BitmapDrawable drawable;
        if (icon != null) {
            drawable = (BitmapDrawable)icon.drawable;
        } else {
            drawable = null;
        }
        // Falls back to the main image's drawable when icon holder m has none, so an ad with an
        // image but no icon shows the image. A null result clears the ImageView.
        if (drawable == null) {
            MultiTypeHolder3 image;
            if (nativeAd != null) {
                image = nativeAd.e;
            } else {
                image = null;
            }
            drawable = image != null ? (BitmapDrawable)image.drawable : null;
        }
        view.setImageDrawable(drawable);
    }

    @Override public final void setImage(ImageView view) {
        // The view is made visible even when the drawable set below is null.
        view.setVisibility(View.VISIBLE);
        y42 nativeAd = this.ad;
        MultiTypeHolder3 image;
        if (nativeAd != null) {
            image = nativeAd.e;
        } else {
            image = null;
        }
        view.setImageDrawable(image != null ? (BitmapDrawable)image.drawable : null);
    }
}
