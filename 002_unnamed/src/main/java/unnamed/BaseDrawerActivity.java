/*
 * Base drawer activity that themes the status bar and the drawer header, may place an ad fragment
 * in the drawer, and registers callbacks when created. SetSupportActionBar does the setup after
 * the action bar is installed. The drawer open and close callbacks only toggle the ad view that
 * this setup may have attached through drawerAdFragment. onCreate applies the dark theme before
 * calling super.onCreate.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.LinkedHashMap;
import java.util.Random;

public abstract class BaseDrawerActivity extends BaseDrawerActivity2 {
    public static final int DEFAULT_ID;
    /**
     * Set only after the ad fragment's transaction is committed; it stays null until then, and the
     * drawer callbacks allow for that.
     */
    public DrawerAdFragment drawerAdFragment;
    public final LinkedHashMap fragmentCache = new LinkedHashMap();
    public final byte maxCacheSize;

    static {
        DEFAULT_ID = 0;
    }

    public BaseDrawerActivity() {
        maxCacheSize = 100;
    }

    @Override
    public final void OnLeftDrawerClosed(View drawerView) {
        // Hides the ad while the drawer is closed; the open callback shows it again.
        DrawerAdFragment fragment = this.drawerAdFragment;
        if (fragment != null) {
            View adView = fragment.adView;
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void OnLeftDrawerOpened(View drawerView) {
        DrawerAdFragment fragment = this.drawerAdFragment;
        if (fragment != null) {
            View adView = fragment.adView;
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void SetSupportActionBar(int resid) {
        this.SetSupportActionBar(resid, false, 0);
        ActionBar2 actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHomeEnabled(true);
            actionBar.refreshTitle();
        }

        int statusBarColor;
        // This is the same theme boolean that onCreate checks. When it is false the color is 0,
        // and that 0 is applied to both the drawer and the content background.
        if (ThemeAttrs.getThemeBoolean(this, 2130968592, true)) {
            statusBarColor = Defaults13.defaultStatusBarColor(this);
        } else {
            statusBarColor = 0;
        }

        DrawerDelegateTarget drawerLayout = this.getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.setStatusBarBackgroundColor(statusBarColor);
        }

        View contentContainer = (View) this.contentContainerLazy.getValue();
        if (contentContainer != null) {
            contentContainer.setBackgroundColor(statusBarColor);
        }

        int menuColor = ThemeAttrs.getThemeColor(this, 2130968919, -8355712);
        Random random = AppBase.random;
        String appLabel = ServiceLocator.current().getDisplayName();
        ViewGroup drawerMenu = this.drawerMenuContainer;
        if (drawerMenu != null) {
            drawerMenu.removeAllViews();
            // A header is inflated only when a display name exists; the widget layout is chosen
            // when lazyHolder yields true.
            if (appLabel != null) {
                this.getLayoutInflater().inflate(((Boolean) this.lazyHolder.getValue()).booleanValue() ? R.layout.drawer_menu_header_widget : R.layout.drawer_menu_header, drawerMenu, true);
                TextView title = (TextView) CompatUtils.findViewByIdOrThrow(drawerMenu, R.id.drawer_menu_header_title);
                title.setText(appLabel);
            }

            drawerMenu.setBackgroundColor(menuColor);
            // An elevation of 1 dp is given only when the menu color is not fully transparent.
            if (Color.alpha(menuColor) > 0) {
                float dp = DisplayPermissionUtils.dpToPx(1.0F);
                drawerMenu.setElevation(dp);
            }

            // On API level 28 and below, the container height becomes the status bar height plus
            // the navigation bar height when a navigation bar exists; for example, 24 plus 48
            // gives 72.
            if (Build.VERSION.SDK_INT <= 28) {
                ViewGroup.LayoutParams lp = drawerMenu.getLayoutParams();
                int statusBarHeight = OrientationUtil.getStatusBarHeight(this);
                lp.height = statusBarHeight;
                if (DarkThemeCheck.hasNavBar(this)) {
                    lp.height += DarkThemeCheck.getNavBarHeight(this);
                }

                drawerMenu.setLayoutParams(lp);
            }

            drawerMenu.setVisibility(View.VISIBLE);
            drawerMenu.requestLayout();
        }

        // The ad is added only when ads are enabled in resources, the controller allows it, and
        // the app has been used at least 10 times.
        if (this.getResources().getBoolean(R.bool.ad_show) && AdBannerController.shouldShowAd()) {
            String key = PrefsWnd.configChanges;
            int useCnt = CleanerSettings.getAppUseCount();
            if (useCnt >= 10) {
                View ad = (ViewGroup) this.holderLazy.getValue();
                ad.setVisibility(View.VISIBLE);
                int id = ad.getId();
                DrawerAdFragment fragment = new DrawerAdFragment();
                Bundle args = new Bundle();
                args.putString("src", "DrawerAd");
                args.putString("app", "1TapCleaner");
                args.putInt("bgi", 0);
                args.putInt("bgc", 6381921);
                fragment.setArguments(args);
                androidx.fragment.app.FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                BackStackTransaction fragmentTransaction = new BackStackTransaction(supportFragmentManager);
                // A zero container id cannot host the fragment, so the method fails instead of
                // committing, and drawerAdFragment stays unset.
                if (id != 0) {
                    // The fragment is added to the ad holder's container and committed before it
                    // is stored in drawerAdFragment.
                    fragmentTransaction.add(id, fragment, null, 2);
                    TransactionCommitter.commit(this, fragmentTransaction);
                    this.drawerAdFragment = fragment;
                    return;
                }
                ErrorUtils.fail("Must use non-zero containerViewId");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ThemeAttrs.getThemeBoolean(this, 2130968592, true)) {
            DarkThemeCheck.applyDarkTheme(this, 0);
        }

        super.onCreate(savedInstanceState);
        EventBusHelper eventBus = EventBusHelper.INSTANCE;

        ActivityCallbacks callbacks = new ActivityCallbacks(this);
        // only constructed; the instance itself is not kept
        new CallbackRegistration(eventBus, callbacks, this);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Registration runs on every fragment resume, after the base class has resumed its
        // fragments.
        BridgeRegistrar.register(this);
    }
}
