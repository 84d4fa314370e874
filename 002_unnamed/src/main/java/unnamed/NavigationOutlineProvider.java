/*
 * At construction, replaces the NavigationView's outline provider with a new PathOutlineProvider
 * created around this OutlineBase instance.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationOutlineProvider extends OutlineBase {
    public NavigationOutlineProvider(NavigationView navigationView) {
        View view = navigationView;
        attachOutlineProvider(view);
    }

    private void attachOutlineProvider(View view) {
        PathOutlineProvider provider = new PathOutlineProvider(this);
        view.setOutlineProvider(provider);
    }
}
