package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransition;

import java.util.ArrayList;

/**
 * When run, sets the stored views to INVISIBLE through FragmentTransition.setViewVisibility.
 */
public final class FragmentVisibilityRunnable implements Runnable {
    public final ArrayList views;

    public FragmentVisibilityRunnable(ArrayList arrayList) {
        this.views = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentTransition.setViewVisibility(this.views, View.INVISIBLE);
    }
}
