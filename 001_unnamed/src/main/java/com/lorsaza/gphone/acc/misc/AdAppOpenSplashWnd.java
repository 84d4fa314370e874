/*
 * Splash activity that shows a progress bar and, once resumed, either shows an app-open ad or
 * closes itself. onCreate inflates the layout, prepares a 900 ms progress animation and queues a
 * coroutine that runs when the lifecycle reaches RESUMED. That coroutine checks the shared
 * InterstitialAdManager. It either launches the ad-show coroutine, which leaves the activity open
 * until onAdDismissed finishes it, or calls finish at once. onDestroy cancels the animation.
 */
package com.lorsaza.gphone.acc.misc;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.R;

import unnamed.AdManager;
import unnamed.AppOpenAdLoadCoroutineKt;
import unnamed.AppOpenAdManager;
import unnamed.BaseApplication;
import unnamed.BaseWndActivity;
import unnamed.CoroutineHolder;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class AdAppOpenSplashWnd extends BaseWndActivity implements
        InterstitialAdManager.AdCallback
{
    public static final int initialIndex = 0;
    public ObjectAnimator animator;

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout cannot be inflated, the activity closes before any view lookup.
        try {
            setContentView(R.layout.splash_screen);
        } catch (Exception e) {
            finish();
            return;
        }
        var cl = requireView(R.id.splashScreen);
        ShowTransparentNavigationBar(cl, cl);
        SetBackPressToCloseWndDisabled(true);

        final var progressBar = (ProgressBar)requireView(R.id.splashProgressBar);
        progressBar.setIndeterminate(false);
        // Progress runs from 0 to 100 over 900 ms, decelerating; it starts only when an ad is
        // available.
        final var createdAnim = ObjectAnimator.ofInt(progressBar, "progress",
                0, 100);
        animator = createdAnim;
        createdAnim.setDuration(900);
        animator.setInterpolator(new DecelerateInterpolator());

        // once resumed, shows an app-open ad when one is ready, otherwise closes the splash
        final class ShowAdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Arity 2 matches the Function2 signature of scope and continuation.
             */
            public ShowAdLambda(Continuation<? super ShowAdLambda> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new ShowAdLambda(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                var wnd = AdAppOpenSplashWnd.this;
                AppOpenAdManager adManager = InterstitialAdManager.INSTANCE;
                // With no ad available the animation never starts and the splash finishes.
                if (adManager.isAdAvailable()) {
                    if (wnd.animator != null) {
                        wnd.animator.start();
                    }
                    // When enabled2 is false or an ad is already showing, control falls through to
                    // finish.
                    if (InterstitialAdManager.enabled2 && !adManager.isShowing()) {
                        // Availability is checked again. If it has turned false since the first
                        // check and loading is enabled in the main process, a load starts in
                        // CoroutineHolder before the splash finishes.
                        if (adManager.isAdAvailable()) {
                            if (adManager.canShowAd(wnd)) {
                                // Only this path returns without finishing; the activity stays
                                // open until onAdDismissed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wnd),
                                        Dispatchers.getMain().getImmediate(),
                                        CoroutineStart.DEFAULT, AppOpenAdShowCoroutineKt.AppOpenAdShowCoroutine(wnd, wnd));
                                return Unit.INSTANCE;
                            }
                        } else if (adManager.enabled && BaseApplication.Companion.getInstance()
                                .isMainProcess) {
                            BuildersKt.launch(CoroutineHolder.INSTANCE,
                                    Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                    AppOpenAdLoadCoroutineKt.AppOpenAdLoadCoroutine(adManager));
                        }
                    }
                }
                wnd.finish();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                var scope = (CoroutineScope) value;
                // Each invocation builds a fresh instance and runs its body with Unit as the
                // resumed result.
                return ((ShowAdLambda) create(scope, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        // launchWhenResumed holds the block until the lifecycle is at least RESUMED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new ShowAdLambda(null));
    }

    /**
     * The app-open ad was closed or could not be shown: the splash is done.
     */
    @Override
    public final void onAdDismissed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        // Cancelled here so the animator no longer updates the progress bar of a destroyed
        // activity.
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        super.onDestroy();
    }
}
