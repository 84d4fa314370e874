package com.lorsaza.gphone.acc.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.CacheRegistry;
import unnamed.TransitionResumeHandler;

/**
 * The setup step that shows the app's description: once the page is resumed it opens the
 * description page of the about window; coming back from it completes the step. The "d" flag of
 * the "AppSetupShowDescFrg" store records that the description was shown.
 */
public final class AppSetupShowDescFrg extends BaseSetupStepFragment {
    public static final String TAG = AppSetupShowDescFrg.class.getName();
    public static final int REQUEST_SHOW_DESC = 100;
    public static final ShowDescriptionChecker checker = ShowDescriptionChecker.INSTANCE;

    /** Whether the description step is still needed. */
    public static final class ShowDescriptionChecker {
        public static final ShowDescriptionChecker INSTANCE = new ShowDescriptionChecker();

        /** True until the description has been shown once. */
        public static boolean check(Context context) {
            return !CacheRegistry.Holder.INSTANCE.getStore("AppSetupShowDescFrg").getBoolean("d");
        }

        public boolean shouldShowDescription(Context context) {
            return check(context);
        }
    }

    public enum ShowDescStatus {
        IDLE,
        SHOWING,
        DONE
    }

    /** Where the description page is: not opened yet, open, or closed again. */
    public static final class ShowDescState {
        public final AtomicReference<ShowDescStatus> mStatus = new AtomicReference<>(ShowDescStatus.IDLE);
    }

    public final MutableLiveData<ShowDescState> showDescState = new MutableLiveData<>(new ShowDescState());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.lorsaza.gphone.acc.R.layout.setup_show_desc_frg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showDescState.getValue().mStatus.get() == ShowDescStatus.IDLE) {
            new TransitionResumeHandler(this).apply(null);
        }
    }

    /** Next opens the description again while it has not been closed yet. */
    @Override
    public boolean isBusy() {
        if (showDescState.getValue().mStatus.get() != ShowDescStatus.DONE) {
            new TransitionResumeHandler(this).apply(null);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHOW_DESC) {
            showDescState.getValue().mStatus.set(ShowDescStatus.DONE);
            SetupStepListener listener = getListener();
            if (listener != null) {
                listener.onStepCompleted(AppSetupShowDescFrg.class);
            }
        }
    }
}
