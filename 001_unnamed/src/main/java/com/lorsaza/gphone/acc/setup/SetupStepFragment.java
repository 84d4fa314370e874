/*
 * Renders progress through the setup steps from the step state held in a view model shared with
 * the host activity. The constructor sets up that view model lazily and binds each view by id.
 * onViewCreated then reads the current state once and adjusts the title, icons and enabled flags,
 * with later checks overriding earlier ones. Each ViewRef lookup is paired with the KProperty at
 * the matching index of DELEGATED_PROPERTIES, and buildIconTint supplies the two-state tint used
 * for step icons.
 */
package com.lorsaza.gphone.acc.setup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.google.android.material.color.MaterialColors;

import java.util.Random;

import unnamed.ResourceUtils2;
import unnamed.SetupState;
import unnamed.ThemeAttrReader;
import unnamed.ThemeUtils;
import unnamed.ViewRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

public final class SetupStepFragment extends BaseSetupStepFragment {

    public static final String TAG;
    public final ViewModelLazy viewModelLazy;
    /**
     * View bindings resolved on demand through getView; each must be looked up together with its
     * own entry from DELEGATED_PROPERTIES.
     */
    public final ViewRef m_tvTitle, m_tvStepShowDesc, m_ivStepShowDescIcon, m_tvStepRequestPermissions, m_ivStepRequestPermissionsIcon, m_vgItemsPanel, m_ivDone;

    public static final KProperty<Object>[] DELEGATED_PROPERTIES;

    public static final Companion Companion;

    static    {
        // Array order fixes the indexes used in onViewCreated: 0 is the title, 1 the done image, 2
        // the items panel, 3 and 4 the description text and icon, and 5 and 6 the permission text
        // and icon. Reordering entries here without updating those indexes pairs views with the
        // wrong property.
        DELEGATED_PROPERTIES = new KProperty[]
                {
                        new PropertyReference1Impl(SetupStepFragment.class, "m_tvTitle", "getM_tvTitle()Landroid/widget/TextView;", 0),
                        new PropertyReference1Impl(SetupStepFragment.class, "m_ivDone", "getM_ivDone()Landroid/widget/ImageView;", 0),
                        new PropertyReference1Impl(SetupStepFragment.class, "m_vgItemsPanel", "getM_vgItemsPanel()Landroid/view/ViewGroup;", 0),
                        new PropertyReference1Impl(SetupStepFragment.class, "m_tvStepShowDesc", "getM_tvStepShowDesc()Landroid/widget/TextView;", 0),
                        new PropertyReference1Impl(SetupStepFragment.class, "m_ivStepShowDescIcon", "getM_ivStepShowDescIcon()Landroid/widget/ImageView;", 0),
                        new PropertyReference1Impl(SetupStepFragment.class, "m_tvStepRequestPermissions", "getM_tvStepRequestPermissions()Landroid/widget/TextView;", 0),
                        new PropertyReference1Impl(SetupStepFragment.class, "m_ivStepRequestPermissionsIcon", "getM_ivStepRequestPermissionsIcon()Landroid/widget/ImageView;", 0)
                };

        Companion = new Companion();
        TAG = SetupStepFragment.class.getName();
    }

