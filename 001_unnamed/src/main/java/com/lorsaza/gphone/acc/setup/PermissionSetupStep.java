package com.lorsaza.gphone.acc.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import unnamed.AdBaseFragment;
import unnamed.ScreenUtils;
import unnamed.SetupStateUpdater;
import unnamed.ViewRef;

/**
 * The setup step that asks for the app's permissions (overlay, and writing settings before
 * Android 10): it explains them, Next opens the request, and once they are held the step is done.
 */
public final class PermissionSetupStep extends BaseSetupStepFragment {
    public static final String TAG = PermissionSetupStep.class.getName();
    public static final int REQUEST_PERMISSIONS = 101;
    public static final PermissionChecker checker = PermissionChecker.INSTANCE;

    public static final KProperty[] delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(PermissionSetupStep.class, "summary", "getSummary()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PermissionSetupStep.class, "description", "getDescription()Landroid/widget/TextView;", 0)};

    /** Whether the permission step is still needed. */
    public static final class PermissionChecker {
        public static final PermissionChecker INSTANCE = new PermissionChecker();

        /** True while one of the app's permissions is missing. */
        public static boolean check(Context context) {
            String[] ps = RuntimePermissionsWnd.getOverlayPermissions();
            if (ps.length > 0 && !ScreenUtils.hasAllPermissions(context, ps)) {
                return true;
            }
            return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
                    && !ScreenUtils.hasAllPermissions(context, android.Manifest.permission.WRITE_SETTINGS);
        }

        /** True when every permission of the step is held. */
        public boolean isGranted(Context context) {
            return !check(context);
        }
    }

    /** Before the request, while permissions are missing, and when all are held. */
    public enum PermissionState {
        INTRO,
        REQUIRED,
        GRANTED
    }

    /** The cases of the state switch in SetupStateUpdater, by ordinal. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$lorsaza$gphone$acc$setup$PermissionSetupStep$PermissionState = {1, 2, 3};
    }

    public final ViewRef summaryDelegate = ViewRef.bindView(R.id.setup_summary);
    public final ViewRef descriptionDelegate = ViewRef.bindView(R.id.setup_description);
    public final MutableLiveData<PermissionState> state = new MutableLiveData<>();
    public boolean requested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setup_permission_frg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state.observe(getViewLifecycleOwner(), new StateObserverAdapter(new SetupStateUpdater(this)));
        refresh();
    }

    /** Reads the permissions again and moves the state. */
    public void refresh() {
        if (checker.isGranted(requireContext())) {
            state.setValue(PermissionState.GRANTED);
        } else {
            state.setValue(requested ? PermissionState.REQUIRED : PermissionState.INTRO);
        }
    }

    /** Next asks for the missing permissions; with none missing the window moves on. */
    @Override
    public boolean isBusy() {
        if (checker.isGranted(requireContext())) {
            return false;
        }
        requested = true;
        if (getActivity() instanceof AdBaseFragment
                && RuntimePermissionsWnd.requestAppPermissions((AdBaseFragment) getActivity(), REQUEST_PERMISSIONS)) {
            refresh();
            return false;
        }
        refresh();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }
}
