/*
 * Abstract dialog fragment that maps lifecycle and ad callbacks onto two subclass hooks. Dismiss,
 * cancel and failure call dismissDialog, passing true only on failure, while start, refresh and
 * configuration changes call updateDialog. A presenter is created in onCreate and cleared in
 * onDestroy. The nested DialogPresenter shows a confirm dialog from subclass-supplied texts and
 * uses the same tag for that dialog when dismissing on back or reacting to a tag change.
 */
package unnamed;

import android.os.Bundle;

public abstract class BaseDialogFragment extends ActivityResultFragment implements AdFragmentCallback {
    public static int defaultStyle = 10;
    /**
     * 14400000 ms is four hours; cacheDurationMillis below is 3600000 ms, one hour.
     */
    public static long refreshIntervalMillis = 14400000;
    public static int positiveIndex = 1;
    public static long cacheDurationMillis = 3600000 * 1;
    public DialogPresenter presenter;

    protected abstract static class DialogPresenter extends FragmentActivityBase implements ButtonCallback {
        /**
         * concat("") leaves the class name unchanged, so TAG is the presenter class's fully
         * qualified name.
         */
        public static final String TAG = DialogPresenter.class.getName().concat("");

        public abstract String getButtonLabel(int i);

        public abstract String getMessage();

        public abstract String getTitle();

        public DialogPresenter() {
        }

        @Override
        public final void notifyDialogResult(String str) {
            androidx.fragment.app.hzk hostFragment = getHostFragment();
            if (hostFragment instanceof AdFragmentCallback) {
                ((AdFragmentCallback) hostFragment).onCancel();
            }
        }

        @Override
        public final boolean showConfirmDialog() {
            String title = getTitle();
            // The positive label is fetched with the static positiveIndex, initially 1.
            String buttonLabel = getButtonLabel(BaseDialogFragment.positiveIndex);
            String message = getMessage();
            String string = getString(android.R.string.cancel);
            // Appending an empty string keeps the tag equal to TAG, the same key built by
            // onBackPressed and onTagChanged.
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append("");
            return DialogLauncher.show(this, sb.toString(), title, buttonLabel, null, message, string, 0);
        }

        @Override
        public final boolean onBackPressed() {
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append("");
            return AlertDialogFragment.dismissByTag(this, sb.toString());
        }

        @Override
        public final void onTagCleared(String str) {
        }

        @Override
        public final void onTagChanged(String str) {
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append("");
            // The target fragment is removed only when a host fragment exists and the tag matches
            // this presenter's; any other tag is ignored.
            if (getHostFragment() == null || !sb.toString().equals(str)) {
                return;
            }
            androidx.fragment.app.hzk targetFragment = getTargetFragment();
            host.getManager().removeFragment(targetFragment);
        }
    }

    @Override
    public final void onDismiss() {
        dismissDialog(false);
    }

    public abstract void dismissDialog(boolean z);

    public abstract PresenterDialogFragment.Presenter createPresenter();

    public abstract void updateDialog();

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onCancel() {
        dismissDialog(false);
    }

    @Override
    public final void onFailure(int i, String str) {
        dismissDialog(true);
    }

    @Override
    public final void onRefresh() {
        updateDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = createPresenter();
    }

    @Override
    public final void onResume() {
        // onResume and onDestroy both set isItemActivated to true, while onPause and onStop do
        // nothing.
        isItemActivated = true;
    }

    @Override
    public final void onStart() {
        updateDialog();
    }

    @Override
    public final void onDestroy() {
        presenter = null;
        isItemActivated = true;
    }

    @Override
    public final void onConfigChanged() {
        updateDialog();
    }
}