    public SetupStepFragment() {
        // The view model is shared with the host activity.
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            public ViewModelStoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SetupStepFragment.this.requireActivity().getViewModelStore();
            }
        }
        final class CreationExtrasProvider extends Lambda implements Function0 {
            public CreationExtrasProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SetupStepFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SetupStepFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        // The lazy resolves on the first getValue, which happens in onViewCreated, when
        // requireActivity succeeds; calling requireActivity during construction would throw
        // because the fragment is not yet attached.
        this.viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(AppSetupWnd.AppSetupViewModel.class),
                new ViewModelStoreProvider(),
                new ViewModelFactoryProvider(),
                new CreationExtrasProvider()
        );
        // Each binding takes a view id; the views are fetched through getView in onViewCreated,
        // after onCreateView has inflated the layout.
        this.m_tvTitle = ViewRef.bindView(2131297794);
        this.m_ivDone = ViewRef.bindView(2131296648);
        this.m_vgItemsPanel = ViewRef.bindView(2131297326);
        this.m_tvStepShowDesc = ViewRef.bindView(2131297719);
        this.m_ivStepShowDescIcon = ViewRef.bindView(2131297721);
        this.m_tvStepRequestPermissions = ViewRef.bindView(2131297716);
        this.m_ivStepRequestPermissionsIcon = ViewRef.bindView(2131297718);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context context = this.requireContext();
        KProperty<Object>[] properties = DELEGATED_PROPERTIES;
        KProperty<Object> titleProperty = properties[0];
        ((TextView)this.m_tvTitle.getView(this, titleProperty)).setVisibility(View.GONE);
        // A step whose check still reports work to do gets the tinted icon. The GET_STARTED and
        // SHOW_DESC_DONE branches below may set the same icons again, so running them after these
        // checks decides which image wins.
        if (AppSetupShowDescFrg.checker.shouldShowDescription(context)) {
            ImageView showDescIcon = (ImageView)this.m_ivStepShowDescIcon.getView(this, properties[4]);
            showDescIcon.setImageTintList(this.buildIconTint());
            showDescIcon.setImageResource(2131230984);
        }

        if (!PermissionSetupStep.checker.isGranted(context)) {
            ImageView permissionsIcon = (ImageView)this.m_ivStepRequestPermissionsIcon.getView(this, properties[6]);
            permissionsIcon.setImageTintList(this.buildIconTint());
            permissionsIcon.setImageResource(2131230984);
        }

        // The state is read once, so the view reflects the state at creation time and later
        // changes are not observed here; it must be non-null because compareTo is called on it
        // below.
        SetupState step = ((AppSetupWnd.AppSetupViewModel)this.viewModelLazy.getValue()).state.getValue();
        if (step == SetupState.GET_STARTED) {
            TextView title = (TextView)this.m_tvTitle.getView(this, properties[0]);
            Random random = CoreApp.random;
            title.setText(this.getString(2131886307, CoreApp.Companion.getInstance().getDisplayName()));
            title.setVisibility(View.VISIBLE);
            ImageView showDescIcon = (ImageView)this.m_ivStepShowDescIcon.getView(this, properties[4]);
            showDescIcon.setImageTintList(this.buildIconTint());
            showDescIcon.setImageResource(2131230990);
        }

        // Enum compareTo follows declaration order, so this covers SHOW_DESC_DONE and any state
        // declared after it.
        if (step.compareTo(SetupState.SHOW_DESC_DONE) >= 0) {
            ((ImageView)this.m_ivStepShowDescIcon.getView(this, properties[4])).setEnabled(false);
            ((TextView)this.m_tvStepShowDesc.getView(this, properties[3])).setEnabled(false);
            // Only exactly SHOW_DESC_DONE marks the permissions step as current; later states
            // leave its icon as set above.
            if (step == SetupState.SHOW_DESC_DONE) {
                ImageView permissionsIcon = (ImageView)this.m_ivStepRequestPermissionsIcon.getView(this, properties[6]);
                permissionsIcon.setImageTintList(this.buildIconTint());
                permissionsIcon.setImageResource(2131230990);
            }
        }

        // Completion view: the items panel is hidden, the done image is shown, and the title text
        // replaces any set by the GET_STARTED branch.
        if (step.compareTo(SetupState.REQUEST_PERMISSION_DONE) >= 0) {
            TextView title = (TextView)this.m_tvTitle.getView(this, properties[0]);
            title.setText(this.getString(2131886290));
            title.setVisibility(View.VISIBLE);
            ((ImageView)this.m_ivStepRequestPermissionsIcon.getView(this, properties[6])).setEnabled(false);
            ((TextView)this.m_tvStepRequestPermissions.getView(this, properties[5])).setEnabled(false);
            ((ViewGroup)this.m_vgItemsPanel.getView(this, properties[2])).setVisibility(View.GONE);
            ((ImageView)this.m_ivDone.getView(this, properties[1])).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131492944, group, false);
        return view;
    }

    // Secondary text color with reduced alpha when disabled, the theme color otherwise.
    public final ColorStateList buildIconTint() {
        Context context = this.getContext();
        int enabledColor = ThemeUtils.resolveThemeColor(context);
        int[] attrs = ThemeAttrReader.attrBuffer;
        int secondaryColor = MaterialColors.getColorStateListOrNull(context, android.R.attr.textColorSecondary).getDefaultColor();
        int[] colors = new int[2];
        int[] defaultState = new int[0];
        // ColorStateList picks the first spec that matches, so the empty default spec must come
        // last; disabled views get colors[0] and all others get colors[1].
        int[][] states = new int[][]{{-android.R.attr.state_enabled}, defaultState};
        // setAlphaComponent replaces the alpha byte, so the value from getAlphaValue must lie in
        // 0..255.
        colors[0] = ColorUtils.setAlphaComponent(secondaryColor, ResourceUtils2.getAlphaValue(context));
        colors[1] = enabledColor;
        return new ColorStateList(states, colors);
    }

    public static final class Companion {
    }
}
