/*
 * Updates the drawer's scrim color on every animation frame. The animated fraction,
 * DrawerLayoutUtils.鬤 and 0 go to AnimationUtils.齻, and that result is combined with a fixed color
 * constant by ColorUtils.ఔ before setScrimColor applies it.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class ScrimAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerLayout drawerLayout;

    public ScrimAnimatorListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = DrawerLayoutUtils.鬤;
        this.drawerLayout.setScrimColor(ColorUtils.ఔ(-1728053248, AnimationUtils.齻(valueAnimator.getAnimatedFraction(), i, 0)));
    }
}
