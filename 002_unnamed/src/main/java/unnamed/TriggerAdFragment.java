/*
 * Fragment screen with back, replay, revert-replay, auto-edit, purchase and report buttons, plus
 * an ad button that appears only when AdBannerController.shouldShowAd allows it. The constructor
 * registers three ad-loader delegates and four lazy view bindings, onCreate starts ads, and
 * onViewCreated wires click listeners, each identified by a byte code from 0 to 6. When the ad is
 * shown, onViewCreated also builds an AdHolder, which onDestroyView tears down again. The tint
 * colour of the button icons comes from CleanerSettings and is reapplied after the menu's colour
 * picker stores a new value. AppState's purchased and adFound flags decide whether the purchase
 * button and the more-apps menu item are visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;
import com.lorsaza.gphone.base.widget.blTintImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TriggerAdFragment extends SizeHistoryBase implements MenuCallbacks {
    /**
     * Non-null only from an onViewCreated call that showed the ad until the next onDestroyView.
     */
    public AdHolder adHolder;
    /**
     * Each of the three loaders gets its own AdLoaderCallback index, 0, 1 or 2, so the callback
     * can tell which loader it serves.
     */
    public final ReferenceOperationDelegate primaryAdLoader;
    public final ReferenceOperationDelegate secondaryAdLoader;
    public final ReferenceOperationDelegate tertiaryAdLoader;
    /**
     * The bindings find their views lazily by id and are read through the viewProperties entry
     * whose index matches.
     */
    public final LazyViewProvider purchaseViewBinding;
    public final LazyViewProvider triggerAdButtonBinding;
    public final LazyViewProvider triggerAdIconBinding;
    public final LazyViewProvider triggerAdTitleBinding;
    /**
     * The order matters, because getValue calls pass these entries by index: 0 is purchase, 1 is
     * the ad button, 2 is its icon and 3 is its title.
     */
    public static final FieldSlot[] viewProperties = {new ViewPropertyRef(TriggerAdFragment.class, "m_vPurchase", "getM_vPurchase()Landroid/view/View;"), new ViewPropertyRef(TriggerAdFragment.class, "m_vTriggerAdBtn", "getM_vTriggerAdBtn()Landroid/view/View;"), new ViewPropertyRef(TriggerAdFragment.class, "m_ivTriggerAdIcon", "getM_ivTriggerAdIcon()Landroid/widget/ImageView;"), new ViewPropertyRef(TriggerAdFragment.class, "m_tvTriggerAdTitle", "getM_tvTriggerAdTitle()Lcom/lorsaza/gphone/base/gab/widget/blAutoResizeTextView;")};
    public static final CleanerSettings debugLogger = new CleanerSettings((byte) 11);
    public static final String TAG = TriggerAdFragment.class.getName();

    public TriggerAdFragment() {
        final byte b = 0;
        this.primaryAdLoader = (ReferenceOperationDelegate) registerDelegate(new DelegateFactory((byte) 1), new AdLoaderCallback(this, b));
        final byte b2 = 1;
        this.secondaryAdLoader = (ReferenceOperationDelegate) registerDelegate(new DelegateFactory((byte) 1), new AdLoaderCallback(this, b2));
        final byte b3 = 2;
        this.tertiaryAdLoader = (ReferenceOperationDelegate) registerDelegate(new DelegateFactory((byte) 1), new AdLoaderCallback(this, b3));
        this.purchaseViewBinding = ViewProviders.createViewProvider(this, R.id.m_vPurchase);
        this.triggerAdButtonBinding = ViewProviders.createViewProvider(this, R.id.m_vTriggerAdBtn);
        this.triggerAdIconBinding = ViewProviders.createViewProvider(this, R.id.m_ivTriggerAdIcon);
        this.triggerAdTitleBinding = ViewProviders.createViewProvider(this, R.id.m_tvTriggerAdTitle);
    }

    /**
     * Reads the current icon colour once and tints the icon inside each of the six header buttons
     * with it.
     */
    public final void applyIconColors() {
        String str = PrefsWnd.configChanges;
        int statusBarIconColor = CleanerSettings.getStatusBarIconColor();
        tintIcon(R.id.m_vBackBtn, statusBarIconColor);
        tintIcon(R.id.m_vReplayBtn, statusBarIconColor);
        tintIcon(R.id.m_vRevertReplayBtn, statusBarIconColor);
        tintIcon(R.id.m_vAutoEditBtn, statusBarIconColor);
        tintIcon(R.id.m_vPurchase, statusBarIconColor);
        tintIcon(R.id.m_vReport, statusBarIconColor);
    }

    public final void tintIcon(final int i, final int i2) {
        // Looks up the R.id.m_ivIcon child inside the button with id i, through
        // CompatUtils.findViewByIdOrThrow.
        final blTintImageView tintView = (blTintImageView) CompatUtils.findViewByIdOrThrow(findViewById(i), R.id.m_ivIcon);
        tintView.tintList = ColorStateList.valueOf(i2);
        // A single-colour ColorStateList gives the same colour for every drawable state, so the
        // colour filter ends up as i2.
        tintView.setColorFilter(tintView.tintList.getColorForState(tintView.getDrawableState(), 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Ads are started here, once per fragment instance, before any view exists.
        initAds();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_trigger_ad, viewGroup, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        GlanceWidgetUtils.enableMenuDividers(menu);
        menuInflater.inflate(R.menu.menu_trigger_ad, menu);
    }

    @Override
    public final void onDestroyView() {
        // Releases the loader and destroys the ad result. It then drops the view references so the
        // holder no longer keeps the destroyed view tree alive.
        AdHolder adHolder = this.adHolder;
        if (adHolder != null) {
            PopulatingAdLoader populatingAdLoader = adHolder.adLoader;
            if (populatingAdLoader != null) {
                populatingAdLoader.release();
                adHolder.adLoader = null;
            }
            ExecutionContext executionContext = adHolder.adResult;
            if (executionContext != null) {
                executionContext.Destroy();
                adHolder.adResult = null;
            }
            adHolder.iconView = null;
            adHolder.titleView = null;
        }
        this.adHolder = null;
        // Sets the flag the fragment framework checks after onDestroyView. super.onDestroyView is
        // not called here.
        this.mCalled = true;
    }

    @Override
    public final void onIconColorChanged(ColorPickerDialogFragment dialog, int i) {
        String str = PrefsWnd.configChanges;
        NativeSharedPreferencesHandler handler = PrefStore.handler;
        // Stores the picked colour under "sb_icon_color", then reapplies the tint to every header
        // icon.
        PrefStore.setInt(i, "sb_icon_color");
        applyIconColors();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Back, replay, revert-replay and auto-edit use listener codes 0 to 3, the ad button uses
        // 6, purchase uses 4 and report uses 5.
        findViewById(R.id.m_vBackBtn).setOnClickListener(new MenuClickListener2(this, (byte) 0));
        findViewById(R.id.m_vReplayBtn).setOnClickListener(new MenuClickListener2(this, (byte) 1));
        findViewById(R.id.m_vRevertReplayBtn).setOnClickListener(new MenuClickListener2(this, (byte) 2));
        findViewById(R.id.m_vAutoEditBtn).setOnClickListener(new MenuClickListener2(this, (byte) 3));
        final Context context = requireContext();
        ((View) this.triggerAdButtonBinding.getValue(this, viewProperties[1])).setVisibility(View.GONE);
        // The ad button was hidden just above. Only when ads are allowed is it given a listener, a
        // title and an icon, and made visible.
        if (AdBannerController.shouldShowAd() && AdBannerController.shouldShowAd()) {
            final View view2 = (View) this.triggerAdButtonBinding.getValue(this, viewProperties[1]);
            view2.setOnClickListener(new MenuClickListener2(this, (byte) 6));
            view2.setVisibility(View.VISIBLE);
            blAutoResizeTextView titleView = (blAutoResizeTextView) this.triggerAdTitleBinding.getValue(this, viewProperties[3]);
            float scale = DisplayPermissionUtils.scaledDensity;
            // The minimum title size is 14 scaled by density, so a density of 2.0 gives 28.0. A
            // density of exactly 1.0 keeps 14.
            titleView.setMinTextSize(scale != 1.0f ? 14.0f * scale : 14.0f);
            titleView.setText(R.string.get_more_gpb_options);
            final ImageView imageView = (ImageView) this.triggerAdIconBinding.getValue(this, viewProperties[2]);
            final blAutoResizeTextView blautoresizetextview = (blAutoResizeTextView) this.triggerAdTitleBinding.getValue(this, viewProperties[3]);
            AdHolder adHolder = new AdHolder();
            adHolder.iconView = imageView;
            adHolder.titleView = blautoresizetextview;
            // The ad provider receives the holder and is also stored as the holder's loader, which
            // lets onDestroyView release it.
            AppLovinAdProvider appLovinAdProvider = new AppLovinAdProvider(context, 0, adHolder, (byte) 2);
            adHolder.adLoader = appLovinAdProvider;
            ImageView imageView2 = (ImageView) adHolder.iconView;
            Reference reference = appLovinAdProvider.viewRef;
            // Only replace the weak reference when it no longer points at the icon view
            if (reference == null || reference.get() != imageView2) {
                appLovinAdProvider.viewRef = new WeakReference<>(imageView2);
            }
            // The holder is published only after its views and loader are set.
            this.adHolder = adHolder;
        }
        ((View) this.purchaseViewBinding.getValue(this, viewProperties[0])).setOnClickListener(new MenuClickListener2(this, (byte) 4));
        findViewById(R.id.m_vReport).setOnClickListener(new MenuClickListener2(this, (byte) 5));
        // Tinting runs last, once every header button has been found.
        applyIconColors();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        AppState appState = AppState.instance;
        MenuItem findItem = menu.findItem(R.id.menu_more_apps);
        if (findItem != null) {
            // The item is visible only when both flags are true. For example, purchased = true
            // with adFound = false hides it.
            findItem.setVisible(appState.purchased.get() && appState.adFound.get());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Opens the colour picker, seeded with the current icon colour under tag
        // "icon_color_picker". The selection is consumed.
        if (itemId == R.id.menu_icon_color) {
            String str = PrefsWnd.configChanges;
            ColorPickerDialogFragment.showDialog(CleanerSettings.getStatusBarIconColor(), this, "icon_color_picker");
            return true;
        }
        if (itemId == R.id.menu_more_apps) {
            FragmentActivity activity = getHostActivity();
            // With no host activity nothing opens, but the selection is still reported as handled.
            if (activity != null) {
                // Purchased users go to LicWnd, and everyone else gets the purchase dialog.
                if (AppState.instance.purchased.get()) {
                    LicWnd.launch(activity);
                    return true;
                }
                int flag = DashboardWnd.initFlag;
                CornerFamilies.showPurchaseDialog(activity);
            }
            return true;
        }
        // Returning false lets other handlers process items this fragment does not own.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The purchase button is VISIBLE (0) only when purchased is true and adFound is false, and
        // GONE (8) otherwise. For example, purchased = true with adFound = true gives 8.
        AppState appState = AppState.instance;
        ((View) this.purchaseViewBinding.getValue(this, viewProperties[0])).setVisibility((!appState.purchased.get() || appState.adFound.get()) ? 8 : 0);
        Activity activity = getHostActivity();
        if (activity != null) {
            // Rebuilding the menu makes onPrepareOptionsMenu re-check the same two flags.
            activity.invalidateOptionsMenu();
        }
    }
}
