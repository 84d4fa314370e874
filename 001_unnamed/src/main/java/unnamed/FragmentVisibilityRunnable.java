package unnamed;

import androidx.fragment.app.FragmentTransition;

import java.util.ArrayList;

/**
 * When run, calls FragmentTransition.驐 with 4 and the stored list.
 */
public final class FragmentVisibilityRunnable implements Runnable {
    public final ArrayList views;

    public FragmentVisibilityRunnable(ArrayList arrayList) {
        this.views = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentTransition.驐(4, this.views);
    }
}
