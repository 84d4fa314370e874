package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public final class FocusRestorer extends DrawerListenerBase {

    public final NavigationView navView;
    public WeakReference<View> previousFocus;

    public FocusRestorer(NavigationView navView) {
        this.navView = navView;
        this.previousFocus = null;
    }

    public final void saveFocusedView() {
        if (this.previousFocus == null) {
            View view = this.navView;
            View focus = null;
            if (!view.hasFocus()) {
                Context context = view.getContext();
                while (true) {
                    Activity activity;
                    if (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        } else {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        focus = activity.getCurrentFocus();
                    }
                    break;
                }
            }
            this.previousFocus = new WeakReference<>(focus);
        }
    }

    @Override
    public final void onViewShown(View view) {
        if (view == this.navView) {
            saveFocusedView();
            if (view.isAttachedToWindow() && !view.isInTouchMode()) {
                view.requestFocus();
            }
        } else return;
    }

    @Override
    public final void onViewHidden(View view) {
        if (view == this.navView && this.previousFocus != null) {
            View view2 = this.previousFocus.get();
            if (view2 != null && view2.isAttachedToWindow() && !view2.isInTouchMode()) {
                view2.requestFocus();
            }
            this.previousFocus = null;
        }
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        if (view == this.navView) {
            if (view.getParent() instanceof DrawerContainer) {
                if (DrawerContainer.isExcluded(view)) {
                    return;
                }
            }
            saveFocusedView();
        }
    }
}
