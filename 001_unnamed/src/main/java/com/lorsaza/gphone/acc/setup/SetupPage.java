package com.lorsaza.gphone.acc.setup;

import android.transition.ChangeBounds;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Page changes of the setup window.
 */
public final class SetupPage {

    public static final class Transitions {
        /**
         * Moves the step's title from the overview page into the new page; a view without a
         * transition name moves nothing.
         */
        public static void addSharedElement(FragmentTransaction ft, View view, String name, Fragment page) {
            if (view == null || ViewCompat.getTransitionName(view) == null) {
                return;
            }
            page.setSharedElementEnterTransition(new ChangeBounds());
            ft.addSharedElement(view, name);
        }
    }
}
