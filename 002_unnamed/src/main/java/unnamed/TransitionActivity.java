/*
 * Activity that shows a single AdResult in a dialog-style window over its caller. onCreate takes
 * the presenter from the static pendingPresenter handoff on a fresh launch, or from the view model
 * after recreation, and finishes at once if neither has one. setupContent sizes and fills the
 * dialog, wires optional shared-element color and corner transitions from launch extras, and picks
 * a seasonal falling-image background. onStart and onStop run and halt that animation, Dismiss
 * halts it and explodes the dialog away, and onDestroy releases the presenter only when the
 * activity is really finishing.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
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
import kotlin.reflect.KClass;

public abstract class TransitionActivity extends OutsideTouchDismissActivity {
    /**
     * Set before launch; onCreate copies it into presenter and clears it, so a later launch cannot
     * pick up the same one.
     */
    public static AdResult pendingPresenter; // the presenter in this transition
    public AdResult presenter;
    /**
     * Survives configuration changes, so a recreated activity, which finds pendingPresenter null,
     * recovers the presenter from here.
     */
    public ViewModelHolder viewModel;
    public NativeAdViewHolder controller;
    /**
     * Static, so it covers every instance: set at the start of onCreate and cleared only in
     * finish, never in onDestroy.
     */
    public static boolean isShowing;
    /**
     * Non-null only when the background view is a SnowFlakesLayout and the current month selects
     * an image; each animation step checks it first.
     */
    public SnowFlakesLayout snowLayout;
    /**
     * Assigned only when setupContent runs with a presenter; while it is null, Dismiss falls back
     * to the plain dismissal.
     */
    public ViewGroup rootView;

    @Override public final void finish() {
        super.finish();
        // Cleared right after super.finish, before onDestroy has run.
        isShowing = false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        isShowing = true;
        // Both window features are requested before super.onCreate and before any content view,
        // because requestFeature is not allowed once content has been added.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        super.onCreate(savedInstanceState);

        ViewModelResolver provider = new ViewModelResolver(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass modelClass = ClassReflection.getKotlinClass(ViewModelHolder.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed and the
        // method returns without assigning viewModel.
        if (null == qualifiedName) {
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key uses the prefix androidx puts on default ViewModelProvider keys, so it maps to
        // the same stored instance that a default lookup of this class returns.
        viewModel = (ViewModelHolder) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        // Fresh launch: the handed-off presenter moves into both the activity and the view model.
        if (null != pendingPresenter) {
            presenter = pendingPresenter;
            pendingPresenter = null;
            viewModel.presenter = presenter;
        } else {
            // Recreation: the view model's presenter is reused; without one there is nothing to
            // show, so the activity finishes and controller stays null.
            presenter = viewModel.presenter;

            if (null == presenter) {
                finish();
                return;
            }
        }

        controller = new NativeAdViewHolder();
    }

    @Override public final void onDestroy() {
        // Every destroy, including one for a configuration change, unbinds the presenter and drops
        // the view controller.
        if (presenter != null) {
            presenter.setBound(false);
            controller = null;
        }

        // Only a finishing activity destroys the presenter and clears the view model's copy; on
        // recreation the view model keeps it for the next instance.
        if (null != presenter && isFinishing()) {
            presenter.Destroy();
            presenter = null;

            if (null != viewModel) {
                viewModel.presenter = null;
            }
        }

        if (null != rootView) {
            rootView.removeAllViews();
            rootView = null;
        }

        super.onDestroy();
    }

    /**
     * Run after onCreate has set presenter and controller; if the layout has no ntvd_container,
     * nothing else is set up.
     */
    public final void setupContent() {
        super.setContentView(R.layout.ntvd_layout);

        ViewGroup dialogContainer = (ViewGroup) getView(R.id.ntvd_container);

        if (null == dialogContainer) {
            return;
        }

        // Dark theme is applied only when the transparent navigation bar was enabled and
        // Defaults13 reports non-zero flags for this activity.
        boolean adjustUI = ShowTransparentNavigationBar(null, null);
        if (adjustUI && Defaults13.getFlagsOf(this) != 0) {
            DarkThemeCheck.applyDarkTheme(this, 0);
        }

        // Without a presenter, rootView stays null and only the bare layout is shown.
        if (presenter != null) {
            rootView = dialogContainer;
            NativeAdDlgWnd activity = (NativeAdDlgWnd) this;
            ClickListener listenerWrapper = new ClickListener(activity, (byte) 0);
            this.dialogContainer = dialogContainer;
            adController = listenerWrapper;
            Point deviceSize = new Point();
            DisplayPermissionUtils.getSizeInDp(this, deviceSize);
            // Width is four fifths of the screen width in dp, clamped to 240..480. A 360 dp screen
            // gives 288, a 280 dp screen gives 224, raised to 240, and a 1000 dp screen gives 800,
            // cut to 480.
            int dialogWidthDp = deviceSize.x * 4 / 5;
            if (dialogWidthDp < 240) {
                dialogWidthDp = 240;
            }
            if (dialogWidthDp > 480) {
                dialogWidthDp = 480;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            NativeAdViewHolder viewController = controller;
            presenter.setBound(false);
            AdResult postAdPresenter = presenter;
            // It is inflated with dialogContainer as parent but not attached, so dialogView gets
            // layout params of the container's type, which are resized below before adding it.
            ViewGroup dialogView = (ViewGroup)layoutInflater.inflate(
                    R.layout.ntvd_dialog, dialogContainer, false);
            layoutInflater.inflate(R.layout.ntvd_content, dialogView, true);
            Point activitySize = new Point();
            DisplayPermissionUtils.getSizeInDp(activity, activitySize);
            // The report-extra layout is used only for native or fullscreen ads on screens at
            // least 456 dp tall; a native ad on a 400 dp tall screen gets ntvd_content_ad_big.
            boolean bigAd = (postAdPresenter.isNative()
                    || postAdPresenter.isFullscreen())
                    && activitySize.y >= 456;
            int contentLayoutRes = bigAd ? R.layout.ntvd_content_ad_big_report_extra :
                    R.layout.ntvd_content_ad_big;
            layoutInflater.inflate(contentLayoutRes,
                    (ViewGroup) CompatUtils.findViewByIdOrNull(dialogView, R.id.ntvd_content_layout), true);
            // Views are bound and filled only when the content layout exists; otherwise the dialog
            // is still added, just unpopulated.
            if (dialogView != null) {
                ViewGroup adContainer = (ViewGroup) CompatUtils.findViewByIdOrNull(
                        dialogView, R.id.ntvd_content_layout);
                if (adContainer != null) {
                    viewController.bindViews(adContainer);
                    dialogView.setVisibility(View.VISIBLE);
                    viewController.populate(presenter, null);
                }
            }
            ViewGroup.LayoutParams params = dialogView.getLayoutParams();
            params.width = DisplayPermissionUtils.dpToPxRounded(dialogWidthDp);
            dialogContainer.addView(dialogView, params);
            dialogContainer.setVisibility(View.VISIBLE);

            dialogContainer.setTransitionName("");

            int[] ntvd_attr = ThemeAttrs.styleable;
            Resources.Theme theme = getTheme();

            // applyDimColor defaults to false, and then the theme's dim_color is ignored. The dim
            // color is then the accent color, or NTVD_default_dim_color when use_accent_dim_color
            // is false.
            boolean applyDimColor = Logger6.isFlagSet(theme,
                    R.attr.apply_dim_color_on_slide_transition, false);

            int defaultDimColor = getColor(ThemeAttrs.getBoolean(this,
                    R.attr.use_accent_dim_color, true) ?
                    R.color.slh_colorAccent : R.color.NTVD_default_dim_color);

            int dimColor = applyDimColor ? ThemeAttrs.getColor(
                    this, R.attr.dim_color, defaultDimColor) : defaultDimColor;

            // The end corner radius for the shared-element transitions comes from one of two
            // dimensions, chosen by the same applyDimColor flag.
            int cornerRadius = getResources().getDimensionPixelSize(applyDimColor ?
                    R.dimen.NTVD_close_button_size_with_dim_color :
                    R.dimen.NTVD_close_button_size_no_dim_color);

            int defaultCorner = ColorCornerTransition.DEFAULT_VALUE;

            Intent launchIntent = getIntent();
            // Shared-element transitions are set only when both start extras are present;
            // otherwise the window keeps its default ones.
            if (null != launchIntent && launchIntent.hasExtra("EXTRA_SHARED_ELEMENT_START_COLOR")
                    && launchIntent.hasExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS")) {
                int enterColor = getIntent().getIntExtra(
                        "EXTRA_SHARED_ELEMENT_START_COLOR", Color.TRANSPARENT);
                int enterCorner = launchIntent.getIntExtra(
                        "EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS", 0);

                // All six fields are assigned directly, and the two minimum angles are then set
                // again through their setters to 10.
                SpringConfig springConfig = new SpringConfig();
                springConfig.minimumHorizontalAngle = 0f;
                springConfig.minimumVerticalAngle = 0f;
                springConfig.maximumAngle = 70f;
                springConfig.minimumHorizontalTangent = 0f;
                springConfig.minimumVerticalTangent = 0f;
                springConfig.maximumTangent = 0.70020753f;
                springConfig.setMinimumHorizontalAngle(10f);
                springConfig.setMinimumVerticalAngle(10f);

                // Enter animates the container from the launch color and corner to dimColor and
                // cornerRadius over 350 ms; return runs the reverse over a shorter 250 ms.
                Transition enterTransition = new ColorCornerTransition(enterColor, dimColor, enterCorner, cornerRadius, 350L, springConfig);
                Transition returnTransition = new ColorCornerTransition(dimColor, enterColor, cornerRadius, enterCorner, 250L, springConfig);
                enterTransition.addTarget(dialogContainer);
                returnTransition.addTarget(dialogContainer);
                getWindow().setSharedElementEnterTransition(enterTransition);
                getWindow().setSharedElementReturnTransition(returnTransition);
            }

            // Reset first, so onStart animates only when this call picks a seasonal image.
            snowLayout = null;
            View bgView = getView(R.id.bg);
            if (bgView instanceof SnowFlakesLayout) {
                Calendar calendar = Calendar.getInstance();
                int month = calendar.get(Calendar.MONTH);
                // The month picks the type: February or March gives 1, October or November 3,
                // December or January 4, and any other month leaves 0, which sets up no animation.
                // April (3), for example, keeps snowLayout null.
                int snowType = 0;
                        /*
                        Jan = 0
                        Feb = 1
                        Mar = 2
                        Apr = 3
                        May = 4
                        June = 5
                        July = 6
                        Aug = 7
                        Sept = 8
                        Oct = 9
                        Nov = 10
                        Dec = 11
                        */

                if (month == 1 || month == 2) {
                    snowType = 1;
                } else if (month == 9 || month == 10) {
                    snowType = 3;
                } else if (month == 11 || month == 0) {
                    snowType = 4;
                }

                if (snowType != 0) {
                    snowLayout = (SnowFlakesLayout) bgView;
                    //
                    // setting or initializing the screen height and width of the SnowFlakesLayout
                    DisplayMetrics metrics = new DisplayMetrics();
                    DisplayPermissionUtils.getDisplay(snowLayout.context).getMetrics(metrics);
                    snowLayout.screenHeight = metrics.heightPixels;
                    snowLayout.screenWidth = metrics.widthPixels;
                    // This default is later replaced according to snowType: 1 uses pumpkin_small,
                    // 3 summer128 and 4 snowflake_small.
                    snowLayout.imageResourceId = R.drawable.snowflake_small;
                    snowLayout.setWholeAnimateTiming(60000);
                    // Set the animation duration of the snowflakes which are going to be falling on the layout
                    snowLayout.setAnimateDuration(10000);
                    // Set the value for generating the interval of the snowflakes falling on the layout
                    snowLayout.setGenerateSnowTiming(300);
                    snowLayout.customized = true;
                    // the number of snowflakes
                    snowLayout.snowCount = 30;
                    snowLayout.fallSpeed = 2;
                    // use for changing the ImageResourceID of the SnowFlakes
                    if (snowType == 1)
                        snowLayout.setImageResourceID(R.drawable.pumpkin_small);
                    else if (snowType == 3)
                        snowLayout.setImageResourceID(R.drawable.summer128);
                    else if (snowType == 4)
                        snowLayout.setImageResourceID(R.drawable.snowflake_small);
                    // if true the snowflakes will be falling on different curves
                    snowLayout.setEnableRandomCurving(true);
                    // enable the fading of the snowflakes as they fall on the layout
                    snowLayout.setEnableAlphaFade(true);
                }
            }
        }
    }

    /**
     * A null rootView means setupContent never built the dialog, so the plain dismissal runs.
     */
    @Override public void Dismiss(View view) {
        if (null == rootView) { // no interstitial view
            super.Dismiss(view);
            return;
        }

        // The animation is halted exactly as in onStop; the running check keeps stop from being
        // called on a null fallTask.
        if (null != snowLayout && snowLayout.running) {
            snowLayout.running = false;
            snowLayout.fallTask.stop();
            snowLayout.fallTask = null;
            snowLayout.handler.post(new CallbackRunnable(snowLayout, (byte) 20));
        }

        ViewGroup dialogContainer = (ViewGroup)CompatUtils.findViewByIdOrNull(
                rootView, R.id.ntvd_explode_frame);

        // With no ntvd_explode_frame there is nothing to explode, so the plain dismissal runs
        // instead.
        if (null == dialogContainer) {
            super.Dismiss(view);
            return;
        }

        Transition transition = new Explode();
        // super.Dismiss is not called on this path; the TransitionHandler listener receives this
        // activity and the view.
        transition.addListener(new TransitionHandler(this, view));
        transition.setDuration(200);
        // beginDelayedTransition has to come before the visibility changes below, so that the
        // Explode animates the children as they become invisible.
        TransitionManager.beginDelayedTransition(dialogContainer, transition);

        int count = dialogContainer.getChildCount();
        // Null children are skipped; each other child is made invisible, which drives the 200 ms
        // explode.
        for (int i = 0; i < count; ++i) {
            View childView = dialogContainer.getChildAt(i);
            if (null == childView) {
                continue;
            }
            childView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @see OutsideTouchDismissActivity#Dismiss
     */
    public final void dismissWithoutTransition(View view) {
        // Skips the animation halt and the explode that Dismiss adds.
        super.Dismiss(view);
    }

    @Override public final void onStart() {
        super.onStart();
        // Restarts the animation on each start with a new SnowFallTask built from the layout's
        // fall config and flake factory; the running flag keeps a second task from being started.
        if (null != snowLayout && !snowLayout.running) {
            snowLayout.running = true;
            SnowFallTask fallTask = new SnowFallTask(snowLayout, snowLayout.fallConfig, snowLayout.flakeFactory);
            fallTask.start();
            snowLayout.fallTask = fallTask;
        }
    }

    @Override public final void onStop() {
        // Halts the animation before super.onStop: clears running, stops and drops the task, then
        // posts a CallbackRunnable to the layout's handler, leaving onStart to build a fresh task.
        if (null != snowLayout && snowLayout.running) {
            snowLayout.running = false;
            snowLayout.fallTask.stop();
            snowLayout.fallTask = null;
            snowLayout.handler.post(new CallbackRunnable(snowLayout, (byte) 20));
        }

        super.onStop();
    }
}
