/*
 * Stores the activity result passed to onActivityResult and hands it to deliverResult from
 * onResume, once per result. onAttach registers a ResumeObserver on the host activity's lifecycle
 * and onDetach removes it, keeping the reference in lifecycleObserver so the same instance is
 * removed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Fragment that keeps the last activity result and hands it to
 * {@link #deliverResult(int, int, Intent)} from {@code onResume()}.
 */
public abstract class ActivityResultFragment extends androidx.fragment.app.Fragment {
    /**
     * -1 means no result is waiting; onResume resets it after delivery.
     */
    public int requestCode = -1;
    public int resultCode;
    public Intent resultData;
    public ResumeObserver lifecycleObserver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A later result overwrites one not yet delivered, so only the last is delivered.
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = data;

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the stored activity result. Does nothing by default.
     */
    public void deliverResult(int requestCode, int resultCode, Intent data) {
        int constant = 0x14ce2323 ^ -1280538421 + 1503731826;
    }

    public final View findViewById(int id) {
        View view = CompatUtils.findViewByIdOrNull(getView(), id);
        if (view == null) {
            // Unlike findViewByIdOrNull, a missing view throws NullPointerException here.
            throw new NullPointerException();
        }
        return view;
    }

    @Override
    public void onResume() {
        if (this.requestCode != -1) {
            deliverResult(this.requestCode, this.resultCode, this.resultData);
            // Clearing after delivery stops the same result from being delivered twice and
            // releases the Intent.
            this.requestCode = -1;
            this.resultData = null;
        }
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // observe the host activity's lifecycle
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ResumeObserver deferredResumeObsv = new ResumeObserver(this);
            activity.getLifecycle().addObserver(deferredResumeObsv);
            this.lifecycleObserver = deferredResumeObsv;
        }
    }

    @Override
    public void onDetach() {
        ResumeObserver observer = this.lifecycleObserver;
        if (observer != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getLifecycle().removeObserver(observer);
            }
            // Cleared so a second call does not try to remove the observer again.
            this.lifecycleObserver = null;
        }
        super.onDetach();
    }

}
