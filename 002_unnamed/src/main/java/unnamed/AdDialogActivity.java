/*
 * Base activity that shows one native ad in a dialog window. onCreate takes the ad from the
 * one-shot static pendingState, or from the view model after a recreation, and finishes at once if
 * neither has one. setUpContent inflates the dialog, sizes it, picks a media layout, binds the ad
 * through the presenter, sets up the shared-element transitions and adds seasonal flakes. onStart
 * and onStop run and halt the flake timer. Dismiss plays an explode before closing. onDestroy
 * unbinds the ad, and destroys it only when the activity is really finishing.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorsaza.gphone.acc.misc.NaiveAd.NativeAdDlgWnd;
import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

import java.util.Calendar;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class AdDialogActivity extends BaseDialogActivity {

    /**
     * Non-null only when setUpContent found a SnowFlakesLayout and the month picked a flake mode,
     * so every lifecycle method checks it for null.
     */
    public SnowFlakesLayout snowLayout;
    public NativeAd holder;
    public NativeAdViewHolder presenter;
    public AdDialogViewModel viewModel;
    public ViewGroup rootContainer;
    /**
     * Static, so it is shared by all instances. It is true from onCreate until finish, and that
     * includes the early finish when there is no ad.
     */
    public static boolean alive;

    /**
     * One-shot handoff of the ad to the next instance. onCreate reads it and clears it so no later
     * instance picks it up again.
     */
    public static NativeAd pendingState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        alive = true;
        // Window features must be requested before any content is set, which is why this happens
        // ahead of super.onCreate and setUpContent.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        ModelStore owner = getViewModelStore();
        Factory factory = getDefaultViewModelProviderFactory();
        ModelExtras extras = getDefaultViewModelCreationExtras();
        // The provider is built by hand, and the key repeats androidx ViewModelProvider's
        // default-key format. A recreated activity therefore gets back the same AdDialogViewModel
        // and the ad it holds.
        Holder2 provider = new Holder2(owner, factory, extras);
        KClass kClass = Reflection.getOrCreateKotlinClass(AdDialogViewModel.class);
        String canonical = kClass.getQualifiedName();
        String key;
        if (canonical != null) {
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonical;
            AdDialogViewModel dialogVModel = (AdDialogViewModel) provider
                    .get(kClass, key);
            this.viewModel = dialogVModel;
            // A fresh ad takes priority over the stored one. It is also written into the view
            // model so that a rotation later finds it through the else branch.
            if (pendingState != null) {
                NativeAd state = pendingState;
                pendingState = null;
                this.holder = state;
                dialogVModel.holder = state;
            } else {
                this.holder = dialogVModel.holder;
                // There is no ad from either source, so the dialog closes right away. presenter
                // stays null, and setUpContent also returns early because holder is null.
                if (this.holder == null) {
                    finish();
                    return;
                }
            }
            this.presenter = new NativeAdViewHolder();
        } else {
            // A qualified name is null only for local or anonymous classes. In that case
            // viewModel, holder and presenter all stay null.
            Logger3.logError("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void finish() {
        super.finish();
        alive = false;
    }


    @Override
    public final void onDestroy() {
        // Runs on every destroy, configuration changes included. The ad is unbound from the views
        // of this instance before they go away.
        if (holder != null) {
            holder.setBound(false);
            this.presenter = null;
        }
        // The ad is destroyed only on a real finish. On a rotation it lives on in the view model.
        // Clearing model.holder stops a later instance from binding a destroyed ad.
        if (isFinishing() && this.holder != null) {
            this.holder.Destroy();
            this.holder = null;
            AdDialogViewModel model = this.viewModel;
            if (model != null) {
                model.holder = null;
            }
        }
        if (rootContainer != null) {
            rootContainer.removeAllViews();
            rootContainer = null;
        }
        super.onDestroy();
    }


    @Override
    public final void onStart() {
        super.onStart();
        SnowFlakesLayout layout = snowLayout;
        // The running flag keeps the flakes from being started twice. Each start makes a new
        // SnowTimer from the layout's own duration and interval.
        if (layout != null && !layout.running) {
            layout.running = true;
            SnowTimer timer = new SnowTimer(layout, layout.timerDuration, layout.timerInterval);
            timer.start();
            layout.snowTimer = timer;
        }

    }

    @Override
    public final void onStop() {
        SnowFlakesLayout layout = snowLayout;
        // This mirrors the stop sequence in Dismiss. The timer is stopped and dropped, and a
        // LayoutRunnable with tag 20 is posted on the layout's handler.
        if (layout != null && layout.running) {
            layout.running = false;
            layout.snowTimer.stop();
            layout.snowTimer = null;
            layout.handler.post(new LayoutRunnable(layout, (byte) 20));
        }

        super.onStop();
    }
    /**
     * Skips the explode animation and the flake stop, and goes straight to the base dismissal.
     */
    public final void dismissWithoutTransition(final View lastClick) {
        super.Dismiss(lastClick);
    }

    @Override
    public void Dismiss(final View lastClick) {
        // When the dialog content exists and has an ad part, the closing is handed to
        // DismissTransitionListener, which receives the clicked view. This path returns without
        // calling super.Dismiss.
        if (rootContainer != null) {
            SnowFlakesLayout layout = snowLayout;
            if (layout != null && layout.running) {
                layout.running = false;
                layout.snowTimer.stop();
                layout.snowTimer = null;
                layout.handler.post(new LayoutRunnable(layout, (byte) 20));
            }
            ViewGroup adView = (ViewGroup) ViewCompatUtils.findViewByIdOrNull(rootContainer, R.id.native_ad_part);
            if ((adView != null)) {
                ViewGroup v = adView;
                Transition transition = new Explode();
                transition.addListener(new DismissTransitionListener(this, lastClick));
                transition.setDuration(200L);
                TransitionManager.beginDelayedTransition(v, transition);

                // The children are hidden after beginDelayedTransition, so that the Explode
                // animates them out over 200 ms instead of having them vanish.
                int i = 0;
                for (int childCount = v.getChildCount(); i < childCount; ++i) {
                    View child2 = v.getChildAt(i);
                    if (child2 != null)
                        child2.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
        // This is the fallback when setUpContent never set rootContainer or the ad part is
        // missing.
        super.Dismiss(lastClick);
    }




    /**
     * Expects onCreate to have set holder and presenter. With no ad it stops after the base layout
     * and the navigation bar setup.
     */
    public final void setUpContent() {
        super.setContentView(R.layout.ad_dialog_layout);
        ViewGroup root = (ViewGroup) getView(R.id.dlg_root);
        if (root != null) {
            boolean ShowTransparentNavigationBar = ShowTransparentNavigationBar(null, null);
            // The bar is made transparent only if that option is on and the device reports a
            // navigation bar height other than zero.
            if (ShowTransparentNavigationBar && CacheCleaner.getNavigationBarHeight(this) != 0) {
                WindowUtils.setNavigationBarColor(this, Color.TRANSPARENT);
            }
            if(holder == null) {
                return;
            }
            rootContainer = root;
            NativeAdDlgWnd dialogWindow
                    = (NativeAdDlgWnd)this;
            DialogContentCallback callback = new DialogContentCallback(dialogWindow, (byte) 0);
            contentView = root;
            contentCallback = callback;

            Point screenSize = new Point();
            ScreenUtils.getScreenSizeDp(this, screenSize);
            // The width is four fifths of the screen width in dp, clamped to 240..480. For
            // example, 360 dp gives 288; 800 gives 640, capped to 480; 280 gives 224, raised to
            // 240.
            int contentWidthDp = (screenSize.x << 2) / 5;
            if (contentWidthDp < 240) {
                contentWidthDp = 240;
            }

            if (contentWidthDp > 480) {
                contentWidthDp = 480;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            NativeAd tempNad = holder;
            // The ad is unbound first so that bindAd below attaches it to the fresh views.
            tempNad.setBound(false);
            NativeAd nativeAd = holder;
            ViewGroup inflatedView = (ViewGroup) inflater.inflate(
                    R.layout.ad_dialog_part, root, false);

            inflater.inflate(R.layout.ad_dialog_part_media1, inflatedView, true);
            Point screenSizeInDp = new Point();
            ScreenUtils.getScreenSizeDp(dialogWindow, screenSizeInDp);
            int orientationType;
            boolean hasVideo = nativeAd.hasVideoContent();
            // A video or any other media counts as media (1); anything else is 0. The vertical
            // media layout needs media and at least 456 dp of screen height. A media ad on a
            // screen 400 dp high gets the horizontal layout.
            if (hasVideo) {
                orientationType = 1;
            } else if (nativeAd.hasMediaContent()) {
                orientationType = 1;
            } else {
                orientationType = 0;
            }

            int layoutRes;
            if (orientationType != 0 && screenSizeInDp.y >= 456) {
                layoutRes = R.layout.ad_dialog_part_media_v;
            } else {
                layoutRes = R.layout.ad_dialog_part_media_h;
            }
            inflater.inflate(layoutRes, (ViewGroup)ViewCompatUtils.findViewByIdOrNull(inflatedView, R.id.ad_media_container), true);


            if (inflatedView != null) {
                ViewGroup mediaContainer = (ViewGroup)ViewCompatUtils.findViewByIdOrNull(inflatedView, R.id.ad_media_container);
                if (mediaContainer != null) {
                    // Views are bound in the media container before the ad is bound into them.
                    presenter.bindViews(mediaContainer);
                    inflatedView.setVisibility(View.VISIBLE);
                    presenter.bindAd(holder, null);
                }
            }

            ViewGroup.LayoutParams params = inflatedView.getLayoutParams();
            // The clamped dp width is converted to pixels. The height keeps whatever the inflated
            // layout params give.
            params.width = ScreenUtils.dpToPx(contentWidthDp);
            root.addView(inflatedView, params);
            root.setVisibility(View.VISIBLE);
            root.setTransitionName("");

            int[] attrs = ContextUtils.ATTRS;
            Resources.Theme theme = this.getTheme();
            boolean isLight = EncoderBase.getThemeBoolean(theme, com.google.android.material.R.attr.isLightTheme, false);
            // The attribute picks the light or dark base color. On a light theme, colorPrimary
            // overrides it when the attribute resolves.
            int baseColorRes = (ContextUtils.resolveBooleanAttr(this, R.attr.ad_prefer_bright_color, true)) ? R.color.light_primary : R.color.dark_primary;
            int enterColor = this.getColor(baseColorRes);
            int startColor = isLight ? ContextUtils.resolveColorAttr(this, R.attr.colorPrimary, enterColor) : enterColor;
            // The end corner radius of the morph is read from the dialog frame's horizontal margin
            // dimension, picked by the theme's lightness.
            int dialogWndCornerRadius = this.getResources().getDimensionPixelSize(isLight ? R.dimen.md_dialog_frame_margin_horizontal : R.dimen.m_dialog_frame_margin_horizontal);
            int defaultCornerRadius = FadingChangeBounds.defaultCornerRadius;
            Intent data = this.getIntent();
            // Both extras are needed. Enter morphs from the caller's color and radius to the
            // dialog's over 350 ms, and return reverses that over 250 ms, with both sharing one
            // ArcMotionConfig.
            if (data != null && data.hasExtra("EXTRA_SHARED_ELEMENT_START_COLOR") && data.hasExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS")) {
                int fromColor = this.getIntent().getIntExtra("EXTRA_SHARED_ELEMENT_START_COLOR", 0);
                int fromCornerRadius = data.getIntExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS", 0);
                float maxAngle = 70.0F;
                float curvature = 0.70020753F;
                ArcMotionConfig config = new ArcMotionConfig();
                config.minHorizontalAngle = 0.0F;
                config.minVerticalAngle = 0.0F;
                config.maxAngle = maxAngle;
                config.minHorizontalTangent = 0.0F;
                config.minVerticalTangent = 0.0F;
                config.curvature = curvature;
                // The angle fields are zeroed above, and these setters then raise both minimum
                // angles to 10.
                config.setMinimumHorizontalAngle(10.0F);
                config.setMinimumVerticalAngle(10.0F);
                Transition enterTransition = new FadingChangeBounds(fromColor, startColor, fromCornerRadius, dialogWndCornerRadius, 350L, config);
                Transition returnTransition = new FadingChangeBounds(startColor, fromColor, dialogWndCornerRadius, fromCornerRadius, 250L, config);
                enterTransition.addTarget(root);
                returnTransition.addTarget(root);
                this.getWindow().setSharedElementEnterTransition(enterTransition);
                this.getWindow().setSharedElementReturnTransition(returnTransition);
            }

            // Reset so that onStart and onStop never touch a layout left from an earlier setup
            // when this month shows no flakes.
            snowLayout = null;
            View snowView = this.getView(R.id.snow_layout);
            if (snowView instanceof SnowFlakesLayout) {
                // seasonal flake image, chosen by month
                int mode = 0;
                // Calendar.MONTH counts from 0. February and March give mode 1, October and
                // November give 3, December and January give 4, and any other month gives 0, which
                // leaves snowLayout null.
                int month = Calendar.getInstance().get(Calendar.MONTH);
                if (month != 1 && month != 2) {
                    if (month != 9 && month != 10) {
                        if (month == 11 || month == 0) {
                            mode = 4;
                        }
                    } else {
                        mode = 3;
                    }
                } else {
                    mode = 1;
                }

                if (mode != 0) {
                    snowLayout = (SnowFlakesLayout) snowView;
                    DisplayMetrics metrics = new DisplayMetrics();
                    ScreenUtils.getDefaultDisplay(snowLayout.hostContext)
                            .getMetrics(metrics);
                    snowLayout.screenHeight = metrics.heightPixels;
                    snowLayout.screenWidth = metrics.widthPixels;
                    snowLayout.imageResourceId = R.drawable.snowflake;
                    snowLayout.setWholeAnimateTiming(60000);
                    snowLayout.setAnimateDuration(10000);
                    snowLayout.setGenerateSnowTiming(300);
                    snowLayout.isVisible = true;
                    snowLayout.snowSize = 30;
                    snowLayout.snowType = 2;
                    // Mode 4 keeps the snowflake image already set above. Modes 1 and 3 replace
                    // it.
                    if (mode == 1) {
                        snowLayout.setImageResourceID(R.drawable.snowflake1);
                    } else if (mode == 3) {
                        snowLayout.setImageResourceID(R.drawable.flake);
                    } else if (mode == 4) {
                        snowLayout.setImageResourceID(R.drawable.snowflake);
                    }

                    snowLayout.setEnableRandomCurving(true);
                    snowLayout.setEnableAlphaFade(true);
                }
            }
        }
    }

}
