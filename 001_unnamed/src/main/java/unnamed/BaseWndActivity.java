package unnamed;

import android.graphics.Color;
import android.os.Bundle;

public abstract class BaseWndActivity extends AdBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar turns transparent after super.onCreate has run.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    /**
     * Dismissing the ad also finishes this screen.
     */
    @Override
    public void onAdDismissed() {
        finish();
    }
}
