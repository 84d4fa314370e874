/*
 * App list screen for cache cleaning, built on AppCacheListActivity. On the first
 * onResumeFragments it hands itself to AppInterstitialManager.onFirstResume. The side-menu
 * tutorial runs as numbered steps that each return a status code. The drawer marks one fixed item
 * as checked. reloadApps requests an ad for "/Ad/Cleaner/Cache" only when wrapsAdapter is false
 * and an ad manager exists that holds no ad yet.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.lorsaza.gphone.acc.main.CoreApp;


import unnamed.AdManager;
import unnamed.InterstitialAdManager;
import unnamed.AppCacheListActivity;
import unnamed.AppCacheScanner;
import unnamed.BaseFragmentWnd;
import unnamed.AppInterstitialManager;
import unnamed.ToolbarViews;
import unnamed.SideMenu;
import unnamed.TutorialPrompt;

/**
 * Activity listing apps for cache cleaning. It stays subscribed to AppInterstitialManager from onCreate to
 * onDestroy.
 */
public final class AppListWnd extends AppCacheListActivity implements InterstitialAdManager.AdListener2 {
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInterstitialManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // This must pair with the register in onCreate; without it the activity would stay
        // registered with the manager after it is destroyed.
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppCacheScanner scanner = CoreApp.Companion.getInstance().appScope;
        AppCacheScanner.PkgSizeLoader loader = scanner.loader;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        AppCacheScanner scanner = CoreApp.Companion.getInstance().appScope;
        AppCacheScanner.PkgSizeLoader loader = scanner.loader;
        // Only when the count is exactly 1; later resumes, for example a count of 2 after coming
        // back from another screen, skip the call.
        if (GetResumeFragmentsCalledCount() == 1) {
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public int showSideMenuTutorial(SideMenu tutorialCallback, int step, boolean forceShow) {
        boolean show;
        if (step == 0) {
            Toolbar toolbar = GetMainToolbar();
            show = false;
            if (toolbar != null && ToolbarViews.findNavigationButton(toolbar) != null) {
                String title = getString(2131886285);
                String message = getString(2131886284);
                // Skipped when IsWndInvalid reports this activity, which leaves show false and the
                // result 2.
                if (!BaseFragmentWnd.IsWndInvalid(this)) {
                    View findNavigationButton = ToolbarViews.findNavigationButton(toolbar);
                    if (findNavigationButton != null) {
                        show = TutorialPrompt.showOnToolbar(this, forceShow, "side_menu", findNavigationButton, title, message, false, Gravity.CENTER, tutorialCallback);
                    }
                }
            }
        } else if (step != 1) {
            return 1;
        } else {
            // Unlike step 0, this step passes true for the seventh argument and runs no toolbar,
            // window or view checks first.
            show = TutorialPrompt.showOnToolbar(this, forceShow, "clear_cache", getView(2131297710), getString(2131886848), getString(2131886847), true, Gravity.CENTER, tutorialCallback);
        }
        if (!show) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onAdReady(boolean ready) {
    }

    @Override
    public void onCreateDrawerMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateDrawerMenu(menu, menuInflater);
        ((MenuBuilder) menu).findItem(2131297396).setChecked(true);
    }

    @Override
    public void reloadApps() {
        // No ad is requested while wrapsAdapter is set, when there is no ad manager, or when it
        // already holds an ad; showAd runs only in the remaining case.
        if (this.wrapsAdapter) {
            return;
        }
        AdManager adManager = GetAdManager();
        if (adManager != null) {
            if (adManager.adHolder != null) {
                return;
            }
            showAd("/Ad/Cleaner/Cache");
        }
    }
}
