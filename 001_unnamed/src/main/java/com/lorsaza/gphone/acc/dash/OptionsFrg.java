/*
 * Dashboard options screen that wires its rows to the cache, SD and default-apps cleaners, an
 * optional ad button, a purchase row and an about row. It also owns a menu for picking the icon
 * color and for license actions. The three cleaner launchers are registered when the fragment is
 * built. The OpenXxxCleanerAction classes use them to request permissions, and their results come
 * back to the callbacks registered here. Views are reached lazily through LazyFragmentView fields
 * paired with the property references in viewDelegates. The chosen icon color is kept in
 * preferences under sb_icon_color and re-applied to every row icon after each change.
 */
package com.lorsaza.gphone.acc.dash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;
import com.lorsaza.gphone.base.widget.blTintImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import unnamed.AboutClickListener;
import unnamed.ActivityAdManager;
import unnamed.AdLoader2;
import unnamed.AdUnitProvider;
import unnamed.BaseItem;
import unnamed.CacheCleanerClickListener;
import unnamed.CacheCleanerResultCallback;
import unnamed.ColorPickerDialog;
import unnamed.DefaultsCleanerClickListener;
import unnamed.DefaultsCleanerResultCallback;
import unnamed.ScreenUtils;
import unnamed.ImageItemViewHolder;
import unnamed.ItemSource;
import unnamed.LazyFragmentView;
import unnamed.LicenseState;
import unnamed.PrefsCommit;
import unnamed.PurchaseClickListener;
import unnamed.ResultCallback;
import unnamed.StoragePermissionClickListener;
import unnamed.ShareTargets;
import unnamed.ShowAppsOfGroupsClickListener;
import unnamed.TriggerAdClickListener;
import unnamed.ViewUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class OptionsFrg extends BaseItem implements ColorPickerDialog.ColorSelectedListener {

    /**
     * Index 0 is the purchase view, 1 the ad button, 2 the ad icon and 3 the ad title; each
     * LazyFragmentView.getView call below passes the matching entry.
     */
    public static final KProperty<Object>[] viewDelegates;

    @NotNull
    public static final Companion companion;

    @NotNull
    public static final String TAG;

    static {
        KProperty purchaseRef = new PropertyReference1Impl(OptionsFrg.class, "m_vPurchase", "getM_vPurchase()Landroid/view/View;", 0);
        viewDelegates = new KProperty[]{purchaseRef,
                new PropertyReference1Impl(OptionsFrg.class, "m_vTriggerAdBtn", "getM_vTriggerAdBtn()Landroid/view/View;", 0),
                new PropertyReference1Impl(OptionsFrg.class, "m_ivTriggerAdIcon", "getM_ivTriggerAdIcon()Landroid/widget/ImageView;", 0),
                new PropertyReference1Impl(OptionsFrg.class, "m_tvTriggerAdTitle",
                        "getM_tvTriggerAdTitle()Lcom/lorsaza/gphone/base/gab/widget/blAutoResizeTextView;", 0)};
        companion = new Companion();
        TAG = OptionsFrg.class.getName();
    }

    /**
     * All three launchers are registered in the constructor, since AndroidX requires
     * registerForActivityResult to run before the fragment is created.
     */
    @NotNull
    public final ActivityResultLauncher<Intent> cacheCleanerLauncher;

    @NotNull
    public final ActivityResultLauncher<Intent> sdCleanerLauncher;

    @NotNull
    public final ActivityResultLauncher<Intent> defaultsCleanerLauncher;

    @NotNull
    public final LazyFragmentView purchaseView;

    @NotNull
    public final LazyFragmentView triggerAdBtn;

    @NotNull
    public final LazyFragmentView triggerAdIcon;

    @NotNull
    public final LazyFragmentView triggerAdTitle;

    /**
     * This is set only when ads are shown and is released and nulled in onDestroyView.
     */
    public ImageItemViewHolder triggerAdController;

    public OptionsFrg() {
        super();

        ActivityResultCallback<ActivityResult> cacheCleanerCallback = new CacheCleanerResultCallback(this);
        this.cacheCleanerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), cacheCleanerCallback);

        // Unlike the other two launchers, the SD cleaner launcher gets a general ResultCallback
        // rather than a dedicated class.
        ActivityResultCallback<ActivityResult> sdCleanerCallback = new ResultCallback(1, this);
        this.sdCleanerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), sdCleanerCallback);

        ActivityResultCallback<ActivityResult> defaultsCleanerCallback = new DefaultsCleanerResultCallback(this);
        this.defaultsCleanerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), defaultsCleanerCallback);

        // Each lazy view is built from a view id here and resolved later through getView with its
        // delegate. The purchase id is also one of the rows tinted in updateIconColors.
        this.purchaseView = ShareTargets.conflatedFlow(2131297598);
        this.triggerAdBtn = ShareTargets.conflatedFlow(2131297408);
        this.triggerAdIcon = ShareTargets.conflatedFlow(2131297409);
        this.triggerAdTitle = ShareTargets.conflatedFlow(2131297410);
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493257, container, false);
    }

    @Override
    public final void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // Each row's listener receives the fragment, so its handler can reach the launchers and
        // the context.
        this.findView(2131296448).setOnClickListener(new CacheCleanerClickListener(this));
        this.findView(2131297644).setOnClickListener(new StoragePermissionClickListener(this));
        this.findView(2131296623).setOnClickListener(new DefaultsCleanerClickListener(this));
        this.findView(2131296376).setOnClickListener(new ShowAppsOfGroupsClickListener(this));

        Context ctx = this.requireContext();
        KProperty<Object>[] delegates = OptionsFrg.viewDelegates;
        KProperty<Object> delegate1 = delegates[1];
        LazyFragmentView adBtnView = this.triggerAdBtn;
        ((View) adBtnView.getView(this, delegate1)).setVisibility(View.GONE);

        if (ActivityAdManager.shouldShowAds(ctx)) {
            View adButton = (View) adBtnView.getView(this, delegates[1]);
            adButton.setOnClickListener(new TriggerAdClickListener(this));
            adButton.setVisibility(View.VISIBLE);
            
            KProperty<Object> delegate3 = delegates[3];
            LazyFragmentView adTitleView = this.triggerAdTitle;
            blAutoResizeTextView adTitle = (blAutoResizeTextView) adTitleView.getView(this, delegate3);

            // The minimum title size is scaled by ScreenUtils.scaledDensity. For example, a scale of 1.5
            // gives 14 * 1.5 = 21.
            float minText = 14.0f;
            float scale = ScreenUtils.scaledDensity;
            // When the scale is exactly 1, the multiply is skipped and the minimum stays at 14.
            if (scale != 1.0f) {
                minText = 14.0f * scale;
            }
            adTitle.setMinTextSize(minText);
            adTitle.setText(2131886279);

            KProperty<Object> delegate2 = delegates[2];
            LazyFragmentView adIconView = this.triggerAdIcon;
            ImageView adIcon = (ImageView) adIconView.getView(this, delegate2);

            KProperty<Object> titleDelegate = delegates[3];
            // The title is fetched again through the same delegate and then stored in the holder
            // alongside the icon.
            blAutoResizeTextView adTitle2 = (blAutoResizeTextView) adTitleView.getView(this, titleDelegate);

            ImageItemViewHolder holder = new ImageItemViewHolder();
            holder.imageView = adIcon;
            holder.textView = adTitle2;

            AdUnitProvider request = new AdUnitProvider(ctx, 0, holder);
            holder.imageRequest = request;

            ImageView imageView = holder.imageView;
            Reference<?> imageRef = request.view;
            // The image view is held weakly and replaced only when the reference is missing or
            // points to a different view, so the request alone does not keep the ImageView
            // reachable.
            if (imageRef == null || imageRef.get() != imageView) {
                request.view = new WeakReference<>(imageView);
            }

            this.triggerAdController = holder;
        }

        KProperty<Object> delegate0 = delegates[0];
        View purchase = (View) this.purchaseView.getView(this, delegate0);
        purchase.setOnClickListener(new PurchaseClickListener(this));

        this.findView(2131297264).setOnClickListener(new AboutClickListener(this));
        // The colors are applied after the listeners are set, using the color stored in
        // preferences.
        this.updateIconColors();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LicenseState state = LicenseState.INSTANCE;

        KProperty<Object> delegate0 = viewDelegates[0];
        View purchase = (View) this.purchaseView.getView(this, delegate0);
        // The purchase row shows only when licensed and not yet purchased. For example,
        // licensed=true with purchased=false gives VISIBLE, while licensed=false gives GONE
        // whatever purchased holds.
        int visibility = (!state.licensed.get() || state.purchased.get()) ? View.GONE : View.VISIBLE;
        purchase.setVisibility(visibility);

        Activity activity = this.getActivity();
        if (activity != null) {
            // Invalidating the menu makes onPrepareOptionsMenu run again, so the license menu item
            // follows the current state.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag, the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // calls.
        this.setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        MenuCompat.setGroupDividerEnabled(menu, true);
        inflater.inflate(2131623951, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NotNull MenuItem item) {
        int id = item.getItemId();
        // The picker opens at the stored color, or at the default -11249006 when none is saved;
        // the choice returns through onColorSelected.
        if (id == 2131297418) {
            Context ctx = this.requireContext();
            String key = PrefWnd.componentExtraKey;
            int color = PrefWnd.SettingsFragment.getPrefs(ctx).getInt("sb_icon_color", -11249006);
            ColorPickerDialog.show(color, this, "icon_color_picker");
            return true;
        } else if (id == 2131297455) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                LicenseState state = LicenseState.INSTANCE;
                // A licensed user gets the license window, otherwise the rating prompt. The item
                // counts as handled even when there is no activity.
                if (state.licensed.get()) {
                    LicWnd.launch(activity);
                } else {
                    int count = DashboardWnd.INITIAL_COUNT;
                    DashboardWnd.RatingPrompt.show(activity);
                }
            }
            return true;
        }
        // Returning false leaves other menu items to the activity or other fragments.
        return false;
    }

    @Override
    public final void onPrepareOptionsMenu(@NotNull Menu menu) {
        LicenseState state = LicenseState.INSTANCE;
        LicenseState state2 = LicenseState.INSTANCE;

        MenuItem item = menu.findItem(2131297455);
        if (item != null) {
            // This is visible only when licensed and purchased. Among licensed users it is the
            // complement of the purchase row in onResume, so exactly one of the two appears.
            item.setVisible(state2.licensed.get() && state2.purchased.get());
        }
    }

    @Override
    public final void onDestroyView() {
        // The ad holder is torn down before the view goes: the pending request is cancelled, the
        // item destroyed and the view references dropped. Because the field is nulled, a second
        // call does nothing.
        ImageItemViewHolder holder = this.triggerAdController;
        if (holder != null) {
            AdLoader2 request = holder.imageRequest;
            if (request != null) {
                request.cancelPending();
                holder.imageRequest = null;
            }
            ItemSource item = holder.item;
            if (item != null) {
                item.Destroy();
                holder.item = null;
            }
            holder.imageView = null;
            holder.textView = null;
        }
        this.triggerAdController = null;
        // the base implementation marks the lifecycle callback as handled
        super.onDestroyView();
    }

    /**
     * The same stored color, with the same default as the picker, tints the icon inside each of
     * the six rows.
     */
    public final void updateIconColors() {
        Context ctx = this.requireContext();
        int color = PrefWnd.SettingsFragment.getPrefs(ctx).getInt("sb_icon_color", -11249006);

        this.tintIcon(2131296448, color);
        this.tintIcon(2131297644, color);
        this.tintIcon(2131296623, color);
        this.tintIcon(2131296376, color);
        this.tintIcon(2131297598, color);
        this.tintIcon(2131297264, color);
    }

    public final void tintIcon(int parentId, int color) {
        // The icon view is looked up inside the given row, so every row passed in must contain a
        // view with that icon id.
        blTintImageView view = (blTintImageView) ViewUtils.requireView(this.findView(parentId), 2131297276);
        view.getClass();
        // A single-color state list yields the same color for any drawable state, so the filter
        // always equals the chosen color.
        ColorStateList colors = ColorStateList.valueOf(color);
        view.tintList = colors;
        int[] state = view.getDrawableState();
        view.setColorFilter(colors.getColorForState(state, 0));
    }

    @Override
    public final void onColorSelected(ColorPickerDialog dialog, int color) {
        Context ctx = this.requireContext();
        SharedPreferences.Editor editor = PrefWnd.SettingsFragment.getPrefs(ctx).edit();
        editor.putInt("sb_icon_color", color);
        // The color is saved first, so updateIconColors reads back the new value when it runs
        // right after.
        PrefsCommit.commit(editor);
        this.updateIconColors();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
