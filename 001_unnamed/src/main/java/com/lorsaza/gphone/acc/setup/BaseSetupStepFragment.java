package com.lorsaza.gphone.acc.setup;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the setup window's step pages. A page reaches its window through
 * {@link SetupStepListener} and may take the window's Next tap itself.
 */
public abstract class BaseSetupStepFragment extends Fragment {
    /** No saved-state key is shared between pages: a value is kept under its property's name. */
    public static final String KEY = null;

    /** What a step page asks of the setup window. */
    public interface SetupStepListener {
        /** Shows the secondary button with this text. */
        void setButtonText(String text);

        void disableNextButton();

        /** The page's step is done. */
        void onStepCompleted(Class<? extends BaseSetupStepFragment> stepClass);
    }

    /** The window when it listens, else null. */
    public SetupStepListener getListener() {
        Activity activity = getActivity();
        return activity instanceof SetupStepListener ? (SetupStepListener) activity : null;
    }

    /** True when the page handles the Next tap itself, so the window does not move on. */
    public boolean isBusy() {
        return false;
    }
}
