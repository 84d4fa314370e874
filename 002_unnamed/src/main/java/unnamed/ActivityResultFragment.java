/*
 * Stores the activity result passed to 禶 and hands it to deliverResult from 鑕, once per result. 钃
 * registers a ResumeObserver on the host activity's lifecycle and 鸔 removes it, keeping the
 * reference in lifecycleObserver so the same instance is removed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Fragment that keeps the last activity result and hands it to
 * {@link #deliverResult(int, int, Intent)} from {@code 鑕()}.
 */
public abstract class ActivityResultFragment extends androidx.fragment.app.Fragment {
    /**
     * -1 means no result is waiting; 鑕 resets it after delivery.
     */
    public int requestCode = -1;
    public int resultCode;
    public Intent resultData;
    public ResumeObserver lifecycleObserver;

    @Override
    public void 禶(int requestCode, int resultCode, Intent data) {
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
        View view = CompatUtils.findViewByIdOrNull(this.シ, id);
        if (view == null) {
            // Unlike findViewByIdOrNull, a missing view throws NullPointerException here.
            throw new NullPointerException();
        }
        return view;
    }

    @Override
    public void 鑕() {
        if (this.requestCode != -1) {
            deliverResult(this.requestCode, this.resultCode, this.resultData);
            // Clearing after delivery stops the same result from being delivered twice and
            // releases the Intent.
            this.requestCode = -1;
            this.resultData = null;
        }
        灦 = true;
    }

    @Override
    public void 钃(LifecycleState2 info) {
        super.钃(info);
        // observe the host activity's lifecycle
        HostActivity2 activity = getActivity();
        if (activity != null) {
            ResumeObserver deferredResumeObsv = new ResumeObserver(this);
            activity.getLifecycle().addObserver(deferredResumeObsv);
            this.lifecycleObserver = deferredResumeObsv;
        }
    }

    @Override
    public void 鸔() {
        ResumeObserver observer = this.lifecycleObserver;
        if (observer != null) {
            HostActivity2 activity = getActivity();
            if (activity != null) {
                activity.getLifecycle().removeObserver(observer);
            }
            // Cleared so a second call does not try to remove the observer again.
            this.lifecycleObserver = null;
        }
        灦 = true;
    }
}
